/*
 * Holds one entry of a minigame history parsed from a server message, filling each field only when
 * its key is present. MiniPokerTurn builds a list of these from a JSON array and hands each
 * element to this constructor. Equality and hashing cover every field, so entries with identical
 * values compare equal and hash alike.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class MinigamePlayer {
	private long uid;
	private long matchNum;
	private String betTime;
	private int type;
	private long betMoney;
	private long returnMoney;
	private long winMoney;
	private String dice;
	private String username;
	private String description;
	private String bets;
	
	/**
	 * Missing keys leave numeric fields at zero and strings null, so a message with no known keys
	 * still produces an instance.
	 */
	public MinigamePlayer(ServerMessage msg) {
		if (msg.has("g21"))
			uid = msg.getInt("g21");
		
		if (msg.has("h9"))
			matchNum = msg.getInt("h9");
		
		if (msg.has("j4"))
			betTime = msg.getString("j4");
		
		if (msg.has("g20"))
			type = msg.getInt("g20");
		
		if (msg.has("h7"))
			betMoney = msg.getLong("h7");
		
		if (msg.has("j0"))
			returnMoney = msg.getLong("j0");
		
		if (msg.has("j1"))
			winMoney = msg.getLong("j1");
		
		if (msg.has("b18"))
			dice = msg.getString("b18");
		
		if (msg.has("h1"))
			username = msg.getString("h1");
		
		if (msg.has("b1"))
			bets = msg.getString("b1");
		
		if (msg.has("b18"))
			description = msg.getString("b18"); //Mo ta khi tra ve ket qua cuoc
	}

	@Override
	public String toString() {
		return "BINMinigamePlayer [uid=" + uid + ", matchNum=" + matchNum
				+ ", betTime=" + betTime + ", type=" + type
				+ ", betMoney=" + betMoney + ", returnMoney=" + returnMoney
				+ ", winMoney=" + winMoney + ", dice=" + dice + ", username="
				+ username + ", description=" + description + ", bets=" + bets
				+ "]";
	}

	public long getUid() {
		return uid;
	}
	
	public long getMatchNum() {
		return matchNum;
	}
	
	public String getBetTime() {
		return betTime;
	}

	public int getType() {
		return type;
	}

	public long getBetMoney() {
		return betMoney;
	}
	
	public long getReturnMoney() {
		return returnMoney;
	}

	public long getWinMoney() {
		return winMoney;
	}

	public String getDice() {
		return dice;
	}

	public String getUsername() {
		return username;
	}

	public String getDescription() {
		return description;
	}

	public String getBets() {
		return bets;
	}

	@Override
	public int hashCode() {
		// The hash folds the same eleven fields that equals checks, so any two equal objects
		// always produce the same hash.
		final int prime = 31;
		int result = 1;
		// Each long is folded to an int by XORing its high and low 32 bits, which gives the same
		// result as Long.hashCode. For example, a betMoney of 4294967297 (2^32 + 1) has high word
		// 1 and low word 1, so it folds to 0.
		result = prime * result + (int) (betMoney ^ (betMoney >>> 32));
		result = prime * result + ((betTime == null) ? 0 : betTime.hashCode());
		result = prime * result + ((bets == null) ? 0 : bets.hashCode());
		result = prime * result
				+ ((description == null) ? 0 : description.hashCode());
		result = prime * result + ((dice == null) ? 0 : dice.hashCode());
		result = prime * result + (int) (matchNum ^ (matchNum >>> 32));
		result = prime * result + (int) (returnMoney ^ (returnMoney >>> 32));
		result = prime * result + type;
		result = prime * result + (int) (uid ^ (uid >>> 32));
		result = prime * result
				+ ((username == null) ? 0 : username.hashCode());
		result = prime * result + (int) (winMoney ^ (winMoney >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing getClass rather than using instanceof means a subclass instance never equals a
		// MinigamePlayer, even with the same field values.
		if (getClass() != obj.getClass())
			return false;
		MinigamePlayer other = (MinigamePlayer) obj;
		if (betMoney != other.betMoney)
			return false;
		// String fields use a null-safe comparison, in which two nulls count as a match.
		if (betTime == null) {
			if (other.betTime != null)
				return false;
		} else if (!betTime.equals(other.betTime))
			return false;
		if (bets == null) {
			if (other.bets != null)
				return false;
		} else if (!bets.equals(other.bets))
			return false;
		if (description == null) {
			if (other.description != null)
				return false;
		} else if (!description.equals(other.description))
			return false;
		if (dice == null) {
			if (other.dice != null)
				return false;
		} else if (!dice.equals(other.dice))
			return false;
		if (matchNum != other.matchNum)
			return false;
		if (returnMoney != other.returnMoney)
			return false;
		if (type != other.type)
			return false;
		if (uid != other.uid)
			return false;
		if (username == null) {
			if (other.username != null)
				return false;
		} else if (!username.equals(other.username))
			return false;
		if (winMoney != other.winMoney)
			return false;
		return true;
	}
}
