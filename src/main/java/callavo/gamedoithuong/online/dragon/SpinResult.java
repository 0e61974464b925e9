/*
 * Parses one spin's outcome from a server message: result id, money, type, jackpot, message, win
 * line numbers and the symbol grid. Each is read only when its key is present. Absent keys leave
 * Java defaults, and the win line list stays null. A no-argument constructor with setters allows
 * building one by hand.
 */
package callavo.gamedoithuong.online.dragon;

import java.util.Arrays;
import java.util.Vector;

import callavo.gamedoithuong.online.json.JsonArray;
import callavo.gamedoithuong.online.json.ServerMessage;

public class SpinResult {
	private int code;
	private long bet;
	private String result;
	private Vector<Integer> winLines;
	private int[] betLine;
	private int numFreeGame;
	/**
	 * t12 is copied into this array by index, so more than 5 rows or 3 entries per row throws
	 * ArrayIndexOutOfBoundsException. Shorter input leaves zeros.
	 */
	private int[][] view = new int[5][3];

	private int type;
	private long resultId;
	private long money;
	private long jackpot;

	/**
	 * This becomes -1 only when g20 parses as -1, or when setWinJackpot sets it.
	 */
	private int winJackpot = 0;//-1: jackpot won

	private String message;

	public SpinResult(){

	}
	public SpinResult(final String str) {
		final ServerMessage res = new ServerMessage(str);

		if(res.hasKey("c6")){
			resultId = res.getLong("c6");
		}
		
		if(res.hasKey("e0")){
			money = res.getLong("e0");
		}
		if(res.hasKey("g20")){
			type = res.getInt("g20");//-1: jackpot won
			if(type == -1){
				winJackpot = -1;
			}
		}	
		if(res.hasKey("f12")){
			jackpot = res.getLong("f12");
		}	
		if(res.hasKey("d14")){
			message = res.getString("d14");
		}

		if(res.hasKey("p4")){
			// Lines are appended in message order through addWinLine, which creates the vector on
			// first use.
			JsonArray winLineArr = res.getJsonArray("p4");
			for(int i = 0;i<winLineArr.size();i++){
				addWinLine(winLineArr.getInt(i));
			}
		}

		if(res.hasKey("t12")){
			JsonArray viewArr = res.getJsonArray("t12");

			for (int i = 0; i < viewArr.size();i++) {
				JsonArray rows = viewArr.getJsonArray(i);
				for(int j = 0;j<rows.size();j++){
					int id = rows.getInt(j);
					view[i][j] = id;
				}
			}
		}
	}

	public String getMessage() {
		return this.message;
	}

	public long getMoney() {
		return this.money;
	}

	/**
	 * Adds to the parsed amount rather than replacing it.
	 */
	public void addMoney(long money){
		this.money += money;
	}

	public long getJackpot() {
		return this.jackpot;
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

	/**
	 * Returns null if no line was ever added. Otherwise it joins the lines with '#', for example 3
	 * and 7 give "3#7".
	 */
	public String getWinLines() {
		String ids = null;

		if(winLines == null)
			return ids;

		ids = "";

		for (int i = 0; i < winLines.size(); i++) {
			if (i == 0) ids += String.valueOf(winLines.get(i));
			else 		ids += "#" + String.valueOf(winLines.get(i));
		}

		return ids;
	}

	public int getWinJackpot() {
		return winJackpot;
	}

	public void setWinJackpot(int winJackpot) {
		this.winJackpot = winJackpot;
	}

	public void addWinLine(int line){
		if(winLines == null){
			winLines = new Vector<Integer>();
		}
		winLines.add(line);
	}

	@Override
	public String toString() {
		return "DragonResult [id=" + resultId + ", code=" + code + ", type=" + type
				+ ", message=" + message + ", money=" + money + ", bet=" + bet
				+ ", jackpot=" + jackpot + ", result=" + result + ", winLine="
				+ winLines + ", view=" + Arrays.toString(view)
				+ ", betLine=" + Arrays.toString(betLine) + ", numFreeGame="
				+ numFreeGame+ ", winJackpot="+winJackpot+"]";
	}
}
