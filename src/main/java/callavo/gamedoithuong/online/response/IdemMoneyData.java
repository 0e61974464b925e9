/*
 * Holds a user id with a money amount and an extra money amount, each read from an optional
 * message key and left at 0 when absent. It defines no equals or hashCode, so instances compare by
 * identity.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class IdemMoneyData {
	private int uid;
	private long money;
	private long extraMoney;
	
	
	public IdemMoneyData(ServerMessage sm) {
		super();
		
		if (sm.has("g21")) {
			// The id is read as an int here, and the two money values as longs.
			this.uid = sm.getInt("g21");
		}
		if (sm.has("e0")) {
			this.money = sm.getLong("e0");
		}
		if (sm.has("b19")) {
			this.extraMoney = sm.getLong("b19");
		}
	}
	
	public int getUid() {
		return uid;
	}
	public long getMoney() {
		return money;
	}
	public long getExtraMoney() {
		return extraMoney;
	}

	@Override
	public String toString() {
		return "BINDidem = {\"uid\":\"" + uid + "\", money\":\"" + money + "}";
	}
}
