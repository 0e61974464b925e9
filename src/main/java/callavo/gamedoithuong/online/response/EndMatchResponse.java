/*
 * Turns one ServerMessage into a set of values: a success flag, many scalars such as ids, amounts
 * and flags, and several lists of nested entries built from JSON arrays. The constructor is the
 * only place fields are set. Each scalar is copied only when its key is present, so absent keys
 * leave 0, false or null. Each element of a nested array is handed, as a JSON object, to the
 * constructor of its list's entry type, in array order.
 */
package callavo.gamedoithuong.online.response;

import java.util.Vector;

import callavo.gamedoithuong.online.json.JsonArray;
import callavo.gamedoithuong.online.json.ServerMessage;

public class EndMatchResponse {
		
		private boolean success;
		private String message;
		private int matchId;
		private Vector<Player> playerList;
		private long newChuong;
		private long newOwner;
		private int idWin;
		private boolean isDraw;
		private long ownerMoney;
		private long playerMoney;
		private int perfectType;
		private int outId;
		private int uidTurn;
		private String lastCards;
		private Vector<OutOfMoneyResponse> outOffMoneyList;
		private Vector<CashList> cashList;
		private Vector<IntPairResponse> toiList;
		private Vector<ResultList> resultList;
		private boolean isFight;
		private int beFight;
		private int fighter;
		private long fightMoney;
		private boolean isOverFight;
		private int preBeFight;
		private long oldMoney;
		private String poker;
		private long potMoney;
		private boolean isMauBinh;
		
		public EndMatchResponse(ServerMessage response) {
			
			// b13 is read without a has check, and success becomes true only for the value 1; 0, 2
			// or any other code gives false.
			success = response.getInt("b13") == 1;
			
			if (response.has("d14")) {
				message = response.getString("d14");
			}
			
			if (response.has("d11")) {
				matchId = response.getInt("d11");
			}
			

			if (response.has("j18")) {
				newChuong = response.getLong("j18");
			}
			
			// newOwner is a long field read with getInt, so it never exceeds the int range before
			// widening.
			if (response.has("e4")) {
				newOwner = response.getInt("e4");
			}
			
			if (response.has("c8")) {
				idWin = response.getInt("c8");
			}
			
			if (response.has("j20")) {
				isDraw = response.getBoolean("j20");
			}
			
			if (response.has("e20")) {
				ownerMoney = response.getLong("e20");
			}
			
			if (response.has("b7")) {
				playerMoney = response.getLong("b7");
			}
			
			if (response.has("g20")) {
				perfectType = response.getInt("g20");
			}
			
			if (response.has("j21")) {
				outId = response.getInt("j21");
			}
			
			if (response.has("b16")) {
				uidTurn = response.getInt("b16");	
			}
			
			if (response.has("d3")) {
				lastCards = response.getString("d3");
			}
			
			if (response.has("c10")) {
				isFight = response.getBoolean("c10");
			}
			
			if (response.has("k0")) {
				beFight = response.getInt("k0");
			}
			
			if (response.has("k1")) {
				fighter = response.getInt("k1");
			}
			
			if (response.has("k2")) {
				fightMoney = response.getLong("k2");
			}
			
			if (response.has("k3")) {
				isOverFight = response.getBoolean("k3");
			}
			
			if (response.has("k4")) {
				preBeFight = response.getInt("k4");
			}
			
			if (response.has("k5")) {
				oldMoney = response.getLong("k5");
			}
			
			if (response.has("f11")) {
				poker = response.getString("f11");
			}
			
			if (response.has("f12")) {
				potMoney = response.getLong("f12");
			}
			
			if (response.has("k6")) {
				isMauBinh = response.getBoolean("k6");
			}
			
			// outOffMoneyList, cashList, toiList and playerList are created before their key
			// checks, so a missing key leaves them empty rather than null and callers can iterate
			// them without a null test.
			outOffMoneyList = new Vector<OutOfMoneyResponse>();
			if (response.has("a12")) {
				JsonArray array = response.getJsonArray("a12");
				for (int i = 0; i < array.size(); i++) {
					// Each array element is read with getJsonObject, so every entry becomes one
					// list item, kept in the server's order.
					OutOfMoneyResponse ac = new OutOfMoneyResponse(array.getJsonObject(i));
					outOffMoneyList.add(ac);
				}
			}
			
			cashList = new Vector<CashList>();
			if (response.has("a11")) {
				JsonArray array = response.getJsonArray("a11");
				for (int i = 0; i < array.size(); i++) {
					CashList ac = new CashList(array.getJsonObject(i));
					cashList.add(ac);
				}
			}
			
			toiList = new Vector<IntPairResponse>();
			if (response.has("g14")) {
				JsonArray array = response.getJsonArray("g14");
				for (int i = 0; i < array.size(); i++) {
					IntPairResponse ac = new IntPairResponse(array.getJsonObject(i));
					toiList.add(ac);
					
				}
			}
			
			// Unlike the other lists, resultList is created only inside this check, so
			// getResultList returns null, not an empty Vector, when f14 is absent.
			if (response.has("f14")) {
				resultList = new Vector<ResultList>();
				JsonArray array = response.getJsonArray("f14");
				for (int i = 0; i < array.size(); i++) {
					ResultList ac = new ResultList(array.getJsonObject(i));
					resultList.add(ac);
					
				}
			}
			
			playerList = new Vector<Player>();
			
			if (response.has("f8")) {
				JsonArray array = response.getJsonArray("f8");
				
				for (int i = 0; i < array.size(); i++) {				
					playerList.add(new Player(array.getJsonObject(i)));
				}
			}	
			
			
		}
		
		public boolean isSuccess() {
			return success;
		}

		public int getMatchId() {
			return matchId;
		}
		
		/**
		 * The getters hand back the internal Vector itself, so adding or removing items through
		 * the result changes this response.
		 */
		public Vector<Player> getPlayerList() {
			return playerList;
		}

		public long getNewChuong() {
			return newChuong;
		}
		
		public int getIdWin() {
			return idWin;
		}
		
		public int getPerfectType() {
			return perfectType;
		}
		
		public String getLastCards() {
			return lastCards;
		}
		
		public Vector<OutOfMoneyResponse> getOutOffMoneyList() {
			return outOffMoneyList;
		}

		public Vector<CashList> getCashList() {
			return cashList;
		}
		
		public Vector<IntPairResponse> getToiList() {
			return toiList;
		}
		
		public Vector<ResultList> getResultList() {
			return resultList;
		}
		
		public String getPoker() {
			return poker;
		}
		
		public long getPotMoney() {
			return potMoney;
		}
		
		public long getNewOwner() {
			return newOwner;
		}

		@Override
		public String toString() {
			// Builds JSON-like text in which every value, including booleans, numbers and whole
			// lists, is wrapped in quotes. The key code carries the success boolean rather than
			// the raw b13 number. Lists print through Vector's own toString, which calls each
			// element's toString. Values are not escaped, so a message containing a quote produces
			// text a JSON parser would reject.
			return "BINEndMatchResponse ={\"code\":\"" + success + "\",\"message\""
					+ ":\"" + message + "\",\"matchId\":\"" + matchId + "\",\"playerList\":\"" + playerList + "\",\"newChuong\""
					+ ":\"" + newChuong + "\",\"newOwner\":\"" + newOwner + "\",\"idWin\":\"" + idWin + "\",\"isDraw\""
					+ ":\"" + isDraw + "\",\"ownerMoney\":\"" + ownerMoney + "\",\"playerMoney\":\"" + playerMoney 
					+ "\",\"perfectType\":\"" + perfectType + "\",\"outId\":\"" + outId + "\",\"uidTurn\":\"" + uidTurn 
					+ "\",\"lastCards\":\"" + lastCards + "\",\"OutOffMoneyList\":\"" + outOffMoneyList + "\",\"CashList\":\"" + cashList + 
					"\",\"ToiList\":\"" + toiList + "\",\"ResultList\":\"" + resultList + "\",\"isFight\":\"" + isFight 
					+ "\",\"be_fight\":\"" + beFight + "\",\"fighter\":\"" + fighter + "\",\"fightMoney\":\"" + fightMoney 
					+ "\",\"isOverFight\":\"" + isOverFight + "\",\"pre_be_fight\":\"" + preBeFight 
					+ "\",\"oldMoney\":\"" + oldMoney + "\",\"poker\":\"" + poker 
					+ "\",\"potMoney\":\"" + potMoney + "\",\"isMauBinh\":\"" + isMauBinh + "\"}";
		}
		
}
