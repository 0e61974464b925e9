/*
 * Builds a record of an agent's contact details from a ServerMessage, copying each of five string
 * fields only when its key is present, so an absent key leaves that field null. Value equality and
 * hashing cover all five fields and treat two nulls as equal. As a result, two Agents parsed
 * separately from the same data compare equal and can share a map key.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class Agent {
    private String displayName;
    private String username;
    private String phone;
    private String facebook;
    private String address;

    /**
     * Each key is checked with has before getString, so a message missing a key leaves that field
     * null without a read of the absent key. The checks are independent, so their order does not
     * matter.
     */
    public Agent(ServerMessage message) {
        if (message.has("i15")) {
            displayName = message.getString("i15");
        }
        if (message.has("h1")) {
            username = message.getString("h1");
        }

        if (message.has("f6")) {
            phone = message.getString("f6");
        }
        if (message.has("i16")) {
            facebook = message.getString("i16");
        }
        if (message.has("i17")) {
            address = message.getString("i17");
        }
    }

	@Override
	public String toString() {
		return "BINAgent [displayName=" + displayName + ", username="
				+ username + ", phone=" + phone + ", facebook="
				+ facebook + ", address=" + address + "]";
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getUsername() {
		return username;
	}

	public String getPhone() {
		return phone;
	}

	public String getFacebook() {
		return facebook;
	}

	public String getAddress() {
		return address;
	}

	/**
	 * Combines the five fields with the multiplier 31 and maps null to 0, so any two objects that
	 * equals accepts produce the same hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((address == null) ? 0 : address.hashCode());
		result = prime * result
				+ ((displayName == null) ? 0 : displayName.hashCode());
		result = prime * result
				+ ((facebook == null) ? 0 : facebook.hashCode());
		result = prime * result + ((phone == null) ? 0 : phone.hashCode());
		result = prime * result
				+ ((username == null) ? 0 : username.hashCode());
		return result;
	}

	/**
	 * Comparing getClass rather than using instanceof means a subclass instance never equals an
	 * Agent, even when every field matches.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Agent other = (Agent) obj;
		if (address == null) {
			if (other.address != null)
				return false;
		} else if (!address.equals(other.address))
			return false;
		if (displayName == null) {
			if (other.displayName != null)
				return false;
		} else if (!displayName.equals(other.displayName))
			return false;
		if (facebook == null) {
			if (other.facebook != null)
				return false;
		} else if (!facebook.equals(other.facebook))
			return false;
		if (phone == null) {
			if (other.phone != null)
				return false;
		} else if (!phone.equals(other.phone))
			return false;
		if (username == null) {
			if (other.username != null)
				return false;
		} else if (!username.equals(other.username))
			return false;
		return true;
	}

    
}
