/*
 * Holds one lobby table's display values as public fields with defaults. updateFrom copies bet,
 * playing state, player count, id, capacity and position from a TableInfo2. It does not touch the
 * other fields, so they keep whatever callers set. toString builds a multi-line dump for logging.
 */
package callavo.gamedoithuong.online.lobby;

import callavo.gamedoithuong.online.response.TableInfo2;

public class DeskInfo {
    public int channelId = 0;
    public int minBet = 0;
    public boolean isSecure = false;
    public boolean isPlaying = false;

    public String roomOwner = "";
    public long startTime = 0;
    public int level = 1;
    public String roomName = "";
    public int playerCount = 0;
    public long roomId = 0;
    public int capacity = 0;
    public int roomPosition = 0;


    /**
     * Each getter result is assigned in turn inside one try. An exception part way leaves the
     * earlier fields updated and the later ones at their old values, and it is printed, not
     * rethrown.
     */
    public void updateFrom(TableInfo2 tableInfo) {
        try {
            minBet = tableInfo.getBetMoney();
            isPlaying = tableInfo.getPlaying();
            playerCount = tableInfo.getNumberPlayer();
            roomId = tableInfo.getId();
            capacity = tableInfo.getCapacity();
            roomPosition = tableInfo.getPosition();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        return "DeskInfo [capacity=" + capacity + ", \n\tchannelId=" + channelId
                + ", \n\tisPlaying=" + isPlaying + ", \n\tisSecure=" + isSecure
                + ", \n\tlevel=" + level + ", \n\tminBet=" + minBet + ", \n\tnameList="
                + ", \n\tplaySize=" + playerCount + ", \n\troomId=" + roomId
                + ", \n\troomName=" + roomName + ", \n\troomOwner=" + roomOwner
                + ", \n\troomPosition=" + roomPosition	+ ", \n\tstartTime=" + startTime
                + "]";
    }
}
