/*
 * Decodes the reply to deleting an award into an id, a status code, a message and a cash amount,
 * each left at 0 or null when its key is missing. getStatus and getMoney expose the code and the
 * cash under other names. Equality and hashing use id, code and cash but not the message, so two
 * replies that differ only in text compare equal.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class DeleteAwardResponse {
	private int id;
	private int code;
	private String message;
	private long cash;
	
	public DeleteAwardResponse(ServerMessage sm) {
		if (sm.has("c6")) {
			this.id = sm.getInt("c6");
		}
		if (sm.has("b13")) {
			this.code = sm.getInt("b13");
		}
		if (sm.has("d14")) {
			this.message = sm.getString("d14");
		}
		if (sm.has("b7")) {
			this.cash = sm.getLong("b7");
		}
	}

	@Override
	public String toString() {
		return "BINDeleteAwardResponse [id=" + id + ", code=" + code + ", cash=" + cash + "]";
	}

	public int getStatus() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public long getMoney() {
		return cash;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The long is folded to an int by XOR of its high and low halves: cash 4294967301, whose
		// high word is 1 and low word is 5, adds 1^5 = 4.
		result = prime * result + (int) (cash ^ (cash >>> 32));
		result = prime * result + code;
		result = prime * result + id;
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
		DeleteAwardResponse other = (DeleteAwardResponse) obj;
		if (cash != other.cash)
			return false;
		if (code != other.code)
			return false;
		if (id != other.id)
			return false;
		return true;
	}
	
	
}
