/*
 * Wraps a server reply holding a status code and a list of letter entries, building one
 * LetterResponse per element of the array under key d17.
 */
package callavo.gamedoithuong.online.response;

import java.util.Vector;

import callavo.gamedoithuong.online.json.JsonArray;
import callavo.gamedoithuong.online.json.ServerMessage;

public class AnnouncementResponse {
	private int code;
	private Vector<LetterResponse> data;

	public AnnouncementResponse(ServerMessage msg) {
		if (msg.has("b13"))
			code = msg.getInt("b13");
		
		// Without key d17 the data field stays null, while an empty array gives an empty Vector;
		// equals treats those two states as different.
		if (msg.has("d17"))
		{
			JsonArray array = msg.getArray("d17");
			data = new Vector<>();
			// Elements are added in array order, so index i of data matches index i of the server
			// array.
			for (int i = 0; i < array.length(); i++)
			{
				data.add(new LetterResponse(array.getObject(i)));
			}
		}
		
	}

	@Override
	public String toString() {
		return "BINThongbaoRespon [code=" + code + ", data=" + data + "]";
	}

	public int getCode() {
		return code;
	}

	public Vector<LetterResponse> getData() {
		return data;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + code;
		// Vector's hash is built from each element's hashCode in order, so this value depends on
		// LetterResponse's hashing.
		result = prime * result + ((data == null) ? 0 : data.hashCode());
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
		AnnouncementResponse other = (AnnouncementResponse) obj;
		if (code != other.code)
			return false;
		if (data == null) {
			if (other.data != null)
				return false;
		} else if (!data.equals(other.data))
			return false;
		return true;
	}
	
	
}
