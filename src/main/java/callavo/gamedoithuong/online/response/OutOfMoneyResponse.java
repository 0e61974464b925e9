/*
 * Holds one id read from key g21 of a ServerMessage, left at 0 when the key is missing, and prints
 * it in a JSON-like form with the number quoted.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class OutOfMoneyResponse {
    private int id;

    public OutOfMoneyResponse(ServerMessage message) {
        if (message.has("g21")) {
            this.id = message.getInt("g21");
        }
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return "BINOutOffMoney ={\"id\":\"" + this.id + "\"}";
    }
}
