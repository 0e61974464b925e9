/*
 * Reads a tab name and a list of Announcement entries from a server message. The list holds one
 * Announcement per element of the d17 array, in order, and is null when d17 is absent. getCategory
 * and getItems expose the two fields, and equals/hashCode compare them by value.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.JsonArray;
import callavo.gamedoithuong.online.json.ServerMessage;
import java.util.Vector;

public class LetterResponse {

	private String tabName;// s0
	private Vector<Announcement> data;// d17

	public LetterResponse(ServerMessage in) {
		if (in.hasKey("s0"))
			tabName = in.getString("s0");

		if (in.hasKey("d17")) {
			JsonArray jsnThanhTich = in.getJsonArray("d17");
			data = new Vector<Announcement>();
			for (int i = 0; i < jsnThanhTich.size(); i++) {
				data.add(new Announcement(jsnThanhTich.getJsonObject(i)));
			}
		}
	}

	@Override
	public String toString() {
		return "BINLetter [tab_name=" + tabName + ", data=" + data + "]";
	}

	/**
	 * Returns the value read from key s0, or null when that key was absent.
	 */
	public String getCategory() {
		return tabName;
	}

	public Vector<Announcement> getItems() {
		return data;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((data == null) ? 0 : data.hashCode());
		result = prime * result + ((tabName == null) ? 0 : tabName.hashCode());
		return result;
	}

	/**
	 * Two letters are equal when both tab names and both lists match, the lists element by element
	 * in order through Vector.equals; two null fields count as equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		LetterResponse other = (LetterResponse) obj;
		if (data == null) {
			if (other.data != null)
				return false;
		} else if (!data.equals(other.data))
			return false;
		if (tabName == null) {
			if (other.tabName != null)
				return false;
		} else if (!tabName.equals(other.tabName))
			return false;
		return true;
	}
}
