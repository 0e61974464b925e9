/*
 * Decodes a four-field server message into a result code, an auditnumber, a productId and a
 * message. The constructor copies each key only when it is present. The getters, equals and
 * hashCode expose and compare exactly those four values.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class BeforeIapResponse {
	private int code;
	private int auditnumber;
	private String productId;
	private String message;

	/**
	 * Reads p12 as an int and p15 as a string. A missing key leaves 0 or null, and the getters
	 * return that default unchanged.
	 */
	public BeforeIapResponse(ServerMessage data) {
		if (data.has("b13"))
			this.code = data.getInt("b13");
		if (data.has("p12"))
			this.auditnumber = data.getInt("p12");
		if (data.has("p15"))
			this.productId = data.getString("p15");
		if (data.has("d14"))
			this.message = data.getString("d14");
	}

	@Override
	public String toString() {
		return "BINBeforeIAP [code=" + code + ", auditnumber=" + auditnumber + ", productId=" + productId + ", message="
				+ message + "]";
	}

	public int getCode() {
		return code;
	}

	public int getAuditnumber() {
		return auditnumber;
	}

	public String getProductId() {
		return productId;
	}

	public String getMessage() {
		return message;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + auditnumber;
		result = prime * result + code;
		result = prime * result + ((message == null) ? 0 : message.hashCode());
		result = prime * result + ((productId == null) ? 0 : productId.hashCode());
		return result;
	}

	/**
	 * Compares the two ints first, then the two strings, where null equals only null. Two objects
	 * built from messages that both lack p15 still match if everything else agrees.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BeforeIapResponse other = (BeforeIapResponse) obj;
		if (auditnumber != other.auditnumber)
			return false;
		if (code != other.code)
			return false;
		if (message == null) {
			if (other.message != null)
				return false;
		} else if (!message.equals(other.message))
			return false;
		if (productId == null) {
			if (other.productId != null)
				return false;
		} else if (!productId.equals(other.productId))
			return false;
		return true;
	}

}
