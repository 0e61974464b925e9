/*
 * Reads a code, text, amount and type from a server message, defaulting each missing one to 0 or
 * null; only the text is exposed.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class TextResponse {
	private int code;
	private String text;
	private long amount;
	private int type;
	public TextResponse(ServerMessage in) {
		if (in.hasKey("d5"))
			code = in.getInt("d5");
		
		if (in.hasKey("e3"))
			text = in.getString("e3");
		
		if (in.hasKey("b7"))
			amount = in.getLong("b7");
		
		if (in.hasKey("c0"))
			type = in.getInt("c0");
	}
	public String getText() {
		return text;
	}
}
