/*
 * Pairs a player id from key g21 with a card value from key b4. Either stays 0 when its key is
 * absent. toString builds a quoted string for logging.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class ChuongCard {
	private int uid;
	private int card;

	public ChuongCard(ServerMessage data) {
		if (data.has("g21"))
			this.uid = data.getInt("g21");
		if (data.has("b4"))
			this.card = data.getInt("b4");
	}

	public int getUid() {
		return uid;
	}

	public int getCard() {
		return card;
	}

	@Override
	public String toString() {
		return "BINChuongCard = {\"uid\":\"" + uid + "\", card\":\"" + card + "}";
	}
	
}
