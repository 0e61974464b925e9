/*
 * Stand-in for the game's server, not the real server: what the stand-in keeps in memory
 * (zones, accounts, desks, lobby chat) and the protocol objects built from it.
 */
package callavo.gamedoithuong.online.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class World {

    /** A game zone: seats per desk (0 for a mini game) and the request mid that enters it. */
    public record Zone(int id, String name, int seats, int entryMid) {
    }

    public static final Map<Integer, Zone> ZONES = new LinkedHashMap<>();

    static {
        for (Zone z : new Zone[] { new Zone(1, "Ba cây", 6, 1107), new Zone(2, "Xì tố", 5, 1107),
                new Zone(3, "Poker", 7, 1107), new Zone(4, "Phỏm", 4, 1107), new Zone(7, "Tiến lên", 4, 1107),
                new Zone(12, "Sâm", 4, 1107), new Zone(13, "Liêng", 6, 1107), new Zone(17, "Sâm solo", 2, 1107),
                new Zone(19, "Tiến lên solo", 2, 1107), new Zone(30, "Tài xỉu", 0, 1801),
                new Zone(31, "Mini poker", 0, 2046), new Zone(32, "Đảo hải tặc", 0, 2048),
                new Zone(33, "Dragon", 0, 2049), new Zone(34, "Dragon Ball", 0, 2070) })
            ZONES.put(z.id(), z);
    }

    /** The bets of the desks of each table level (1201 a10 = index + 4). */
    public static final long[][] LEVEL_BETS = { { 100, 200, 500, 1000 }, { 2000, 5000, 10000, 20000 },
            { 50000, 100000, 200000, 500000 }, { 1000000, 2000000, 5000000, 10000000 } };

    public static final int DESKS_PER_BET = 3;

    /** Cash needed to sit at a desk, in bets. */
    public static final int JOIN_FACTOR = 10;

    /** Percent of a win kept by the house (99 i0). */
    public static final int TAX = 2;

    public static final long START_CASH = 100000;

    /** Cash at which each user level starts (99 d9). */
    public static final long[] LEVELS = { 0, 20000, 50000, 100000, 200000, 500000, 1000000, 2000000, 5000000,
            10000000, 20000000, 50000000, 100000000, 200000000 };

    public static final Map<Integer, User> USERS = new LinkedHashMap<>();

    static final Map<String, User> BY_NAME = new HashMap<>();

    static final Map<String, User> BY_DEVICE = new HashMap<>();

    public static final Map<Integer, Table> TABLES = new HashMap<>();

    static final Map<Integer, List<Table>> DESKS = new HashMap<>();

    static final Map<Integer, Deque<JSONObject>> CHAT = new HashMap<>();

    static int nextUid = 10001;

    static int nextTable = 1;

    public static User user(String username) {
        return BY_NAME.get(username.toLowerCase());
    }

    static User register(String username, String password) {
        User u = new User(nextUid++, username, password);
        USERS.put(u.uid, u);
        BY_NAME.put(username.toLowerCase(), u);
        return u;
    }

    /** The account of a device id or sign-in token, made on its first login. */
    static User device(String id) {
        User u = BY_DEVICE.get(id);
        if (u == null) {
            u = register("guest" + nextUid, null);
            BY_DEVICE.put(id, u);
        }
        return u;
    }

    /** The desks of a card zone, made on first use: DESKS_PER_BET for each bet; null for others. */
    public static List<Table> desks(int zone) {
        Zone z = ZONES.get(zone);
        if (z == null || z.seats() == 0)
            return null;
        List<Table> desks = DESKS.get(zone);
        if (desks == null) {
            DESKS.put(zone, desks = new ArrayList<>());
            for (int level = 1; level <= LEVEL_BETS.length; level++)
                for (long bet : LEVEL_BETS[level - 1])
                    for (int i = 0; i < DESKS_PER_BET; i++)
                        addDesk(zone, level, bet);
        }
        return desks;
    }

    static Table addDesk(int zone, int level, long bet) {
        Table t = new Table(nextTable++, zone, level, bet);
        TABLES.put(t.id, t);
        DESKS.get(zone).add(t);
        return t;
    }

    /**
     * Play now at a bet (the lowest bet when 0): the fullest desk with a free seat, else a new
     * desk. Null when the zone has no desks or the bet is none of its bets.
     */
    static Table pick(int zone, long bet) {
        List<Table> desks = desks(zone);
        if (desks == null)
            return null;
        long b = bet > 0 ? bet : LEVEL_BETS[0][0];
        Table best = null;
        for (Table t : desks)
            if (t.bet == b && t.seats.size() < t.capacity() && (best == null || t.seats.size() > best.seats.size()))
                best = t;
        for (int level = 1; best == null && level <= LEVEL_BETS.length; level++)
            for (long x : LEVEL_BETS[level - 1])
                if (x == b)
                    best = addDesk(zone, level, b);
        return best;
    }

    static int online() {
        int n = 0;
        for (User u : USERS.values())
            if (u.session != null)
                n++;
        return n;
    }

    /** The user levels (TextResponse: d5 level, e3 name, b7 cash from which it starts). */
    static JSONArray levels() {
        JSONArray a = new JSONArray();
        for (int i = 0; i < LEVELS.length; i++)
            a.put(new JSONObject().put("d5", i + 1).put("e3", "Cấp " + (i + 1)).put("b7", LEVELS[i]));
        return a;
    }

    /** The UserInfo keys of u, put into o. */
    public static JSONObject userInfo(User u, JSONObject o) {
        int level = u.level();
        long from = LEVELS[level - 1], to = level < LEVELS.length ? LEVELS[level] : from;
        return UserData.info(u, o).put("g21", u.uid).put("h1", u.name()).put("a20", u.avatar).put("d5", level).put("e0", u.cash)
                .put("f9", u.played).put("b21", u.email).put("f6", u.phone).put("e2", to).put("i10", u.gold)
                .put("b10", u.vip).put("i4", u.created)
                .put("s10", to > from ? (int) (100 * (u.cash - from) / (to - from)) : 100);
    }

    /** The ten richest users (TopResponse d17). */
    public static JSONArray top() {
        List<User> users = new ArrayList<>(USERS.values());
        users.sort((a, b) -> Long.compare(b.cash, a.cash));
        JSONArray a = new JSONArray();
        for (User u : users.subList(0, Math.min(10, users.size())))
            a.put(userInfo(u, new JSONObject()));
        return a;
    }

    /** A seated player (Player of 1105 g13). */
    public static JSONObject player(Table t, Table.Seat s) {
        User u = s.user;
        return new JSONObject().put("g21", u.uid).put("h1", u.name()).put("a20", u.avatar).put("d5", u.level())
                .put("b7", s.chips).put("i5", s.chips).put("b10", u.vip).put("g3", t.owner == u);
    }

    /** A chat line (ChatData, and the sender keys of 1300). */
    public static JSONObject chat(User u, String text) {
        return new JSONObject().put("h1", u.name()).put("d14", text).put("g21", u.uid).put("a20", u.avatar)
                .put("t5", "").put("t6", "");
    }

    /** The last 30 lines of a lobby or mini game chat. */
    static Deque<JSONObject> history(int gameId) {
        return CHAT.computeIfAbsent(gameId, k -> new ArrayDeque<>());
    }

    static void addChat(int gameId, JSONObject line) {
        Deque<JSONObject> h = history(gameId);
        h.addLast(line);
        if (h.size() > 30)
            h.removeFirst();
    }
}
