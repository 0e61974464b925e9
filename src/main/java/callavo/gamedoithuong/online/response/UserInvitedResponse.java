/*
 * Parses one entry with an id, a user name, a time and a status from a ServerMessage, copying each
 * only when its key exists. The time is kept as the string that arrived and is not parsed.
 * Equality and hashing use all four fields, so two entries parsed from the same values behave as
 * one in a HashSet or as a HashMap key.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class UserInvitedResponse {
	private int id;
	private String username;
	private String time;
	private int status;
	
	/**
	 * Missing keys leave id and status at 0 and username and time at null, and the getters return
	 * those defaults as they are.
	 */
	public UserInvitedResponse(ServerMessage data) {
		if (data.has("c6"))
			this.id = data.getInt("c6");
		if (data.has("h1"))
			this.username = data.getString("h1");
		if (data.has("i4"))
			this.time = data.getString("i4");
		if (data.has("t14"))
			this.status = data.getInt("t14");
	}

	@Override
	public String toString() {
		return "BINUserInvitedRespon [id=" + id + ", username=" + username + ", time=" + time + ", status=" + status
				+ "]";
	}

	public int getId() {
		return id;
	}

	public String getUsername() {
		return username;
	}

	public String getTime() {
		return time;
	}

	public int getStatus() {
		return status;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Example: id 3, status 1 and both strings null give 31+3=34, then 34*31+1=1055, then
		// 32705, then 1013855.
		result = prime * result + id;
		result = prime * result + status;
		result = prime * result + ((time == null) ? 0 : time.hashCode());
		result = prime * result + ((username == null) ? 0 : username.hashCode());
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
		UserInvitedResponse other = (UserInvitedResponse) obj;
		if (id != other.id)
			return false;
		if (status != other.status)
			return false;
		if (time == null) {
			if (other.time != null)
				return false;
		} else if (!time.equals(other.time))
			return false;
		if (username == null) {
			if (other.username != null)
				return false;
		} else if (!username.equals(other.username))
			return false;
		return true;
	}

}
