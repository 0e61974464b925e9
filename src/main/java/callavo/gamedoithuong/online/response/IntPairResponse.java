/*
 * Reads two integers from keys g21 and i21 of a ServerMessage; either one left absent stays 0.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class IntPairResponse {
	private int first;
	private int second;
	
	public IntPairResponse (ServerMessage msg) {
		if (msg.has("g21"))
			first = msg.getInt("g21");
		if (msg.has("i21"))
			second = msg.getInt("i21");
	}

	public int getFirst() {
		return first;
	}

	public int getSecond() {
		return second;
	}
}
