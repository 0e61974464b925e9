/*
 * Reads a type number from g20 and, only for types 5 and 8, builds a Vector of TransferHistory
 * from the j14 array. For any other type the history stays null. equals and hashCode use both
 * fields.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;
import java.util.Vector;

import callavo.gamedoithuong.online.json.JsonArray;

public class GetTransferHistoryResponse {
	private int type;
	private Vector<TransferHistory> history;

	public GetTransferHistoryResponse(ServerMessage response) {
		// g20 is read without a has() check, so it is expected in every message.
		type = response.getInt("g20");
		// For type 5 or 8, j14 is read unguarded and is expected to be present. Any other type
		// skips the block, so for example type 3 makes getHistory return null.
		if (type == 5 || type == 8) {
			JsonArray json = response.getJsonArray("j14");
			history = new Vector<>();
			for (int i = 0; i < json.size(); i++) {
				history.add(new TransferHistory(json.getJsonObject(i)));
			}
		}

	}

	@Override
	public String toString() {
		return "BINGetTransferHistoryRespon [type=" + type + ", history=" + history + "]";
	}

	public int getType() {
		return type;
	}

	public Vector<TransferHistory> getHistory() {
		return history;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((history == null) ? 0 : history.hashCode());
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
		GetTransferHistoryResponse other = (GetTransferHistoryResponse) obj;
		if (history == null) {
			if (other.history != null)
				return false;
		} else if (!history.equals(other.history))
			return false;
		if (type != other.type)
			return false;
		return true;
	}

}
