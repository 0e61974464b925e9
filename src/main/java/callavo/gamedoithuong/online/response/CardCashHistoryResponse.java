/*
 * Turns one server message into a single card/cash history entry. The constructor copies each
 * keyed value it finds into a field, and after that the getters, toString, equals and hashCode
 * only read those fields. A key missing from the message leaves its field at the Java default, so
 * ints read 0 and strings read null instead of failing.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class CardCashHistoryResponse {

	private String serial;// g6
	private int money;// e0
	private int cash;// b7
	private int result;// f14
	private String time;// i4
	private String message;// d14
	private String smsNumber;// q3
	private int os;// l10

	/**
	 * Every read is guarded by hasKey, so the object can be built from a partial message. money,
	 * cash, result and os use getInt and so hold only int-range values.
	 */
	public CardCashHistoryResponse(ServerMessage in) {

		if (in.hasKey("g6"))
			serial = in.getString("g6");
		
		if (in.hasKey("e0"))
			money = in.getInt("e0");
	
		if (in.hasKey("b7"))
			cash = in.getInt("b7");
		
		if (in.hasKey("f14"))
			result =in.getInt("f14");
		
		if (in.hasKey("i4"))
			time = in.getString("i4");
	
		if (in.hasKey("d14"))
			message = in.getString("d14");

		if (in.hasKey("q3"))
			smsNumber = in.getString("q3");
		
		if (in.hasKey("l10"))
			os = in.getInt("l10");
	}

	@Override
	public String toString() {
		return "BINLoadCashHisThecao [serial=" + serial + ", money=" + money
				+ ", cash=" + cash + ", result=" + result
				+ ", time=" + time + ", message=" + message
				+ ", sms_number=" + smsNumber + ", os=" + os + "]";
	}

	public String getSerial() {
		return serial;
	}

	public int getMoney() {
		return money;
	}

	public int getCash() {
		return cash;
	}

	public int getResult() {
		return result;
	}

	public String getTime() {
		return time;
	}

	public String getMessage() {
		return message;
	}

	public String getSmsNumber() {
		return smsNumber;
	}

	public int getOs() {
		return os;
	}

	/**
	 * Folds all eight fields into the hash with prime 31, the same set equals compares, so two
	 * equal entries always hash alike. A null string adds 0 at its step.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + cash;
		result = prime * result + ((message == null) ? 0 : message.hashCode());
		result = prime * result + money;
		result = prime * result + os;
		result = prime * result + this.result;
		result = prime * result + ((serial == null) ? 0 : serial.hashCode());
		result = prime * result
				+ ((smsNumber == null) ? 0 : smsNumber.hashCode());
		result = prime * result + ((time == null) ? 0 : time.hashCode());
		return result;
	}

	/**
	 * Two entries are equal only when they are the same class and every one of the eight fields
	 * matches; two null strings count as equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CardCashHistoryResponse other = (CardCashHistoryResponse) obj;
		if (cash != other.cash)
			return false;
		if (message == null) {
			if (other.message != null)
				return false;
		} else if (!message.equals(other.message))
			return false;
		if (money != other.money)
			return false;
		if (os != other.os)
			return false;
		if (result != other.result)
			return false;
		if (serial == null) {
			if (other.serial != null)
				return false;
		} else if (!serial.equals(other.serial))
			return false;
		if (smsNumber == null) {
			if (other.smsNumber != null)
				return false;
		} else if (!smsNumber.equals(other.smsNumber))
			return false;
		if (time == null) {
			if (other.time != null)
				return false;
		} else if (!time.equals(other.time))
			return false;
		return true;
	}

}
