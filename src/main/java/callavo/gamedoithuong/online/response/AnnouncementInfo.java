/*
 * Builds an announcement record from a ServerMessage by copying seven optional keys into fields.
 * Any key the message lacks leaves its field at the Java default: 0, false or null. The values are
 * set once in the constructor and are only read afterwards. Getters expose them, and toString,
 * equals and hashCode all work from the same seven fields, so two records parsed from identical
 * data compare equal and hash alike.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class AnnouncementInfo {
	private int id;
	private int sourceId;
	private String subject;
	private String date;
	private boolean isRead;
	private String content;
	private String fromUserName;

	/**
	 * Each key is checked with has before it is read, so a sparse message gives a partly filled
	 * record. An empty message gives id 0, sourceId 0, isRead false and null for every string.
	 */
	public AnnouncementInfo(ServerMessage data) {
		if (data.has("c6"))
			this.id = data.getInt("c6");
		if (data.has("c7"))
			this.sourceId = data.getInt("c7");
		if (data.has("b17"))
			this.date = data.getString("b17");
		if (data.has("m2"))
			this.isRead = data.getBoolean("m2");
		if (data.has("g12"))
			this.subject = data.getString("g12");
		if (data.has("b14"))
			this.content = data.getString("b14");
		if (data.has("c17"))
			this.fromUserName = data.getString("c17");
	}

	/**
	 * Prints sourceId, which has no getter of its own; besides this string, only equals and
	 * hashCode read it.
	 */
	@Override
	public String toString() {
		return "BINAnnouncement [id=" + id + ", source_id=" + sourceId + ", subject=" + subject + ", date=" + date
				+ ", isRead=" + isRead + ", content=" + content + ", from_user_name=" + fromUserName + "]";
	}

	public int getId() {
		return id;
	}

	public String getSubject() {
		return subject;
	}

	public String getDate() {
		return date;
	}

	public boolean getIsRead() {
		return isRead;
	}

	public String getContent() {
		return content;
	}

	public String getFromUserName() {
		return fromUserName;
	}

	/**
	 * Uses the same fields as equals, so equal records hash alike. A null string adds 0, and the
	 * boolean adds 1231 for true or 1237 for false, the constants Boolean.hashCode uses.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((content == null) ? 0 : content.hashCode());
		result = prime * result + ((date == null) ? 0 : date.hashCode());
		result = prime * result + ((fromUserName == null) ? 0 : fromUserName.hashCode());
		result = prime * result + id;
		result = prime * result + (isRead ? 1231 : 1237);
		result = prime * result + sourceId;
		result = prime * result + ((subject == null) ? 0 : subject.hashCode());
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
		AnnouncementInfo other = (AnnouncementInfo) obj;
		// Null-safe comparison: two null strings count as equal, but a null and a non-null string
		// do not.
		if (content == null) {
			if (other.content != null)
				return false;
		} else if (!content.equals(other.content))
			return false;
		if (date == null) {
			if (other.date != null)
				return false;
		} else if (!date.equals(other.date))
			return false;
		if (fromUserName == null) {
			if (other.fromUserName != null)
				return false;
		} else if (!fromUserName.equals(other.fromUserName))
			return false;
		if (id != other.id)
			return false;
		if (isRead != other.isRead)
			return false;
		if (sourceId != other.sourceId)
			return false;
		if (subject == null) {
			if (other.subject != null)
				return false;
		} else if (!subject.equals(other.subject))
			return false;
		return true;
	}



}
