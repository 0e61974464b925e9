/*
 * Reads a link result from a server message into code, message and realMoney, each left at 0 or
 * null when its key is absent. The getters, toString and the equals/hashCode pair only read those
 * three fields.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class FacebookLinkResponse {
	private int code;// b13
	private String message;// d14
	private int realMoney;// i10

	public FacebookLinkResponse(ServerMessage in) {

		if (in.hasKey("b13"))
			code = in.getInt("b13");

		if (in.hasKey("d14"))
			message = in.getString("d14");

		if (in.hasKey("i10"))
			realMoney = in.getInt("i10");

	}

	@Override
	public String toString() {
		return "BINLienKetFBRespon [code=" + code + ", message=" + message
				+ ", real_money=" + realMoney + "]";
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public int getRealMoney() {
		return realMoney;
	}

	/**
	 * Uses the same three fields equals compares. For example, code 1, a null message and
	 * realMoney 5 give 31*1+1 = 32, then 31*32+0 = 992, then 31*992+5 = 30757.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + code;
		result = prime * result + ((message == null) ? 0 : message.hashCode());
		result = prime * result + realMoney;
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
		FacebookLinkResponse other = (FacebookLinkResponse) obj;
		if (code != other.code)
			return false;
		if (message == null) {
			if (other.message != null)
				return false;
		} else if (!message.equals(other.message))
			return false;
		if (realMoney != other.realMoney)
			return false;
		return true;
	}
}
