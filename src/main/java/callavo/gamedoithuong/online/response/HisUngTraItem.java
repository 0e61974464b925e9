/*
 * One history item parsed from a ServerMessage, holding a money amount, a time string and a type.
 * Each is kept at 0 or null when its key is absent. equals and hashCode compare all three fields,
 * so two parses of the same data compare equal.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class HisUngTraItem {
    private int money;
    private String time;
    private int type;
    public HisUngTraItem(ServerMessage message) {
        if (message.has("e0")) {
            money = message.getInt("e0");
        }
        if (message.has("i4")) {
            time = message.getString("i4");
        }
        if (message.has("g20")) {
            type = message.getInt("g20");
        }
    }
	@Override
	public String toString() {
		return "BINHisUngTraItem [money=" + money + ", time=" + time + ", type="
				+ type + "]";
	}
	public int getMoney() {
		return money;
	}
	public String getTime() {
		return time;
	}
	public int getType() {
		return type;
	}
	/**
	 * The hash starts at 1 and multiplies by 31 before adding each field. For example, money 2,
	 * time null and type 3 give ((31+2)*31+0)*31+3 = 31716.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + money;
		result = prime * result + ((time == null) ? 0 : time.hashCode());
		result = prime * result + type;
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
		HisUngTraItem other = (HisUngTraItem) obj;
		if (money != other.money)
			return false;
		if (time == null) {
			if (other.time != null)
				return false;
		} else if (!time.equals(other.time))
			return false;
		if (type != other.type)
			return false;
		return true;
	}
	
}
