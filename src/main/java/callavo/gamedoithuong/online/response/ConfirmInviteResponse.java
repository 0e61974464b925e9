/*
 * Decodes a two-field reply, an int result code and a message, with value equality over both.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class ConfirmInviteResponse {
	private int code;
	private String message;

	/**
	 * Keeps the raw int from b13 instead of mapping it to a flag, so callers compare it against
	 * whatever values the server sends. A missing key leaves code at 0 and message at null.
	 */
	public ConfirmInviteResponse(ServerMessage data) {
		if (data.has("b13"))
			this.code = data.getInt("b13");
		if (data.has("d14"))
			this.message = data.getString("d14");
	}

	@Override
	public String toString() {
		return "BINConfirmInviteRespon [code=" + code + ", message=" + message + "]";
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * Combines code and the message hash with multiplier 31, and a null message adds 0.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + code;
		result = prime * result + ((message == null) ? 0 : message.hashCode());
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
		ConfirmInviteResponse other = (ConfirmInviteResponse) obj;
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
