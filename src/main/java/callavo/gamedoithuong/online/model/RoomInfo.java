/*
 * Holds the local user's profile and room settings as public fields: ids, money balances, level
 * and VIP numbers, account contact strings, and room values such as bets, seat count and lock
 * state. GameTable reads fields with the same names (userId, nickname, level, money, avatar,
 * vipLevel) from GameConfig.roomDetails to build the local seat.
 */
package callavo.gamedoithuong.online.model;

import callavo.gamedoithuong.online.ui.PlayerCard;

public class RoomInfo {
    public long userId;
    public long updatedAt;
    public long revision;
    public int index;
    public int avatar;
    public long money;
    public int level;
    public int vipLevel;
    public String roomName;
    public String tag;
    public String password;
    public int otpEnabled;
    public PlayerCard playerCard;
    public long minBet;
    public long maxBet;
    public String nickname;
    public String region;
    public long entryFee;
    public long balance;
    public boolean isLocked;
    public boolean isVisible;
    public int seatCount;
    public long timeout;
    public String username;
    public String phone;
    public String email;
    public int phoneVerified;
    public int levelProgress;
    public long redBalance;
    public long updateLevelMoney;
    public long currentVipRecharge;
    public long nextVipRecharge;

    /**
     * userId starts at 0, while updatedAt and revision start at 1. roomName, password and playerCard
     * stay null, and the other strings start empty.
     */
    public RoomInfo() {
        this.userId = 0L;
        this.updatedAt = 1L;
        this.revision = 1L;
        this.index = 0;
        this.tag = "";
        this.nickname = "";
        this.region = "";
        this.isLocked = false;
        this.isVisible = false;
        this.timeout = 0L;
    }
}
