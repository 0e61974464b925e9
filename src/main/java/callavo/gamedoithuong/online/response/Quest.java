/*
 * Parses one quest entry from a server message into six fields, each copied only when its key is
 * present, and exposes them through getters. Absent keys leave name null and the int fields at
 * zero. equals and hashCode both use all six fields.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class Quest {
	private String name;
	private int currentMatch;
	private int totalMatch;
	private int money;
	private int type;
	private int gameId;

	/**
	 * Each key is read on its own with no cross-field rule, so currentMatch is not bounded by
	 * totalMatch here.
	 */
	public Quest(ServerMessage msg) {
		if (msg.has("e3"))
			name = msg.getString("e3");
		
		if (msg.has("q14"))
			currentMatch = msg.getInt("q14");
		
		if (msg.has("q13"))
			totalMatch = msg.getInt("q13");
		
		if (msg.has("e0"))
			money = msg.getInt("e0");

		if (msg.has("g20"))
			type = msg.getInt("g20");

		if (msg.has("l21"))
			gameId = msg.getInt("l21");
	}

	@Override
	public String toString() {
		return "BINNhiemVu [name=" + name + ", current_match=" + currentMatch
				+ ", total_match=" + totalMatch + ", money=" + money + ", type="
				+ type + ", game_id=" + gameId + "]";
	}

	public String getName() {
		return name;
	}

	public int getCurrentMatch() {
		return currentMatch;
	}

	public int getTotalMatch() {
		return totalMatch;
	}

	public int getMoney() {
		return money;
	}

	public int getType() {
		return type;
	}

	public int getGameId() {
		return gameId;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The fields are folded in alphabetical order with the 31 multiplier. For example, with
		// every int field 0 and name null, six steps from 1 give 31^6 = 887503681.
		result = prime * result + currentMatch;
		result = prime * result + gameId;
		result = prime * result + money;
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + totalMatch;
		result = prime * result + type;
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
		// An exact class match is followed by a field-by-field comparison, and the name check
		// treats two nulls as equal.
		Quest other = (Quest) obj;
		if (currentMatch != other.currentMatch)
			return false;
		if (gameId != other.gameId)
			return false;
		if (money != other.money)
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (totalMatch != other.totalMatch)
			return false;
		if (type != other.type)
			return false;
		return true;
	}
}
