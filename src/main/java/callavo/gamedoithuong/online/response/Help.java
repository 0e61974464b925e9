/*
 * Holds a help reply made of a success flag from b13 and an optional rule text from m0. The game
 * field is never assigned, so it stays 0.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class Help {
    private String rule;
    private int game;
    private boolean code;

    public Help(ServerMessage message) {
        // Unlike m0, b13 is read without a has check, so this constructor expects every help
        // message to carry b13.
        code = message.getInt("b13") == 1;
        if (message.has("m0")) {
            rule = message.getString("m0");
        }
    }

    public String getRule() {
        return rule;
    }

    public boolean isCode() {
        return code;
    }

    @Override
    public String toString() {
        return "BINHelp ={\"rule\":\"" + rule
                + "\",\"game\":\"" + game
                + "\",\"code\":\"" + code
                + "\"}";
    }
}
