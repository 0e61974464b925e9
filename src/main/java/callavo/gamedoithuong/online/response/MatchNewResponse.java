/*
 * Decodes the reply to a new-match request into fields that are set once in the constructor and
 * read through getters. success is true only when b13 holds exactly 1. Each other key is read only
 * when present, so a missing one leaves its field at 0 or null.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class MatchNewResponse {

    private boolean success;
    private int matchId;
    private String message;
    private int minBet;
    private long ownerCash;
    private int avail;
    private int totalTime;
    private long premoney;
    private int capacity;

    public MatchNewResponse(ServerMessage msg) {

        // b13 is read without a has check and compared with the literal 1, not with
        // Outcome.SUCCESS.code; any other value gives false.
        this.success = msg.getInt("b13") == 1;

        if (msg.has("d11"))
            matchId = msg.getInt("d11");

        if (msg.has("d14"))
            message = msg.getString("d14");

        if (msg.has("d19"))
            minBet = msg.getInt("d19");

        // ownerCash and premoney are read with getLong from e20 and i5, so they keep the full long
        // range.
        if (msg.has("e20"))
            ownerCash = msg.getLong("e20");

        if (msg.has("a19"))
            avail = msg.getInt("a19");

        if (msg.has("g16"))
            totalTime = msg.getInt("g16");

        if (msg.has("i5"))
            premoney = msg.getLong("i5");

        // Int from b3, and like the other keys it stays 0 when absent.
        if (msg.has("b3"))
            capacity = msg.getInt("b3");

    }

    public boolean isSuccess() {
        return success;
    }

    public long getPremoney() {
        return premoney;
    }


    public String getMessage() {
        return message;
    }


    public int getMatchId() {
        return matchId;
    }

    public int getMinBet() {
        return minBet;
    }


    public long getOwnerCash() {
        return ownerCash;
    }


    public int getAvail() {
        return avail;
    }


    public int getTotalTime() {
        return totalTime;
    }

    @Override
    public String toString() {
        // Prints the fields as JSON-like text, with success appearing under the label code.
        return "BINMatchNewResponse = {\"code\":" + "\"" + success + "\""
                + ", message\":" + "\"" + message + "\""
                + ", matchId\":" + "\"" + matchId + "\""
                + ", minBet\":" + "\"" + minBet + "\""
                + ", ownerCash\":" + "\"" + ownerCash + "\""
                + ", premoney\":" + "\"" + premoney + "\""
                + ", avail\":" + "\"" + avail + "\""
                + ", totalTime\":" + "\"" + totalTime + "\""
                + ", capacity\":" + "\"" + capacity + "}";
    }

}
