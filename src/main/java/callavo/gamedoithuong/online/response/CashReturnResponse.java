/*
 * Turns a ServerMessage into a response holding an integer result code, a text message and two
 * more integers, each copied only when its key is present. The code stays as the raw integer
 * rather than a flag, so callers compare its value themselves.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class CashReturnResponse {
	private int code;
	private String message;
	private int realMoney;
	private int type;

	public CashReturnResponse(ServerMessage data) {
		if (data.has("b13"))
			this.code = data.getInt("b13");
		if (data.has("d14"))
			this.message = data.getString("d14");
		// realMoney is read with getInt, so here its range is that of an int, while UserInfo reads
		// the same key with getLong.
		if (data.has("i10"))
			this.realMoney = data.getInt("i10");
		if (data.has("g20"))
			this.type = data.getInt("g20");
	}

	@Override
	public String toString() {
		return "BINUngTraTien [code=" + code + ", message=" + message + ", realMoney=" + realMoney + ", type=" + type
				+ "]";
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public int getRealMoney() {
		return realMoney;
	}

	public int getType() {
		return type;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// With code 1 and every other field at its default: 31+1=32, then 992 for the null
		// message, 30752 for realMoney 0 and 953312 for type 0.
		result = prime * result + code;
		result = prime * result + ((message == null) ? 0 : message.hashCode());
		result = prime * result + realMoney;
		result = prime * result + type;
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
		CashReturnResponse other = (CashReturnResponse) obj;
		if (code != other.code)
			return false;
		if (message == null) {
			if (other.message != null)
				return false;
		} else if (!message.equals(other.message))
			return false;
		if (realMoney != other.realMoney)
			return false;
		if (type != other.type)
			return false;
		return true;
	}

}
