/*
 * Reads five optional keys from a ServerMessage: integer code and vip, long cash and amount, and a
 * string message. Any absent key leaves 0 or null. equals and hashCode are defined over all five
 * fields, which lets instances be compared or stored in hash collections consistently.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class RechargeResponse {
    private int code;
    private String message;
    private long cash;
    private int vip;
    private long amount;

    /**
     * Each field is set only when its key exists. A message carrying just "b13" yields that code,
     * with cash and amount at 0L and message null.
     */
    public RechargeResponse(ServerMessage sMess)
    {
        if(sMess.has("b13"))
        this.code = sMess.getInt("b13");
        if(sMess.has("d14"))
        this.message = sMess.getString("d14");
        // Read as a long, so balances above the int range are kept whole.
        if(sMess.has("b7"))
        this.cash = sMess.getLong("b7");
        if(sMess.has("b10"))
        this.vip = sMess.getInt("b10");
        if(sMess.has("s1"))
        this.amount = sMess.getLong("s1");
    }

    @Override
    public String toString() {
        return "BINRechargeResponse [code=" + this.code +
                ", message=" + this.message +
                ", cash=" + this.cash +
                ", amount=" + this.amount +
                ", vip=" + this.vip +
                "]";
    }

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    public long getCash() {
        return this.cash;
    }

    public long getAmount() {
        return this.amount;
    }

    public int getVip() {
        return this.vip;
    }

    /**
     * Folds amount, cash, code, message and vip in alphabetical order with multiplier 31. Changing
     * that order changes the hash but not equality.
     */
    @Override
    public int hashCode() {
        int result = 1;
        // Spreads the 64-bit amount into 32 bits by XORing its halves. For example, amount=5 has
        // an empty high half, so it contributes 5 ^ 0 = 5.
        result = 31 * result + (int) (amount ^ (amount >>> 32));
        result = 31 * result + (int) (cash ^ (cash >>> 32));
        result = 31 * result + code;
        result = 31 * result + ((message == null) ? 0 : message.hashCode());
        result = 31 * result + vip;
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
        RechargeResponse other = (RechargeResponse) obj;
        if (amount != other.amount)
            return false;
        if (cash != other.cash)
            return false;
        if (code != other.code)
            return false;
        // Null-safe: two null messages compare equal, and a null on only one side returns false.
        if (message == null) {
            if (other.message != null)
                return false;
        } else if (!message.equals(other.message))
            return false;
        if (vip != other.vip)
            return false;
        return true;
    }
}
