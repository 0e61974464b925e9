/*
 * Turns a server reply into a success flag and optional message text.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class OtpResponse {
	private boolean code;
	private String message;
	
	public OtpResponse(ServerMessage msg) {
		// The flag is true only when "b13" is exactly 1; a value of 0 or 2, or a missing key,
		// leaves it false.
		if (msg.has("b13"))
			code = (msg.getInt("b13") == 1);
		
		if (msg.has("d14"))
			message = msg.getString("d14");
	}

	@Override
	public String toString() {
		return "BINOnOffOtpResponse [code=" + code + ", message=" + message
				+ "]";
	}

	public boolean getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// 1231 and 1237 are the values Boolean.hashCode uses for true and false, which keeps the
		// hash consistent with the code comparison in equals.
		result = prime * result + (code ? 1231 : 1237);
		result = prime * result + ((message == null) ? 0 : message.hashCode());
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
		OtpResponse other = (OtpResponse) obj;
		if (code != other.code)
			return false;
		if (message == null) {
			if (other.message != null)
				return false;
		} else if (!message.equals(other.message))
			return false;
		return true;
	}
}
