/*
 * Holds one spin result parsed from a server message string: each field is filled only when its
 * key is present, and otherwise keeps its Java default. Win lines accumulate in a vector created
 * on first use, and the 5 by 3 view grid receives the t12 rows. Getters and setters then expose
 * the parsed values and let callers adjust money, type, view and jackpot values.
 */
package callavo.gamedoithuong.online.chat;

import java.util.Arrays;
import java.util.Vector;

import callavo.gamedoithuong.online.json.JsonArray;
import callavo.gamedoithuong.online.json.ServerMessage;

public class SpinResult {
	private int code;
	private int type;
	private String message;
	private long money, jackpot;
	private long bet;
	private String result;

	private Vector<Integer> winLine;
	/**
	 * Defaults to a 5 by 3 grid of zeros; setView can replace it with an array of any shape.
	 */
	private int view[][] =  new int[5][3];
	private int betLine[];
	
	private int numFreeGame;
	private long id;
	private int winJackpot = 0;
	private int winJackpotLine = 0;
	
	public SpinResult() {
		super();
	}

	public SpinResult(String mes){
		ServerMessage msg = new ServerMessage(mes);		
		
		if (msg.has("c6")) {
			this.id = msg.getLong("c6");
		}
		
		if (msg.has("e0")) {
			this.money = msg.getLong("e0");
		}
		if (msg.has("m7")) {
			this.numFreeGame = msg.getInt("m7");
		}
		if (msg.has("g20")) {
			this.type = msg.getInt("g20");
			if (this.type == -1) { // vua trung Jackpot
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
			JsonArray arr = msg.getArray("p4");
			for (int i = 0; i < arr.size(); i++) {
				this.addWinLine(arr.getInt(i));
			}
		}
		// Each inner array of t12 fills one row of view, so t12 must have at most 5 arrays of at
		// most 3 values each, or the assignment throws ArrayIndexOutOfBoundsException; cells it
		// does not cover keep their previous value.
		if(msg.has("t12")){
			JsonArray arr = msg.getArray("t12");
			for (int i = 0; i < arr.size(); i++) {
				JsonArray arr2 = arr.getArray(i);
				for (int j = 0; j < arr2.size(); j++) {
					view[i][j] = arr2.getInt(j);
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
	public void addMoney(long x) {
		this.money += x;
	}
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
	public void setBetLine(int[] betLine) {
		this.betLine = betLine;
	}
	public int getNumFreeGame() {
		return numFreeGame;
	}
	
	public String getWinLinesText() {
		if (winLine == null) {
			return null;
		}
		String s = "";
		for (int i = 0; i < winLine.size(); i++) {
			if (i == 0) {
				s += String.valueOf(winLine.get(i));
			} else {
				s += "#" + String.valueOf(winLine.get(i));
			}
		}
		return s;
	}
	public int getWinJackpot() {
		return winJackpot;
	}
	public void setWinJackpot(int winJackpot) {
		this.winJackpot = winJackpot;
	}
	
	public void addWinLine(int line) {
		if (winLine == null) {
			winLine = new Vector<Integer>();
		}
		winLine.add(line);
	}
	
	public void setWinJackpotLine(int line) {
		winJackpotLine = line;
	}

	@Override
	public String toString() {
		return "FiveReelResult [id=" + id + ", code=" + code + ", type=" + type
				+ ", message=" + message + ", money=" + money + ", bet=" + bet
				+ ", jackpot=" + jackpot + ", result=" + result + ", winLine="
				+ winLine + ", view=" + Arrays.toString(view) + ", betLine="
				+ Arrays.toString(betLine) + ", numFreeGame=" + numFreeGame
				+ ", winJackpot=" + winJackpot + ", winJackpotLine="
				+ winJackpotLine + "]";
	}
}
