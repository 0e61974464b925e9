/*
 * Holds the agent list and money-transfer settings copied out of one ServerMessage; the
 * constructor reads each key only if it is present, and the other methods only read the stored
 * fields. Each element of the i18 array becomes one Agent, kept in array order. A missing key
 * leaves its int at 0 and agentList at null, so a caller cannot tell an absent value from a real
 * zero. equals and hashCode use the same eight fields, so responses parsed from identical messages
 * compare equal and hash alike.
 */
package callavo.gamedoithuong.online.response;

import java.util.Vector;

import callavo.gamedoithuong.online.json.JsonArray;
import callavo.gamedoithuong.online.json.ServerMessage;

public class AgentsResponse {

	private int code;
	/**
	 * Null when the message has no i18 key, and an empty Vector when the array is present but has
	 * no elements; callers must handle both.
	 */
	private Vector<Agent> agentList;
	private int taxTransferMoney;
	private int minTransferMoney;
	private int maxTransferMoney;
	private int remainTransferMoney;
	private int minTransferVip;
	private int taxTransferUserToAgent;

	/**
	 * Each key is checked on its own, so any subset of keys may be present and the order of these
	 * reads does not matter.
	 */
	public AgentsResponse(ServerMessage jo) {
		if (jo.has("b13"))
			code = jo.getInt("b13");

		if (jo.has("i18")) {
			JsonArray jsonArrAgent = jo.getJsonArray("i18");

			agentList = new Vector<Agent>();

			// Each array element is read as a nested message and passed whole to the Agent
			// constructor, which does the per-agent parsing.
			for (int i = 0; i < jsonArrAgent.length(); i++) {
				ServerMessage itemAgent = jsonArrAgent.getMessage(i);

				agentList.add(new Agent(itemAgent));
			}
		}

		if (jo.has("l13"))
			taxTransferMoney = jo.getInt("l13");

		if (jo.has("l14"))
			minTransferMoney = jo.getInt("l14");

		if (jo.has("l15"))
			maxTransferMoney = jo.getInt("l15");

		if (jo.has("l16"))
			remainTransferMoney = jo.getInt("l16");

		if (jo.has("l17"))
			minTransferVip = jo.getInt("l17");

		if (jo.has("l18"))
			taxTransferUserToAgent = jo.getInt("l18");

	}

	@Override
	public String toString() {
		// The agent list prints through Vector.toString, which calls toString on each Agent.
		return "BINGetAgentsResponse [code=" + code + ", agentList=" + agentList
				+ ", taxTransferMoney=" + taxTransferMoney
				+ ", minTransferMoney=" + minTransferMoney
				+ ", maxTransferMoney=" + maxTransferMoney
				+ ", remainTransferMoney=" + remainTransferMoney
				+ ", minTransferVip=" + minTransferVip
				+ ", taxTransferUserToAgent=" + taxTransferUserToAgent + "]";
	}

	public int getCode() {
		return code;
	}

	/**
	 * Returns the internal Vector itself, so changes made by the caller also change this object's
	 * equals and hashCode results.
	 */
	public Vector<Agent> getAgentList() {
		return agentList;
	}

	public int getTaxTransferMoney() {
		return taxTransferMoney;
	}

	public int getMinTransferMoney() {
		return minTransferMoney;
	}

	public int getMaxTransferMoney() {
		return maxTransferMoney;
	}

	public int getRemainTransferMoney() {
		return remainTransferMoney;
	}

	public int getMinTransferVip() {
		return minTransferVip;
	}

	public int getTaxTransferUserToAgent() {
		return taxTransferUserToAgent;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null list adds 0, which matches equals treating two null lists as equal.
		result = prime * result
				+ ((agentList == null) ? 0 : agentList.hashCode());
		result = prime * result + code;
		result = prime * result + maxTransferMoney;
		result = prime * result + minTransferMoney;
		result = prime * result + minTransferVip;
		result = prime * result + remainTransferMoney;
		result = prime * result + taxTransferMoney;
		result = prime * result + taxTransferUserToAgent;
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
		AgentsResponse other = (AgentsResponse) obj;
		// Vector.equals compares element by element in order, so the same agents in a different
		// order are not equal.
		if (agentList == null) {
			if (other.agentList != null)
				return false;
		} else if (!agentList.equals(other.agentList))
			return false;
		if (code != other.code)
			return false;
		if (maxTransferMoney != other.maxTransferMoney)
			return false;
		if (minTransferMoney != other.minTransferMoney)
			return false;
		if (minTransferVip != other.minTransferVip)
			return false;
		if (remainTransferMoney != other.remainTransferMoney)
			return false;
		if (taxTransferMoney != other.taxTransferMoney)
			return false;
		if (taxTransferUserToAgent != other.taxTransferUserToAgent)
			return false;
		return true;
	}

}
