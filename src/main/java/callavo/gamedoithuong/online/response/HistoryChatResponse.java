/*
 * Parses a chat-history message into a code, a game id from l21 and a list of ChatData entries,
 * each key read only when present. A missing key leaves its int at 0 or the list at null. The code
 * is stored and used in equals and hashCode but has no getter.
 */
package callavo.gamedoithuong.online.response;

import java.util.Vector;

import callavo.gamedoithuong.online.json.JsonArray;
import callavo.gamedoithuong.online.json.ServerMessage;

public class HistoryChatResponse {
	private int code;
	private int gameId;
	/**
	 * Null without a d17 key; otherwise one ChatData per array element in the same order.
	 */
	private Vector<ChatData> data;

	public HistoryChatResponse(ServerMessage jo) {
		if (jo.has("b13"))
			code = jo.getInt("b13");

		if (jo.has("l21"))
			gameId = jo.getInt("l21");

		if (jo.has("d17")) {
			JsonArray jsArray = jo.getJsonArray("d17");

			data = new Vector<ChatData>();

			// Each element is read as a nested message and handed to the ChatData constructor.
			for (int i = 0; i < jsArray.length(); i++) {
				ServerMessage itemChat = jsArray.getMessage(i);

				data.add(new ChatData(itemChat));
			}
		}
	}

	@Override
	public String toString() {
		return "BINGetHistoryChat [code=" + code + ", gameId=" + gameId
				+ ", data=" + data + "]";
	}

	/**
	 * Returns 0 when the message had no l21 key.
	 */
	public int getGameId() {
		return gameId;
	}

	public Vector<ChatData> getData() {
		return data;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + code;
		// A null list adds 0, matching equals, which treats two null lists as equal.
		result = prime * result + ((data == null) ? 0 : data.hashCode());
		result = prime * result + gameId;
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
		HistoryChatResponse other = (HistoryChatResponse) obj;
		if (code != other.code)
			return false;
		if (data == null) {
			if (other.data != null)
				return false;
		} else if (!data.equals(other.data))
			return false;
		if (gameId != other.gameId)
			return false;
		return true;
	}

}
