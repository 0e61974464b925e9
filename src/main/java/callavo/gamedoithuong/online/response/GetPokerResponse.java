/*
 * Parses a ServerMessage into scalar fields and two lists in a single constructor pass. b13 is
 * read without a has() check, while every other key is optional and leaves 0, false or null when
 * absent. orderList and chuongCard are created before their keys are checked, so they are never
 * null after construction. Getters return the stored values, and toString renders most fields as
 * quoted text.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;
import java.util.Vector;

import callavo.gamedoithuong.online.json.JsonArray;

public class GetPokerResponse {
	private boolean code;
	private String message;

	private int matchId;
	private int beginId;
	private int matchNum;
	private String card;
	private long potMoney;
	private long minBet;
	private long maxBet;
	private int timeCount;
	private boolean isChuong;
	private int newChuong;

	private long winMoney;
	private long cash;
	private int result;
	private int resultRandom;

	private int resultPre;
	private boolean randomResult;
	private Vector<Long> orderList;

	private Vector<ChuongCard> chuongCard;
	private String note;

	public GetPokerResponse(ServerMessage response) {
		// No has() guard here, so b13 is expected to be present. The flag is true only for the
		// value 1.
		code = (response.getInt("b13") == 1) ? true : false;
		if (response.has("d14")) {
			message = response.getString("d14");
		}

		if (response.has("d11")) {
			matchId = response.getInt("d11");
		}
		if (response.has("b0")) {
			beginId = response.getInt("b0");
		}
		if (response.has("h9")) {
			matchNum = response.getInt("h9");
		}
		if (response.has("b5")) {
			card = response.getString("b5");
		}
		if (response.has("f12")) {
			potMoney = response.getLong("f12");
		}
		if (response.has("d19")) {
			minBet = response.getLong("d19");
		}
		if (response.has("d12")) {
			maxBet = response.getLong("d12");
		}
		if (response.has("j3")) {
			timeCount = response.getInt("j3");
		}
		if (response.has("p8")) {
			// p8 and i6 are read as booleans, unlike the int-coded b13 flag.
			isChuong = response.getBoolean("p8");
		}
		if (response.has("j18")) {
			newChuong = response.getInt("j18");
		}
		if (response.has("j1")) {
			winMoney = response.getLong("j1");
		}
		if (response.has("b7")) {
			cash = response.getLong("b7");
		}
		if (response.has("f14")) {
			result = response.getInt("f14");
		}
		if (response.has("p6")) {
			resultRandom = response.getInt("p6");
		}
		if (response.has("j19")) {
			resultPre = response.getInt("j19");
		}
		if (response.has("i6")) {
			randomResult = response.getBoolean("i6");
		}
		// Created before the key check so that getOrderList never returns null; an absent e19
		// gives an empty list.
		orderList = new Vector<>();
		if (response.has("e19")) {
			JsonArray json = response.getJsonArray("e19");
			for (int i = 0; i < json.size(); i++) {
				// Each array element is an object, and only its c6 long is kept. Elements without
				// c6 are skipped, so the list can be shorter than the array. For example, three
				// elements where the middle one lacks c6 yield a two-entry list.
				ServerMessage sv = json.getJsonObject(i);
				if (sv.has("c6"))
					orderList.add(sv.getLong("c6"));
			}
		}

		// Always allocated, like orderList, so an absent l5 yields an empty list rather than null.
		chuongCard = new Vector<>();
		if (response.has("l5")) {
			JsonArray json = response.getJsonArray("l5");
			for (int i = 0; i < json.size(); i++) {
				// One ChuongCard per element, in array order.
				chuongCard.add(new ChuongCard(json.getJsonObject(i)));
			}
		}

		if (response.has("f3")) {
			note = response.getString("f3");
		}
	}

	public int getMatchId() {
		return matchId;
	}

	public int getBeginId() {
		return beginId;
	}

	public int getMatchNum() {
		return matchNum;
	}

	public String getCard() {
		return card;
	}

	public long getPotMoney() {
		return potMoney;
	}

	public long getMinBet() {
		return minBet;
	}

	public long getMaxBet() {
		return maxBet;
	}

	public int getTimeCount() {
		return timeCount;
	}

	public boolean isChuong() {
		return isChuong;
	}

	public int getNewChuong() {
		return newChuong;
	}

	public Vector<Long> getOrderList() {
		return orderList;
	}

	public Vector<ChuongCard> getChuongCard() {
		return chuongCard;
	}

	public boolean isRandomResult() {
		return randomResult;
	}

	public String getNote() {
		return note;
	}

	/**
	 * Every value is wrapped in quotes whatever its type, so numbers and booleans appear as
	 * strings. The list contents come from Vector.toString.
	 */
	@Override
	public String toString() {
		return "BINGetPokerResponse ={\"code\":\"" + code + "\",\"message\":\"" + message + "\",\"matchId\":\""
				+ matchId + "\",\"beginId\":\"" + beginId + "\",\"matchNum\":\"" + matchNum + "\",\"card\":\"" + card
				+ "\",\"potMoney\":\"" + potMoney + "\",\"minBet\":\"" + minBet + "\",\"maxBet\":\"" + maxBet
				+ "\",\"timeCount\":\"" + timeCount + "\",\"isChuong\":\"" + isChuong + "\",\"newChuong\":\""
				+ newChuong + "\",\"winMoney\":\"" + winMoney + "\",\"cash\":\"" + cash + "\",\"result\":\"" + result
				+ "\",\"resultRandom\":\"" + resultRandom + "\",\"resultPre\":\"" + resultPre + "\",\"orderList\":\""
				+ orderList + "\",\"chuongCard\":\"" + chuongCard + "\"}";
	}

}
