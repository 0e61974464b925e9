/*
 * Parses the server's reply to laying down phoms: a success flag, a message, a match id, a user id
 * and type, a phoms string, a card, and an optional list of GuiBai entries. The c3 array is turned
 * into GuiBai objects, each of which applies its own key checks to one array element.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.JsonArray;
import callavo.gamedoithuong.online.json.ServerMessage;
import java.util.Vector;

public class HaPhomResponse {
    private boolean code;
    private String message;
    private int matchId;
    private int uid;
    private int uType;
    private String phoms;
    private int card;
    private Vector<GuiBai> guiBai;

    public HaPhomResponse(ServerMessage message) {
        if (message.has("b13")) {
            // As in the other responses, code is true only when b13 equals 1.
            code = message.getInt("b13") == 1;
        }
        if (message.has("d14")) {
            this.message = message.getString("d14");
        }
        if (message.has("d11")) {
            matchId = message.getInt("d11");
        }
        if (message.has("g21")) {
            uid = message.getInt("g21");
        }
        if (message.has("g20")) {
            uType = message.getInt("g20");
        }
        if (message.has("f5")) {
            phoms = message.getString("f5");
        }
        if (message.has("b4")) {
            card = message.getInt("b4");
        }
        // guiBai is created only when c3 is present, so getGuiBai returns null rather than an
        // empty list when the key is absent. An empty c3 array gives an empty Vector.
        if (message.has("c3")) {
            JsonArray array = message.getJsonArray("c3");
            guiBai = new Vector<>();
            // Elements are added in array order, so index i of the Vector matches index i of c3.
            for (int i = 0; i < array.size(); i++) {
                GuiBai data1 = new GuiBai(array.getJsonObject(i));
                guiBai.add(data1);
            }
        }
    }

    public boolean isCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getUid() {
        return uid;
    }

    public String getPhoms() {
        return phoms;
    }

    public Vector<GuiBai> getGuiBai() {
        return guiBai;
    }

    @Override
    public String toString() {
        return "BINHaPhomResponse = " +
                "{\"code\":\"" + code + "\", message\":\"" + message
                + "\", matchID\":\"" + matchId
                + "\", uid\":\"" + uid
                + "\", uType\":\"" + uType
                + "\", phoms\":\"" + phoms
                + "\", card\":\"" + card
                + "\", guiBai\":\"" + guiBai
                + "}";
    }
}
