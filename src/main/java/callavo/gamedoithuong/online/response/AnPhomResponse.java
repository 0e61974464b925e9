/*
 * Copies up to thirteen optional keys of one ServerMessage into fields when the object is built,
 * and exposes them afterwards only through getters and toString. Each key is checked with has
 * before it is read. A key that is absent leaves its field at the Java default: false, 0 or null.
 * Most fields are plain copies. The one conversion is code, which turns an integer into a boolean.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class AnPhomResponse{

    private boolean code;
    private String message;
    private int matchId;
    private int uid;
    private int preUid;
    private int card;
    private String phom ;
    private boolean haBai;
    private boolean canU;
    private long money;
    private int swapOne;
    private int swapTwo;
    private int perfectType;

    /**
     * The thirteen keys fill thirteen different fields, so the order of the checks does not change
     * the result. A message that carries none of them still builds an object with every field at
     * its default.
     */
    public AnPhomResponse(ServerMessage sMess)
    {
        if(sMess.has("b13"))
        this.code = sMess.getInt("b13") == 1;
        if(sMess.has("d14"))
        this.message = sMess.getString("d14");
        if(sMess.has("d11"))
        this.matchId = sMess.getInt("d11");
        if(sMess.has("g21"))
        this.uid = sMess.getInt("g21");
        if(sMess.has("l4"))
        this.preUid = sMess.getInt("l4");
        if(sMess.has("g20"))
        this.perfectType = sMess.getInt("g20");
        if(sMess.has("b4"))
        this.card = sMess.getInt("b4");
        if(sMess.has("f3"))
        this.phom = sMess.getString("f3");
        if(sMess.has("c5"))
        this.haBai = sMess.getBoolean("c5");
        if(sMess.has("i6"))
        this.canU = sMess.getBoolean("i6");
        if(sMess.has("e0"))
        this.money = sMess.getLong("e0");
        if(sMess.has("j16"))
        this.swapOne = sMess.getInt("j16");
        if(sMess.has("j17"))
        this.swapTwo = sMess.getInt("j17");
    }

    public boolean getCode() {
        return this.code;
    }
    public int getUid() {
        return this.uid;
    }
    public int getPreUid() {
        return this.preUid;
    }
    public String getPhom() {
        return this.phom;
    }
    public boolean getHaBai() {
        return this.haBai;
    }
    public long getMoney() {
        return this.money;
    }
    public boolean getCanU() {
        return this.canU;
    }
    public int getSwapOne() {
        return this.swapOne;
    }
    public int getSwapTwo() {
        return this.swapTwo;
    }
    public int getPerfectType() {
        return perfectType;
    }

    @Override
    public String toString() {
        return "BINAnPhomResponse [" +
                "code="+ this.code +
                ", message="+ this.message +
                ", matchID="+ this.matchId +
                ", uid="+ this.uid +
                ", preUid="+ this.preUid +
                ", card="+ this.card +
                ", phom="+ this.phom +
                ", haBai="+ this.haBai +
                ", money="+ this.money +
                ", canU="+ this.canU +
                ", swapOne="+ this.swapOne +
                ", swapTwo="+ this.swapTwo +
                ", perfectType="+ this.perfectType +
                "]";
    }
}
