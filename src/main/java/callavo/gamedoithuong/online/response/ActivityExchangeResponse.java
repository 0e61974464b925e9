/*
 * Decodes a reply that carries a result code, the player's current point balance and a list of
 * exchange entries. The list comes from an array under one key, and each element is handed to
 * ActivityExchangeData, which pulls out its own fields. Missing keys leave the code and the
 * balance at 0 and the list null.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.JsonArray;
import callavo.gamedoithuong.online.json.ServerMessage;
import java.util.Vector;

public class ActivityExchangeResponse {

	private int code;
	private Vector<ActivityExchangeData> data;
	private int currentPoint;
	
	public ActivityExchangeResponse(ServerMessage sm) {
		super();
		if (sm.has("b13")) {
			this.code = sm.getInt("b13");
		}
		if (sm.has("d17")) {
			JsonArray jA = sm.getJsonArray("d17");
			// The vector is made only when the key is present. A null list means the key was
			// absent, while an empty vector means the array arrived with no elements, and equals
			// and hashCode treat these two cases differently.
			data = new Vector<ActivityExchangeData>();
			// Entries keep the server's order, and each element is read as an object and parsed by
			// the entry constructor.
			for (int i = 0; i < jA.size(); i++) {
				data.add(new ActivityExchangeData(jA.getJsonObject(i)));
			}
		}
		if (sm.has("q12")) {
			this.currentPoint = sm.getInt("q12");
		}
	}

	@Override
	public String toString() {
		return "BINDoiDiemHoatDongRespon [code=" + code + ", data=" + data + ", current_point=" + currentPoint
				+ "]";
	}

	public int getCode() {
		return code;
	}

	public Vector<ActivityExchangeData> getData() {
		return data;
	}

	public int getCurrentPoint() {
		return currentPoint;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + code;
		result = prime * result + currentPoint;
		// A null list adds 0; otherwise the vector's own hash is used, which depends on each
		// entry's hashCode in order.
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
		ActivityExchangeResponse other = (ActivityExchangeResponse) obj;
		if (code != other.code)
			return false;
		if (currentPoint != other.currentPoint)
			return false;
		if (data == null) {
			if (other.data != null)
				return false;
		} else if (!data.equals(other.data))
			return false;
		return true;
	}
}
