/*
 * Parses the server's reply to a phom-sending action from a ServerMessage. It yields a success
 * flag, a message, match and user ids, a destination uid, card and phom strings, a phom id and a
 * canU flag. Missing keys leave their defaults of false, 0 or null. No equals or hashCode is
 * defined, so instances compare by identity.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class GuiPhomResponse {
    private boolean code;
    private String message;
    private int matchId;
    private int uid;
    private int dstUid;
    private String cards;
    private String phom;
    private int phomId;
    private boolean canU;

    public GuiPhomResponse(ServerMessage message) {
        if (message.has("b13")) {
            // The flag is true only when b13 is exactly 1; any other value, including 0 or a
            // negative code, gives false.
            code = message.getInt("b13") == 1;
        }
        if (message.has("d14")) {
            this.message = message.getString("d14");
        }
        if (message.has("d11")) {
            matchId = message.getInt("d11");
        }
        if (message.has("g8")) {
            uid = message.getInt("g8");
        }
        if (message.has("b19")) {
            dstUid = message.getInt("b19");
        }
        if (message.has("b5")) {
            cards = message.getString("b5");
        }
        if (message.has("f3")) {
            phom = message.getString("f3");
        }
        if (message.has("f4")) {
            phomId = message.getInt("f4");
        }
        if (message.has("i6")) {
            canU = message.getBoolean("i6");
        }
    }

    public int getMatchId() {
        return matchId;
    }

    public int getUid() {
        return uid;
    }

    public int getDstUid() {
        return dstUid;
    }

    public String getCards() {
        return cards;
    }

    public int getPhomId() {
        return phomId;
    }

    /**
     * Builds a debug string of all nine fields, including code, message, phom and canU, which have
     * no getters.
     */
    @Override
    public String toString() {
        return "BINGuiPhomResponse = " +
                "{\"code\":\"" + code + "\", message\":\"" + message
                + "\", matchID\":\"" + matchId
                + "\", uid\":\"" + uid
                + "\", dstuid\":\"" + dstUid
                + "\", cards\":\"" + cards
                + "\", phom\":\"" + phom
                + "\", phomId\":\"" + phomId
                + "\", canU\":\"" + canU
                + "}";
    }
}
