/*
 * Builds an announcement value from a ServerMessage by copying each short-keyed field the message
 * contains, and leaves absent ones at null or 0. The values are then exposed through getters, and
 * equals and hashCode are both based on the six fields.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class Announcement {
	private int id;
	private String title;
	private String descriptions;
	private String createdAt;
	private String image;
	private String content;
	
	/**
	 * Each field is read only when its key is present, so a partial message yields an object with
	 * null strings and id 0 instead of failing on a missing key.
	 */
	public Announcement(ServerMessage msg) {
		if (msg.has("c6"))
			id = msg.getInt("c6");
		
		if (msg.has("r16"))
			title = msg.getString("r16");
		if (msg.has("b18"))
			descriptions = msg.getString("b18");
		if (msg.has("r17"))
			createdAt = msg.getString("r17");
		if (msg.has("i20"))
			image = msg.getString("i20");
		if (msg.has("b14"))
			content = msg.getString("b14");
	}

	@Override
	public String toString() {
		return "BINThongbao [id=" + id + ", title=" + title
				+ ", descriptions=" + descriptions + ", created_at="
				+ createdAt + ", image=" + image + ", content=" + content + "]";
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Returns the value read from key r17, the same field that toString prints as created_at.
	 */
	public String getSummary() {
		return createdAt;
	}

	public String getImageUrl() {
		return image;
	}

	public String getContent() {
		return content;
	}

	@Override
	public int hashCode() {
		// Uses the usual 31-multiplier chain over all six fields, with null mapped to 0;
		// reordering the steps changes every hash value but keeps it consistent with equals as
		// long as both use the same fields.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((content == null) ? 0 : content.hashCode());
		result = prime * result
				+ ((createdAt == null) ? 0 : createdAt.hashCode());
		result = prime * result
				+ ((descriptions == null) ? 0 : descriptions.hashCode());
		result = prime * result + id;
		result = prime * result + ((image == null) ? 0 : image.hashCode());
		result = prime * result + ((title != null) ? title.hashCode() : 0);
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
		// The exact class match above means an instance of a subclass never equals a plain
		// Announcement. Each string below is compared null-safely, and id is compared by value.
		Announcement other = (Announcement) obj;
		if (content == null) {
			if (other.content != null)
				return false;
		} else if (!content.equals(other.content))
			return false;
		if (createdAt == null) {
			if (other.createdAt != null)
				return false;
		} else if (!createdAt.equals(other.createdAt))
			return false;
		if (descriptions == null) {
			if (other.descriptions != null)
				return false;
		} else if (!descriptions.equals(other.descriptions))
			return false;
		if (id != other.id)
			return false;
		if (image == null) {
			if (other.image != null)
				return false;
		} else if (!image.equals(other.image))
			return false;
		if (title == null) {
			if (other.title != null)
				return false;
		} else if (!title.equals(other.title))
			return false;
		return true;
	}
	
	
}
