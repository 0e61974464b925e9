/*
 * Parses a code, a message string and a list of AnnouncementInfo entries from the m1 array of one
 * ServerMessage. Each key is copied only if present, so a missing message or m1 array leaves that
 * field null and a missing code leaves 0. equals and hashCode use all three fields.
 */
package callavo.gamedoithuong.online.response;

import java.util.Vector;

import callavo.gamedoithuong.online.json.JsonArray;
import callavo.gamedoithuong.online.json.ServerMessage;

public class InboxResponse {
	private int code;
	private String message;
	/**
	 * Null when m1 is absent and empty when m1 has no elements; entries keep array order.
	 */
	private Vector<AnnouncementInfo> listInbox;

	public InboxResponse(ServerMessage jo) {
		if (jo.has("b13"))
			code = jo.getInt("b13");

		// The message is stored and compared in equals, but this class gives it no getter.
		if (jo.has("d14"))
			message = jo.getString("d14");

		if (jo.has("m1")) {
			JsonArray jsonArray = jo.getJsonArray("m1");

			listInbox = new Vector<AnnouncementInfo>();

			// Each element of m1 is a nested message turned into one AnnouncementInfo.
			for (int i = 0; i < jsonArray.length(); i++) {
				ServerMessage item = jsonArray.getMessage(i);

				listInbox.add(new AnnouncementInfo(item));
			}
		}
	}

	@Override
	public String toString() {
		return "BINGetInboxResponse [code=" + code + ", message=" + message
				+ ", listInbox=" + listInbox + "]";
	}

	public int getCode() {
		return code;
	}

	public Vector<AnnouncementInfo> getListInbox() {
		return listInbox;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + code;
		// Null fields add 0 so that hashCode stays consistent with the null handling in equals.
		result = prime * result
				+ ((listInbox == null) ? 0 : listInbox.hashCode());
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
		InboxResponse other = (InboxResponse) obj;
		if (code != other.code)
			return false;
		if (listInbox == null) {
			if (other.listInbox != null)
				return false;
		} else if (!listInbox.equals(other.listInbox))
			return false;
		if (message == null) {
			if (other.message != null)
				return false;
		} else if (!message.equals(other.message))
			return false;
		return true;
	}

}
