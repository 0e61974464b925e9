/*
 * Represents one money transfer record read from a ServerMessage: result, note, receiver, sender,
 * amount, time and fee. Equality and hashing use all seven fields, while getters expose five of
 * them.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class TransferHistory {
	private int result;
	private String note;
	private String receiver;
	private long money;
	private String from;
	private String time;
	private int fee;
	
	/**
	 * Each key is optional: missing ints and the long amount default to 0, and missing strings to
	 * null.
	 */
	public TransferHistory(ServerMessage msg) {
		if (msg.has("f14"))
			result = msg.getInt("f14");
		if (msg.has("e9"))
			note = msg.getString("e9");
		if (msg.has("e10"))
			receiver = msg.getString("e10");
		// The amount is read as a long, while the fee is read as an int.
		if (msg.has("e0"))
			money = msg.getLong("e0");
		if (msg.has("c17"))
			from = msg.getString("c17");
		if (msg.has("i4"))
			time = msg.getString("i4");
		if (msg.has("e11"))
			fee = msg.getInt("e11");
	}

	@Override
	public String toString() {
		// The text embeds hashCode() directly and also super.toString(). Object.toString prints
		// the class name followed by the hex of hashCode, which here is the overridden,
		// field-based hash, so the same value appears twice.
		return "BINTranferHistory [result=" + result + ", note=" + note
				+ ", receiver=" + receiver + ", money=" + money + ", from="
				+ from + ", time=" + time + ", fee=" + fee + ", getClass()="
				+ getClass() + ", hashCode()=" + hashCode() + ", toString()="
				+ super.toString() + "]";
	}

	public int getResult() {
		return result;
	}

	public String getReceiver() {
		return receiver;
	}

	public long getMoney() {
		return money;
	}

	public String getTime() {
		return time;
	}

	public int getFee() {
		return fee;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + fee;
		result = prime * result + ((from == null) ? 0 : from.hashCode());
		result = prime * result + (int) (money ^ (money >>> 32));
		result = prime * result + ((note == null) ? 0 : note.hashCode());
		result = prime * result
				+ ((receiver == null) ? 0 : receiver.hashCode());
		// this.result is the field; the bare result is the local accumulator.
		result = prime * result + this.result;
		// Trace from a start of 1: fee = 10 gives 31 * 1 + 10 = 41, and a null from after that
		// gives 41 * 31 = 1271. Later steps can exceed the int range and wrap around silently.
		result = prime * result + ((time != null) ? time.hashCode() : 0);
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
		TransferHistory other = (TransferHistory) obj;
		// Ints and the amount are compared directly, and the four strings null-safely, so two
		// records match only when every field matches.
		if (fee != other.fee)
			return false;
		if (from == null) {
			if (other.from != null)
				return false;
		} else if (!from.equals(other.from))
			return false;
		if (money != other.money)
			return false;
		if (note == null) {
			if (other.note != null)
				return false;
		} else if (!note.equals(other.note))
			return false;
		if (receiver == null) {
			if (other.receiver != null)
				return false;
		} else if (!receiver.equals(other.receiver))
			return false;
		if (result != other.result)
			return false;
		if (time == null) {
			if (other.time != null)
				return false;
		} else if (!time.equals(other.time))
			return false;
		return true;
	}
	
	
}
