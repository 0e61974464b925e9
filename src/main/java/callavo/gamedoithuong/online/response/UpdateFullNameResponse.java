/*
 * Holds the integer result code and the message text from a ServerMessage, each set only if its
 * key exists. The class inherits from the scene2d Group, but the code here adds no actor
 * behaviour. equals and hashCode make two responses with the same code and message
 * interchangeable.
 */
package callavo.gamedoithuong.online.response;

import com.badlogic.gdx.scenes.scene2d.Group;
import callavo.gamedoithuong.online.json.ServerMessage;

public class UpdateFullNameResponse extends Group {
	
	private int code;
	private String message;

	public UpdateFullNameResponse(ServerMessage data) {
		if (data.has("b13"))
			this.code = data.getInt("b13");
		if (data.has("d14"))
			this.message = data.getString("d14");
	}

	@Override
	public String toString() {
		return "BINUpdateFullNameRespon [code=" + code + ", message=" + message + "]";
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * Value-based hashing over code and message; for example, code 0 with a null message gives 31,
	 * then 961.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + code;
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
		UpdateFullNameResponse other = (UpdateFullNameResponse) obj;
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
