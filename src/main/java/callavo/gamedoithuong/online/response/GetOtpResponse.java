/*
 * Reads a status flag, a message, an OTP string and a cash amount from a ServerMessage, each only
 * when its key is present. The flag is true only when b13 holds exactly 1; any other value, or no
 * b13 at all, gives false. All four fields take part in equals, hashCode and toString.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class GetOtpResponse {
	private boolean code;
	private String message;
	private String otp;
	private long currentCash;

	public GetOtpResponse(ServerMessage response) {
		if (response.has("b13")) {
			// For example, b13 = 1 gives true, while 0, 2 or -1 all give false.
			code = (response.getInt("b13") == 1) ? true : false;
		}
		if (response.has("d14")) {
			message = response.getString("d14");
		}
		if (response.has("a13")) {
			otp = response.getString("a13");
		}
		if (response.has("b7")) {
			// Read as a long, so amounts beyond int range are kept. It stays 0 when b7 is absent.
			currentCash = response.getLong("b7");
		}
	}

	@Override
	public String toString() {
		return "BINGetOtpResponse [code=" + code + ", message=" + message + ", otp=" + otp + ", currentCash="
				+ currentCash + "]";
	}

	public boolean getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public long getCurrentCash() {
		return currentCash;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Booleans hash to 1231 or 1237, and the long folds its high 32 bits into its low ones.
		// These are the same values Boolean.hashCode and Long.hashCode give.
		result = prime * result + (code ? 1231 : 1237);
		result = prime * result + (int) (currentCash ^ (currentCash >>> 32));
		result = prime * result + ((message == null) ? 0 : message.hashCode());
		result = prime * result + ((otp == null) ? 0 : otp.hashCode());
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
		GetOtpResponse other = (GetOtpResponse) obj;
		if (code != other.code)
			return false;
		if (currentCash != other.currentCash)
			return false;
		if (message == null) {
			if (other.message != null)
				return false;
		} else if (!message.equals(other.message))
			return false;
		if (otp == null) {
			if (other.otp != null)
				return false;
		} else if (!otp.equals(other.otp))
			return false;
		return true;
	}

}
