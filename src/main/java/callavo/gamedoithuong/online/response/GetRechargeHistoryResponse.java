/*
 * Copies a code, a type number, a message and a list of CardCashHistoryResponse entries out of a
 * ServerMessage, each only when its key is present. The list is built from d17 in array order and
 * is null when d17 is missing. Getters return the stored values, and equals and hashCode agree on
 * all four fields.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;
import java.util.Vector;

import callavo.gamedoithuong.online.json.JsonArray;

public class GetRechargeHistoryResponse {
	private int code;
	private int type;
	private Vector<CardCashHistoryResponse> data;
	private String message;

	/**
	 * An absent int key leaves 0 and an absent string leaves null. Nothing here checks whether
	 * type and the list are consistent with each other.
	 */
	public GetRechargeHistoryResponse(ServerMessage response) {
		if (response.has("b13")) {
			code = response.getInt("b13");
		}
		if (response.has("g20")) {
			type = response.getInt("g20");
		}
		if (response.has("d17")) {
			JsonArray json = response.getJsonArray("d17");
			// Allocated only when d17 exists, so callers iterating getData need a null check.
			data = new Vector<>();
			for (int i = 0; i < json.size(); i++) {
				data.add(new CardCashHistoryResponse(json.getJsonObject(i)));
			}
		}
		if (response.has("d14")) {
			message = response.getString("d14");
		}

	}

	@Override
	public String toString() {
		return "BINGetRechargeHistoryRespon [code=" + code + ", type=" + type + ", message=" + message + ", data="
				+ data + "]";
	}

	public int getCode() {
		return code;
	}

	public int getType() {
		return type;
	}

	public String getMessage() {
		return message;
	}

	public Vector<CardCashHistoryResponse> getData() {
		return data;
	}

	/**
	 * Seeded at 1 and multiplied by 31 for each field. A null message or list adds 0.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + code;
		result = prime * result + ((data == null) ? 0 : data.hashCode());
		result = prime * result + ((message == null) ? 0 : message.hashCode());
		result = prime * result + type;
		return result;
	}

	/**
	 * Checks identity, then null, then exact class before comparing fields. Comparing with another
	 * response type therefore returns false instead of failing on the cast.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		GetRechargeHistoryResponse other = (GetRechargeHistoryResponse) obj;
		if (code != other.code)
			return false;
		if (data == null) {
			if (other.data != null)
				return false;
		} else if (!data.equals(other.data))
			return false;
		if (message == null) {
			if (other.message != null)
				return false;
		} else if (!message.equals(other.message))
			return false;
		if (type != other.type)
			return false;
		return true;
	}

}
