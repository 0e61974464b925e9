/*
 * Parses one mini-poker server message into a result object, copying each present key into its
 * field and leaving absent ones at zero or null. Two keys need more than a copy. One
 * pipe-delimited string is split into three text parts. One string holding a JSON array is
 * expanded into a list of MinigamePlayer entries. The class defines no equals or hashCode, so
 * instances compare by identity.
 */
package callavo.gamedoithuong.online.response;

import java.util.Vector;

import callavo.gamedoithuong.online.json.JsonArray;
import callavo.gamedoithuong.online.json.ServerMessage;

public class MiniPokerTurn {
	private int responseCode;
	private String message;
	private int type;
	private long uid;
	private long matchNum;
	private int action;
	private long betMoney;
	private String cards;
	private long winMoney;
	private int result;
	private int multiply;
	private int moneyType;
	private long realMoney;
	private int totalPages;
	private long jackpot;
	private String focus;
	private String text1;
	private String text2;
	private String text3;
	private String event;
	private String time;
	private long start;
	private long end;
	private String username;
	/**
	 * Stays null when the message has no "j14" key, while an empty array gives an empty vector.
	 */
	private Vector<MinigamePlayer> history;
	/**
	 * Kept as the array read from "g13", not converted, so callers read its elements themselves.
	 */
	private JsonArray tableValues;

	public MiniPokerTurn(ServerMessage msg) {
		if (msg.has("b13"))
			responseCode = msg.getInt("b13");
		
		if(msg.has("g11"))
			start = msg.getLong("g11");
		
		if(msg.has("k18"))
			end = msg.getLong("k18");
		
		if(msg.has("i4"))
			time = msg.getString("i4");
		
		if(msg.has("t21"))
			multiply = msg.getInt("t21");
		
		if(msg.has("g20"))
			type = msg.getInt("g20");
		
		if(msg.has("g21"))
			uid = msg.getLong("g21");
		
		if(msg.has("h9"))
			matchNum = msg.getLong("h9");
		
		if(msg.has("a0"))
			action = msg.getInt("a0");
		
		if (msg.has("h7"))
			betMoney = msg.getLong("h7");
		
		if (msg.has("j1"))
			winMoney = msg.getLong("j1"); //Tong tien thang
		
		if(msg.has("f14"))
			result = msg.getInt("f14"); //Ket qua thang thua
		
		if (msg.has("b5"))
			cards = msg.getString("b5");
		
		if (msg.has("i10"))
			realMoney = msg.getLong("i10");
		
		if(msg.has("j10"))
			totalPages = msg.getInt("j10");
		
		if(msg.has("f12"))
			jackpot = msg.getLong("f12");
		
		if (msg.has("d14"))
			message = msg.getString("d14");
		
		if(msg.has("c1"))
			focus = msg.getString("c1");
		
		if(msg.has("t20"))
			event = msg.getString("t20");
		
		if (msg.has("h1"))
			username = msg.getString("h1");
		
		// The three text fields are set only when the string splits into exactly three parts;
		// otherwise all three stay null.
		if (msg.has("b1")) {
			String str = msg.getString("b1");
			if (str != null && str.length() > 0) {
				// The pipe is escaped because a bare | in a split regex matches the empty string
				// and would split between every character. For example, "Win|x2|Jackpot" gives
				// three parts and fills all fields. "Win|x2|" gives only two parts, because split
				// drops trailing empty strings, so nothing is assigned.
				String[] values = str.split("\\|");
				if (values != null && values.length == 3) {
					text1 = values[0];
					text2 = values[1];
					text3 = values[2];
				}
			}
		}
		
		// The history is rebuilt from a JSON string, one MinigamePlayer per array element in array
		// order. The vector is created before the loop, so a present but empty array yields an
		// empty list, not null.
		if (msg.has("j14")) {
			String str = msg.getString("j14");
			JsonArray jsonArray = new JsonArray(str);
			history = new Vector<>();
			for (int i = 0; i < jsonArray.length(); i++)
				history.add(new MinigamePlayer(jsonArray.getObject(i)));
		}
		
		if(msg.has("g13"))
			tableValues = msg.getJsonArray("g13");
	}
	
	@Override
	public String toString() {
		return "BINMiniPokerTurn [uid=" + uid + ", type=" + type
				+ ", responseCode=" + responseCode + ", message=" + message
				+ ", matchNum=" + matchNum + ", action=" + action
				+ ", betMoney=" + betMoney + ", cards=" + cards
				+ ", winMoney=" + winMoney + ", result=" + result
				+ ", moneyType=" + moneyType + ", realMoney="
				+ realMoney + ", totalPages=" + totalPages + ", jackpot=" + jackpot
				+ ", focus=" + focus + ", text1=" + text1 + ", text2=" + text2
				+ ", text3=" + text3 + ", event=" + event
				+ ", start=" + start + ", end=" + end + ", time=" + time
				+ ", multiply=" + multiply + ", username=" + username
				+ ", history=" + history + ", tableValues=" + tableValues
				+ "]";
	}

	public long getUid() {
		return uid;
	}

	public int getType() {
		return type;
	}

	public int getResponseCode() {
		return responseCode;
	}

	public String getMessage() {
		return message;
	}
	
	public int getAction() {
		return action;
	}
	
	public long getBetMoney() {
		return betMoney;
	}
	
	public String getCards() {
		return cards;
	}
	
	public long getWinMoney() {
		return winMoney;
	}
	
	public long getRealMoney() {
		return realMoney;
	}
	
	public long getJackpot() {
		return jackpot;
	}
	
	public String getFocus() {
		return focus;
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
	
	public Vector<MinigamePlayer> getHistory() {
		return history;
	}
	
	public JsonArray getTableValues() {
		return tableValues;
	}
}
