package callavo.gamedoithuong.online.model;

import callavo.gamedoithuong.online.ui.PlayerCard;

public class RoomInfo {
    public long createdAt;
    public long updatedAt;
    public long revision;
    public int index;
    public int avatar;
    public long cash;
    public int level;
    public int vip;
    public String roomName;
    public String tag;
    public String password;
    public int status;
    public PlayerCard owner;
    public long minBet;
    public long maxBet;
    public String hostName;
    public String region;
    public long entryFee;
    public long prize;
    public boolean isLocked;
    public boolean isVisible;
    public int seatCount;
    public long timeout;

    /**
     * createdAt starts at 0, while updatedAt and revision start at 1. roomName, password and owner
     * stay null, and the other strings start empty.
     */
    public RoomInfo() {
        this.createdAt = 0L;
        this.updatedAt = 1L;
        this.revision = 1L;
        this.index = 0;
        this.tag = "";
        this.hostName = "";
        this.region = "";
        this.isLocked = false;
        this.isVisible = false;
        this.timeout = 0L;
    }
}
