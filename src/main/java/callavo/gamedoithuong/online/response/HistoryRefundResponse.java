/*
 * Parses a history message into a code, a list of HisUngTraItem entries and three totals taken
 * from keys q7, q8 and q9. Each key is read only when present: absent totals stay 0 and an absent
 * d17 array leaves data null. The getters return the stored values, and equals and hashCode use
 * all five fields.
 */
package callavo.gamedoithuong.online.response;

import java.util.Vector;

import callavo.gamedoithuong.online.json.JsonArray;
import callavo.gamedoithuong.online.json.ServerMessage;

public class HistoryRefundResponse {

	private int code;
	/**
	 * Null when d17 is missing, empty when it has no elements, otherwise one HisUngTraItem per
	 * element in array order.
	 */
	private Vector<HisUngTraItem> data;
	private int totalUt;
	private int totalTt;
	private int totalNt;

	public HistoryRefundResponse(ServerMessage jo) {
		if (jo.has("b13"))
			code = jo.getInt("b13");

		if (jo.has("d17")) {
			JsonArray jsArray = jo.getJsonArray("d17");

			data = new Vector<HisUngTraItem>();

			// Each element is a nested message passed whole to the HisUngTraItem constructor.
			for (int i = 0; i < jsArray.length(); i++) {
				ServerMessage item = jsArray.getMessage(i);

				data.add(new HisUngTraItem(item));
			}
		}

		// The three totals are independent reads; any of them may be missing and will then read as
		// 0.
		if (jo.has("q7"))
			totalUt = jo.getInt("q7");

		if (jo.has("q8"))
			totalTt = jo.getInt("q8");

		if (jo.has("q9"))
			totalNt = jo.getInt("q9");
	}

	@Override
	public String toString() {
		return "BINGetHisUngTraTien [code=" + code + ", data=" + data
				+ ", total_ut=" + totalUt + ", total_tt=" + totalTt
				+ ", total_nt=" + totalNt + "]";
	}

	public int getCode() {
		return code;
	}

	public Vector<HisUngTraItem> getData() {
		return data;
	}

	public int getTotalUt() {
		return totalUt;
	}

	public int getTotalTt() {
		return totalTt;
	}

	public int getTotalNt() {
		return totalNt;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + code;
		result = prime * result + ((data == null) ? 0 : data.hashCode());
		// The totals feed the hash in the same order as they are compared in equals, so equal
		// responses hash alike.
		result = prime * result + totalNt;
		result = prime * result + totalTt;
		result = prime * result + totalUt;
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
		HistoryRefundResponse other = (HistoryRefundResponse) obj;
		if (code != other.code)
			return false;
		if (data == null) {
			if (other.data != null)
				return false;
		} else if (!data.equals(other.data))
			return false;
		if (totalNt != other.totalNt)
			return false;
		if (totalTt != other.totalTt)
			return false;
		if (totalUt != other.totalUt)
			return false;
		return true;
	}

}
