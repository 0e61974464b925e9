/*
 * Wraps a ServerMessage into a success flag, an optional message and a UserInfo built from the
 * same whole message rather than from a nested object. The flag is true only when b13 is 1, and
 * equals and hashCode use all three fields.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class GetUserInfoResponse {
	private boolean code;
	private String message;
	private UserInfo userInfo;

	public GetUserInfoResponse(ServerMessage response) {
		if (response.has("b13")) {
			code = (response.getInt("b13") == 1) ? true : false;
		}
		if (response.has("d14")) {
			message = response.getString("d14");
		}
		// Runs whether or not b13 or d14 were present, so userInfo is never null after
		// construction. UserInfo reads its own keys from the full message.
		userInfo = new UserInfo(response);
	}

	@Override
	public String toString() {
		return "BINGetUserInfoResponse [code=" + code + ", message=" + message + ", userInfo=" + userInfo + "]";
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	/**
	 * Equal objects need equal userInfo values, so this relies on UserInfo's equals and hashCode
	 * agreeing with each other.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (code ? 1231 : 1237);
		result = prime * result + ((message == null) ? 0 : message.hashCode());
		result = prime * result + ((userInfo == null) ? 0 : userInfo.hashCode());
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
		GetUserInfoResponse other = (GetUserInfoResponse) obj;
		if (code != other.code)
			return false;
		if (message == null) {
			if (other.message != null)
				return false;
		} else if (!message.equals(other.message))
			return false;
		if (userInfo == null) {
			if (other.userInfo != null)
				return false;
		} else if (!userInfo.equals(other.userInfo))
			return false;
		return true;
	}

}
