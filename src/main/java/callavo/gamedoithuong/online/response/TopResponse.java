/*
 * Holds a ranking reply: a status code, a message and a list of UserInfo players built from the
 * array under d17. equals and hashCode both use all three.
 */
package callavo.gamedoithuong.online.response;

import java.util.Vector;

import callavo.gamedoithuong.online.json.JsonArray;
import callavo.gamedoithuong.online.json.ServerMessage;

public class TopResponse {
	private int code;
	private String message;
	private Vector<UserInfo> playerList;
	
	public TopResponse(ServerMessage msg) {
		if (msg.has("b13"))
			code = msg.getInt("b13");
		if (msg.has("d14"))
			message = msg.getString("d14");
		// playerList stays null without d17, while an empty array yields an empty Vector; equals
		// treats the two as different.
		if (msg.has("d17"))
		{
			JsonArray array = msg.getArray("d17");
			playerList = new Vector<>();
			// Players keep the server's array order, which matters because Vector comparison is
			// order-sensitive.
			for (int i = 0; i < array.length(); i++)
			{
				playerList.add(new UserInfo(array.getObject(i)));
			}
		}
	}

	@Override
	public String toString() {
		return "BINTopResponse [code=" + code + ", message=" + message
				+ ", playerList=" + playerList + "]";
	}

	public int getCode() {
		return code;
	}

	public Vector<UserInfo> getPlayerList() {
		return playerList;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + code;
		result = prime * result + ((message == null) ? 0 : message.hashCode());
		// Vector's hash combines element hashes in sequence, so the same players in another order
		// will usually hash differently and will never compare equal.
		result = prime * result
				+ ((playerList != null) ? playerList.hashCode() : 0);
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
		TopResponse other = (TopResponse) obj;
		if (code != other.code)
			return false;
		if (message == null) {
			if (other.message != null)
				return false;
		} else if (!message.equals(other.message))
			return false;
		if (playerList == null) {
			if (other.playerList != null)
				return false;
		} else if (!playerList.equals(other.playerList))
			return false;
		return true;
	}
	
	
}
