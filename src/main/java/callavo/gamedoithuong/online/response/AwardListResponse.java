/*
 * Holds an award list, its rules text and counters parsed from one ServerMessage, reading each key
 * only when present. The h13 array becomes AwardInfo objects in array order. Missing keys leave
 * success false, the strings and list null, and the ints 0. equals and hashCode cover all six
 * fields.
 */
package callavo.gamedoithuong.online.response;

import java.util.Vector;

import callavo.gamedoithuong.online.json.JsonArray;
import callavo.gamedoithuong.online.json.ServerMessage;

public class AwardListResponse {
	/**
	 * True only when b13 is exactly 1: a value of 0 or 2, or no b13 key at all, leaves it false.
	 */
	private boolean success;
	private String message;
	private Vector<AwardInfo> awardList;
	private int total;
	private String awardRules;
	private int awardRemain;

	public AwardListResponse(ServerMessage jo) {
		if(jo.has("b13")){
			// For example, b13 = 1 gives true and b13 = 3 gives false; the raw number is not kept.
			success = jo.getInt("b13") == 1;
		}
		if(jo.has("d14")){
			message = jo.getString("d14");
		}
		if(jo.has("h13")){
			JsonArray jsArray = jo.getJsonArray("h13");
			// Created only when h13 exists, so getAwardList returns null rather than an empty list
			// if the key is missing.
			awardList = new Vector<AwardInfo>();
			for(int i = 0; i<jsArray.length(); i++){
				ServerMessage item = jsArray.getMessage(i);
				awardList.add(new AwardInfo(item));
			}
		}
		if(jo.has("g15")){
			total = jo.getInt("g15");
		}
		if(jo.has("h12")){
			awardRules = jo.getString("h12");
		}
		if(jo.has("r2")){
			awardRemain = jo.getInt("r2");
		}
	}

	@Override
	public String toString() {
		return "BINGetAwardListResponse [code=" + success + ", message="
				+ message + ", awardList=" + awardList + ", total=" + total
				+ ", awardRules=" + awardRules + ", award_remain="
				+ awardRemain + "]";
	}

	public Vector<AwardInfo> getAwardList() {
		return awardList;
	}

	public String getAwardRules() {
		return awardRules;
	}

	public int getAwardRemain() {
		return awardRemain;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((awardList == null) ? 0 : awardList.hashCode());
		result = prime * result
				+ ((awardRules == null) ? 0 : awardRules.hashCode());
		result = prime * result + awardRemain;
		// 1231 and 1237 are the values Boolean.hashCode uses for true and false, so a flipped flag
		// changes the hash.
		result = prime * result + (success ? 1231 : 1237);
		result = prime * result + ((message == null) ? 0 : message.hashCode());
		result = prime * result + total;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AwardListResponse other = (AwardListResponse) obj;
		// Each nullable field uses the same pattern: two nulls are equal, and one null with one
		// non-null is not.
		if (awardList == null) {
			if (other.awardList != null)
				return false;
		} else if (!awardList.equals(other.awardList))
			return false;
		if (awardRules == null) {
			if (other.awardRules != null)
				return false;
		} else if (!awardRules.equals(other.awardRules))
			return false;
		if (awardRemain != other.awardRemain)
			return false;
		if (success != other.success)
			return false;
		if (message == null) {
			if (other.message != null)
				return false;
		} else if (!message.equals(other.message))
			return false;
		if (total != other.total)
			return false;
		return true;
	}

}
