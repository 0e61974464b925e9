/*
 * Reads the same two keys as the other code-and-message responses, "b13" into an int and "d14"
 * into a string. Each is skipped when absent, leaving 0 or null.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class PhoneConfirmResponse {
    private int code;
    private String message;

    /**
     * Neither key is required; an empty message yields code 0 and message null.
     */
    public PhoneConfirmResponse(ServerMessage sMess)
    {
        if(sMess.has("b13"))
        this.code = sMess.getInt("b13");
        if(sMess.has("d14"))
        this.message = sMess.getString("d14");
    }

    @Override
    public String toString() {
        return "BINPhoneConfirmResponse [" +
                "code=" + this.code +
                ", message=" + this.message +
                "]";
    }

    public int getCode() {
        return this.code;
    }
    public String getMessage() {
        return this.message;
    }


    /**
     * Built on the same two fields that equals compares. For example, code=2 with a null message
     * gives 31*(31*1+2)+0 = 1023.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + code;
        result = 31 * result + ((message == null) ? 0 : message.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        PhoneConfirmResponse other = (PhoneConfirmResponse) obj;
        if (code != other.code)
            return false;
        if (message == null) {
            if (other.message != null)
                return false;
        } else if (!message.equals(other.message))
            return false;
        return true;
    }
}
