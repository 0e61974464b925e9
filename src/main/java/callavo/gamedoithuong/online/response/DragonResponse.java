/*
 * Turns one server reply into plain fields: result code, user and match ids, bet, win and balance
 * amounts, jackpot, texts, a spin result, player history and a raw table array. Every key is
 * optional: the constructor copies a value only when its key is present, so a partial message
 * leaves the rest at 0 or null. The spin result uses the SpinResult type from the dragon package
 * and is built from a string. A no-argument constructor and a handful of setters let callers build
 * or adjust an instance by hand.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.dragon.SpinResult;
import callavo.gamedoithuong.online.json.JsonArray;
import callavo.gamedoithuong.online.json.ServerMessage;
import java.util.Vector;

public class DragonResponse {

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
	private SpinResult dragonResult;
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
	
	/**
	 * Creates an instance with every field at 0 or null, to be filled through the setters.
	 */
	public DragonResponse() {
	}
	
	/**
	 * The checks do not depend on each other, so a missing key only leaves its own field at the
	 * default, and the order of these reads does not matter.
	 */
	public DragonResponse(ServerMessage sm) {
		if (sm.has("b13")) {
			this.responseCode = sm.getInt("b13");
		}
		if (sm.has("g11")) {
			this.start = sm.getLong("g11");
		}
		if (sm.has("k18")) {
			this.end = sm.getLong("k18");
		}
		if (sm.has("i4")) {
			this.time = sm.getString("i4");
		}
		if (sm.has("t21")) {
			this.multiply = sm.getInt("t21");
		}
		
		if (sm.has("g21")) {
			this.uid = sm.getLong("g21");
		}
		if (sm.has("h9")) {
			this.matchNum = sm.getLong("h9");
		}
		if (sm.has("a0")) {
			this.action = sm.getInt("a0");
		}
		if (sm.has("m7")) {
			this.freeGame = sm.getInt("m7");
		}
		
		if (sm.has("h7")) {
			this.betMoney = sm.getLong("h7");
		}
		if (sm.has("j1")) {
			this.winMoney = sm.getLong("j1");
		}
		if (sm.has("f14")) {
			// Built only when the key exists; a reply without it leaves dragonResult null, and
			// getDragonResult returns that null as is.
			this.dragonResult = new SpinResult(sm.getString("f14"));
		}

		if (sm.has("i10")) {
			this.realMoney = sm.getLong("i10");
		}
		if (sm.has("j10")) {
			this.totalPages = sm.getInt("j10");
		}
		if (sm.has("f10")) {
			this.point = sm.getInt("f10");
		}
		if (sm.has("g20")) {
			this.type = sm.getInt("g20");
		}
		if (sm.has("t20")) {
			this.event = sm.getString("t20");
		}
		if (sm.has("f12")) {
			this.jackpot = sm.getLong("f12");
		}
		if (sm.has("d14")) {
			this.message = sm.getString("d14");
		}
		if (sm.has("c1")) {
			this.focus = sm.getString("c1");
		}
		if (sm.has("p4")) {
			this.winLine = sm.getString("p4");
		}
		if (sm.has("h1")) {
			this.username = sm.getString("h1");
		}
		
		// "b1" carries three texts separated by '|'
		if (sm.has("b1")) {
			String txt = sm.getString("b1");
			if (txt!=null && txt.length()>0) {
				// split treats its argument as a regular expression, hence the escaped pipe. It
				// also drops trailing empty parts, so "x|y|" yields two parts.
				String[] s = txt.split("\\|");
				// Anything other than exactly three parts is ignored and all three texts stay
				// null; "x|y|z" sets text1 to x, text2 to y and text3 to z.
				if (s!=null && s.length==3) {
					this.text1 = s[0];
					this.text2 = s[1];
					this.text3 = s[2];
				}
			}
		}
		
		if (sm.has("j14")) {
			// History comes as a JSON string, not an array, so it is parsed into a JsonArray
			// first; each element then becomes a MinigamePlayer in server order.
			String jsonArray = sm.getString("j14");
			JsonArray jA = new JsonArray(jsonArray);
			// Created whenever the key is present, so an empty array gives an empty vector, and
			// history stays null only when the key is missing.
			history = new Vector<MinigamePlayer>();
			for (int i = 0; i < jA.size(); i++) {
				history.add(new MinigamePlayer(jA.getJsonObject(i)));
			}
		}
		if (sm.has("g13")) {
			// Stored unparsed; reading the table contents is left to whoever calls getTableValues.
			this.tableValues = sm.getJsonArray("g13");
		}
	}

	@Override
	public String toString() {
		return "BINDragon [uid=" + uid + ", action=" + action + ", responseCode=" + responseCode + ", matchNum="
				+ matchNum + ", betMoney=" + betMoney + ", winMoney=" + winMoney + ", realMoney=" + realMoney
				+ ", message=" + message + ", moneyType=" + moneyType + ", totalPages=" + totalPages + ", jackpot="
				+ jackpot + ", focus=" + focus + ", text1=" + text1 + ", text2=" + text2 + ", text3=" + text3
				+ ", history=" + history + ", dragonResult=" + dragonResult + ", winLine=" + winLine + ", freeGame="
				+ freeGame + ", type=" + type + ", point=" + point + ", event=" + event + ", start=" + start + ", end="
				+ end + ", time=" + time + ", multiply=" + multiply + ", username=" + username + ", tableValues="
				+ tableValues + "]";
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
	public Vector<MinigamePlayer> getHistory() {
		return history;
	}
	public SpinResult getDragonResult() {
		return dragonResult;
	}

	/**
	 * Replaces the parsed result with one supplied by the caller; null clears it.
	 */
	public void setDragonResult(SpinResult rs) {
		this.dragonResult = rs;
	}
	
	public void setWinLine(String winLine) {
		this.winLine = winLine;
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
