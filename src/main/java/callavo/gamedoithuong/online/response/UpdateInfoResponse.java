/*
 * Reads a success flag and a message from a ServerMessage. Only a b13 value of exactly 1 sets the
 * flag, and absent keys leave false and null. Equality and hashing depend on both fields.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class UpdateInfoResponse {
	private boolean code;
	private String message;

	public UpdateInfoResponse(ServerMessage data) {
		if (data.has("b13"))
			this.code = data.getInt("b13") == 1;
		if (data.has("d14"))
			this.message = data.getString("d14");
	}

	@Override
	public String toString() {
		return "BINUpdateInfoResponse [code=" + code + ", message=" + message + "]";
	}

	public boolean getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Example: code true with a null message gives 31+1231=1262, then 1262*31+0=39122.
		result = prime * result + (code ? 1231 : 1237);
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
		UpdateInfoResponse other = (UpdateInfoResponse) obj;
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
