/*
 * Parses an invitation from a ServerMessage: a success flag, a message, a match id, a level, the
 * inviter's uid, name, money and avatar, a minimum bet, a zone and a type. Two fields fall back to
 * defaults when their key is absent: the inviter name becomes a fixed label and the avatar becomes
 * 1. Callers therefore never get a null name, or an avatar of 0, because of a missing key.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class InviteResponse {
    private boolean code;
    private String message;
    private int matchId;
    private int srcUid;
    private String srcName;
    private int minBet;
    private int zone;
    private int avatar;
    private long srcMoney;

    private int type;
    private int level;
    public InviteResponse(ServerMessage message) {
        // b13 is read without a has check, so it is expected in every invite message; the flag is
        // true only for the value 1.
        code = message.getInt("b13") == 1;

        if (message.has("d14")) {
            this.message = message.getString("d14");
        }
        if (message.has("g1")) {
            matchId = message.getInt("g1");
        }
        if (message.has("d5")) {
            level = message.getInt("d5");
        }
        if (message.has("g8")) {
            srcUid = message.getInt("g8");
        }
        if (message.has("g9")) {
            srcName = message.getString("g9");
        }else {
            // A missing g9 yields this fixed label instead of leaving srcName null.
            srcName = "Hệ Thống";
        }
        if (message.has("d19")) {
            minBet = message.getInt("d19");
        }
        if (message.has("h5")) {
            zone = message.getInt("h5");
        }
        if (message.has("a20")) {
            // The avatar defaults to 1 rather than 0 when a20 is absent.
            avatar = message.getInt("a20");
        }else avatar = 1;
        if (message.has("e0")) {
            srcMoney = message.getLong("e0");
        }
        if (message.has("i4")) {
            type = message.getInt("i4");
        }
    }

    public boolean isCode() {
        return code;
    }

    public String getSrcName() {
        return srcName;
    }

    public int getMinBet() {
        return minBet;
    }


    public int getAvatar() {
        return avatar;
    }


    public long getSrcMoney() {
        return srcMoney;
    }

    public int getType() {
        return type;
    }
    
   
    /**
     * The string includes level but not type, so the parsed type does not appear in this output.
     */
    @Override
    public String toString() {
        return "BINInviteResponse ={\"code\":\"" + code
                + "\",\"message\":\"" + message
                + "\",\"matchId\":\"" + matchId
                + "\",\"srcUid\":\"" + srcUid
                + "\",\"srcName\":\"" + srcName
                + "\",\"minBet\":\"" + minBet
                + "\",\"zone\":\"" + zone
                + "\",\"avatar\":\"" + avatar
                + "\",\"srcMoney\":\"" + srcMoney
                + "\",\"level\":\"" + level
                + "\"}";
    }
}
