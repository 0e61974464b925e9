/*
 * Decodes a message holding a result code, a type and an optional list of SmsInfo entries built
 * from the d17 array. equals and hashCode cover all three fields. The list is compared through
 * Vector equality, which checks element by element in order.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.JsonArray;
import callavo.gamedoithuong.online.json.ServerMessage;
import java.util.Vector;

public class ChargingResponse {
	private int code;
	private Vector<SmsInfo> data;
	private int type;

	public ChargingResponse(ServerMessage msg) {
		if (msg.has("b13"))
			this.code = msg.getInt("b13");
		// data stays null without d17, so getData can return null. An empty array gives an empty
		// list.
		if (msg.has("d17")) {
			JsonArray array = msg.getJsonArray("d17");
			data = new Vector<SmsInfo>();
			for (int i = 0; i < array.size(); i++) {
				data.add(new SmsInfo(array.getJsonObject(i)));
			}
		}
		if (msg.has("g20"))
			this.type = msg.getInt("g20");

	}

	@Override
	public String toString() {
		return "BINChargingResponse [code=" + code + ", data=" + data + ", type=" + type + "]";
	}

	public Vector<SmsInfo> getData() {
		return data;
	}

	public int getType() {
		return type;
	}

	/**
	 * Combines code, the list's hash and type with multiplier 31, and a null list adds 0.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + code;
		result = prime * result + ((data == null) ? 0 : data.hashCode());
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
		ChargingResponse other = (ChargingResponse) obj;
		if (code != other.code)
			return false;
		if (data == null) {
			if (other.data != null)
				return false;
		} else if (!data.equals(other.data))
			return false;
		if (type != other.type)
			return false;
		return true;
	}
	
}
