/*
 * Holds a reply read from a ServerMessage as an integer code, an integer amount and a message; any
 * key missing from the message leaves its field at 0 or null. Equality and hashing cover all three
 * fields.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class AfterIapResponse {
	
	private int code;
	private int realMoney;
	private String message;
	
	public AfterIapResponse(ServerMessage response){
		if (response.has("b13")) {
			code = response.getInt("b13");
		}
		
		if (response.has("i10")) {
			realMoney = response.getInt("i10");
		}
		
		if (response.has("d14")) {
			message = response.getString("d14");
		}
	}

	@Override
	public String toString() {
		return "BINAfterIAP [code=" + code + ", realmoney=" + realMoney + ", message=" + message + "]";
	}
	
	public int getCode() {
		return code;
	}

	public int getRealMoney() {
		return realMoney;
	}
	
	public String getMessage() {
		return message;
	}

	@Override
	public int hashCode() {
		// Uses the usual 31-multiplier combination. A null message contributes 0, which matches
		// equals treating two null messages as equal.
		final int prime = 31;
		int result = 1;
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
		AfterIapResponse other = (AfterIapResponse) obj;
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
