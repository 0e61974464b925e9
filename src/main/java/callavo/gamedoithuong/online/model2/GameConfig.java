/*
 * Holds process-wide session, table, timing and feature-flag state as public static fields that
 * other classes read and assign directly, so no instance is ever needed and values persist until
 * some code reassigns them. Only enabled is private and goes through isEnabled and setEnabled.
 * setMessage and setError fill the message and error fields together with their flags; this class
 * only ever sets hasMessage and hasError to true and never clears them.
 */
package callavo.gamedoithuong.online.model2;

import callavo.gamedoithuong.online.json.ServerMessage;
import callavo.gamedoithuong.online.lobby.DeskList;
import callavo.gamedoithuong.online.model.BetInfo;
import callavo.gamedoithuong.online.model.GameTable;
import callavo.gamedoithuong.online.model.RoomInfo;
import callavo.gamedoithuong.online.response.IapPackageResponse;

import java.util.ArrayList;
import java.util.Vector;

public class GameConfig {
    public static String userName = "";
    public static String authToken = "";
    public static String sessionKey = "";
    /**
     * Starts as null until assigned, so it must be set before any code dereferences it.
     */
    public static GameTable gameRoom;
    /**
     * Vector synchronizes each single call, but a check-then-act sequence spanning several calls
     * still needs its own locking.
     */
    public static Vector<ServerMessage> messageBatch = new Vector<>();
    public static Vector<ServerMessage> resumedJoins = new Vector<>();
    public static String userId = "";
    public static int seatIndex = 0;
    public static int roomIndex = 0;
    /**
     * Null by default rather than empty like most String fields here, so readers must check for
     * null.
     */
    public static String lastMessage = null;
    public static boolean connected = false;
    private static boolean enabled = true;
    public static String nickname = "";
    public static String avatarUrl = "";
    public static String coinsText = "";
    public static String moneyText = "";
    /**
     * errorMessage is written by setMessage, while errorCode and errorText are written by
     * setError.
     */
    public static String errorMessage = "";
    public static int errorCode = 0;
    public static String errorText = "";
    public static boolean messagesWaiting = false;
    public static boolean hasMessage = false;
    public static boolean hasError = false;
    public static boolean ready = false;
    public static boolean dealing = false;
    public static int dealCount = 1;
    public static long startTime;
    public static String lastLogin = "";
    public static RoomInfo roomDetails = null;
    public static DeskList playerStats = new DeskList();
    public static int bet = 0;
    public static int betLevel = 0;
    public static int maxPlayers = 20;
    public static int timeoutMs = 200;
    public static int minBet = 1;
    public static int maxBet = 1;
    /**
     * Fixed at 20 slots whose entries start as null; chatIndex is used as a position into it, so
     * it must stay within 0 to 19.
     */
    public static String[] chatHistory = new String[20];
    public static int chatIndex = 0;
    public static String gameId = "";
    public static String tableName = "";
    public static String sessionId = "";
    /**
     * Plain int defaults that are replaced by direct assignment; nothing in this class checks
     * their range.
     */
    public static int readyTimeSec = 15;
    public static int turnTimeSec = 10;
    public static int waitTimeSec = 15;
    /**
     * Starts as null, as do pendingEvents and playerNames, so each needs assigning before use.
     */
    public static Vector<IapPackageResponse> playerViews;
    public static long lastUpdateTime = 0L;
    public static int countdownSec = 20;
    public static int betTimeSec = 15;
    public static int dealTimeSec = 15;
    /**
     * Each allow flag is a String holding "0" by default rather than a boolean, paired with a
     * message String, so comparisons need equals rather than ==.
     */
    public static String allowAdvanceCash = "0";
    public static String allowAdvanceCashMessage = "";
    public static String allowAgent = "0";
    public static String allowAgentMessage = "";
    public static String allowAward = "0";
    public static String allowAwardMessage = "";
    public static String allowCardCharge = "0";
    public static String allowCardChargeMessage = "";
    public static String allowCashTransfer = "0";
    public static String allowCashTransferMessage = "";
    public static String allowChat = "0";
    public static String allowChatMessage = "";
    public static String allowConvertActionPoint = "0";
    public static String allowConvertActionPointMessage = "";
    public static String allowEvent = "0";
    public static String allowEventMessage = "";
    public static String allowGiftcode = "0";
    public static String allowGiftcodeMessage = "";
    public static String allowIapCharge = "0";
    public static String allowIapChargeMessage = "";
    public static String allowInboxBtn = "0";
    public static String allowInboxBtnMessage = "0";
    public static String allowBonus = "0";
    public static String allowBonusMessage = "";
    public static String allowNotification = "0";
    public static String allowNotificationMessage = "";
    public static String allowOtp = "0";
    public static String allowOtpMessage = "";
    public static String allowRecharge = "0";
    public static String allowRechargeMessage = "";
    public static String allowSecure = "0";
    public static String allowSecureMessage = "";
    public static String allowSmsCharge = "0";
    public static String allowSmsChargeMessage = "";
    public static String allowTableMoney = "0";
    public static String allowTableMoneyMessage = "";
    public static String allowVipPolicy = "0";
    public static String allowVipPolicyMessage = "";
    public static String showActivePopup = " 0";
    public static String showActivePopupMessage = " ";
    public static String showRanking = "0";
    public static String showRankingMessage = "";
    public static ArrayList<BetInfo> pendingEvents;
    public static int pendingCount = 0;
    public static int pendingIndex = 0;
    public static String slot24Score = "0";
    public static String fbFanpage = "";
    public static int turnIndex = 0;
    public static String activeAccountMessage = "";
    public static String activeSyntaxSms = "";
    public static String sendOtpSyntaxSms = "";
    public static boolean hasSpectators = false;
    public static String activePhoneNumber = "";
    public static String sendOtpPhoneNumber = "";
    public static String otpPhoneSyntax = "";
    public static boolean hasRoomLock = false;
    public static long lastPingTime = 0L;
    public static int maxSeats = 1;
    public static int tickCount = 0;
    public static int stageIndex = 0;
    public static int turnCount = 0;
    public static int dealerIndex = 0;
    public static int winnerIndex = 0;
    /**
     * tableIndex and score have no initializer and so start at 0.
     */
    public static int tableIndex;
    public static int score;
    public static int roundNumber;
    public static int gameType;
    /**
     * Created empty once and shared by every reader, so clearing or adding to it is seen
     * everywhere.
     */
    public static ArrayList<CardSlot> dealtCards = new ArrayList<>();
    public static int minPlayers = 2;
    public static int minPlayersToStart = 2;
    public static int lobbyState = 0;
    public static String lobbyScore = "0";
    public static String lobbyName = "";
    public static boolean muted = false;
    public static String tableCode = "";
    public static String lobbyCode = "";
    public static String lobbyHost = "";
    public static int retryCount = 0;
    public static String lastAction = "";
    public static int speed = 1;
    public static float animScale = 1.0f;
    public static float boardWidth = 650.0f;
    public static int offsetX = 0;
    public static boolean soundOn = true;
    public static int clickCount = 0;
    public static String lastChat = "";
    public static float zoomLevel = 0.0f;
    public static String[] playerNames;

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Raises hasMessage and overwrites errorMessage with the given text, which may be null.
     */
    public static void setMessage(final int code, final String message) {
        hasMessage = true;
        errorMessage = message;
    }

    /**
     * A null text keeps the previous errorText while errorCode and hasError still update, so
     * setError(5, null) after setError(3, "x") leaves code 5 with text "x".
     */
    public static void setError(final int code, final String text) {
        if (text != null) {
            errorText = text;
        }
        errorCode = code;
        hasError = true;
    }

    /**
     * Assigns through the class name because the parameter shadows the static field.
     */
    public static void setEnabled(final boolean enabled) {
        GameConfig.enabled = enabled;
    }
}
