/*
 * One gift-history entry parsed from a ServerMessage: an id, a money amount, a description, a
 * result number and a time string. Each field keeps its default of 0 or null when its key is
 * absent. equals and hashCode both use all five fields and treat two null strings as equal.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class GiftHistory {
    private int id;
    private int money;
    private String description;
    private int result;
    private String time;
    /**
     * Keys are checked one by one, so a partial message yields a partly filled entry rather than
     * an error.
     */
    public GiftHistory(ServerMessage message) {
        if (message.has("c6")) {
            id = message.getInt("c6");
        }
        if (message.has("e0")) {
            money = message.getInt("e0");
        }
        if (message.has("b18")) {
            description = message.getString("b18");
        }
        if (message.has("f14")) {
            this.result = message.getInt("f14");
        }
        if (message.has("i4")) {
            time = message.getString("i4");
        }
    }
	@Override
	public String toString() {
		return "BINGiftHistory [id=" + id + ", money=" + money
				+ ", description=" + description + ", result=" + result
				+ ", time=" + time + "]";
	}
	public int getId() {
		return id;
	}
	public int getMoney() {
		return money;
	}
	public String getDescription() {
		return description;
	}
	public int getResult() {
		return result;
	}
	public String getTime() {
		return time;
	}
	/**
	 * The local variable result shadows the field of the same name, so the field's value has to be
	 * added through this.result. Without the this prefix, the running hash would be added to
	 * itself instead.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((description == null) ? 0 : description.hashCode());
		result = prime * result + id;
		result = prime * result + money;
		result = prime * result + this.result;
		result = prime * result + ((time == null) ? 0 : time.hashCode());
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
		GiftHistory other = (GiftHistory) obj;
		if (description == null) {
			if (other.description != null)
				return false;
		} else if (!description.equals(other.description))
			return false;
		if (id != other.id)
			return false;
		if (money != other.money)
			return false;
		if (result != other.result)
			return false;
		if (time == null) {
			if (other.time != null)
				return false;
		} else if (!time.equals(other.time))
			return false;
		return true;
	}

}
