/*
 * Builds one player's state from a ServerMessage: a required id, about thirty optional scalar
 * fields, and two optional lists. Each list element is built from an object in a nested JSON
 * array. Scalars that are absent keep their defaults. A list stays null when its key is missing
 * and becomes an empty Vector when the array is empty, so callers can tell those two cases apart.
 * The object is filled once in the constructor and read through getters or toString. Some fields,
 * such as chi1, binhLung or kecuaMoney, are reachable only through toString.
 */
package callavo.gamedoithuong.online.response;

import java.util.Vector;

import callavo.gamedoithuong.online.json.JsonArray;
import callavo.gamedoithuong.online.json.ServerMessage;

public class Player {
    /**
     * The one field the constructor reads without a has check.
     */
    private int id;
    private String name;
    private int avatar;
    private int level;
    private long cash;
    private boolean viewer;
    private String playedCards;
    private String eatedCards;
    private String phoms ;
    private boolean doneBocBai;
    private int numHand;
    private boolean outGame;
    private String visibleCards;
    private boolean ready ;
    private boolean owner ;
    private long money;
    private long kecuaMoney;
    private long didemMoney;
    private long totalMoney;
    private long extraMoney ;
    private boolean win;
    private int point;
    private boolean notEnoughMoney;
    private String cards;
    private boolean uTurn;
    private int winOrder;
    private int cardsType;
    private String focusCards;
    private boolean fold;
    private boolean binhLung;
    private String chi;
    private String chi1;
    private String chi2;
    private String chi3;
    private int winnerId;
    private int numPlays;
    /**
     * Null when "k8" is absent. Otherwise it holds one KecuaEntry per array element, in array
     * order.
     */
    private Vector<KecuaEntry> kecuaList ;
    /**
     * Null when "k9" is absent. Otherwise it holds one IdemMoneyData per array element, in array
     * order.
     */
    private Vector<IdemMoneyData> didemList;
    private int vip;

    public Player(ServerMessage msg )
    {
        // Unlike every other key, "g21" is read unconditionally, so callers must pass a message
        // that contains it.
        this.id = msg.getInt("g21");
        if(msg.has("h1"))
        this.name = msg.getString("h1");
        if(msg.has("a20"))
        this.avatar = msg.getInt("a20");
        if(msg.has("d5"))
        this.level = msg.getInt("d5");
        // Money-like values are read with getLong, so they may exceed the int range.
        if(msg.has("b7"))
        this.cash = msg.getLong("b7");
        if(msg.has("c14"))
        this.viewer = msg.getBoolean("c14");
        if(msg.has("f7"))
        this.playedCards = msg.getString("f7");
        if(msg.has("m19"))
        this.eatedCards = msg.getString("m19");
        if(msg.has("f5"))
        this.phoms = msg.getString("f5");
        if(msg.has("k10"))
        this.doneBocBai = msg.getBoolean("k10");
        if(msg.has("e14"))
        this.numHand = msg.getInt("e14");
        if(msg.has("c15"))
        this.outGame = msg.getBoolean("c15");
        if(msg.has("n12"))
        this.visibleCards  = msg.getString("n12");
        if(msg.has("c18"))
        this.ready = msg.getBoolean("c18");
        if(msg.has("g3"))
        this.owner = msg.getBoolean("g3");
        if(msg.has("e0"))
        this.money = msg.getLong("e0");
        if(msg.has("k11"))
        this.kecuaMoney = msg.getLong("k11");
        if(msg.has("k12"))
        this.didemMoney = msg.getLong("k12");
        if(msg.has("m20"))
        this.extraMoney  = msg.getLong("m20");
        if(msg.has("i5"))
        this.totalMoney = msg.getLong("i5");
        if(msg.has("d2"))
        this.win = msg.getBoolean("d2");
        if(msg.has("f10"))
        this.point = msg.getInt("f10");
        if(msg.has("e8"))
        this.notEnoughMoney = msg.getBoolean("e8");
        if(msg.has("b5"))
        this.cards = msg.getString("b5");
        if(msg.has("d0"))
        this.uTurn = msg.getBoolean("d0");
        if(msg.has("p4"))
        this.winOrder = msg.getInt("p4");
        if(msg.has("b6"))
        this.cardsType = msg.getInt("b6");
        if(msg.has("c1"))
        this.focusCards = msg.getString("c1");
        if(msg.has("c11"))
        this.fold = msg.getBoolean("c11");
        if(msg.has("k13"))
        this.binhLung = msg.getBoolean("k13");
        if(msg.has("k14"))
        this.chi = msg.getString("k14");
        if(msg.has("k15"))
        this.chi1 = msg.getString("k15");
        if(msg.has("k16"))
        this.chi2 = msg.getString("k16");
        if(msg.has("k17"))
        this.chi3 = msg.getString("k17");
        if(msg.has("c8"))
        this.winnerId = msg.getInt("c8");
        if(msg.has("f9"))
        this.numPlays = msg.getInt("f9");
        // One local variable is reused for both nested arrays. Each branch reassigns it before
        // use, so the second array never sees the first.
        JsonArray jArr;
        if(msg.has("k8"))
        {
            // The Vector is created only inside the branch, which is what keeps kecuaList null
            // when "k8" is missing.
            this.kecuaList = new Vector<KecuaEntry>();
            jArr = msg.getJsonArray("k8");
            // Iterates by index from 0 to size-1 and wraps each element as a KecuaEntry. For
            // example, a three-element array gives a Vector of three entries at positions 0, 1 and
            // 2.
            for (int i = 0; i < jArr.size(); i++) {
                this.kecuaList.add(new KecuaEntry(jArr.getJsonObject(i)));
            }
        }
        if(msg.has("k9"))
        {
        	// Same pattern as the "k8" list: the Vector exists only when "k9" is present, and an
        	// empty array gives an empty Vector.
        	this.didemList = new Vector<IdemMoneyData>();
            jArr = msg.getJsonArray("k9");
            for (int i = 0; i < jArr.size(); i++) {
                // Each array element must be a JSON object, because it is read with getJsonObject
                // before being passed to the IdemMoneyData constructor.
                this.didemList.add(new IdemMoneyData(jArr.getJsonObject(i)));
            }
        }
        // Read after the lists. It fills its own field, so its place in the sequence has no effect
        // on the other fields.
        if(msg.has("b10"))
        this.vip= msg.getInt("b10");
    }

    public int getId() {
        return this.id;
    }
    public String getName() {
        return this.name;
    }
    public int getAvatar() {
        return this.avatar;
    }
    public int getLevel() {
        return this.level;
    }
    public long getCash() {
        return this.cash;
    }

    public boolean getViewer() {
        return this.viewer;
    }
    public String getPlayedCards() {
        return this.playedCards;
    }
    public String getEatedCards() {
        return this.eatedCards;
    }
    public String getPhoms() {
        return this.phoms ;
    }
    public int getNumHand() {
        return this.numHand;
    }
    public boolean getOutGame() {
        return this.outGame;
    }
    public String getVisibleCards() {
        return this.visibleCards ;
    }

    public boolean getReady() {
        return this.ready ;
    }
    public boolean getOwner() {
        return this.owner ;
    }

    public long getMoney() {
        return this.money;
    }
    public long getTotalMoney() {
        return this.totalMoney;
    }
    public int getPoint() {
        return this.point;
    }
    public boolean getNotEnoughMoney() {
        return this.notEnoughMoney;
    }
    public String getCards() {
        return this.cards;
    }
    public boolean getUTurn() {
        return this.uTurn;
    }
    public int getWinOrder() {
        return this.winOrder;
    }
    public int getCardsType() {
        return this.cardsType;
    }
    public String getFocusCards() {
        return this.focusCards;
    }
    public boolean getFold() {
        return this.fold;
    }

    public int getVip() {
        return vip;
    }
    public long getExtraMoney() {
        return extraMoney;
    }

    @Override
    public String toString() {
        // Produces JSON-shaped text in which every value, including numbers, booleans and the two
        // lists, is wrapped in quotes. The lists are rendered through Vector's own toString, which
        // lists each element's toString. A null list prints as "null" inside the quotes.
        return "BINPlayer ={" +
                "\"id\":\"" + this.id + "\"" +
                ",\"name\":\"" + this.name + "\"" +
                ",\"avatar\":\"" + this.avatar + "\"" +
                ",\"level\":\"" + this.level + "\"" +
                ",\"cash\":\"" + this.cash + "\"" +
                ",\"isViewer\":\"" + this.viewer + "\"" +
                ",\"playedCards\":\"" + this.playedCards + "\"" +
                ",\"eatedCards\":\"" + this.eatedCards + "\"" +
                ",\"phoms\":\"" + this.phoms + "\"" +
                ",\"doneBocBai\":\"" + this.doneBocBai + "\"" +
                ",\"numHand\":\"" + this.numHand + "\"" +
                ",\"isOutGame\":\"" + this.outGame + "\"" +
                ",\"visibleCards\":\"" + this.visibleCards + "\"" +
                ",\"ready\":\"" + this.ready + "\"" +
                ",\"isOwner\":\"" + this.owner + "\"" +
                ",\"money\":\"" + this.money + "\"" +
                ",\"kecuaMoney\":\"" + this.kecuaMoney + "\"" +
                ",\"didemMoney\":\"" + this.didemMoney + "\"" +
                ",\"totalMoney\":\"" + this.totalMoney + "\"" +
                ",\"isWin\":\"" + this.win + "\"" +
                ",\"point\":\"" + this.point + "\"" +
                ",\"notEnoughMoney\":\"" + this.notEnoughMoney + "\"" +
                ",\"cards\":\"" + this.cards + "\"" +
                ",\"isU\":\"" + this.uTurn + "\"" +
                ",\"winOrder\":\"" + this.winOrder + "\"" +
                ",\"cardsType\":\"" + this.cardsType + "\"" +
                ",\"focusCards\":\"" + this.focusCards + "\"" +
                ",\"isFold\":\"" + this.fold + "\"" +
                ",\"binhLung\":\"" + this.binhLung + "\"" +
                ",\"chi\":\"" + this.chi + "\"" +
                ",\"chi1\":\"" + this.chi1 + "\"" +
                ",\"chi2\":\"" + this.chi2 + "\"" +
                ",\"chi3\":\"" + this.chi3 + "\"" +
                ",\"winnerId\":\"" + this.winnerId + "\"" +
                ",\"numPlays\":\"" + this.numPlays + "\"" +
                ",\"KecuaList\":\"" + this.kecuaList + "\"" +
                ",\"DidemList\":\"" + this.didemList + "\"" +
                ",\"vip\":\"" + this.vip + "\"" +
                "}";
    }

}
