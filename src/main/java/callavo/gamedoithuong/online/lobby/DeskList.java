/*
 * Copies timing and money limits from a table-list response into GameConfig, then builds one
 * DeskInfo per table, up to the response's maximum, from the response's table list.
 */
package callavo.gamedoithuong.online.lobby;

import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.response.GetTableListResponse;
import callavo.gamedoithuong.online.response.TableInfo2;

import java.util.Arrays;
import java.util.Vector;

/**
 * Holds the desk slots from one table-list response. deskInfo stays null until update runs.
 */
public class DeskList {
	public DeskInfo deskInfo[];
	public int maxRoom;
	public int totalRoom;
	public int betStep;

	public DeskList(){
		totalRoom = 0;
		deskInfo = null;
	}
	public void update(GetTableListResponse response) {
		try {
			GameConfig.startTime = response.getStartTime();
			GameConfig.turnTimeSec = response.getEndTime();
			GameConfig.waitTimeSec = response.getNewTime();
			GameConfig.countdownSec = response.getFinesMoney();
			GameConfig.maxPlayers = response.getMinPreMoney();
			GameConfig.timeoutMs = response.getMaxPreMoney();
			GameConfig.betTimeSec = response.getCallTime();
			// A round time of zero or below keeps the previous dealTimeSec.
			if (response.getRoundTime() > 0) GameConfig.dealTimeSec = response.getRoundTime();
			maxRoom = response.getMaxTable();
			totalRoom = response.getTableList().size();
			Vector<TableInfo2> list = response.getTableList();
			betStep = response.getDefMinBet();
			// The array is capped at the smaller count, so with maxTable 20 and 12 tables it holds
			// 12 slots and list.get never runs past the list.
			deskInfo = new DeskInfo[Math.min(maxRoom, totalRoom)];
			if (list != null) {
				for (int i = 0; i < deskInfo.length; i++) {
					TableInfo2 tableInfo =list.get(i);
					deskInfo[i] = new DeskInfo();
					deskInfo[i].updateFrom(tableInfo);
				}
			}
		}
		catch (java.lang.Exception ex)
		{
			// The exception is only printed; GameConfig fields and counts already assigned keep
			// their new values, and deskInfo may keep its previous array or be left partly filled.
			ex.printStackTrace();
		}
	}
	@Override
	public String toString() {
		return "DeskList [deskInfo=" + Arrays.toString(deskInfo) + ", \n\tmaxRoom=" + maxRoom + ", \n\ttotal_room="
				+ totalRoom + "]";
	}
}
