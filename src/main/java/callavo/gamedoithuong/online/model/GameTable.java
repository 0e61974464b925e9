/*
 * Holds the client's view of one game table as public fields: room settings, turn and dealer ids,
 * money amounts and a fixed-size seat array of PlayerState. Server responses fill it.
 * applyGameInfo copies a JoinResponse and then rebuilds the seats through applyPlayers, while
 * applyTableInfo starts a fresh table that holds only the local user in seat 0. addPlayer and
 * removePlayer then change single seats, and the count and find methods scan the same array.
 * Several steps read or write static state in GameConfig (timing settings, roomDetails, gameRoom),
 * so that state must be set up before these methods run. Exceptions in the apply methods and in
 * addPlayer are printed and swallowed, and fields assigned before the failure keep their new
 * values.
 */
package callavo.gamedoithuong.online.model;

import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.response.ChuongCard;
import callavo.gamedoithuong.online.response.IdemMoneyData;
import callavo.gamedoithuong.online.response.JoinResponse;
import callavo.gamedoithuong.online.response.JoinedResponse;
import callavo.gamedoithuong.online.response.KecuaEntry;
import callavo.gamedoithuong.online.response.MatchNewResponse;
import callavo.gamedoithuong.online.response.Player;

import java.util.Vector;

public class GameTable {
    public boolean an = false;
    public boolean samCall = false;
    public boolean nonCamCall = false;
    public long samId = 0L;
    public int bannerState = 0;
    public Vector<Long> orderList = new Vector<>();
    public int extra = 0;
    public int roomId;
    public String myName;
    public boolean isViewer = false;
    public boolean boc;
    public boolean canU;
    public boolean haBai;
    public String extraText;
    public long startTime = 0;
    public long potAmount = 0;
    public long betAmount = 0;
    public int matchId = 0;
    public int dealCount = 0;
    public int avail = 0;
    public int maxPlayers = 0;
    public long myUserId = 0L;
    public int myIndex = 0;
    public boolean created = false;
    public long preMoney = 0L;
    public int currentLevel = 1;
    public int currentIndex = 1;
    public long cash = 0L;
    public boolean isReadyAll = false;
    public String lastMessage;
    public long gameTime;
    public String roomTitle;
    public int slotCount;
    public Vector<KecuaEntry> kecuaList;
    public Vector<IdemMoneyData> resultList;
    public int roomType;
    public int roomLevel;
    /**
     * isOwner compares this with the local user id. applyGameInfo sets it from getNewOwner,
     * applyPlayers from the owner-flagged player and applyTableInfo from the local user.
     */
    public long turnUserId;
    /**
     * isChuongMode compares this with the local user id; only a JoinResponse that carries a chuong
     * id changes it.
     */
    public long chuongId;
    public String statusText;
    public String detailText;
    /**
     * Seat array indexed by seat position, where a null entry is a free seat. applyPlayers and
     * applyTableInfo replace it whole, sized by their maxPlayers argument.
     */
    public PlayerState[] players;
    public long ownerId;
    public int dealerSeat;
    public long lastActionId;
    public long[] scores;
    public Vector<Long> timeStamps;
    public Vector<ChuongCard> spectators;
    public boolean isPlaying;
    public static int instanceCount;
    public static Vector<Integer> seatIds;

    /**
     * ownerId and lastActionId start at -1, while the other ids start at 0.
     */
    public GameTable() {
        this.matchId = 0;
        this.roomTitle = "";
        this.roomType = 0;
        this.turnUserId = 0L;
        this.chuongId = 0L;
        this.statusText = "";
        this.detailText = "";
        // players stays null until applyPlayers or applyTableInfo allocates it. removePlayer,
        // countPlayers, seatLimit and findPlayer read its length directly, so one of those two
        // must run first.
        this.players = null;
        this.ownerId = -1L;
        this.dealerSeat = 0;
        this.lastActionId = -1L;
        this.scores = null;
        this.timeStamps = null;
        this.spectators = new Vector<>();
    }

    /**
     * Copies a JoinResponse into this table and GameConfig, then rebuilds the seats with
     * applyPlayers. Everything runs in one try, so an exception part way keeps the earlier
     * assignments and skips the rest, including the seat rebuild.
     */
    public void applyGameInfo(JoinResponse response, int maxPlayers) {
        try {
            // Each GameConfig setting in this run of checks is replaced only when the response
            // value is above zero, so a 0 keeps the value from an earlier response.
            if (response.getStartTime() > 0) {
                GameConfig.readyTimeSec = response.getStartTime();
            }
            if (response.getEndTime() > 0) {
                GameConfig.turnTimeSec = response.getEndTime();
            }
            if (response.getNewTime() > 0) {
                GameConfig.waitTimeSec = response.getNewTime();
            }
            if (response.getFinesMoney() > 0) {
                GameConfig.countdownSec = response.getFinesMoney();
            }
            if (response.getMinPreMoney() > 0) {
                GameConfig.maxPlayers = response.getMinPreMoney();
            }
            if (response.getMaxPreMoney() > 0) {
                GameConfig.timeoutMs = response.getMaxPreMoney();
            }
            if (response.getCallTime() > 0) {
                GameConfig.betTimeSec = response.getCallTime();
            }
            if (response.getRoundTime() > 0) {
                GameConfig.dealTimeSec = response.getRoundTime();
            }
            // ownerId and chuongId change only when the response carries them.
            if (response.hasTurnId()) {
                this.ownerId = response.getTurnId();
            }
            this.isPlaying = response.isNewRound();
            if (response.hasChuongId()) {
                this.chuongId = response.getChuongId();
            }
            this.isReadyAll = response.isInvite();
            this.matchId = response.getMatchId();
            this.dealerSeat = response.getMatchNum();
            this.betAmount = response.getMinBet();
            this.roomLevel = response.getDeck();
            this.roomTitle = response.getLastCards();
            this.lastMessage = response.getCards();
            this.roomType = response.getZoneId();
            this.kecuaList = response.getKecuaList();
            this.resultList = response.getDidemList();
            GameConfig.seatIndex = response.getZoneId();
            this.maxPlayers = response.getTotalTime();
            GameConfig.startTime = response.getPreMoney();
            // bannerState follows the same rule: a time of 0 or less keeps the previous state.
            if (response.getTime() > 0) {
                this.bannerState = response.getTime();
            }
            // applyPlayers runs last and overwrites turnUserId when a player in the list is
            // flagged owner, so this value only survives when no player is flagged.
            this.turnUserId = response.getNewOwner();
            this.isViewer = response.isViewer();
            this.potAmount = response.getPotMoney();
            this.gameTime = response.getMinTo();
            this.startTime = response.getMaxTo();
            this.myName = response.getVisibleCard();
            this.boc = response.isBoc();
            this.an = response.isAn();
            this.samCall = response.isSamCall();
            this.nonCamCall = response.isNonCamCall();
            this.samId = response.getSamId();
            this.canU = response.isCanU();
            this.haBai = response.isHaBai();
            this.extraText = response.getPhom();
            this.orderList = response.getOrderList();
            this.extra = response.getExtra();
            this.applyPlayers(response.getPlayerList(), maxPlayers);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Starts a new table that holds only the local user, built from GameConfig.roomDetails, in
     * seat 0 with myIndex 0. turnUserId is set to the same user, so isOwner() returns true
     * afterwards.
     */
    public void applyTableInfo(MatchNewResponse response, boolean created, int maxPlayers, String statusText) {
        try {
            this.betAmount = response.getMinBet();
            this.avail = response.getAvail();
            this.matchId = response.getMatchId();
            this.maxPlayers = response.getTotalTime();
            // The value read by getOwnerCash is stored in myUserId and also copied to
            // roomDetails.money. Seat 0 takes its money from roomDetails below, so all three end
            // up equal.
            this.myUserId = response.getOwnerCash();
            GameConfig.roomDetails.money = this.myUserId;
            this.created = created;
            this.turnUserId = GameConfig.roomDetails.userId;
            GameConfig.startTime = response.getPremoney();
            this.statusText = statusText;
            // The length comes from the maxPlayers argument, not from the maxPlayers field set
            // above. With 0 the write to seat 0 throws, and the catch prints the exception and
            // leaves an empty array.
            this.players = new PlayerState[maxPlayers];
            this.players[0] = new PlayerState();
            this.players[0].isOut = false;
            this.players[0].id = GameConfig.roomDetails.userId;
            this.players[0].isReady = false;
            this.players[0].userName = GameConfig.roomDetails.nickname;
            this.players[0].level = GameConfig.roomDetails.level;
            this.players[0].numHand = 0;
            this.players[0].money = GameConfig.roomDetails.money;
            this.players[0].isObserve = false;
            this.players[0].avatar = GameConfig.roomDetails.avatar;
            this.players[0].vip = GameConfig.roomDetails.vipLevel;
            this.myIndex = 0;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Rebuilds players from the list: list entry i lands in seat i with pos i, and seats past the
     * list stay null. For example, 3 players and maxPlayers 5 fill seats 0 to 2 and leave seats 3
     * and 4 empty. A list longer than maxPlayers throws on the first extra entry, and the outer
     * catch drops that entry and every later one.
     */
    public void applyPlayers(Vector<Player> vectorPlayers, int maxPlayers) {
        try {
            this.players = new PlayerState[maxPlayers];
            for (int i = 0; i < vectorPlayers.size(); ++i) {
                this.players[i] = new PlayerState();
                Player player = vectorPlayers.get(i);
                this.players[i].isOut = player.getOutGame();
                this.players[i].id = player.getId();
                this.players[i].isReady = player.getReady();
                this.players[i].userName = player.getName();
                this.players[i].level = player.getLevel();


                // Each PlayerState is new, so numHand stays 0 unless the server sends a positive
                // count, and visibleCards stays null unless sent.
                if (player.getNumHand() > 0) {
                    this.players[i].numHand = player.getNumHand();
                }
                if (player.getVisibleCards() != null) {
                    this.players[i].visibleCards = player.getVisibleCards();
                }
                this.players[i].money = player.getCash();
                this.players[i].isFold = player.getFold();
                this.players[i].isObserve = player.getViewer();
                this.players[i].avatar = player.getAvatar();
                this.players[i].vip = player.getVip();
                this.players[i].pos = i;
                this.players[i].preMoney = player.getTotalMoney();
                this.players[i].cardsLeft = player.getExtraMoney();
                String temp;
                String[] arr;
                // Card lists arrive as '#'-separated ids.
                if (player.getPlayedCards() != null) {
                    temp = player.getPlayedCards();
                    // An empty string leaves the target seat's existing list untouched.
                    if (temp.length() > 0) {
                        arr = temp.split("#");

                        // Parsed ids go to the seat at the same index in
                        // GameConfig.gameRoom.players, not in this.players. That seat must already
                        // exist, or the outer catch ends the whole rebuild. An id that fails to
                        // parse is printed and skipped, so "3#x#27" gives [3, 27].
                        GameConfig.gameRoom.players[i].cardRemoveds = new Vector<>();

                        for (String part : arr) {
                            try {
                                GameConfig.gameRoom.players[i].cardRemoveds.add(Integer.valueOf(part));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }

                if (player.getEatedCards() != null) {
                    temp = player.getEatedCards();
                    if (temp.length() > 0) {
                        arr = temp.split("#");

                        GameConfig.gameRoom.players[i].eatCards = new Vector<>();

                        for (String part : arr) {
                            try {
                                GameConfig.gameRoom.players[i].eatCards.add(Integer.valueOf(part));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }

                // Groups are ';'-separated; only groups of more than two cards are kept.
                if (player.getPhoms() != null) {
                    temp = player.getPhoms();
                    if (temp != null && temp.length() > 0) {
                        arr = temp.split(";");

                        GameConfig.gameRoom.players[i].downCard = new Vector<>();

                        for (String group : arr) {
                            String[] arr2 = group.split("#");
                            // Group size is judged before parsing, so "1#2#x" counts as three and
                            // is kept as [1, 2], while "4#5" is dropped. For example, "1#2#3;4#5"
                            // gives [[1, 2, 3]].
                            if (arr2.length > 2) {
                                Vector<Integer> tmp = new Vector<>();

                                for (String cardText : arr2) {
                                    try {
                                        tmp.add(Integer.valueOf(cardText));
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                                GameConfig.gameRoom.players[i].downCard.add(tmp);
                            }
                        }
                    }
                }

                // For the owner-flagged player, avatar goes into currentLevel and level into
                // currentIndex. If several players carry the flag, the last one in the list wins.
                if (player.getOwner()) {
                    this.currentLevel = player.getAvatar();
                    this.currentIndex = player.getLevel();
                    this.turnUserId = player.getId();
                    this.statusText = player.getName();
                    this.cash = player.getCash();
                }

                // When the local user is found, the shared roomDetails.money and gameRoom.myIndex
                // are updated, so those GameConfig values follow the new seat layout.
                if (GameConfig.roomDetails.userId == player.getId()) {
                    GameConfig.roomDetails.money = player.getCash();
                    GameConfig.gameRoom.myIndex = i;
                }
            }

            if (GameConfig.seatIndex == 6 || GameConfig.seatIndex == 1) {
                PlayerState ownerState = new PlayerState();
                ownerState.id = this.turnUserId;
                ownerState.isReady = true;
                ownerState.userName = this.detailText;
                ownerState.level = this.currentIndex;
                ownerState.money = this.cash;
                ownerState.avatar = this.currentLevel;
                ownerState.vip = this.roomId;
                ownerState.isObserve = false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Clears every seat holding the id without shifting the others, so the remaining players keep
     * their pos. An unknown id changes nothing.
     */
    public void removePlayer(long playerId) {
        for (int i = 0; i < this.players.length; i++) {
            if (this.players[i] != null && this.players[i].id == playerId) {
                this.players[i] = null;
            }
        }
    }

    /**
     * Puts a joining user in the lowest free seat and returns its state, or returns the existing
     * state when the id is already seated. Returns null if anything throws, for example when
     * players has not been allocated.
     */
    public PlayerState addPlayer(JoinedResponse response) {
        PlayerState playerState;
        try {

            long uid = response.getUid();
            for (int i = 0; i < this.players.length; i++) {
                if (this.players[i] != null) {
                    // A returning user gets isOut cleared and the old object back. Name, money and
                    // the other fields are not refreshed from the response.
                    if (this.players[i].id == uid) {
                        this.players[i].isOut = false;
                        return this.players[i];
                    }
                    // Seats of players marked out are freed while scanning, but only those met
                    // before a match, because a match returns at once.
                    if (this.players[i] != null && this.players[i].isOut) {
                        this.players[i] = null;
                    }
                }
            }
            playerState = new PlayerState();
            playerState.isOut = false;
            playerState.id = uid;
            playerState.isReady = false;
            playerState.userName = response.getName();
            playerState.level = response.getLevel();
            playerState.numHand = 0;
            playerState.vip = response.getVip();
            playerState.money = response.getCash();
            playerState.preMoney = response.getPreMoney();

            // isObserve is only ever set to true here; otherwise it keeps the default false.
            if (GameConfig.gameRoom.isViewer) {
                playerState.isObserve = true;
            }
            playerState.avatar = response.getAvatar();

            // The lowest null seat wins. If every seat is taken, the new state is returned without
            // being seated and its pos stays 0.
            for (int i = 0; i < this.players.length; i++) {
                if (this.players[i] == null) {
                    this.players[i] = playerState;
                    playerState.pos = i;
                    break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            playerState = null;
        }

        return playerState;
    }

    /**
     * Counts every occupied seat, observers included. With two seated players, one of them
     * observing, this returns 2 while seatLimit returns 1.
     */
    public int countPlayers() {
        int reVal = 0;
        for (int i = 0; i < this.players.length; i++) {
            if (this.players[i] != null) {
                reVal++;
            }
        }

        return reVal;
    }

    /**
     * Counts only seats whose player is not observing.
     */
    public int seatLimit() {
        int reVal = 0;
        for (PlayerState player : this.players) {
            if (player != null && !player.isObserve) {
                reVal++;
            }
        }

        return reVal;
    }

    /**
     * Returns the first seat whose id matches, or null when none does.
     */
    public PlayerState findPlayer(long id) {
        PlayerState result;
        for (int i = 0; i < this.players.length; i++) {
            if (this.players[i] != null && this.players[i].id == id) {
                result = this.players[i];
                return result;
            }
        }
        result = null;
        return result;
    }

    /**
     * The turn is compared against roomDetails.userId, which is the id this class gives the
     * local user's seat.
     */
    public boolean isOwner() {
        return this.turnUserId == GameConfig.roomDetails.userId;
    }

    /**
     * chuongId starts at 0 and changes only when a JoinResponse carries a value.
     */
    public boolean isChuongMode() {
        return this.chuongId == GameConfig.roomDetails.userId;
    }

    /**
     * Frees seats whose isOut is set; isFold is not checked. Unlike the other seat scans, this one
     * returns quietly when players is null.
     */
    public void removeFoldedPlayers() {
        if (this.players != null) {
            for (int i = 0; i < this.players.length; i++) {
                if (this.players[i] != null && this.players[i].isOut) {
                    this.players[i] = null;
                }
            }
        }
    }
}
