/*
 * Decodes a mini-game reply from a ServerMessage into fields covering the player, the round, bet
 * and payout amounts, per-side totals, paging and a player list. Each field is read independently
 * from its own short key using the typed getter that matches the field. Any subset of keys may
 * therefore be present, and absent ones stay at 0 or null. The player list is the one nested
 * value: it is parsed from a string and turned into MinigamePlayer objects. The getters hand back
 * the stored fields as they are, including the Vector itself, so callers hold the same list this
 * object does.
 */
package callavo.gamedoithuong.online.response;

import java.util.Vector;

import callavo.gamedoithuong.online.json.JsonArray;
import callavo.gamedoithuong.online.json.ServerMessage;

public class TaixiuMiniResponse {
	/**
	 * Read as a long from key g21, the same key IntPairResponse reads as an int.
	 */
	private long uid;
	private int code;
	/**
	 * Comes from key m18 and is kept apart from code, which comes from b13; either one stays 0
	 * when its key is missing.
	 */
	private int responseCode;
	private String message;
	private long matchNum;
	private int action;
	private int type;
	private long betMoney;
	private long returnMoney;
	private long winMoney;
	private int result;
	private String dice;
	private int countTime;
	private long totalTaiMoney;
	private long totalXiuMoney;
	private int totalTaiPlayer;
	private int totalXiuPlayer;
	/**
	 * Stays null unless key j14 is present.
	 */
	private Vector<MinigamePlayer> items;
	private int moneyType;
	private long realMoney;
	private long gameMoney;
	private int totalPages;
	private long bestMoney;
	private String bestPlayer;
	private long totalReturnMoney;
	private String playerName;
	
	public TaixiuMiniResponse(ServerMessage msg) {
		if (msg.has("m18"))
			responseCode = msg.getInt("m18");
		if (msg.has("b13"))
			code = msg.getInt("b13");
		if (msg.has("t20"))
			playerName = msg.getString("t20");
		// Only the uid assignment belongs to this if. The indented reads below run regardless,
		// each guarded by its own has check.
		if (msg.has("g21"))
			uid = msg.getLong("g21");
			if (msg.has("h9"))
				matchNum = msg.getLong("h9");
			if (msg.has("a0"))
				action = msg.getInt("a0");
			if (msg.has("g20"))
				type = msg.getInt("g20");
			// The money amounts use getLong, so values above Integer.MAX_VALUE (2147483647) are
			// kept whole.
			if (msg.has("h7"))
				betMoney = msg.getLong("h7");
			if (msg.has("j0"))
				returnMoney = msg.getLong("j0");
			if (msg.has("j1"))
				winMoney = msg.getLong("j1");
			if (msg.has("f14"))
				result = msg.getInt("f14");
			// The dice value is kept as the raw string and is not split into numbers here.
			if (msg.has("j2"))
				dice = msg.getString("j2");
			if (msg.has("j3"))
				countTime = msg.getInt("j3");
			// The two sides come in pairs: money totals under j6 and j7 as longs, and player
			// counts under j8 and j9 as ints.
			if (msg.has("j6"))
				totalTaiMoney = msg.getLong("j6");
			if (msg.has("j7"))
				totalXiuMoney = msg.getLong("j7");
			if (msg.has("j8"))
				totalTaiPlayer = msg.getInt("j8");
			if (msg.has("j9"))
				totalXiuPlayer = msg.getInt("j9");
			if (msg.has("h8"))
				moneyType = msg.getInt("h8");
			if (msg.has("i10"))
				realMoney = msg.getLong("i10");
			if (msg.has("i11"))
				gameMoney = msg.getLong("i11");
			if (msg.has("j10"))
				totalPages = msg.getInt("j10");
			if (msg.has("j11"))
				bestMoney = msg.getLong("j11");
			if (msg.has("j12"))
				bestPlayer = msg.getString("j12");
			if (msg.has("j13"))
				totalReturnMoney = msg.getLong("j13");
			if (msg.has("d14"))
				message = msg.getString("d14");
			
			// the player list arrives as a JSON array encoded in a string
			if (msg.has("j14"))
			{
				// Unlike key d17 in the other responses, which is fetched with getArray, this
				// value is fetched with getString and then parsed through JsonArray's string
				// constructor.
				String itemsstr = msg.getString("j14");
				JsonArray json = new JsonArray(itemsstr);
				// A present but empty array gives an empty Vector, which is distinct from the null
				// left when j14 is missing.
				items = new Vector<>();
				for (int i = 0; i < json.length(); i++)
				{
					items.add(new MinigamePlayer(json.getObject(i)));
				}
			}
	}

	@Override
	public String toString() {
		return "BINTaixiuMiniResponse [uid=" + uid + ", code=" + code
				+ ", responseCode=" + responseCode + ", message=" + message
				+ ", matchNum=" + matchNum + ", action=" + action + ", type="
				+ type + ", betMoney=" + betMoney + ", returnMoney="
				+ returnMoney + ", winMoney=" + winMoney + ", result=" + result
				+ ", dice=" + dice + ", countTime=" + countTime
				+ ", totalTaiMoney=" + totalTaiMoney + ", totalXiuMoney="
				+ totalXiuMoney + ", totalTaiPlayer=" + totalTaiPlayer
				+ ", totalXiuPlayer=" + totalXiuPlayer + ", moneyType="
				+ moneyType + ", realMoney=" + realMoney + ", gameMoney="
				+ gameMoney + ", totalPages=" + totalPages + ", bestMoney="
				+ bestMoney + ", bestPlayer=" + bestPlayer
				+ ", totalReturnMoney=" + totalReturnMoney + "]";
	}

	public long getUid() {
		return uid;
	}

	public int getCode() {
		return code;
	}

	public int getResponseCode() {
		return responseCode;
	}

	public String getMessage() {
		return message;
	}

	public long getMatchNum() {
		return matchNum;
	}

	public int getAction() {
		return action;
	}

	public int getType() {
		return type;
	}

	public long getBetMoney() {
		return betMoney;
	}

	public long getReturnMoney() {
		return returnMoney;
	}

	public long getWinMoney() {
		return winMoney;
	}

	public int getResult() {
		return result;
	}

	public String getDice() {
		return dice;
	}

	public int getCountTime() {
		return countTime;
	}

	public long getTotalTaiMoney() {
		return totalTaiMoney;
	}

	public long getTotalXiuMoney() {
		return totalXiuMoney;
	}

	public int getTotalTaiPlayer() {
		return totalTaiPlayer;
	}

	public int getTotalXiuPlayer() {
		return totalXiuPlayer;
	}

	public Vector<MinigamePlayer> getItems() {
		return items;
	}

	public int getMoneyType() {
		return moneyType;
	}

	public long getRealMoney() {
		return realMoney;
	}

	public long getGameMoney() {
		return gameMoney;
	}

	public int getTotalPages() {
		return totalPages;
	}

	public long getBestMoney() {
		return bestMoney;
	}

	public String getBestPlayer() {
		return bestPlayer;
	}

	public long getTotalReturnMoney() {
		return totalReturnMoney;
	}

	public String getPlayerName() {
		return playerName;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The fields are folded in alphabetical order of their names, each step multiplying the
		// running value by 31 before adding the next term.
		result = prime * result + action;
		result = prime * result + (int) (bestMoney ^ (bestMoney >>> 32));
		result = prime * result
				+ ((bestPlayer == null) ? 0 : bestPlayer.hashCode());
		result = prime * result + (int) (betMoney ^ (betMoney >>> 32));
		result = prime * result + code;
		result = prime * result + countTime;
		result = prime * result + ((dice == null) ? 0 : dice.hashCode());
		result = prime * result + (int) (gameMoney ^ (gameMoney >>> 32));
		result = prime * result + ((items == null) ? 0 : items.hashCode());
		result = prime * result + (int) (matchNum ^ (matchNum >>> 32));
		result = prime * result + ((message != null) ? message.hashCode() : 0);
		result = prime * result + moneyType;
		result = prime * result + (int) (realMoney ^ (realMoney >>> 32));
		result = prime * result + responseCode;
		// this.result is the field, while the bare result is this method's local accumulator.
		result = prime * result + this.result;
		result = prime * result + (int) (returnMoney ^ (returnMoney >>> 32));
		result = prime * result + totalPages;
		result = prime * result
				+ (int) (totalReturnMoney ^ (totalReturnMoney >>> 32));
		result = prime * result
				+ (int) (totalTaiMoney ^ (totalTaiMoney >>> 32));
		result = prime * result + totalTaiPlayer;
		result = prime * result
				+ (int) (totalXiuMoney ^ (totalXiuMoney >>> 32));
		result = prime * result + totalXiuPlayer;
		result = prime * result + type;
		// The XOR fold can cancel out: uid = -1 is all one bits, -1 >>> 32 is the low 32 bits set,
		// and their XOR keeps only the high half, so the int cast contributes 0.
		result = prime * result + (int) (uid ^ (uid >>> 32));
		result = prime * result + (int) (winMoney ^ (winMoney >>> 32));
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
		TaixiuMiniResponse other = (TaixiuMiniResponse) obj;
		// Primitive fields are compared with != and strings null-safely; the first mismatch
		// returns false.
		if (action != other.action)
			return false;
		if (bestMoney != other.bestMoney)
			return false;
		if (bestPlayer == null) {
			if (other.bestPlayer != null)
				return false;
		} else if (!bestPlayer.equals(other.bestPlayer))
			return false;
		if (betMoney != other.betMoney)
			return false;
		if (code != other.code)
			return false;
		if (countTime != other.countTime)
			return false;
		if (dice == null) {
			if (other.dice != null)
				return false;
		} else if (!dice.equals(other.dice))
			return false;
		if (gameMoney != other.gameMoney)
			return false;
		// Vector.equals compares elements pairwise in order through MinigamePlayer.equals, so the
		// same players in a different order are not equal.
		if (items == null) {
			if (other.items != null)
				return false;
		} else if (!items.equals(other.items))
			return false;
		if (matchNum != other.matchNum)
			return false;
		if (message == null) {
			if (other.message != null)
				return false;
		} else if (!message.equals(other.message))
			return false;
		if (moneyType != other.moneyType)
			return false;
		if (realMoney != other.realMoney)
			return false;
		if (responseCode != other.responseCode)
			return false;
		if (result != other.result)
			return false;
		if (returnMoney != other.returnMoney)
			return false;
		if (totalPages != other.totalPages)
			return false;
		if (totalReturnMoney != other.totalReturnMoney)
			return false;
		if (totalTaiMoney != other.totalTaiMoney)
			return false;
		if (totalTaiPlayer != other.totalTaiPlayer)
			return false;
		if (totalXiuMoney != other.totalXiuMoney)
			return false;
		if (totalXiuPlayer != other.totalXiuPlayer)
			return false;
		if (type != other.type)
			return false;
		if (uid != other.uid)
			return false;
		if (winMoney != other.winMoney)
			return false;
		return true;
	}

	

}
