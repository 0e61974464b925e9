/*
 * Holds one five-reel spin result. The String constructor decodes a server message through
 * ServerMessage and copies only the keyed fields present, leaving the rest at their defaults.
 * Setters, addMoney and addWinLine let callers build or adjust a result by hand. The 5×3 view grid
 * holds a symbol id per reel and row. Winning line ids collect in a lazily created Vector that
 * getWinLineString joins into one string.
 */
package callavo.gamedoithuong.online.minigame;

import java.util.Arrays;
import java.util.Vector;

import callavo.gamedoithuong.online.json.JsonArray;
import callavo.gamedoithuong.online.json.ServerMessage;

public class FiveReelResult {
	
	private int code;
	private long bet;
	private String result;
	private Vector<Integer> winLine;
	private int[] betLine;
	private int[][] view = new int[5][3];
	private int winJackpot = 0;
	private int winJackpotLine = 0;
	private long id;
	private long money;
	private int numFreeGame;
	private int type;
	private long jackpot;
	private String message;
	
	public FiveReelResult() {
		
	}

	public FiveReelResult(String message) {
		ServerMessage msg = new ServerMessage(message);
		if (msg.has("c6")) {
			this.id = msg.getLong("c6");
		}
		if (msg.has("e0")) {
			// Read with getLong.
			this.money = msg.getLong("e0");
		}
		if (msg.has("m7")) {
			this.numFreeGame = msg.getInt("m7");
		}
		if (msg.has("g20")) {
			this.type = msg.getInt("g20");
			// Type -1 also sets winJackpot to -1; any other type leaves it at 0.
			if (type == -1) {
				this.winJackpot = -1;
			}
		}
		if (msg.has("f12")) {
			this.jackpot = msg.getLong("f12");
		}
		if (msg.has("d14")) {
			this.message = msg.getString("d14");
		}
		if (msg.has("p4")) {
			JsonArray winLines = msg.getJsonArray("p4");
			for (int i = 0; i < winLines.size(); i++) {
				this.addWinLine(winLines.getInt(i));
			}
			
		}
		// t12 is an array of reels, each an array of row symbols. It must hold at most five reels
		// of at most three ints each to fit view, and any cells it omits stay 0.
		if (msg.has("t12")) {
			JsonArray t = msg.getJsonArray("t12");
			for (int i = 0; i < t.size(); i++) {
				JsonArray s = t.getJsonArray(i);
				for (int j = 0; j < s.size(); j++) {
					view[i][j] = s.getInt(j);
				}
			}
		}
	}

	public String getMessage() {
		return message;
	}

	public long getMoney() {
		return money;
	}

	public void addMoney(long money) {
		this.money += money;
	}

	/**
	 * Returns the grid itself rather than a copy, so a caller that changes it changes this result.
	 */
	public int[][] getView() {
		return view;
	}

	public void setView(int[][] view) {
		this.view = view;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getNumFreeGame() {
		return numFreeGame;
	}



	public void setBetLines(int[] betLines) {
		this.betLine = betLines;
	}

	public String getWinLineString() {
		if (winLine == null) {
			return null;
		}
		String line = "";
		for (int i = 0; i < winLine.size(); i++) {
			if (i == 0) {
				line += String.valueOf(winLine.get(i));
			} else {
				line += "#" + String.valueOf(winLine.get(i));
			}
		}
		return line;
	}

	public int getWinJackpot() {
		return winJackpot;
	}

	public void setWinJackpot(int winJackpot) {
		this.winJackpot = winJackpot;
	}

	public void addWinLine(int lineId) {
		if (winLine == null) {
			winLine = new Vector<Integer>();
		}
		winLine.add(lineId);
	}

	public void setWinJackpotLine(int winJackpotLine) {
		this.winJackpotLine = winJackpotLine;
	}
	
	@Override
	public String toString() {
		return "FiveReelResult [id=" + id + ", code=" + code + ", type=" + type + ", message=" + message + ", money=" + money + ", bet=" + bet + ", jackpot=" + jackpot
				+ ", result=" + result + ", winLine=" + winLine
				+ ", view=" + Arrays.toString(view) + ", betLine="
				+ Arrays.toString(betLine) + ", numFreeGame=" + numFreeGame
				+ ", winJackpot=" + winJackpot + ", winJackpotLine="
				+ winJackpotLine + "]";
	}

}
