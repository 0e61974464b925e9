/*
 * Decodes the reply to deleting inbox items into a result code and a message, both optional and
 * defaulting to 0 and null. Only the code has a getter, while equality and hashing compare both
 * the code and the message.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class DeleteInboxResponse {

	private int code;
	private String message;
	
	public DeleteInboxResponse(ServerMessage sm) {
		if (sm.has("b13")) {
			this.code = sm.getInt("b13");
		}
		if (sm.has("d14")) {
			this.message = sm.getString("d14");
		}
	}

	@Override
	public String toString() {
		return "BINDeleteInboxResponse [code=" + code + ", message=" + message + "]";
	}

	public int getCode() {
		return code;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + code;
		// A null message adds 0, which agrees with equals treating two null messages as a match.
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
		DeleteInboxResponse other = (DeleteInboxResponse) obj;
		if (code != other.code)
			return false;
		// Two null messages count as equal here, and a null on only one side makes the objects
		// unequal.
		if (message == null) {
			if (other.message != null)
				return false;
		} else if (!message.equals(other.message))
			return false;
		return true;
	}
}
