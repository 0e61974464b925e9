/*
 * Holds one element of a JoinResponse k8 array: a user id plus two long money amounts, each left
 * at 0 when its key is missing.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class KecuaEntry {
	private int uid;// g21
	private long money;// e0
	private long extraMoney;// b19

	public KecuaEntry(ServerMessage in) {
		if (in.hasKey("g21"))
			uid = in.getInt("g21");

		if (in.hasKey("e0"))
			money = in.getLong("e0");
		
		if (in.hasKey("b19"))
			extraMoney = in.getLong("b19");
	}

	public long getExtraMoney() {
		return extraMoney;
	}

	public int getUid() {
		return uid;
	}

	public long getMoney() {
		return money;
	}

	/**
	 * Prints only uid and money.
	 */
	@Override
	public String toString() {
		return "BINKecua" + " ={\"uid\":\"" + uid + "\",\"money\":\"" + money
				+ "\"}";
	}
}
