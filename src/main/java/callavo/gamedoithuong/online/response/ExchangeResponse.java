/*
 * Decodes the reply to a point exchange into a result code, a message and the real-money balance,
 * each left at 0 or null when its key is absent. All three fields take part in equals and
 * hashCode, and a null message on both sides counts as a match.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class ExchangeResponse {

	private int code;
	private String message;
	private int realMoney;
	
	public ExchangeResponse(ServerMessage sm) {
		super();
		
		if (sm.has("b13")) {
			this.code = sm.getInt("b13");
		}
		if (sm.has("d14")) {
			this.message = sm.getString("d14");
		}
		if (sm.has("i10")) {
			// Read with getInt, so the balance is held as an int.
			this.realMoney = sm.getInt("i10");
		}
	}

	@Override
	public String toString() {
		return "BINDoiDiemRespon [code=" + code + ", message=" + message + ", real_money=" + realMoney + "]";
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

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// With code 0, a null message and realMoney 500 the hash is 31*1+0=31, then 31*31+0=961,
		// then 31*961+500=30291.
		result = prime * result + code;
		result = prime * result + ((message == null) ? 0 : message.hashCode());
		result = prime * result + realMoney;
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
		ExchangeResponse other = (ExchangeResponse) obj;
		if (code != other.code)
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
