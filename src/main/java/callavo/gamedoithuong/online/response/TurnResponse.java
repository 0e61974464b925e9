/*
 * Decodes one server message into a flat record of ids, a card value, action flags, bet and money
 * amounts, and a list of Player entries. All the work happens in the constructor. Each scalar is
 * copied only when its key is present, apart from the result code, which is always read. The f8
 * array, if there is one, is then turned into Player objects. Getters return the stored values
 * unchanged. No equals or hashCode is defined, so instances compare by identity.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.JsonArray;
import callavo.gamedoithuong.online.json.ServerMessage;
import java.util.Vector;

public class TurnResponse {
	private boolean code;
	private String message;
	private int matchId;
	private int uid;
	private String card;
	private boolean isShow;
	private int action;
	private boolean isApprove;
	private int toUid;
	private int nextId;
	private int deck;
	private boolean canEat;
	private boolean canU;
	private String phom;
	private int remainTime;
	private boolean isGiveUp;
	private boolean isNewRound;
	private boolean hasTurnInfo;
	private int winId;
	private int lostId;
	private int preId;
	private long money;
	private long preMoney; // prev money
	private long minBet;
	private long maxBet;
	private long potMoney;
	private boolean isSort;
	private String betDes;
	private boolean isVisibleCard;
	private boolean isSamCall;
	private boolean isNonCall;
	private boolean isTimeOut;
	private Vector<Player> playerList;

	public TurnResponse(ServerMessage data) {
		// This key is read without a has check, and the flag is true only when the integer equals
		// 1.
		this.code = (data.getInt("b13") == 1);
		if (data.has("d14"))
			this.message = data.getString("d14");
		if (data.has("d11"))
			this.matchId = data.getInt("d11");
		if (data.has("b16"))
			this.uid = data.getInt("b16");
		// For example, a message with b5 "abc" and b4 12 ends with card "12", and one with only b4
		// 7 ends with "7".
		if (data.has("b5"))
			this.card = data.getString("b5");
		// a numeric card value takes precedence over the string one
		if (data.has("b4"))
			this.card = data.getInt("b4") + "";
		if (data.has("c20"))
			this.isShow = data.getBoolean("c20");
		if (data.has("a0"))
			this.action = data.getInt("a0");
		if (data.has("b19"))
			this.toUid = data.getInt("b19");
		if (data.has("e6"))
			this.nextId = data.getInt("e6");
		if (data.has("i2"))
			this.deck = data.getInt("i2");
		if (data.has("b2"))
			this.canEat = data.getBoolean("b2");
		if (data.has("i6"))
			this.canU = data.getBoolean("i6");

		// phom, remainTime, hasTurnInfo, preId and preMoney are stored but have no getters;
		// toString is the only place they appear.
		if (data.has("f3"))
			this.phom = data.getString("f3");
		if (data.has("i3"))
			this.remainTime = data.getInt("i3");
		if (data.has("c11"))
			this.isGiveUp = data.getBoolean("c11");
		if (data.has("c13"))
			this.isNewRound = data.getBoolean("c13");
		if (data.has("g19"))
			this.hasTurnInfo = data.getBoolean("g19");
		if (data.has("k1"))
			this.winId = data.getInt("k1");
		if (data.has("k0"))
			this.lostId = data.getInt("k0");

		if (data.has("k4"))
			this.preId = data.getInt("k4");
		// money, preMoney, minBet, maxBet and potMoney are read with getLong, so their range is
		// that of a long.
		if (data.has("e0"))
			this.money = data.getLong("e0");
		if (data.has("i5"))
			this.preMoney = data.getLong("i5");

		if (data.has("d19"))
			this.minBet = data.getLong("d19");
		if (data.has("d12"))
			this.maxBet = data.getLong("d12");
		if (data.has("f12"))
			this.potMoney = data.getLong("f12");
		if (data.has("n1"))
			this.isApprove = data.getBoolean("n1");
		if (data.has("b1"))
			this.betDes = data.getString("b1");
		if (data.has("d1"))
			this.isVisibleCard = data.getBoolean("d1");
		if (data.has("g4"))
			this.isSamCall = data.getBoolean("g4");
		if (data.has("e7"))
			this.isNonCall = data.getBoolean("e7");
		if (data.has("l3"))
			this.isTimeOut = data.getBoolean("l3");

		// The list is created before the check, so it is never null: a message without f8 yields
		// an empty Vector.
		playerList = new Vector<Player>();
		if (data.has("f8")){
			JsonArray array = data.getJsonArray("f8");
			// Elements keep the array's order, so index i of the list is built from the object at
			// index i of f8.
			for (int i = 0; i < array.size(); i++) {
				playerList.add(new Player(array.getJsonObject(i)));
			}
		}
	}

	public boolean getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public int getMatchId() {
		return matchId;
	}
	
	public int getUid() {
		return uid;
	}

	public String getCard() {
		return card;
	}

	public boolean getIsShow() {
		return isShow;
	}

	public int getAction() {
		return action;
	}

	public boolean getIsApprove() {
		return isApprove;
	}

	public int getToUid() {
		return toUid;
	}

	public int getNextId() {
		return nextId;
	}

	public int getDeck() {
		return deck;
	}

	public boolean getCanEat() {
		return canEat;
	}

	public boolean getCanU() {
		return canU;
	}

	public boolean getIsGiveUp() {
		return isGiveUp;
	}

	public boolean getIsNewRound() {
		return isNewRound;
	}
	
	public int getWinId() {
		return winId;
	}

	public int getLostId() {
		return lostId;
	}

	public long getMoney() {
		return money;
	}

	public long getMinBet() {
		return minBet;
	}

	public long getMaxBet() {
		return maxBet;
	}
	
	public long getPotMoney() {
		return potMoney;
	}
	
	public String getBetDes() {
		return betDes;
	}

	public boolean getIsVisibleCard() {
		return isVisibleCard;
	}

	public boolean getIsSamCall() {
		return isSamCall;
	}

	public boolean getIsNonCall() {
		return isNonCall;
	}

	/**
	 * Returns the internal Vector itself, so any add or remove by a caller changes this response's
	 * list.
	 */
	public Vector<Player> getPlayerList() {
		return playerList;
	}

	public boolean getIsTimeOut() {
		return isTimeOut;
	}

	/**
	 * Every value, numbers and booleans included, is wrapped in quotes. playerList is rendered
	 * through Vector.toString, which calls toString on each Player.
	 */
	@Override
	public String toString() {
		return "BINTurnResponse ={\"code\":\"" + code + "\",\"message\":\"" + message + "\",\"matchId\":\"" + matchId
				+ "\",\"uid\":\"" + uid + "\",\"card\":\"" + card + "\",\"isShow\":\"" + isShow + "\",\"action\":\""
				+ action + "\",\"isApprove\":\"" + isApprove + "\",\"toUid\":\"" + toUid + "\",\"nextId\":\"" + nextId
				+ "\",\"deck\":\"" + deck + "\",\"canEat\":\"" + canEat + "\",\"canU\":\"" + canU + "\",\"phom\":\""
				+ phom + "\",\"remainTime\":\"" + remainTime + "\",\"isGiveUp\":\"" + isGiveUp
				+ "\",\"isNewRound\":\"" + isNewRound + "\",\"hasTurnInfo\":\"" + hasTurnInfo + "\",\"winId\":\""
				+ winId + "\",\"lostId\":\"" + lostId + "\",\"preId\":\"" + preId + "\",\"money\":\"" + money
				+ "\",\"preMoney\":\"" + preMoney + "\",\"minBet\":\"" + minBet + "\",\"maxBet\":\"" + maxBet
				+ "\",\"potMoney\":\"" + potMoney + "\",\"isSort\":\"" + isSort + "\",\"betDes\":\"" + betDes
				+ "\",\"isVisibleCard\":\"" + isVisibleCard + "\",\"isSamCall\":\"" + isSamCall
				+ "\",\"isNonCall\":\"" + isNonCall + "\",\"playerList\":\"" + playerList + "\",\"isTimeOut\":\""
				+ isTimeOut + "\"}";
	}

}
