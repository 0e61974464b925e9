/*
 * Reads a notice from a ServerMessage. It holds a code read unconditionally from b13, an optional
 * message, three boolean flags and a long amount. The flags default to false and the amount to 0
 * when their keys are missing. equals and hashCode cover all six fields, and toString prints each
 * one on its own line.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class SystemNoticeResponse {
	private int code;
	private String message;
	private long realMoney;
	private boolean adminMessage;
	private boolean disconnect;
	private boolean notification;

	public SystemNoticeResponse(ServerMessage response) {
		// No has() guard: the code is expected in every notice, while every later key is optional.
		code = response.getInt("b13");
		if (response.has("d14")) {
			message = response.getString("d14");
		}
		if (response.has("i7")) {
			adminMessage = response.getBoolean("i7");
		}
		if (response.has("i8")) {
			disconnect = response.getBoolean("i8");
		}

		if (response.has("i9")) {
			notification = response.getBoolean("i9");
		}
		if (response.has("i10")) {
			// Read as a long. An absent i10 leaves 0, which callers cannot tell apart from a real
			// zero.
			realMoney = response.getLong("i10");
		}
	}

	@Override
	public String toString() {
		// Each field is printed after a leading newline and space, so the text starts on a fresh
		// line when appended to a log prefix.
		return " \ncode=" + code + "\n" + " message=" + message + "\n" + " realMoney=" + realMoney + "\n"
				+ " adminMessage=" + adminMessage + "\n" + " disconnect=" + disconnect + "\n" + " notification="
				+ notification + "]";
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public long getRealMoney() {
		return realMoney;
	}

	public boolean isAdminMessage() {
		return adminMessage;
	}

	public boolean isDisconnect() {
		return disconnect;
	}

	/**
	 * Boolean fields contribute 1231 or 1237, and the long is folded to an int by XORing in its
	 * high word. These are the same values Boolean.hashCode and Long.hashCode give.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (adminMessage ? 1231 : 1237);
		result = prime * result + code;
		result = prime * result + (disconnect ? 1231 : 1237);
		result = prime * result + ((message == null) ? 0 : message.hashCode());
		result = prime * result + (notification ? 1231 : 1237);
		result = prime * result + (int) (realMoney ^ (realMoney >>> 32));
		return result;
	}

	/**
	 * All six fields take part. The order of the checks only changes which mismatch returns first,
	 * not the outcome.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		SystemNoticeResponse other = (SystemNoticeResponse) obj;
		if (adminMessage != other.adminMessage)
			return false;
		if (code != other.code)
			return false;
		if (disconnect != other.disconnect)
			return false;
		if (message == null) {
			if (other.message != null)
				return false;
		} else if (!message.equals(other.message))
			return false;
		if (notification != other.notification)
			return false;
		if (realMoney != other.realMoney)
			return false;
		return true;
	}

}
