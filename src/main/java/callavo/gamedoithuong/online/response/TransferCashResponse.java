/*
 * Reads a success flag, a message text and a long amount from a ServerMessage; each is set only if
 * its key exists. Equality and hashing use all three values.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class TransferCashResponse {
	private boolean code;
	private String message;
	private long money;

	public TransferCashResponse(ServerMessage data) {
		// Only the integer 1 maps to true. A code of 0, 2 or any negative value becomes false, and
		// so does an absent key.
		if (data.has("b13"))
			this.code = data.getInt("b13") == 1;
		if (data.has("d14"))
			this.message = data.getString("d14");
		if (data.has("e1"))
			this.money = data.getLong("e1");
	}

	@Override
	public String toString() {
		return "BINTransferCashResponse [code=" + code + ", message=" + message + ", money=" + money + "]";
	}

	public boolean getCode() {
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
		result = prime * result + (code ? 1231 : 1237);
		result = prime * result + ((message == null) ? 0 : message.hashCode());
		// Folds the 64-bit amount into an int by XORing its high and low halves, the value
		// Long.hashCode gives. For example, code true, a null message and money 5 give
		// (31+1231)=1262, then 39122, then 1212782+5=1212787.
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
		TransferCashResponse other = (TransferCashResponse) obj;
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
