/*
 * Parses a code and a list of EventInfo entries from one ServerMessage; each key is read only when
 * present. A missing d17 array leaves data null, while an empty one gives an empty Vector. equals
 * and hashCode depend on both fields.
 */
package callavo.gamedoithuong.online.response;

import java.util.Vector;

import callavo.gamedoithuong.online.json.JsonArray;
import callavo.gamedoithuong.online.json.ServerMessage;

public class EventResponse {

	private int code;
	private Vector<EventInfo> data;

	public EventResponse(ServerMessage jo) {
		if (jo.has("b13"))
			code = jo.getInt("b13");

		if (jo.has("d17")) {
			JsonArray jsonArray = jo.getJsonArray("d17");

			// Allocated only inside this branch, which is why getData can return null.
			data = new Vector<EventInfo>();

			// One EventInfo is built per element, in array order, each from its own nested
			// message.
			for (int i = 0; i < jsonArray.length(); i++) {
				ServerMessage itemEvent = jsonArray.getMessage(i);

				data.add(new EventInfo(itemEvent));
			}

		}
	}

	@Override
	public String toString() {
		return "BINGetEventResponse [code=" + code + ", data=" + data + "]";
	}

	public int getCode() {
		return code;
	}

	public Vector<EventInfo> getData() {
		return data;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + code;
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
		EventResponse other = (EventResponse) obj;
		if (code != other.code)
			return false;
		// Two null lists are equal; otherwise the Vectors are compared element by element in
		// order.
		if (data == null) {
			if (other.data != null)
				return false;
		} else if (!data.equals(other.data))
			return false;
		return true;
	}

}
