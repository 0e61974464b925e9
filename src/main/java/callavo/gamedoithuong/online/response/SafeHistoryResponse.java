/*
 * Reads a code, a message and a data string from one ServerMessage, each only when its key is
 * present. The data string is returned exactly as stored, with no parsing. equals and hashCode
 * both cover all three fields.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class SafeHistoryResponse {
    private int code;
    private String message;
    private String data;

    /**
     * Any absent key leaves code 0 or a null string, so getData can return null.
     */
    public SafeHistoryResponse(ServerMessage sMess)
    {
        if(sMess.has("b13"))
        this.code = sMess.getInt("b13");
        if(sMess.has("d14"))
        this.message = sMess.getString("d14");
        if(sMess.has("d17"))
        this.data = sMess.getString("d17");
    }

    @Override
    public String toString() {
        return "BINSafeHistoryResponse [code=" + this.code +
                ", message=" + this.message +
                ", data=" + this.data +
                "]";
    }

    public String getData() {
        return this.data;
    }

    /**
     * Folds code, data and message with multiplier 31. Null strings add 0.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + code;
        result = 31 * result + ((data == null) ? 0 : data.hashCode());
        // Written with the test the other way round from the line above, but it has the same
        // effect: a null message adds 0, otherwise its hash is added.
        result = 31 * result + ((message != null)? message.hashCode() : 0);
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
        SafeHistoryResponse other = (SafeHistoryResponse) obj;
        if (code != other.code)
            return false;
        if (data == null) {
            if (other.data != null)
                return false;
        } else if (!data.equals(other.data))
            return false;
        if (message == null) {
            if (other.message != null)
                return false;
        } else if (!message.equals(other.message))
            return false;
        return true;
    }
}
