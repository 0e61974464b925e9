/*
 * Holds one chat line decoded from a server message: the sender's name, id and avatar number, the
 * message text, and two color strings for the name and the text. Every key is optional, and a
 * missing one leaves null or 0. No setters exist, so fields are fixed after construction. equals
 * and hashCode use all six fields.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class ChatData {
	private String username;
	private String message;
	private long uid;
	private int avata;
	private String usernameColor;
	private String textColor;

	/**
	 * Uses the same keys as ChatResponse for the sender and text fields (h1, d14, g21, a20, t5,
	 * t6).
	 */
	public ChatData(ServerMessage data) {
		if (data.has("h1"))
			this.username = data.getString("h1");
		if (data.has("d14"))
			this.message = data.getString("d14");
		// uid is read with getLong into a long field.
		if (data.has("g21"))
			this.uid = data.getLong("g21");
		if (data.has("a20"))
			this.avata = data.getInt("a20");
		if (data.has("t5"))
			this.usernameColor = data.getString("t5");
		if (data.has("t6"))
			this.textColor = data.getString("t6");
	}

	@Override
	public String toString() {
		return "BINChatData [uid=" + uid + ", username=" + username + ", message=" + message + ", avata=" + avata
				+ ", username_color=" + usernameColor + ", text_color=" + textColor + "]";
	}

	public long getUid() {
		return uid;
	}

	public String getUsername() {
		return username;
	}

	public String getMessage() {
		return message;
	}

	public int getAvata() {
		return avata;
	}

	public String getUsernameColor() {
		return usernameColor;
	}

	public String getTextColor() {
		return textColor;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + avata;
		result = prime * result + ((message == null) ? 0 : message.hashCode());
		result = prime * result + ((textColor == null) ? 0 : textColor.hashCode());
		// Folds the long uid into an int by XOR-ing its two halves. For a non-negative uid below
		// 2^32 the high half is 0, so the result is just the low 32 bits.
		result = prime * result + (int) (uid ^ (uid >>> 32));
		result = prime * result + ((username == null) ? 0 : username.hashCode());
		result = prime * result + ((usernameColor == null) ? 0 : usernameColor.hashCode());
		return result;
	}

	/**
	 * A null string field equals only null. The order of the checks affects only how early a
	 * mismatch returns, not the result.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ChatData other = (ChatData) obj;
		if (avata != other.avata)
			return false;
		if (message == null) {
			if (other.message != null)
				return false;
		} else if (!message.equals(other.message))
			return false;
		if (textColor == null) {
			if (other.textColor != null)
				return false;
		} else if (!textColor.equals(other.textColor))
			return false;
		if (uid != other.uid)
			return false;
		if (username == null) {
			if (other.username != null)
				return false;
		} else if (!username.equals(other.username))
			return false;
		if (usernameColor == null) {
			if (other.usernameColor != null)
				return false;
		} else if (!usernameColor.equals(other.usernameColor))
			return false;
		return true;
	}
	
}
