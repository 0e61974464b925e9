/*
 * Decodes a server reply that carries a success flag, a message, an avatar id and a cash amount.
 * Only code and avatarId have getters. All four fields take part in equals and hashCode.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class BuyAvatarResponse {
	private boolean code;
	private String message;
	private int avatarId;
	private long cash;

	/**
	 * b13 equal to 1 maps to true, and anything else to false. Cash is read as a long from b7.
	 */
	public BuyAvatarResponse(ServerMessage data) {
		if (data.has("b13"))
			this.code = (data.getInt("b13") == 1) ? true : false;
		if (data.has("d14"))
			this.message = data.getString("d14");
		if (data.has("a20"))
			this.avatarId = data.getInt("a20");
		if (data.has("b7"))
			this.cash = data.getLong("b7");
	}

	@Override
	public String toString() {
		return "BINBuyAvatarResponse [code=" + code + ", message=" + message + ", avatarId=" + avatarId + ", cash="
				+ cash + "]";
	}

	public boolean getCode() {
		return code;
	}

	public int getAvatarId() {
		return avatarId;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + avatarId;
		result = prime * result + (int) (cash ^ (cash >>> 32));
		// Maps true to 1231 and false to 1237, the same constants Boolean.hashCode uses.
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
		BuyAvatarResponse other = (BuyAvatarResponse) obj;
		if (avatarId != other.avatarId)
			return false;
		if (cash != other.cash)
			return false;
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
