/*
 * Decodes a server reply into a result code, a message, a money amount and an award id. A missing
 * key leaves its field at the default. equals and hashCode cover all four fields.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class AwardResponse {
	private int code;
	private String message;
	private long money;
	private int awardId;

	/**
	 * Money is read with getLong into a long field. Code stays the raw int from b13 and is not
	 * turned into a boolean flag.
	 */
	public AwardResponse(ServerMessage data) {
		if (data.has("b13"))
			this.code = data.getInt("b13");
		if (data.has("d14"))
			this.message = data.getString("d14");
		if (data.has("i10"))
			this.money = data.getLong("i10");
		if (data.has("h11"))
			this.awardId = data.getInt("h11");
	}

	@Override
	public String toString() {
		return "BINAwardResponse [code=" + code + ", message=" + message + ", money=" + money + ", awardId=" + awardId
				+ "]";
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public long getMoney() {
		return money;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + awardId;
		result = prime * result + code;
		result = prime * result + ((message == null) ? 0 : message.hashCode());
		// Folds the 64-bit money into 32 bits by XOR-ing its high and low halves, the same way
		// Long.hashCode does. For example, money 1L<<32 becomes 0x100000001, which casts to 1.
		result = prime * result + (int) (money ^ (money >>> 32));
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
		AwardResponse other = (AwardResponse) obj;
		if (awardId != other.awardId)
			return false;
		if (code != other.code)
			return false;
		if (message == null) {
			if (other.message != null)
				return false;
		} else if (!message.equals(other.message))
			return false;
		if (money != other.money)
			return false;
		return true;
	}

}
