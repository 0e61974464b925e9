/*
 * Builds a snapshot of one daily quest from a server message, copying each keyed value only when
 * the message has that key. Absent keys leave strings null and ints zero. equals and hashCode
 * cover all five fields, so two quests parsed from the same values act as the same key in hashed
 * collections.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class DailyQuest {
	private String name;
	private String levelTargets;
	private String currentMatch;
	private int currentPoint;
	private int type;
	
	/**
	 * Each has check guards its getter, so a message with none of these keys still yields an
	 * object instead of failing.
	 */
	public DailyQuest(ServerMessage msg) {
		if (msg.has("e3"))
			name = msg.getString("e3");
		
		if (msg.has("q20"))
			levelTargets = msg.getString("q20");
		
		if (msg.has("q14"))
			currentMatch = msg.getString("q14");
		
		if (msg.has("q12"))
			currentPoint = msg.getInt("q12");
		
		if (msg.has("g20"))
			type = msg.getInt("g20");
	}

	@Override
	public String toString() {
		return "BINNhiemVuNgay [name=" + name + ", level_targets="
				+ levelTargets + ", current_match=" + currentMatch
				+ ", current_point=" + currentPoint + ", type=" + type + "]";
	}

	public String getName() {
		return name;
	}

	public String getLevelTargets() {
		return levelTargets;
	}

	public String getCurrentMatch() {
		return currentMatch;
	}

	public int getCurrentPoint() {
		return currentPoint;
	}

	public int getType() {
		return type;
	}

	@Override
	public int hashCode() {
		// The 31-multiplier fold runs over the same five fields that equals compares, with a null
		// string counting as 0; keeping the two methods in step is what hashed collections rely
		// on.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((currentMatch == null) ? 0 : currentMatch.hashCode());
		result = prime * result + currentPoint;
		result = prime * result
				+ ((levelTargets == null) ? 0 : levelTargets.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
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
		DailyQuest other = (DailyQuest) obj;
		// This is a null-safe string comparison: two nulls count as equal, but null against a
		// non-null value does not.
		if (currentMatch == null) {
			if (other.currentMatch != null)
				return false;
		} else if (!currentMatch.equals(other.currentMatch))
			return false;
		if (currentPoint != other.currentPoint)
			return false;
		if (levelTargets == null) {
			if (other.levelTargets != null)
				return false;
		} else if (!levelTargets.equals(other.levelTargets))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (type != other.type)
			return false;
		return true;
	}
	
}
