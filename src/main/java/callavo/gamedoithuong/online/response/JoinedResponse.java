/*
 * Reads the notice that a player joined a match. success comes from b13; the match id and the
 * player's uid, name, avatar, cash, level, preMoney and vip are read only when their keys are
 * present. Fields are set once in the constructor and only read afterwards, with missing values
 * left at 0 or null.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class JoinedResponse {
	private boolean success;// b13
	private String message;// d14
	private int matchId;// d11
	private int uid;// g21
	private String name;// h1
	private int avatar;// a20
	private long cash;// b7
	private int level;// d5
	private long preMoney;// i5
	private int vip;// b10
	

	public JoinedResponse(ServerMessage in) {

		// success is true only for a b13 value of exactly 1. cash and preMoney use getLong, so
		// they keep the full long range.
		success = in.getInt("b13") == 1;
		if (in.hasKey("d14"))
			message = in.getString("d14");
		if (in.hasKey("d11"))
			matchId = in.getInt("d11");
		if (in.hasKey("g21"))
			uid = in.getInt("g21");
		if (in.hasKey("h1"))
			name = in.getString("h1");
		if (in.hasKey("a20"))
			avatar = in.getInt("a20");
		if (in.hasKey("b7"))
			cash = in.getLong("b7");
		if (in.hasKey("d5"))
			level = in.getInt("d5");
		if (in.hasKey("i5"))
			preMoney = in.getLong("i5");
		if (in.hasKey("b10"))
			vip = in.getInt("b10");
	}

	public boolean isSuccess() {
		return success;
	}


	public int getMatchId() {
		return matchId;
	}

	public int getUid() {
		return uid;
	}

	public String getName() {
		return name;
	}

	public int getAvatar() {
		return avatar;
	}

	public long getCash() {
		return cash;
	}

	public int getLevel() {
		return level;
	}

	public long getPreMoney() {
		return preMoney;
	}

	public int getVip() {
		return vip;
	}

	/**
	 * Builds a JSON-shaped string with every value quoted, numbers and booleans included, for
	 * example "uid":"12".
	 */
	@Override
	public String toString() {
		return "BINJoinedResponse" + " ={\"code\":\"" + success + "\",\"message\":\"" + message
				+ "\",\"matchId\":\"" + matchId + "\",\"uid\":\"" + uid
				+ "\",\"name\":\"" + name + "\",\"avatar\":\"" + avatar
				+ "\",\"cash\":\"" + cash + "\",\"level\":\"" + level
				+ "\",\"preMoney\":\"" + preMoney + "\",\"vip\":\"" + vip + "\"}";
	}

	
}
