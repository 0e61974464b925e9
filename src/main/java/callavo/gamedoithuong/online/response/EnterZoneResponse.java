/*
 * Reads a ServerMessage into a success flag, a message and a list of Room entries, one per object
 * of the f15 array.
 */
package callavo.gamedoithuong.online.response;

import java.util.Vector;

import callavo.gamedoithuong.online.json.JsonArray;
import callavo.gamedoithuong.online.json.ServerMessage;

public class EnterZoneResponse {
		
		private boolean success;
		private String message;
		private Vector<Room> channelList;
		
		public EnterZoneResponse(ServerMessage response) {
			// success stays false both when b13 is absent and when it holds any value other than
			// 1.
			if (response.has("b13")) {
				success = response.getInt("b13") == 1;
			}
			
			if (response.has("d14")) {
				message = response.getString("d14");
			}
			
			if (response.has("f15")) {
				JsonArray array = response.getJsonArray("f15");
				// The list exists only when f15 is present, so getChannelList returns null, not an
				// empty Vector, if the key is missing; an empty f15 array gives an empty list.
				channelList = new Vector<Room>();
				for (int i = 0; i < array.size(); i++) {					
					channelList.add(new Room(array.getJsonObject(i)));
				}
			}	
			
		}
		
		public Vector<Room> getChannelList() {
			return channelList;
		}

		@Override
		public String toString() {
			return "BINEnterZoneResponse = {" + "\"code\":" + "\""
					+ success + "\","+ " message" + "" + "\":\"" + message+ "\","+" channelList" + "\":\"" + channelList + "}";
		}
		
}
