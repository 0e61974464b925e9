/*
 * Captures a start reply: a success flag, a message, a countdown, a match number, a type and an
 * extra count, each read from the ServerMessage only when present.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class StartResponse {
	private boolean success;
	private String message;
	private int countTime;
	private int matchNum;
	private int type;
	private int extraCount;
	
	
	public StartResponse(ServerMessage msg) {
		if (msg.has("b13"))
			success = msg.getInt("b13") == 1;
		if (msg.has("d14"))
			message = msg.getString("d14");
		if (msg.has("j3"))
			countTime = msg.getInt("j3");
		if (msg.has("h9"))
			matchNum = msg.getInt("h9");
		if (msg.has("g20"))
			type = msg.getInt("g20");
		if (msg.has("j18"))
			extraCount = msg.getInt("j18");
	}


	public boolean getSuccess() {
		return success;
	}


	public int getCountTime() {
		return countTime;
	}


	public int getType() {
		return type;
	}


	public int getExtraCount() {
		return extraCount;
	}


	@Override
	public String toString() {
		return "BINStartResponse ={\"code\":\"" + success + "\",\"message\":\"" + message + "\",\"countTime\":\""
				+ countTime + "\",\"matchNum\":\"" + matchNum + "\",\"type\":\"" + type + "\"}";
	}
	
	
	
}
