/*
 * Pairs a player id from g21 with a cash amount from b7, and each stays 0 when its key is missing.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class CashList {
	private int uid;
	private long cash;

	public CashList(ServerMessage data) {
		if (data.has("g21"))
			this.uid = data.getInt("g21");
		if (data.has("b7"))
			this.cash = data.getLong("b7");
	}

	public int getUid() {
		return uid;
	}

	public long getCash() {
		return cash;
	}

	@Override
	public String toString() {
		return "BINCashList = {\"uid\":\"" + uid + "\", cash\":\"" + cash + "}";
	}
}
