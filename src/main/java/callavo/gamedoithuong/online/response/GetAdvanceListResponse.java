/*
 * Copies fields out of a ServerMessage into private fields in one constructor pass. Each field is
 * read only when its key is present, so an absent key leaves the Java default of 0 or null. The
 * array under d17 becomes a Vector of CashAdvanceData built one element at a time; when d17 is
 * absent the list stays null rather than empty. Getters hand back the stored values, and equals
 * and hashCode both work over the same eight fields.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;
import java.util.Vector;

import callavo.gamedoithuong.online.json.JsonArray;

public class GetAdvanceListResponse {
	private int code;
	private String helpContent;
	private Vector<CashAdvanceData> data;
	private String utRemain;
	private int totalNt;
	private int vip;
	private int minCash;
	private int minVip;

	/**
	 * Each has() guard keeps a missing key from reaching its getter. No field depends on another,
	 * so the order of the checks does not matter.
	 */
	public GetAdvanceListResponse(ServerMessage response) {
		if (response.has("b13")) {
			code = response.getInt("b13");
		}
		if (response.has("q19")) {
			helpContent = response.getString("q19");
		}
		if (response.has("d17")) {
			JsonArray json = response.getJsonArray("d17");
			// The Vector is created only inside this branch, so callers of getData must handle
			// null when the server omits d17. An empty array gives an empty Vector.
			data = new Vector<>();
			for (int i = 0; i < json.size(); i++) {
				// Elements keep the server's order, and each JSON object is handed to the
				// CashAdvanceData constructor.
				data.add(new CashAdvanceData(json.getJsonObject(i)));
			}
		}
		if (response.has("q11")) {
			utRemain = response.getString("q11");
		}
		if (response.has("q9")) {
			totalNt = response.getInt("q9");
		}
		if (response.has("b10")) {
			vip = response.getInt("b10");
		}
		if (response.has("d20")) {
			minCash = response.getInt("d20");
		}
		if (response.has("q10")) {
			minVip = response.getInt("q10");
		}

	}

	@Override
	public String toString() {
		return "BINGetListUngTienRespon [code=" + code + ", help_content=" + helpContent + ", data=" + data
				+ ", ut_remain=" + utRemain + ", total_nt=" + totalNt + ", vip=" + vip + ", min_cash=" + minCash
				+ ", min_vip=" + minVip + "]";
	}

	public int getCode() {
		return code;
	}

	public String getHelpContent() {
		return helpContent;
	}

	public Vector<CashAdvanceData> getData() {
		return data;
	}

	public String getUtRemain() {
		return utRemain;
	}

	public int getTotalNt() {
		return totalNt;
	}

	public int getMinCash() {
		return minCash;
	}

	public int getMinVip() {
		return minVip;
	}

	/**
	 * Starts from 1 and mixes in each field in a fixed order with multiplier 31. A null reference
	 * contributes 0, so the hash never throws when a key was omitted.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + code;
		result = prime * result + ((data == null) ? 0 : data.hashCode());
		result = prime * result + ((helpContent == null) ? 0 : helpContent.hashCode());
		result = prime * result + minCash;
		result = prime * result + minVip;
		result = prime * result + totalNt;
		result = prime * result + ((utRemain == null) ? 0 : utRemain.hashCode());
		result = prime * result + vip;
		return result;
	}

	/**
	 * Requires an exact class match, so a subclass instance never equals this one. Reference
	 * fields are compared null-safely, and the Vector comparison goes element by element in order.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		GetAdvanceListResponse other = (GetAdvanceListResponse) obj;
		if (code != other.code)
			return false;
		if (data == null) {
			if (other.data != null)
				return false;
		} else if (!data.equals(other.data))
			return false;
		if (helpContent == null) {
			if (other.helpContent != null)
				return false;
		} else if (!helpContent.equals(other.helpContent))
			return false;
		if (minCash != other.minCash)
			return false;
		if (minVip != other.minVip)
			return false;
		if (totalNt != other.totalNt)
			return false;
		if (utRemain == null) {
			if (other.utRemain != null)
				return false;
		} else if (!utRemain.equals(other.utRemain))
			return false;
		if (vip != other.vip)
			return false;
		return true;
	}

}
