/*
 * Carries three optional strings copied from a ServerMessage, image, title and content, with value
 * equality over all three.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class EventInfo {
	
	private String image;
	private String title;
	private String content;
	
	
	/**
	 * Each key is checked on its own, so a missing key leaves only that field null while the
	 * others are still read.
	 */
	public EventInfo(ServerMessage response) {
		
			if (response.has("i20")) {
				image = response.getString("i20");
			}
			
			if (response.has("r16")) {
				title = response.getString("r16");
			}
			
			if (response.has("b14")) {
				content = response.getString("b14");
			}
	}

	@Override
	public String toString() {
		return "BINEvent [image=" + image + ", title=" + title + ", content=" + content + "]";
	}
	
	public String getImage() {
		return image;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((content == null) ? 0 : content.hashCode());
		result = prime * result + ((image == null) ? 0 : image.hashCode());
		result = prime * result + ((title == null) ? 0 : title.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// Fields are compared in the order hashCode combines them: content, image, then title. Two
		// nulls count as equal, so objects built from messages lacking all three keys are equal to
		// each other.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		EventInfo other = (EventInfo) obj;
		if (content == null) {
			if (other.content != null)
				return false;
		} else if (!content.equals(other.content))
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
