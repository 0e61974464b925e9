/*
 * Parses table-list settings from a ServerMessage and, as a side effect, writes two static fields
 * in GameConfig. Numeric settings and the TableInfo2 list are read only when their keys exist, so
 * missing ones stay 0 or null. The t20 notice sets GameConfig.clickCount and GameConfig.lastChat.
 * A non-empty notice sets them to 1 and the notice text, while an empty, null or absent notice
 * resets them to 0 and an empty string. Because that state is static, constructing an instance
 * overwrites whatever an earlier response left there.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;
import java.util.Vector;

import callavo.gamedoithuong.online.json.JsonArray;
import callavo.gamedoithuong.online.model2.GameConfig;

public class GetTableListResponse {
	private boolean code;
	private int minPreMoney;
	private int maxPreMoney;
	private int startTime;
	private int endTime;
	private int newTime;
	private int maxTable;
	private int defMinBet;
	private Vector<TableInfo2> tableList;
	private int finesMoney;
	private int callTime;
	private int roundTime;
	private String noticeMessage;

	public GetTableListResponse(ServerMessage response) {
		if (response.has("b13")) {
			// True only when b13 equals 1.
			code = (response.getInt("b13") == 1) ? true : false;
		}
		if (response.has("k19")) {
			minPreMoney = response.getInt("k19");
		}
		if (response.has("k20")) {
			maxPreMoney = response.getInt("k20");
		}
		if (response.has("g11")) {
			startTime = response.getInt("g11");
		}
		if (response.has("k18")) {
			endTime = response.getInt("k18");
		}
		if (response.has("k21")) {
			newTime = response.getInt("k21");
		}
		if (response.has("d13")) {
			maxTable = response.getInt("d13");
		}

		if (response.has("d19")) {
			defMinBet = response.getInt("d19");
		}
		if (response.has("h2")) {
			JsonArray json = response.getJsonArray("h2");
			// Null when h2 is absent; an empty array gives an empty Vector.
			tableList = new Vector<>();
			for (int i = 0; i < json.size(); i++) {
				tableList.add(new TableInfo2(json.getJsonObject(i)));
			}
		}
		if (response.has("l0")) {
			finesMoney = response.getInt("l0");
		}
		if (response.has("l1")) {
			callTime = response.getInt("l1");
		}
		if (response.has("l2")) {
			roundTime = response.getInt("l2");
		}
		// The notice is printed to standard error before the static state is updated.
		if (response.has("t20")) {
			noticeMessage = response.getString("t20");
			System.err.println(noticeMessage);
			// The null check comes first, so equals is never called on null. For example, t20 = ""
			// lands in this branch and clears the state.
			if (noticeMessage == null || noticeMessage.equals("")) {
				GameConfig.clickCount = 0;
				GameConfig.lastChat = "";
			} else {
				GameConfig.clickCount = 1;
				GameConfig.lastChat = noticeMessage;
			}
		} else {
			GameConfig.clickCount = 0;
			GameConfig.lastChat = "";
		}
	}

	public boolean getCode() {
		return code;
	}

	public int getMaxTable() {
		return maxTable;
	}

	public int getDefMinBet() {
		return defMinBet;
	}

	public Vector<TableInfo2> getTableList() {
		return tableList;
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

	@Override
	public String toString() {
		return "BINGetTableListResponse = {\"code\":\"" + code + "\", maxTable\":\"" + maxTable + "\", defMinBet\":\""
				+ defMinBet + "\", tableList\":\"" + tableList + "\", minPreMoney\":\"" + minPreMoney + "\", startTime\":\""
				+ startTime + "\", endTime\":\"" + endTime + "\", newTime\":\"" + newTime + "\", finesMoney\":\""
				+ finesMoney + "\", callTime\":\"" + callTime + "\", roundTime\":\"" + roundTime + "\", maxPreMoney\":\""
				+ maxPreMoney + "}";
	}

}
