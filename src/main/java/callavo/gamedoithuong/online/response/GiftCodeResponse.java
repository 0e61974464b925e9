/*
 * Holds the result of a gift code request parsed from a ServerMessage: a numeric code, a message
 * text, a cash amount, the gift code's value and a money type. Each field is read only when its
 * key exists, so missing numeric fields stay 0 and the message stays null. equals and hashCode
 * compare all five fields.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class GiftCodeResponse {
    @Override
	public String toString() {
		return "BINGiftCodeResponse [code=" + code + ", message=" + message
				+ ", cash=" + cash + ", valueGiftCode=" + valueGiftCode
				+ ", moneyType=" + moneyType + "]";
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public long getCash() {
		return cash;
	}

	public long getValueGiftCode() {
		return valueGiftCode;
	}

	public int getMoneyType() {
		return moneyType;
	}

	private int code;
    private String message;
    private long cash;
    
    private long valueGiftCode;
    private int moneyType;
    /**
     * The parameter shadows the message field, so the string must be assigned through
     * this.message. cash and valueGiftCode are read with getLong to match their long type.
     */
    public GiftCodeResponse(ServerMessage message) {
    	if (message.has("b13")) {
            code = message.getInt("b13");
        }
    	
    	if (message.has("d14")) {
            this.message = message.getString("d14");
        }
    	
    	if (message.has("b7")) {
            cash = message.getLong("b7");
        }
    	if (message.has("j5")) {
    		valueGiftCode = message.getLong("j5");
    	}
    	
    	if (message.has("h8")) {
    		moneyType = message.getInt("h8");
    	}
    }
    
	/**
	 * Each long is folded into an int by XOR-ing its high and low 32 bits. For example, cash of
	 * 2^32 + 5 gives 1 XOR 5 = 4 after the cast.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (int) (cash ^ (cash >>> 32));
		result = prime * result + code;
		result = prime * result + ((message == null) ? 0 : message.hashCode());
		result = prime * result + moneyType;
		result = prime * result
				+ (int) (valueGiftCode ^ (valueGiftCode >>> 32));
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
		GiftCodeResponse other = (GiftCodeResponse) obj;
		if (cash != other.cash)
			return false;
		if (code != other.code)
			return false;
		if (message == null) {
			if (other.message != null)
				return false;
		} else if (!message.equals(other.message))
			return false;
		if (moneyType != other.moneyType)
			return false;
		if (valueGiftCode != other.valueGiftCode)
			return false;
		return true;
	}
	
}
