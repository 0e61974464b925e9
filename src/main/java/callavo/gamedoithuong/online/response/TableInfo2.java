/*
 * Describes one game table read from a ServerMessage: id, position, capacity, bet amount and
 * player count. Getters expose these, and equality and hashing also cover the playing flag.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class TableInfo2 {
	private int id;
	private int position;
	private int capacity;
	private int betMoney;
	private int numberPlayer;
	private boolean playing;

	/**
	 * Absent keys leave the matching int at 0; for example, a message without g1 gives a table
	 * with id 0.
	 */
	public TableInfo2(ServerMessage msg) {
		if (msg.has("g1"))
			id = msg.getInt("g1");
		if (msg.has("f21"))
			position = msg.getInt("f21");
		if (msg.has("b3"))
			capacity = msg.getInt("b3");
		if (msg.has("d19"))
			betMoney = msg.getInt("d19");
		if (msg.has("f9"))
			numberPlayer = msg.getInt("f9");
	}

	public int getId() {
		return id;
	}

	public int getPosition() {
		return position;
	}

	public int getCapacity() {
		return capacity;
	}

	public int getBetMoney() {
		return betMoney;
	}

	public int getNumberPlayer() {
		return numberPlayer;
	}

	public boolean getPlaying() {
		return playing;
	}

	@Override
	public String toString() {
		return "BINTable = {\"id\":\"" + id + "\", position\":\"" + position + "\", capacity\":\"" + capacity
				+ "\", betMoney\":\"" + betMoney + "\", numberPlayer\":\"" + numberPlayer + "\", isPlaying\":\""
				+ playing + "}";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + betMoney;
		result = prime * result + capacity;
		result = prime * result + id;
		// The flag contributes 1231 for true and 1237 for false, the same constants
		// Boolean.hashCode uses, so two tables differing only in the flag hash differently.
		result = prime * result + (playing ? 1231 : 1237);
		result = prime * result + numberPlayer;
		result = prime * result + position;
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
		TableInfo2 other = (TableInfo2) obj;
		// All six fields must match. The order of the checks only affects how soon a mismatch
		// returns false.
		if (betMoney != other.betMoney)
			return false;
		if (capacity != other.capacity)
			return false;
		if (id != other.id)
			return false;
		if (playing != other.playing)
			return false;
		if (numberPlayer != other.numberPlayer)
			return false;
		if (position != other.position)
			return false;
		return true;
	}

}
