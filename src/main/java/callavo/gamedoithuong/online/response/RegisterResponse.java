/*
 * Copies the integer under "b13" and the string under "d14" from a ServerMessage when present, and
 * exposes both through getters and a JSON-like toString.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class RegisterResponse{
    private int code;
    private String message;
    public RegisterResponse(ServerMessage sMess)
    {
        if(sMess.has("b13"))
        this.code = sMess.getInt("b13");
        if(sMess.has("d14"))
        this.message = sMess.getString("d14");
    }

    public int getCode()
    {
        return this.code;
    }

    public String getMessage()
    {
        return this.message;
    }

    @Override
    public String toString() {
        return "BINRegisterResponse = {" +
                "\"code\":\"" + this.code + "\"" +
                ", message\":\"" + this.message + "}";
    }
}
