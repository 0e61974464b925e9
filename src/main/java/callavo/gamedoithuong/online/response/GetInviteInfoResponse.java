/*
 * Reads a ServerMessage into six fields in the constructor, skipping any key the message lacks so
 * that field keeps 0 or null. The d17 array is turned element by element into UserInvitedResponse
 * objects in a Vector, which stays null when the key is missing. Getters return the stored values,
 * and equals and hashCode cover all six fields.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;
import java.util.Vector;

import callavo.gamedoithuong.online.json.JsonArray;

public class GetInviteInfoResponse {
	private int code;
	private String description;
	private int totalPages;
	private Vector<UserInvitedResponse> data;
	private int status;
	private String username;

	/**
	 * totalPages and status stay 0 when their keys are absent, so a caller cannot tell a sent 0
	 * from an omitted value.
	 */
	public GetInviteInfoResponse(ServerMessage response) {
		if (response.has("b13")) {
			code = response.getInt("b13");
		}
		if (response.has("b18")) {
			description = response.getString("b18");
		}
		if (response.has("j10")) {
			totalPages = response.getInt("j10");
		}
		if (response.has("d17")) {
			JsonArray json = response.getJsonArray("d17");
			// Created only when d17 is present; an empty array yields an empty, non-null Vector.
			data = new Vector<>();
			for (int i = 0; i < json.size(); i++) {
				data.add(new UserInvitedResponse(json.getJsonObject(i)));
			}
		}
		if (response.has("t14")) {
			status = response.getInt("t14");
		}
		if (response.has("h1")) {
			username = response.getString("h1");
		}

	}

	public String getDescription() {
		return description;
	}

	public int getTotalPages() {
		return totalPages;
	}

	public Vector<UserInvitedResponse> getData() {
		return data;
	}

	public int getStatus() {
		return status;
	}

	public String getUsername() {
		return username;
	}

	@Override
	public String toString() {
		return "BINGetInviteInfoRespon [code=" + code + ", description=" + description + ", totalPages=" + totalPages
				+ ", data=" + data + ", status=" + status + ", username=" + username + "]";
	}

	/**
	 * Uses the 31-multiplier scheme seeded with 1, folding null references in as 0. It must use
	 * the same six fields that equals compares, or equal objects could hash differently.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + code;
		result = prime * result + ((data == null) ? 0 : data.hashCode());
		result = prime * result + ((description == null) ? 0 : description.hashCode());
		result = prime * result + status;
		result = prime * result + totalPages;
		result = prime * result + ((username == null) ? 0 : username.hashCode());
		return result;
	}

	/**
	 * Checks the exact class first, then compares field by field with null-safe checks. The first
	 * mismatch returns false.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		GetInviteInfoResponse other = (GetInviteInfoResponse) obj;
		if (code != other.code)
			return false;
		if (data == null) {
			if (other.data != null)
				return false;
		} else if (!data.equals(other.data))
			return false;
		if (description == null) {
			if (other.description != null)
				return false;
		} else if (!description.equals(other.description))
			return false;
		if (status != other.status)
			return false;
		if (totalPages != other.totalPages)
			return false;
		if (username == null) {
			if (other.username != null)
				return false;
		} else if (!username.equals(other.username))
			return false;
		return true;
	}

}
