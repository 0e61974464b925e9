/*
 * Describes one room with an id, name, bet, status, minCash and minLevel, read from a
 * ServerMessage when each key is present. All six fields take part in equals and hashCode,
 * including minCash and minLevel, which have no getters.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class Room {
    private int id;
    private String name;
    private int bet;
    private int status;
    private int minCash;
    private int minLevel;

    /**
     * Missing integer keys leave 0 and a missing name leaves null. This does not throw, because
     * every read is guarded.
     */
    public Room(ServerMessage sMess)
    {
        if(sMess.has("g1"))
            this.id = sMess.getInt("g1");
        if(sMess.has("e3"))
            this.name = sMess.getString("e3");
        if(sMess.has("d19"))
            this.bet = sMess.getInt("d19");
        if(sMess.has("g0"))
            this.status = sMess.getInt("g0");
        if(sMess.has("d20"))
            this.minCash = sMess.getInt("d20");
        if(sMess.has("d21"))
            this.minLevel = sMess.getInt("d21");
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public int getBet() {
        return this.bet;
    }

    public int getStatus() {
        return this.status;
    }

    @Override
    public String toString() {
        return "BINRoom [" +
                "id=" + this.id +
                ", name=" + this.name +
                ", bet=" + this.bet +
                ", status=" + this.status +
                ", minCash=" + this.minCash +
                ", minLevel=" + this.minLevel +
                "]";
    }

    /**
     * Folds bet, id, minCash, minLevel, name and status in that order with multiplier 31. For
     * example, bet=1 with all other fields 0 or null starts as 31*1+1 = 32.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + bet;
        result = 31 * result + id;
        result = 31 * result + minCash;
        result = 31 * result + minLevel;
        // A null name contributes 0, matching equals, which treats two null names as equal.
        result = 31 * result + ((name == null) ? 0 : name.hashCode());
        result = 31 * result + status;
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
        Room other = (Room) obj;
        if (bet != other.bet)
            return false;
        if (id != other.id)
            return false;
        if (minCash != other.minCash)
            return false;
        if (minLevel != other.minLevel)
            return false;
        if (name == null) {
            if (other.name != null)
                return false;
        } else if (!name.equals(other.name))
            return false;
        if (status != other.status)
            return false;
        return true;
    }

}
