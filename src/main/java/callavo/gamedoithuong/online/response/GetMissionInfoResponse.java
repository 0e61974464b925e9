/*
 * Turns a ServerMessage into a result code and an optional Vector of Quest objects built from the
 * d17 array in order. A missing b13 leaves code at 0 and a missing d17 leaves data null. equals
 * and hashCode use both fields.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;
import java.util.Vector;

import callavo.gamedoithuong.online.json.JsonArray;

public class GetMissionInfoResponse {
	private int code;
	private Vector<Quest> data;

	public GetMissionInfoResponse(ServerMessage response) {
		if (response.has("b13")) {
			code = response.getInt("b13");
		}
		if (response.has("d17")) {
			JsonArray json = response.getJsonArray("d17");
			// Allocated only here, so getData returns null rather than an empty list when d17 is
			// absent.
			data = new Vector<>();
			for (int i = 0; i < json.size(); i++) {
				data.add(new Quest(json.getJsonObject(i)));
			}
		}

	}

	@Override
	public String toString() {
		return "BINGetInfoNhiemVuRespon [code=" + code + ", data=" + data + "]";
	}

	public int getCode() {
		return code;
	}

	public Vector<Quest> getData() {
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

	/**
	 * Two instances are equal when their codes match and both data lists are either null or equal
	 * element by element.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		GetMissionInfoResponse other = (GetMissionInfoResponse) obj;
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
