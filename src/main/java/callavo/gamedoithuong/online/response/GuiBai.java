/*
 * One card-sending entry parsed from a ServerMessage, holding three ints: a card, a destination
 * uid and a phom id. Each stays 0 when its key is absent. HaPhomResponse builds a list of these
 * from an array, and equals and hashCode compare all three ints.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class GuiBai {
	private int card;
	private int dstUid;
	private int phomId;
	/**
	 * The three keys are read independently, and a value of 0 cannot be told apart from an absent
	 * key.
	 */
	public GuiBai(ServerMessage jsonObject) {
		if (jsonObject.has("b4")) {
			card = jsonObject.getInt("b4");
		}
		if (jsonObject.has("c4")) {
			dstUid = jsonObject.getInt("c4");
		}
		if (jsonObject.has("f4")) {
			phomId = jsonObject.getInt("f4");
		}
	}
	
	public int getCard() {
		return card;
	}
	public int getDstUid() {
		return dstUid;
	}
	public int getPhomId() {
		return phomId;
	}
	@Override
	public String toString() {
		return "BINGuiBai [card=" + card + ", dstUid=" + dstUid + ", phomId="
				+ phomId + "]";
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + card;
		result = prime * result + dstUid;
		result = prime * result + phomId;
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
		GuiBai other = (GuiBai) obj;
		if (card != other.card)
			return false;
		if (dstUid != other.dstUid)
			return false;
		if (phomId != other.phomId)
			return false;
		return true;
	}
	
}
