/*
 * Decodes a game event into player, owner and next-turn ids, round and playing flags, several
 * money amounts and two lists of per-player entries. The constructor reads b13 and c16
 * unconditionally and every other key only when present. Both lists start as empty Vectors when
 * the fields are initialized, so their getters never return null. The k9 branch replaces the first
 * list with a fresh one, while the k8 branch appends to the existing second list.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.JsonArray;
import callavo.gamedoithuong.online.json.ServerMessage;
import java.util.Vector;

public class CancelResponse {
	private boolean code;
	private String message;
	private int matchId;
	private int uid;
	private int newOwner;
	private int nextId;
	private boolean isNewRound;
	private long money;
	private int sttToi;
	private boolean isPlaying;
	private long ownerMoney;
	private long playerMoney;
	private int action;
	private long chuong;
	private Vector<IdemMoneyData> didems = new Vector<IdemMoneyData>();
	private Vector<KecuaEntry> kecua = new Vector<KecuaEntry>();

	public CancelResponse(ServerMessage data) 
	{
		// b13 is read without a has check, and a value of 1 gives true.
		this.code = data.getInt("b13") == 1 ? true : false;
		if (data.has("a0"))
			this.action = data.getInt("a0");
		if (data.has("g21"))
			this.uid = data.getInt("g21");
		if (data.has("d11"))
			this.matchId = data.getInt("d11");
		if (data.has("e4"))
			this.newOwner = data.getInt("e4");
		if (data.has("e6"))
			this.nextId = data.getInt("e6");
		if (data.has("c13"))
			this.isNewRound = data.getBoolean("c13");
		if (data.has("e0"))
			this.money = data.getLong("e0");
		if (data.has("i21"))
			this.sttToi = data.getInt("i21");
		// c16 is read here without a has check. The guarded read further down assigns the same key
		// to isPlaying again.
		this.isPlaying = data.getBoolean("c16");
		if (data.has("e20"))
			this.ownerMoney = data.getLong("e20");
		if (data.has("b7"))
			this.playerMoney = data.getLong("b7");
		if (data.has("d14"))
			this.message = data.getString("d14");
		if (data.has("c16"))
			this.isPlaying = data.getBoolean("c16");
		// j18 is read with getInt and widened into the long field chuong.
		if (data.has("j18"))
			this.chuong = data.getInt("j18");
		if (data.has("k9"))
		{
			// Replaces the list created at field initialization. Each k9 element becomes one
			// IdemMoneyData, in array order.
			this.didems = new Vector<IdemMoneyData>();
			JsonArray array = data.getJsonArray("k9");
			for (int i = 0; i < array.size(); i++)
			{
				this.didems.add(new IdemMoneyData(array.getJsonObject(i)));
			}
		}
		if (data.has("k8")) {
			JsonArray array = data.getJsonArray("k8");
			KecuaEntry kc;
			// Appends to the list created at field initialization, one KecuaEntry per k8 element.
			for (int i = 0; i < array.size(); i++) {
				kc = new KecuaEntry(array.getJsonObject(i));
				kecua.add(kc);
			}
		}

	}

	public boolean getCode() {
		return code;
	}

	public int getNewOwner() {
		return newOwner;
	}

	public int getNextId() {
		return nextId;
	}

	public boolean getIsNewRound() {
		return isNewRound;
	}

	public long getPlayerMoney() {
		return playerMoney;
	}
	
	public int getAction() {
		return action;
	}
	
	public long getChuong()
	{
		return this.chuong;
	}
	
	/**
	 * Returns the list built from k9. It is empty, not null, when k9 was absent.
	 */
	public Vector<IdemMoneyData> getPlayerList() {
		return didems;
	}
	
	@Override
	public String toString() {
		return "BINCancelResponse ={\"code\":\"" + code + "\",\"message\":\"" + message + "\",\"matchId\":\""
				+ matchId + "\",\"uid\":\"" + uid + "\",\"newOwner\":\"" + newOwner + "\",\"nextId\":\"" + nextId
				+ "\",\"isNewRound\":\"" + isNewRound + "\",\"money\":\"" + money + "\",\"sttToi\":\"" + sttToi
				+ "\",\"isPlaying\":\"" + isPlaying + "\",\"ownerMoney\":\"" + ownerMoney + "\",\"playerMoney\":\""
				+ playerMoney + "\",\"action\":\"" + action + "\",\"chuong\":\"" + chuong+"\",\"didems\":\"" 
				+ didems+"\",\"kecua\":\"" + kecua + "\"}";
	}

	public Vector<KecuaEntry> getKecuaList() {
		return kecua;
	}

	public long getMoney() {
		return money;
	}

	/**
	 * Returns isPlaying, the flag read from key c16.
	 */
	public boolean isRegister() {
		return isPlaying;
	}

	/**
	 * Widens the int uid, read from g21, to a long.
	 */
	public long getUid() {
		return uid;
	}

}
