/*
 * Holds an integer id, an integer code, a message and a long amount, each read from its own key
 * only when present. equals and hashCode cover all four fields, so equal objects hash alike.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class ReceiveGiftInviteResponse {

    private int code;
    private int id;
    private String message;
    private long realMoney;

    /**
     * "c6" is read before "b13", but each key fills a separate field, so the order changes
     * nothing.
     */
    public ReceiveGiftInviteResponse(ServerMessage sMess)
    {
        if(sMess.has("c6"))
        this.id = sMess.getInt("c6");
        if(sMess.has("b13"))
        this.code = sMess.getInt("b13");
        if(sMess.has("d14"))
        this.message = sMess.getString("d14");
        // Kept as a long, and hashCode folds it down to an int.
        if(sMess.has("i10"))
        this.realMoney = sMess.getLong("i10");
    }

    @Override
    public String toString() {
        return "BINReceiveGiftInviteRespon [code=" + this.code +
                ", id=" + this.id +
                ", message=" + this.message +
                ", realMoney=" + this.realMoney +
                "]";
    }

    public int getCode() {
        return this.code;
    }

    public int getId() {
        return this.id;
    }

    public String getMessage() {
        return this.message;
    }

    public long getRealMoney() {
        return this.realMoney;
    }

    /**
     * Folds code, id, message and realMoney in that order with multiplier 31. A null message
     * contributes 0.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + code;
        result = 31 * result + id;
        result = 31 * result + ((message == null) ? 0 : message.hashCode());
        // XORs the high and low 32 bits so both halves affect the hash. For example, realMoney =
        // 1L<<32 gives 0x100000001 after the XOR, which casts to 1.
        result = 31 * result + (int) (realMoney ^ (realMoney >>> 32));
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
        ReceiveGiftInviteResponse other = (ReceiveGiftInviteResponse) obj;
        if (code != other.code)
            return false;
        if (id != other.id)
            return false;
        if (message == null) {
            if (other.message != null)
                return false;
        } else if (!message.equals(other.message))
            return false;
        if (realMoney != other.realMoney)
            return false;
        return true;
    }

}
