/*
 * Collects one ServerMessage reply into a flat set of values. These are a response code, several
 * int and long amounts, a FiveReelResult parsed from a string, a history list parsed from JSON
 * text, and a raw JSON array. The message constructor copies each value only when its key is
 * present. The empty constructor leaves every field at 0 or null, so a caller can fill selected
 * fields through the setters.
 */
package callavo.gamedoithuong.online.response;

import java.util.Vector;

import callavo.gamedoithuong.online.minigame.FiveReelResult;
import callavo.gamedoithuong.online.json.JsonArray;
import callavo.gamedoithuong.online.json.ServerMessage;

public class FiveReelsResponse {

	public FiveReelsResponse() {

	}

	/**
	 * Key lookups are independent, so a message carrying only b13 still yields an object with
	 * every other field at its default.
	 */
	public FiveReelsResponse(ServerMessage response) {
		
		if (response.has("b13")) {
			responseCode = response.getInt("b13");
		}
		if (response.has("g11")) {
			start = response.getLong("g11");
		}
		if (response.has("k18")) {
			end = response.getLong("k18");
		}
		if (response.has("i4")) {
			time = response.getString("i4");
		}
		if (response.has("t21")) {
			multiply = response.getInt("t21");
		}
		if (response.has("g21")) {
			uid = response.getLong("g21");
		}
		if (response.has("h9")) {
			matchNum = response.getLong("h9");
		}
		if (response.has("a0")) {
			action = response.getInt("a0");
		}
		if (response.has("m7")) {
			freeGame = response.getInt("m7");
		}

		if (response.has("h7")) {
			betMoney = response.getLong("h7");
		}

		if (response.has("j1")) {
			winMoney = response.getLong("j1");
		}

		if (response.has("f14")) {
			// f14 arrives as a string, and FiveReelResult is built from that text. When f14 is
			// absent, fisherManResult stays null unless it is set later through its setter.
			fisherManResult = new FiveReelResult(response.getString("f14"));
		}

		if (response.has("i10")) {
			realMoney = response.getLong("i10");
		}
		if (response.has("j10")) {
			totalPages = response.getInt("j10");
		}
		if (response.has("f10")) {
			point = response.getInt("f10");
		}
		if (response.has("g20")) {
			type = response.getInt("g20");
		}
		if (response.has("f12")) {
			jackpot = response.getLong("f12");
		}
		if (response.has("d14")) {
			message = response.getString("d14");
		}

		if (response.has("c1")) {
			focus = response.getString("c1");
		}

		if (response.has("p4")) {
			winLine = response.getString("p4");
		}

		if (response.has("h1")) {
			username = response.getString("h1");
		}

		if (response.has("t20")) {
			event = response.getString("t20");
		}
		// three texts separated by '|'
		if (response.has("b1")) {
			String array = response.getString("b1");
			// The pattern escapes the bar because a bare bar means alternation in a regex. Only
			// exactly three parts set the texts: "a|b|c" gives text1 a, text2 b and text3 c, while
			// "a|b" or "a|b|c|d" leave all three null. split drops trailing empty parts, so "a|b|"
			// also yields two parts and sets nothing.
			if (array != null && array.length() > 0) {
				String[] elements = array.split("\\|");
				if (elements != null && elements.length == 3) {
					text1 = elements[0];
					text2 = elements[1];
					text3 = elements[2];
				}
			}
		}

		if (response.has("j14")) {
			// j14 is a string holding JSON text that is parsed here into a JsonArray, whereas g13
			// below is read directly as an array. history is null when j14 is absent and empty
			// when the parsed array is empty.
			String str = response.getString("j14");
			JsonArray array = new JsonArray(str);
			history = new Vector<MinigamePlayer>();
			for (int i = 0; i < array.size(); i++) {
				history.add(new MinigamePlayer(array.getJsonObject(i)));
			}
		}

		if (response.has("g13")) {
			tableValues = response.getJsonArray("g13");
		}

	}

	/**
	 * These fields are declared after the constructors; they have no initializers, so their
	 * position has no effect on the values the constructors assign.
	 */
	private long uid;
	private int action;
	private int responseCode;
	private long matchNum;
	private long betMoney;
	private long winMoney;
	private long realMoney;
	private String message;
	private int moneyType;
	private int totalPages;
	private long jackpot;
	private String focus;
	private String text1;
	private String text2;
	private String text3;
	private Vector<MinigamePlayer> history;
	private FiveReelResult fisherManResult;
	private String winLine;
	private int freeGame;
	private int type;
	private int point;
	private String event;
	private long start;
	private long end;
	private String time;
	private int multiply;
	private String username;
	private JsonArray tableValues;

	@Override
	public String toString() {
		// Covers every field in declaration order; history and tableValues print through their own
		// toString.
		return "BINFiveReels [" + "uid=" + uid + ", action=" + action + ", responseCode=" + responseCode
				+ ", matchNum=" + matchNum + ", betMoney=" + betMoney + ", winMoney=" + winMoney + ", realMoney="
				+ realMoney + ", message=" + message + ", moneyType=" + moneyType + ", totalPages=" + totalPages
				+ ", jackpot=" + jackpot + ", focus=" + focus + ", text1=" + text1 + ", text2=" + text2 + ", text3="
				+ text3 + ", history=" + history + ", fisherManResult=" + fisherManResult + ", winLine=" + winLine
				+ ", freeGame=" + freeGame + ", type=" + type + ", point=" + point + ", event=" + event + ", start="
				+ start + ", end=" + end + ", time=" + time + ", multiply=" + multiply + ", username=" + username
				+ ", tableValues=" + tableValues + "]";
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public int getAction() {
		return action;
	}

	public void setAction(int action) {
		this.action = action;
	}

	public int getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(int responseCode) {
		this.responseCode = responseCode;
	}

	public long getBetMoney() {
		return betMoney;
	}

	public long getWinMoney() {
		return winMoney;
	}

	public void setWinMoney(long winMoney) {
		this.winMoney = winMoney;
	}

	public long getRealMoney() {
		return realMoney;
	}

	public String getMessage() {
		return message;
	}

	public long getJackpot() {
		return jackpot;
	}

	public void setJackpot(long jackpot) {
		this.jackpot = jackpot;
	}

	public String getText1() {
		return text1;
	}

	public String getText2() {
		return text2;
	}

	public String getText3() {
		return text3;
	}

	/**
	 * Returns the internal Vector itself, so changes made through it alter this response.
	 */
	public Vector<MinigamePlayer> getHistory() {
		return history;
	}

	public FiveReelResult getFisherManResult() {
		return fisherManResult;
	}

	public void setFisherManResult(FiveReelResult fisherManResult) {
		this.fisherManResult = fisherManResult;
	}

	public void setWinLine(String winLine) {
		this.winLine = winLine;
	}

	public int getFreeGame() {
		return freeGame;
	}

	public void setFreeGame(int freeGame) {
		this.freeGame = freeGame;
	}

	public int getType() {
		return type;
	}

	public int getPoint() {
		return point;
	}

	public String getEvent() {
		return event;
	}

	public String getTime() {
		return time;
	}

	public int getMultiply() {
		return multiply;
	}

	public String getUsername() {
		return username;
	}

	public JsonArray getTableValues() {
		return tableValues;
	}

}
