/*
 * Decodes the server's reply to joining a match into one object holding the table state: success,
 * match and room settings, timers, money limits, cards, the players and several per-game lists.
 * The constructor is the only writer; it reads each key only if present, so absent values stay 0,
 * false or null. Everything after it is plain getters plus a toString dump. Nested arrays become
 * Player, KecuaEntry and IdemMoneyData objects one element at a time, in array order. Ids use 0
 * for unset, which is what hasTurnId and hasChuongId test.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.JsonArray;
import callavo.gamedoithuong.online.json.ServerMessage;
import java.util.Vector;

public class JoinResponse {
	private boolean success;// b13
	private String message;// d14
	private int matchId;// d11
	private boolean viewer;// c16
	private long turnId;//g19
	private int deck;//i2
	private boolean hasDeck;
	private long potMoney;//f12
	private long minTo;// s11
	private long maxTo;// d12
	private String cards;// b5
	private String lastCards;// d3
	private int remainTime;// i3
	private int time;// i4
	private boolean invite;// c12
	private int zoneId;// h5
	private int matchNum;// h9
	private int minBet;// d19
	private String roomName;// g2
	private int totalTime;// g16
	private int capacity;// b3
	private long chuongId;// j18
	/**
	 * Null when g13 is absent; otherwise it holds one Player per array element, and an empty array
	 * gives an empty vector, not null.
	 */
	private Vector<Player> playerList;// g13
	private long preMoney;// i5
	private int newOwner;// f17
	private boolean newRound;// c13
	private boolean boc;// k10
	private boolean an;// c9
	private boolean nonCamCall;// e7
	private boolean samCall;// g4
	private long samId;// s12
	private boolean resume;// s13
	private String phom;// f5
	private String visibleCard;//n12
	/**
	 * kecuaList (k8) and didemList (k9) follow the same rule as playerList: null when the key is
	 * missing, otherwise one entry per array element.
	 */
	private Vector<KecuaEntry> kecuaList; // k8
	private Vector<IdemMoneyData> didemList; // k9
	private int minPreMoney; // k19
	private int maxPreMoney; // k20
	private int startTime; // g11
	private int endTime; // k18
	private int newTime; // k21
	private int finesMoney; // l0
	private int callTime; // l1
	private int roundTime; // l2
	private boolean haBai;// c5
	private boolean canU;// i6
	private int extra; // h21
	/**
	 * Unlike the other lists, this one is always created, so it is empty rather than null when e19
	 * is absent.
	 */
	private Vector<Long> orderList; // e19



	/**
	 * samCall, nonCamCall and samId are first set to false, false and 0, then overwritten only if
	 * g4, e7 or s12 are present. success is true only when b13 reads exactly 1, so 0 or 2 both
	 * give false.
	 */
	public JoinResponse(ServerMessage in) {
		samCall=false;
		nonCamCall=false;
		samId=0;
		success = in.getInt("b13") == 1;

		if (in.hasKey("k19"))
			minPreMoney = in.getInt("k19");

		if (in.hasKey("k20"))
			maxPreMoney = in.getInt("k20");

		if (in.hasKey("g11"))
			startTime = in.getInt("g11");

		if (in.hasKey("k18"))
			endTime =in.getInt("k18");

		if (in.hasKey("k21"))
			newTime =in.getInt("k21");

		if (in.hasKey("l0"))
			finesMoney = in.getInt("l0");

		if (in.hasKey("l1"))
			callTime = in.getInt("l1");

		if (in.hasKey("l2"))
			roundTime = in.getInt("l2");

		if (in.hasKey("d14"))
			message = in.getString("d14");

		if (in.hasKey("c13"))
			newRound  = in.getBoolean("c13");

		if (in.hasKey("d11"))
			matchId = in.getInt("d11");

		if (in.hasKey("c16"))
			viewer = in.getBoolean("c16");

		// turnId and chuongId are long fields read through getInt, so they only ever hold
		// int-range values. potMoney, preMoney, minTo, maxTo and samId use getLong and keep the
		// full long range.
		if (in.hasKey("g19"))
			turnId = in.getInt("g19");
		if (in.hasKey("i2")){
			deck=in.getInt("i2");
		}

		if (in.hasKey("f12"))
			potMoney = in.getLong("f12");

		if (in.hasKey("b5"))
			cards = in.getString("b5");

		if (in.hasKey("i3"))
			remainTime = in.getInt("i3");

		if (in.hasKey("i4"))
			time = in.getInt("i4");

		if (in.hasKey("c12"))
			invite = in.getBoolean("c12");

		if (in.hasKey("h5"))
			zoneId = in.getInt("h5");

		if (in.hasKey("h9"))
			matchNum = in.getInt("h9");

		if (in.hasKey("d19"))
			minBet = in.getInt("d19");

		if (in.hasKey("g2"))
			roomName = in.getString("g2");

		if (in.hasKey("g16"))
			totalTime = in.getInt("g16");

		if (in.hasKey("b3"))
			capacity = in.getInt("b3");

		if (in.hasKey("j18"))
			chuongId = in.getInt("j18");

		// Each element of g13 is read as a JSON object and handed to the Player constructor, and
		// the vector keeps the server's order.
		if (in.hasKey("g13")) {
			playerList = new Vector<Player>();
			JsonArray players = in.getJsonArray("g13");
			for (int i = 0; i < players.size(); i++){
				playerList.add(new Player(players.getJsonObject(i)));
			}
		}

		if (in.hasKey("i5"))
			preMoney = in.getLong("i5");

		if (in.hasKey("d3"))
			lastCards = in.getString("d3");

		if (in.hasKey("f17"))
			newOwner = in.getInt("f17");

		if (in.hasKey("s11")) {
			minTo = in.getLong("s11");
		}

		if (in.hasKey("d12"))
			maxTo = in.getLong("d12");

		if (in.hasKey("n12"))
			visibleCard = in.getString("n12");

		if (in.hasKey("k10"))
			boc = in.getBoolean("k10");

		if (in.hasKey("c9"))
			an = in.getBoolean("c9");

		if (in.hasKey("g4"))
			samCall = in.getBoolean("g4");

		if (in.hasKey("e7"))
			nonCamCall = in.getBoolean("e7");

		if (in.hasKey("s12"))
			samId = in.getLong("s12");

		if (in.hasKey("s13"))
			resume = in.getBoolean("s13");

		if (in.hasKey("k8")) {
			kecuaList = new Vector<KecuaEntry>();
			JsonArray jkecua = in.getJsonArray("k8");
			for (int i = 0; i < jkecua.size(); i++)
				kecuaList.add(new KecuaEntry(jkecua.getJsonObject(i)));
		}

		if (in.hasKey("f5"))
			phom = in.getString("f5");

		if (in.hasKey("k9")) {
			didemList = new Vector<IdemMoneyData>();
			JsonArray jdidem = in.getJsonArray("k9");
			for (int i = 0; i < jdidem.size(); i++)
				didemList.add(new IdemMoneyData(jdidem.getJsonObject(i)));
		}

		if (in.hasKey("c5"))
			haBai = in.getBoolean("c5");

		if(in.hasKey("i6")){
			canU = in.getBoolean("i6");
		}

		if(in.hasKey("h21"))
			extra = in.getInt("h21");

		// Created before the key check, so getOrderList never returns null. Each element of e19 is
		// read as an object and only its c6 value is kept, as a long; for example
		// [{"c6":7},{"c6":3}] gives [7, 3].
		orderList = new Vector<Long>();
		if(in.hasKey("e19")){
		JsonArray turn = in.getJsonArray("e19");
			for(int i=0;i<turn.size();i++){
				orderList.add(turn.getJsonObject(i).getLong("c6"));
			}
		}
	}

	public boolean isSuccess() {
		return success;
	}

	public String getMessage() {
		return message;
	}

	public int getMatchId() {
		return matchId;
	}

	public boolean isViewer() {
		return viewer;
	}

	public int getDeck() {
		return deck;
	}

	public long getPotMoney() {
		return potMoney;
	}

	public String getCards() {
		return cards;
	}

	public int getTime() {
		return time;
	}

	public boolean isInvite() {
		return invite;
	}

	public int getZoneId() {
		return zoneId;
	}

	public int getMatchNum() {
		return matchNum;
	}

	public int getMinBet() {
		return minBet;
	}

	public int getTotalTime() {
		return totalTime;
	}

	/**
	 * Returns the vector itself, so changes the caller makes show up in this response. It is null
	 * when g13 was absent.
	 */
	public Vector<Player> getPlayerList() {
		return playerList;
	}

	public long getPreMoney() {
		return preMoney;
	}

	public long getTurnId() {
		return turnId;
	}

	/**
	 * Only strictly positive ids count as present, so a missing g19 (left at 0) or a negative
	 * value both report no turn.
	 */
	public boolean hasTurnId(){
		return turnId>0;
	}
	/**
	 * Same rule for chuongId: it is present only when above 0.
	 */
	public boolean hasChuongId(){
		return chuongId>0;
	}
	public long getChuongId() {
		return chuongId;
	}

	public int getNewOwner() {
		return newOwner;
	}

	public String getLastCards() {
		return lastCards;
	}

	public boolean isNewRound() {
		return newRound;
	}

	public long getMinTo() {
		return minTo;
	}

	public long getMaxTo() {
		return maxTo;
	}

	public String getVisibleCard() {
		return visibleCard;
	}

	public boolean isBoc() {
		return boc;
	}

	public boolean isAn() {
		return an;
	}

	public Vector<KecuaEntry> getKecuaList() {
		return kecuaList;
	}

	public Vector<IdemMoneyData> getDidemList() {
		return didemList;
	}

	public boolean isResume() {
		return resume;
	}

	public boolean isSamCall() {
		return samCall;
	}

	public boolean isNonCamCall() {
		return nonCamCall;
	}

	public long getSamId() {
		return samId;
	}

	public int getMinPreMoney() {
		return minPreMoney;
	}

	public int getStartTime() {
		return startTime;
	}

	public int getEndTime() {
		return endTime;
	}

	public int getNewTime() {
		return newTime;
	}

	public int getFinesMoney() {
		return finesMoney;
	}

	public int getCallTime() {
		return callTime;
	}

	public int getRoundTime() {
		return roundTime;
	}

	public int getMaxPreMoney() {
		return maxPreMoney;
	}

	public boolean isHaBai() {
		return haBai;
	}
	public boolean isCanU(){
		return canU;
	}
	public String getPhom(){
		return phom;
	}
	/**
	 * Never null; empty when the message had no e19.
	 */
	public Vector<Long> getOrderList(){
		return orderList;
	}
	public int getExtra(){
		return extra;
	}

	/**
	 * Labels success as code, and includes remainTime, roomName and capacity, which have no
	 * getters, so this is the only place they can be seen.
	 */
	@Override
	public String toString() {
		return "BINJoinResponse [code=" + success + ", message=" + message
				+ ", matchId=" + matchId + ", isViewer=" + viewer
				+ ", turnId=" + turnId +", deck="+deck+", hasDeck="+hasDeck+ ", potMoney=" + potMoney + ", minTo=" + minTo
				+ ", maxTo=" + maxTo + ", cards=" + cards + ", lastCards="
				+ lastCards + ", remainTime=" + remainTime + ", time=" + time
				+ ", isInvite=" + invite + ", zoneId=" + zoneId + ", matchNum="
				+ matchNum + ", minBet=" + minBet + ", roomName=" + roomName
				+ ", totalTime=" + totalTime + ", capacity=" + capacity
				+ ", chuongId=" + chuongId + ", playerList="
				+ playerList + ", preMoney=" + preMoney + ", newOwner=" + newOwner + ", isNewRound="
				+ newRound + ", isBoc=" + boc + ", isAn=" + an + ", resume="
				+ resume + ", visibleCard=" + visibleCard + ", kecuaList="
				+ kecuaList + ", didemList=" + didemList + ", samCall="
				+ samCall + ", nonCamCall=" + nonCamCall + ", samId=" + samId
				+ ", minPreMoney=" + minPreMoney + ", startTime=" + startTime
				+ ", endTime=" + endTime + ", newTime=" + newTime
				+ ", finesMoney=" + finesMoney + ", callTime=" + callTime
				+ ", roundTime=" + roundTime + ", maxPreMoney=" + maxPreMoney
				+ ", haBai=" + haBai + ", canU=" + canU + ", phom="+ phom+", orderList="+orderList+ "]";
	}
}
