/*
 * Wraps a server message's j14 array as a list of GiftHistory entries, one per array element and
 * in array order. The list is built once in the constructor. Equality and the hash code depend
 * only on that list.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.JsonArray;
import callavo.gamedoithuong.online.json.ServerMessage;
import java.util.Vector;

public class AwardHistory {
	private Vector<GiftHistory> giftHistory;

	/**
	 * Reads key j14 without a has check. The Vector is created before the loop, so an empty array
	 * yields an empty list, not null.
	 */
	public AwardHistory(ServerMessage data) {
		JsonArray array = data.getJsonArray("j14");
		giftHistory =  new Vector<GiftHistory>();
		GiftHistory gift;
		for (int i = 0; i < array.size(); i++) {
			gift = new GiftHistory(array.getJsonObject(i));
			giftHistory.add(gift);
		}
	}

	@Override
	public String toString() {
		return "BINAwardHistory [giftHis=" + giftHistory + "]";
	}

	/**
	 * Returns the internal Vector itself, so a caller who changes it also changes this object's
	 * contents and its hash code.
	 */
	public Vector<GiftHistory> getGiftHistory() {
		return giftHistory;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((giftHistory == null) ? 0 : giftHistory.hashCode());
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
		AwardHistory other = (AwardHistory) obj;
		if (giftHistory == null) {
			if (other.giftHistory != null)
				return false;
		} else if (!giftHistory.equals(other.giftHistory))
			return false;
		return true;
	}
	
}
