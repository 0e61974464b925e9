/*
 * Decodes a card-draw event message into a match id, a player id, a card, a phom string, two
 * flags, a deck count and an optional list of GuiBai entries. The class provides only getters and
 * a JSON-like toString. It defines no equals or hashCode, so instances compare by identity.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.JsonArray;
import callavo.gamedoithuong.online.json.ServerMessage;
import java.util.Vector;

public class BocPhomResponse {
	private boolean code;
	private String message;
	private int matchId;
	private int uid;
	private int card;
	private String phom;
	private boolean haBai;
	private boolean canU;
	private int deck;
	private Vector<GuiBai> guiBai;

	/**
	 * Code becomes true only when b13 equals 1. Any other value, or a missing key, leaves it
	 * false.
	 */
	public BocPhomResponse(ServerMessage data) {
		if (data.has("b13"))
			this.code = data.getInt("b13") == 1 ? true : false;
		if (data.has("d14"))
			this.message = data.getString("d14");
		if (data.has("d11"))
			this.matchId = data.getInt("d11");
		if (data.has("b16"))
			this.uid = data.getInt("b16");
		// This read comes after b16, so when both keys are present the g21 value is the one kept
		// in uid.
		if (data.has("g21"))
			this.uid = data.getInt("g21");
		if (data.has("b4"))
			this.card = data.getInt("b4");
		if (data.has("f3"))
			this.phom = data.getString("f3");
		if (data.has("c5"))
			this.haBai = data.getBoolean("c5");
		if (data.has("i6"))
			this.canU = data.getBoolean("i6");
		if (data.has("i2"))
			this.deck = data.getInt("i2");
		// guiBai stays null when c3 is absent, so a caller of getGuiBai must check for null. An
		// empty c3 array gives an empty list.
		if (data.has("c3")) {
			JsonArray array = data.getJsonArray("c3");
			GuiBai entry;
			guiBai = new Vector<GuiBai>();
			for (int i = 0; i < array.size(); i++) {
				entry = new GuiBai(array.getJsonObject(i));
				guiBai.add(entry);
			}
		}
	}

	public boolean getCode() {
		return code;
	}

	public int getUid() {
		return uid;
	}

	public int getCard() {
		return card;
	}

	public String getPhom() {
		return phom;
	}

	public boolean getHaBai() {
		return haBai;
	}

	public boolean getCanU() {
		return canU;
	}

	public Vector<GuiBai> getGuiBai() {
		return guiBai;
	}

	/**
	 * Builds a JSON-looking string by hand. Values are wrapped in quotes but not escaped, so the
	 * output is meant for logging.
	 */
	@Override
	public String toString() {
		return "BINBocPhomResponse ={\"code\":\"" + code + "\",\"message\":\"" + message + "\",\"matchID\":\""
				+ matchId + "\",\"uid\":\"" + uid + "\",\"card\":\"" + card + "\",\"phom\":\"" + phom
				+ "\",\"haBai\":\"" + haBai + "\",\"canU\":\"" + canU + "\",\"deck\":\"" + deck + "\",\"guiBai\":\""
				+ guiBai + "\"" + "}";
	}
}
