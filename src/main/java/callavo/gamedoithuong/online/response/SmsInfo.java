/*
 * Describes one SMS payment option taken from a ServerMessage: the payment and received amounts, a
 * provider number, the message text and the number to send it to. equals and hashCode both cover
 * all five fields.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class SmsInfo {
	private int paymentMoney;
	private int provider;
	private String smsContent;
	private int receiveMoney;
	private String smsNumber;
	
	/**
	 * Keys are checked one by one, so a message carrying only some of them gives 0 for each
	 * missing int and null for each missing string.
	 */
	public SmsInfo(ServerMessage msg) {
		if (msg.has("q0"))
		{
			this.paymentMoney = msg.getInt("q0");
		}
		
		if (msg.has("i13"))
		{
			this.provider = msg.getInt("i13");
		}
		
		if (msg.has("q2"))
		{
			this.smsContent = msg.getString("q2");
		}
		
		if (msg.has("q1"))
		{
			this.receiveMoney = msg.getInt("q1");
		}
		
		if (msg.has("q3"))
		{
			this.smsNumber = msg.getString("q3");
		}
	}

	@Override
	public String toString() {
		return "BINSms [paymentMoney=" + paymentMoney + ", provider="
				+ provider + ", smsContent=" + smsContent + ", receiveMoney="
				+ receiveMoney + ", smsNumber=" + smsNumber + "]";
	}

	public int getPaymentMoney() {
		return paymentMoney;
	}

	public int getProvider() {
		return provider;
	}

	public String getSmsContent() {
		return smsContent;
	}

	public int getReceiveMoney() {
		return receiveMoney;
	}

	public String getSmsNumber() {
		return smsNumber;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// The ints are folded first, then the two strings. With every field absent each step
		// multiplies by 31 and adds 0, so the result is 31^5 = 28629151.
		int result = 1;
		result = prime * result + paymentMoney;
		result = prime * result + provider;
		result = prime * result + receiveMoney;
		result = prime * result
				+ ((smsContent == null) ? 0 : smsContent.hashCode());
		result = prime * result
				+ ((smsNumber != null) ? smsNumber.hashCode() : 0);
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
		SmsInfo other = (SmsInfo) obj;
		// The strings below are compared null-safely: two nulls count as equal, while a null and a
		// non-null never do.
		if (paymentMoney != other.paymentMoney)
			return false;
		if (provider != other.provider)
			return false;
		if (receiveMoney != other.receiveMoney)
			return false;
		if (smsContent == null) {
			if (other.smsContent != null)
				return false;
		} else if (!smsContent.equals(other.smsContent))
			return false;
		if (smsNumber == null) {
			if (other.smsNumber != null)
				return false;
		} else if (!smsNumber.equals(other.smsNumber))
			return false;
		return true;
	}
	
	
}
