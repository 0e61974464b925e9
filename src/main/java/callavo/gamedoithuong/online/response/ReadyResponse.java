/*
 * Parses four optional keys, "b13", "d14", "d11" and "g21", from a ServerMessage. The code becomes
 * a boolean, and only uid is offered through a getter.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class ReadyResponse{

    private boolean code;
    private String message;
    private int matchId;
    private int uid;

    public ReadyResponse(ServerMessage sMess)
    {
        if(sMess.has("b13"))
        this.code = sMess.getInt("b13") == 1;
        if(sMess.has("d14"))
        this.message = sMess.getString("d14");
        if(sMess.has("d11"))
        this.matchId = sMess.getInt("d11");
        if(sMess.has("g21"))
        this.uid = sMess.getInt("g21");
    }

    public int getUid() {
        return this.uid;
    }

    @Override
    public String toString() {
        return "BINReadyResponse = {" +
                "\"code\":\"" + this.code + "\"" +
                ", message\":\"" + this.message + "\"" +
                ", matchID\":\"" + this.matchId + "\"" +
                ", uid\":\"" + this.uid + "}";
    }

}
