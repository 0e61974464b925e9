/*
 * Decodes a chat event reply into a success flag, message text, match and game ids, the sender's
 * id, name and avatar, a type value, and colors for the name and the text. It reads the sender
 * fields from the same keys ChatData uses and adds b13, d11, g20 and l21. All ten fields feed
 * equals and hashCode. matchId and type have no getters and appear only there and in toString.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class ChatResponse {

	private boolean code;
	private String message;
	private int matchId;	
	private long uid;
	private String srcName;
	private int type;
	private int gameId;
	private int avata;
	private String usernameColor;
	private String textColor;
	/**
	 * Every key is optional. For example, a message with only d14 gives code false, the numeric
	 * fields 0 and the other strings null.
	 */
	public ChatResponse(ServerMessage data) {
		if (data.has("b13"))
			this.code = data.getInt("b13") == 1 ? true : false;
		if (data.has("d14"))
			this.message = data.getString("d14");
		if (data.has("d11"))
			this.matchId = data.getInt("d11");
		// uid comes through getLong into a long field, while matchId and gameId are read as ints.
		if (data.has("g21"))
			this.uid = data.getLong("g21");
		if (data.has("h1"))
			this.srcName = data.getString("h1");
		if (data.has("g20"))
			this.type = data.getInt("g20");
		if (data.has("l21"))
			this.gameId = data.getInt("l21");
		if (data.has("a20"))
			this.avata = data.getInt("a20");
		if (data.has("t5"))
			this.usernameColor = data.getString("t5");
		if (data.has("t6"))
			this.textColor = data.getString("t6");
	}

	@Override
	public String toString() {
		return "BINChatResponse [code=" + code + ", avata=" + avata + ", message=" + message + ", uid=" + uid
				+ ", srcName=" + srcName + ", matchId=" + matchId + ", type=" + type + ", gameId=" + gameId
				+ ", username_color=" + usernameColor + ", text_color=" + textColor + "]";
	}

	public boolean getCode() {
		return code;
	}

	public int getAvata() {
		return avata;
	}

	public String getMessage() {
		return message;
	}

	public long getUid() {
		return uid;
	}

	public String getSrcName() {
		return srcName;
	}

	public int getGameId() {
		return gameId;
	}

	public String getUsernameColor() {
		return usernameColor;
	}

	public String getTextColor() {
		return textColor;
	}

	/**
	 * Mixes all ten fields with multiplier 31. The booleans use 1231/1237 and the long uid is
	 * XOR-folded, so the result matches what equals compares.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + avata;
		result = prime * result + (code ? 1231 : 1237);
		result = prime * result + gameId;
		result = prime * result + matchId;
		result = prime * result + ((message == null) ? 0 : message.hashCode());
		result = prime * result + ((srcName == null) ? 0 : srcName.hashCode());
		result = prime * result + ((textColor == null) ? 0 : textColor.hashCode());
		result = prime * result + type;
		result = prime * result + (int) (uid ^ (uid >>> 32));
		result = prime * result + ((usernameColor == null) ? 0 : usernameColor.hashCode());
		return result;
	}

	/**
	 * Compares every field that hashCode uses, so equal objects always hash alike. For string
	 * fields, two nulls count as equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ChatResponse other = (ChatResponse) obj;
		if (avata != other.avata)
			return false;
		if (code != other.code)
			return false;
		if (gameId != other.gameId)
			return false;
		if (matchId != other.matchId)
			return false;
		if (message == null) {
			if (other.message != null)
				return false;
		} else if (!message.equals(other.message))
			return false;
		if (srcName == null) {
			if (other.srcName != null)
				return false;
		} else if (!srcName.equals(other.srcName))
			return false;
		if (textColor == null) {
			if (other.textColor != null)
				return false;
		} else if (!textColor.equals(other.textColor))
			return false;
		if (type != other.type)
			return false;
		if (uid != other.uid)
			return false;
		if (usernameColor == null) {
			if (other.usernameColor != null)
				return false;
		} else if (!usernameColor.equals(other.usernameColor))
			return false;
		return true;
	}
	
	
}
