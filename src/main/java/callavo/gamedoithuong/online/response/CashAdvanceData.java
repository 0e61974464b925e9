/*
 * Parses two ints, a string and one more int from a ServerMessage into a record. A missing key
 * leaves its field at 0 or null. Equality and hashing cover all four fields.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class CashAdvanceData {
	private int fee;
	private String name;
	private int vip;
	private int advanceCashLimit;

	public CashAdvanceData(ServerMessage data) {
		if (data.has("e11"))
			this.fee = data.getInt("e11");
		if (data.has("e3"))
			this.name = data.getString("e3");
		if (data.has("b10"))
			this.vip = data.getInt("b10");
		if (data.has("q6"))
			this.advanceCashLimit = data.getInt("q6");
	}

	@Override
	public String toString() {
		return "BINUngTienData [fee=" + fee + ", name=" + name + ", vip=" + vip + ", advance_cash_limit="
				+ advanceCashLimit + "]";
	}

	/**
	 * Returns the value read from key q6 as stored; no amount is computed here.
	 */
	public int getAmount() {
		return advanceCashLimit;
	}

	/**
	 * Returns the raw value read from key e11; no percentage arithmetic is applied.
	 */
	public int getPercent() {
		return fee;
	}

	public int getVipLevel() {
		return vip;
	}

	/**
	 * Example with every field at its default: 31*1+0=31, then 961, then 29791 (a null name adds
	 * 0), then 923521.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + advanceCashLimit;
		result = prime * result + fee;
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + vip;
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
		CashAdvanceData other = (CashAdvanceData) obj;
		if (advanceCashLimit != other.advanceCashLimit)
			return false;
		if (fee != other.fee)
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (vip != other.vip)
			return false;
		return true;
	}

}
