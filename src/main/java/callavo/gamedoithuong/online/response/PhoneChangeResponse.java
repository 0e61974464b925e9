/*
 * Keeps the integer code under "b13" and the string under "d14" from one ServerMessage. Either
 * value is filled only when its key is present, and equals and hashCode are defined over both.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class PhoneChangeResponse {
    private int code;
    private String message;

    public PhoneChangeResponse(ServerMessage sMess)
    {
        // Stored as the raw integer rather than turned into a boolean, so every value the server
        // sends is kept.
        if(sMess.has("b13"))
        this.code = sMess.getInt("b13");
        if(sMess.has("d14"))
        this.message = sMess.getString("d14");
    }

    @Override
    public String toString() {
        return "BINPhoneChangeResponse [code=" + this.code +
               ", message=" + this.message + "]";
    }

    public int getCode() {
        return this.code;
    }
    public String getMessage() {
        return this.message;
    }


    /**
     * Starts at 1 and folds code and then message with multiplier 31. A null message adds 0, which
     * matches the null handling in equals.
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
        PhoneChangeResponse other = (PhoneChangeResponse) obj;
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
