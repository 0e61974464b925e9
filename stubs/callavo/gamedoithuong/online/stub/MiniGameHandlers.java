/*
 * Stand-in for the game's server, not the real server: the mini games (Tài xỉu rounds, mini
 * poker, the three slots and their lucky boxes), their jackpots, histories and event tables.
 */
package callavo.gamedoithuong.online.stub;

import static callavo.gamedoithuong.online.stub.GameServerStub.ok;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MiniGameHandlers {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.S");

    /**
     * A mini game: its mid and zone, its three rooms and the stake of each (per line for the
     * slots), its pay lines (the row read on each reel) and how often each symbol comes up.
     */
    record Game(int mid, int zone, int[] rooms, long[] stakes, int[][] lines, int[] weights) {
    }

    /** The 20 lines of the five-reel slots. */
    static final int[][] LINES5 = { { 1, 1, 1, 1, 1 }, { 0, 0, 0, 0, 0 }, { 2, 2, 2, 2, 2 }, { 0, 1, 2, 1, 0 },
            { 2, 1, 0, 1, 2 }, { 0, 0, 1, 2, 2 }, { 2, 2, 1, 0, 0 }, { 1, 0, 1, 2, 1 }, { 1, 2, 1, 0, 1 },
            { 0, 1, 1, 1, 0 }, { 2, 1, 1, 1, 2 }, { 1, 0, 0, 0, 1 }, { 1, 2, 2, 2, 1 }, { 0, 1, 0, 1, 0 },
            { 2, 1, 2, 1, 2 }, { 1, 1, 0, 1, 1 }, { 1, 1, 2, 1, 1 }, { 0, 0, 2, 0, 0 }, { 2, 2, 0, 2, 2 },
            { 0, 2, 2, 2, 0 } };

    /** The 15 lines of the dragon slot, as the client's dragon.WinLineBoard.payLines. */
    static final int[][] LINES3 = { { 1, 1, 1 }, { 0, 0, 0 }, { 2, 2, 2 }, { 0, 1, 2 }, { 2, 1, 0 }, { 1, 0, 1 },
            { 1, 2, 1 }, { 0, 0, 1 }, { 2, 2, 1 }, { 1, 0, 0 }, { 1, 2, 2 }, { 2, 0, 2 }, { 0, 2, 0 }, { 0, 1, 1 },
            { 2, 1, 1 } };

    static final long[] STAKES = { 100, 1000, 10000 };

    static final Game POKER = new Game(2046, 31, new int[] { 1, 2, 3 }, STAKES, null, null),
            SLOT = new Game(2048, 32, new int[] { 7, 8, 9 }, STAKES, LINES5, new int[] { 8, 7, 6, 5, 3, 2 }),
            DRAGON = new Game(2049, 33, new int[] { 10, 11, 12 }, STAKES, LINES3, new int[] { 6, 5, 5, 4, 3, 2, 1, 1 }),
            BALL = new Game(2070, 34, new int[] { 14, 15, 16 }, STAKES, LINES5, new int[] { 8, 7, 6, 5, 3, 2 });

    static final Game[] GAMES = { POKER, SLOT, DRAGON, BALL };

    /**
     * Mini poker: hand 53 (pair of jacks or better) to 60 (straight flush) pays these times the
     * stake; 61 (royal flush) wins the jackpot.
     */
    static final int[] POKER_PAY = { 3, 4, 8, 12, 20, 40, 150, 1000 };

    /** Dragon: three of symbol 0..7 on a line, times the line stake (dragon.DiceGame's table; 7: jackpot). */
    static final int[] DRAGON_PAY = { 10, 20, 30, 60, 130, 300, 700, -1 };

    /**
     * Five-reel slots: 3, 4 or 5 of a symbol from the first reel, times the line stake; five of
     * symbol 5 win the jackpot. Symbol BONUS pays on no line: three or more anywhere open the
     * lucky box with that many picks (at most BOX_MAX).
     */
    static final int[][] SLOT_PAY = { { 5, 15, 50 }, { 8, 25, 80 }, { 12, 40, 150 }, { 20, 80, 300 }, { 0, 0, 0 },
            { 30, 150, -1 } };

    static final int BONUS = 4, BOX_MAX = 5, JACKPOT_BASE = 5000;

    /** A lucky box holds gold, a diamond or a pearl (g20 0, 1, 2; 6, 3, 1 times in 10): times the line stake. */
    static final int[] BOX_PRIZE = { 5, 10, 20 };

    /** Tài xỉu phases, in seconds: betting, stop, refund of the unmatched side, result (tests shorten them). */
    static final int[] TX_SECONDS = java.util.Arrays.stream(System.getProperty("stub.txSeconds", "45,3,6,16").split(","))
            .mapToInt(Integer::parseInt).toArray();
    static final int TX_BET = TX_SECONDS[0], TX_STOP = TX_SECONDS[1], TX_REFUND = TX_SECONDS[2], TX_RESULT = TX_SECONDS[3];

    static final Map<Integer, Long> POOLS = new HashMap<>();

    static final Map<Integer, List<JSONObject>> ROWS = new HashMap<>();

    /** Per zone and user: gold won, plays. */
    static final Map<Integer, Map<User, long[]>> TOTALS = new HashMap<>();

    /** The jackpots won, as news items (2030). */
    static final List<JSONObject> JACKPOTS = new ArrayList<>();

    /** Lucky box of a user in a game ("uid/mid"): picks left, line stake, boxes opened. */
    static final Map<String, long[]> BOXES = new HashMap<>();

    static long nextPlay = 1, txSession, txEnds;

    static int txPhase, txSide;

    static String txDice = "";

    static final long[] txTotal = new long[2];

    static final int[] txCount = new int[2];

    /** Bets of the session: side, amount, refund, win. */
    static final Map<User, long[]> txBets = new LinkedHashMap<>();

    static final Set<User> txWatch = new HashSet<>();

    static final Deque<JSONObject> txLast = new ArrayDeque<>();

    static final List<JSONObject> txRows = new ArrayList<>();

    static {
        for (Game g : GAMES)
            for (int i = 0; i < 3; i++)
                POOLS.put(g.rooms()[i], g.stakes()[i] * JACKPOT_BASE);
    }

    static void register() {
        for (Game g : GAMES)
            GameServerStub.on(g.mid(), (s, req) -> game(g, s, req));
        GameServerStub.on(1801, MiniGameHandlers::taiXiu);
        GameServerStub.on(2054, MiniGameHandlers::eventTable);
        GameServerStub.later(1000, MiniGameHandlers::txStart);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static IllegalStateException no(String why) {
        return new IllegalStateException(why);
    }

    static void total(int zone, User u, long win, int plays) {
        long[] t = TOTALS.computeIfAbsent(zone, k -> new HashMap<>()).computeIfAbsent(u, k -> new long[2]);
        t[0] += win;
        t[1] += plays;
    }

    /** Rows [rank, name, value] of the ten first in a zone by gold won (column 0) or plays (1). */
    static JSONArray leaders(int zone, int column) {
        List<Map.Entry<User, long[]>> list = new ArrayList<>(TOTALS.getOrDefault(zone, Map.of()).entrySet());
        list.sort((a, b) -> Long.compare(b.getValue()[column], a.getValue()[column]));
        JSONArray rows = new JSONArray();
        for (Map.Entry<User, long[]> e : list.subList(0, Math.min(10, list.size())))
            rows.put(new JSONArray().put(rows.length() + 1).put(e.getKey().name()).put(e.getValue()[column]));
        return rows;
    }

    /** A list reply (MinigamePlayer rows in j14, as text). */
    static JSONObject list(int mid, int a0, List<JSONObject> rows) {
        return ok(mid).put("a0", a0).put("h8", 1).put("j10", 1).put("j14", new JSONArray(rows).toString());
    }

    /** Rows of a user, newest first, at most 30. */
    static List<JSONObject> mine(List<JSONObject> rows, User u) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject r : rows)
            if (r.getInt("g21") == u.uid && l.size() < 30)
                l.add(r);
        return l;
    }

    static int draw(int[] weights) {
        int sum = 0, i = 0;
        for (int w : weights)
            sum += w;
        for (int r = UserData.RANDOM.nextInt(sum); r >= weights[i]; r -= weights[i++])
            ;
        return i;
    }

    /** 2046, 2048, 2049, 2070 by a0: 2 room info, 1 spin, 5 lucky box, 7 own history, 8 top wins, 12 big wins. */
    static void game(Game g, Session s, JSONObject req) {
        User u = s.user();
        int a0 = req.optInt("a0"), h7 = req.optInt("h7"), room = -1;
        for (int i = 0; i < 3; i++)
            if (g.rooms()[i] == h7)
                room = i;
        List<JSONObject> rows = ROWS.computeIfAbsent(g.zone(), k -> new ArrayList<>()), l = new ArrayList<>();
        try {
            if (a0 == 2) {
                s.add(info(g, 0));
                if (room >= 0)
                    s.add(info(g, h7));
            } else if (a0 == 1)
                spin(g, u, room, req.optString("n0"));
            else if (a0 == 5)
                box(g, u, req.optInt("f10", -1));
            else if (a0 == 7)
                s.add(list(g.mid(), 7, mine(rows, u)));
            else if (a0 == 8 || a0 == 12) {
                for (JSONObject r : rows)
                    if (a0 == 8 ? r.getLong("j1") > 0 : r.getBoolean("big"))
                        l.add(r);
                if (a0 == 8)
                    l.sort((x, y) -> Long.compare(y.getLong("j1"), x.getLong("j1")));
                s.add(list(g.mid(), a0, l.subList(0, Math.min(20, l.size()))));
            } else
                throw no("Yêu cầu không đúng");
        } catch (IllegalStateException e) {
            s.add(ok(g.mid()).put("a0", a0).put("b13", 0).put("g21", u.uid).put("d14", e.getMessage()).put("i10", u.gold));
        }
    }

    /** Room info (a0 0): the three jackpots and stakes; room 0 is the home screen's whole row. */
    static JSONObject info(Game g, int room) {
        JSONArray pools = new JSONArray();
        for (int r : g.rooms())
            pools.put(POOLS.get(r));
        JSONObject o = ok(g.mid()).put("a0", 0).put("h7", room).put("g13", pools).put("t21", 1).put("i4", "")
                .put("b1", g.stakes()[0] + "|" + g.stakes()[1] + "|" + g.stakes()[2]);
        return room == 0 ? o : o.put("f12", POOLS.get(room));
    }

    static void spin(Game g, User u, int room, String n0) {
        if (room < 0)
            throw no("Chưa chọn phòng");
        long stake = g.stakes()[room], win = 0;
        int h7 = g.rooms()[room], type, picks = 0;
        List<Integer> lines = new ArrayList<>();
        for (String x : n0.split("\\D+"))
            if (x.matches("\\d{1,2}") && g != POKER && Integer.parseInt(x) < g.lines().length
                    && !lines.contains(Integer.parseInt(x)))
                lines.add(Integer.parseInt(x));
        long cost = g == POKER ? stake : stake * lines.size();
        if (cost == 0)
            throw no("Chưa chọn dòng");
        if (cost > u.gold)
            throw no("Không đủ tiền");
        u.gold -= cost;
        long pool = POOLS.get(h7) + cost / 100;
        boolean jackpot = false;
        JSONObject r = ok(g.mid()).put("a0", 1).put("g21", u.uid).put("h1", u.name()).put("h7", h7).put("t21", 1)
                .put("h9", nextPlay);
        String desc;
        JSONObject result = null;
        if (g == POKER) {
            List<Integer> deck = new ArrayList<>();
            for (int c = 1; c <= 52; c++)
                deck.add(c);
            Collections.shuffle(deck, UserData.RANDOM);
            int[] hand = new int[5], n = new int[13];
            boolean flush = true;
            for (int i = 0; i < 5; i++) {
                hand[i] = deck.get(i);
                n[(hand[i] - 1) % 13]++;
                flush &= (hand[i] - 1) / 13 == (hand[0] - 1) / 13;
            }
            int pairs = 0, high = 0, lo = 13, hi = -1, kinds = 0;
            boolean three = false, four = false;
            for (int k = 0; k < 13; k++)
                if (n[k] > 0) {
                    kinds++;
                    lo = Math.min(lo, k);
                    hi = k;
                    pairs += n[k] == 2 ? 1 : 0;
                    high += n[k] == 2 && (k == 0 || k >= 10) ? 1 : 0;
                    three |= n[k] == 3;
                    four |= n[k] == 4;
                }
            boolean royal = kinds == 5 && n[0] + n[9] + n[10] + n[11] + n[12] == 5,
                    straight = kinds == 5 && (hi - lo == 4 || royal);
            type = straight && flush ? royal ? 61 : 60 : four ? 59 : three && pairs == 1 ? 58 : flush ? 57 : straight ? 56
                    : three ? 55 : pairs == 2 ? 54 : high == 1 ? 53 : 0;
            boolean all = type == 56 || type == 57 || type >= 60;
            StringBuilder cards = new StringBuilder(), focus = new StringBuilder();
            for (int c : hand) {
                int k = (c - 1) % 13;
                cards.append(cards.length() > 0 ? "#" : "").append(c);
                if (type > 0 && (all || n[k] >= 2 && (type != 53 || k == 0 || k >= 10)))
                    focus.append(focus.length() > 0 ? "#" : "").append(c);
            }
            jackpot = type == 61;
            win = type > 0 && !jackpot ? POKER_PAY[type - 53] * stake : 0;
            desc = cards.toString(); // the history row shows the five cards
            r.put("b5", cards.toString()).put("c1", focus.toString()).put("g20", type);
        } else {
            int reels = g.lines()[0].length, bonus = 0;
            int[][] view = new int[reels][3];
            JSONArray t12 = new JSONArray(), p4 = new JSONArray();
            for (int i = 0; i < reels; i++) {
                for (int j = 0; j < 3; j++)
                    bonus += (view[i][j] = draw(g.weights())) == BONUS && g != DRAGON ? 1 : 0;
                t12.put(new JSONArray(view[i]));
            }
            for (int line : lines) {
                int[] l = g.lines()[line];
                int sym = view[0][l[0]], k = 1;
                while (k < reels && view[k][l[k]] == sym)
                    k++;
                int pay = g == DRAGON ? k == 3 ? DRAGON_PAY[sym] : 0 : k >= 3 ? SLOT_PAY[sym][k - 3] : 0;
                jackpot |= pay < 0;
                win += Math.max(0, pay) * stake;
                if (pay != 0)
                    p4.put(line);
            }
            picks = bonus >= 3 ? Math.min(bonus, BOX_MAX) : 0;
            if (picks > 0)
                BOXES.put(u.uid + "/" + g.mid(), new long[] { picks, stake, 0 });
            type = jackpot ? -1 : win >= cost * 10 ? 2 : win > 0 ? 1 : 0;
            desc = jackpot ? "Nổ hũ" : p4.length() + " dòng thắng" + (picks > 0 ? ", " + picks + " lượt mở hộp" : "");
            r.put("g20", 1).put("m7", picks);
            result = new JSONObject().put("c6", nextPlay).put("m7", picks).put("g20", type).put("d14", "").put("p4", p4)
                    .put("t12", t12);
        }
        if (jackpot) {
            win += pool;
            JACKPOTS.add(0, new JSONObject().put("c6", JACKPOTS.size() + 1).put("r16", u.name() + " nổ hũ "
                    + World.ZONES.get(g.zone()).name()).put("b18", String.valueOf(pool)).put("r17", UserData.now())
                    .put("i20", "").put("b14", u.name() + " nổ hũ " + pool + " ở phòng " + stake + "."));
            pool = stake * JACKPOT_BASE;
        }
        POOLS.put(h7, pool);
        u.gold += win;
        List<JSONObject> rows = ROWS.computeIfAbsent(g.zone(), k -> new ArrayList<>());
        rows.add(0, new JSONObject().put("g21", u.uid).put("h1", u.name()).put("j4", now()).put("h9", nextPlay++)
                .put("h7", cost).put("j1", win).put("g20", type).put("b1", g == POKER ? "" : lines.size() + " dòng")
                .put("b18", desc).put("big", jackpot || win >= cost * 10));
        if (rows.size() > 200)
            rows.remove(200);
        total(g.zone(), u, win, 1);
        UserData.of(u).play(g.zone(), cost);
        r.put("j1", win).put("f12", pool)
                .put("f14", result == null ? win > 0 ? 1 : 0 : result.put("e0", win).put("f12", pool).toString());
        JSONObject others = new JSONObject(r.toString());
        u.send(r.put("i10", u.gold));
        for (User o : World.USERS.values())
            if (o != u)
                o.send(others);
    }

    /** 2048/2070 a0 5: opens lucky box f10 (0..8), or on -1 (time out) every pick left. */
    static void box(Game g, User u, int f10) {
        long[] b = BOXES.get(u.uid + "/" + g.mid());
        if (b == null || b[0] <= 0)
            throw no("Không còn lượt mở hộp");
        do {
            int box = f10, r = UserData.RANDOM.nextInt(10), type = r < 6 ? 0 : r < 9 ? 1 : 2;
            while (box < 0 || box > 8 || (b[2] >> box & 1) == 1)
                box = UserData.RANDOM.nextInt(9);
            long win = b[1] * BOX_PRIZE[type];
            b[0]--;
            b[2] |= 1L << box;
            u.gold += win;
            total(g.zone(), u, win, 0);
            u.send(ok(g.mid()).put("a0", 5).put("g21", u.uid).put("f10", box).put("g20", type).put("m7", b[0])
                    .put("j1", win).put("i10", u.gold));
        } while (f10 < 0 && b[0] > 0);
    }

    /** 2054: the event tables of mini game l21: most gold won and most plays (columns), and the rules (m0, a text). */
    static void eventTable(Session s, JSONObject req) {
        World.Zone z = World.ZONES.get(req.optInt("l21"));
        if (z == null || z.seats() != 0)
            throw no("Trò này không có sự kiện");
        JSONArray tables = new JSONArray();
        String[] titles = { "Thắng nhiều nhất", "Chơi nhiều nhất" }, values = { "Tổng thắng", "Số lượt" };
        for (int c = 0; c < 2; c++)
            tables.put(new JSONObject().put("e3", titles[c]).put("r16", z.name()).put("t19", new JSONArray()
                            .put(new JSONObject().put("e3", "Hạng").put("t6", "").put("t22", 15).put("t24", 0))
                            .put(new JSONObject().put("e3", "Người chơi").put("t6", "").put("t22", 45).put("t24", 1))
                            .put(new JSONObject().put("e3", values[c]).put("t6", "").put("t22", 40).put("t24", 2)))
                    .put("d17", leaders(z.id(), c)));
        tables.put(new JSONObject().put("e3", "Thể lệ").put("r16", z.name()).put("m0", "Xếp hạng " + titles[0].toLowerCase()
                + " và " + titles[1].toLowerCase() + " " + z.name() + " từ khi máy chủ thử chạy."));
        s.add(ok(2054).put("e3", "Đua top " + z.name()).put("r16", NewsHandlers.STARTED).put("b14", tables));
    }

    /** 1801 by a0: 2 open (and follow the rounds), 0 close, 3 bet, 7 own bets, 8 top winners, 9 a session. */
    static void taiXiu(Session s, JSONObject req) {
        User u = s.user();
        int a0 = req.optInt("a0");
        if (a0 == 2) {
            txWatch.add(u);
            s.add(tx(txPhase, u).put("t20", "Đua top " + World.ZONES.get(30).name()));
        } else if (a0 == 0)
            txWatch.remove(u);
        else if (a0 == 3)
            txBet(s, u, req.optInt("g20"), req.optLong("h7"));
        else if (a0 == 7)
            s.add(list(1801, 7, mine(txRows, u)));
        else if (a0 == 8) {
            List<JSONObject> l = new ArrayList<>();
            JSONArray top = leaders(30, 0);
            for (int i = 0; i < top.length(); i++)
                l.add(new JSONObject().put("h1", top.getJSONArray(i).get(1)).put("j1", top.getJSONArray(i).get(2)));
            s.add(list(1801, 8, l));
        } else if (a0 == 9) {
            JSONObject sess = new JSONObject().put("h9", 0).put("rows", new JSONArray()).put("j6", 0).put("j7", 0)
                    .put("j13", 0).put("j11", 0).put("j12", "");
            for (JSONObject x : txLast)
                if (x.getLong("h9") == req.optLong("h9") || req.optLong("h9") == 0)
                    sess = x;
            List<JSONObject> rows = new ArrayList<>();
            JSONArray all = sess.getJSONArray("rows");
            int page = Math.max(1, req.optInt("h10"));
            for (int i = page * 10 - 10; i < Math.min(all.length(), page * 10); i++)
                rows.add(all.getJSONObject(i));
            s.add(list(1801, 9, rows).put("h9", sess.getLong("h9")).put("j10", Math.max(1, (all.length() + 9) / 10))
                    .put("j11", sess.getLong("j11")).put("j12", sess.getString("j12")).put("j6", sess.getLong("j6"))
                    .put("j7", sess.getLong("j7")).put("j13", sess.getLong("j13")));
        } else
            throw no("Yêu cầu không đúng");
    }

    /** The round as one user sees it (every 1801 the dialog applies needs j14 when h8 is 1). */
    static JSONObject tx(int a0, User u) {
        long[] b = txBets.getOrDefault(u, new long[] { -1, 0, 0, 0 });
        JSONArray last = new JSONArray();
        for (JSONObject x : txLast)
            if (x.getLong("h9") != txSession)
                last.put(new JSONObject().put("h9", x.getLong("h9")).put("b18", x.getString("b18")));
        JSONObject r = ok(1801).put("a0", a0).put("m18", 11000).put("h8", 1).put("h9", txSession)
                .put("j3", Math.max(0, (txEnds - System.currentTimeMillis() + 999) / 1000)).put("j6", txTotal[1])
                .put("j7", txTotal[0]).put("j8", txCount[1]).put("j9", txCount[0]).put("g21", u.uid).put("g20", b[0])
                .put("h7", b[1]).put("j0", b[2]).put("j1", b[3]).put("i10", u.gold).put("i11", u.gold)
                .put("j14", last.toString());
        return txPhase == 6 ? r.put("j2", txDice).put("f14", txSide) : r;
    }

    static void txBet(Session s, User u, int side, long amount) {
        long[] b = txBets.get(u);
        String why = txPhase != 1 ? "Hết thời gian đặt cửa"
                : side != 0 && side != 1 || amount <= 0 ? "Cửa hoặc số tiền không đúng"
                        : b != null && b[0] != side ? "Bạn đã đặt cửa bên kia" : amount > u.gold ? "Không đủ tiền" : null;
        if (why != null) {
            s.add(tx(3, u).put("b13", 0).put("m18", 11034).put("d14", why));
            return;
        }
        if (b == null) {
            txBets.put(u, b = new long[] { side, 0, 0, 0 });
            txCount[side]++;
        }
        b[1] += amount;
        txTotal[side] += amount;
        u.gold -= amount;
        UserData.of(u).play(30, amount);
        s.add(tx(3, u));
    }

    /** Enters a phase: tells those who follow the rounds and those who bet, and times the next. */
    static void txPhase(int phase, int seconds, Runnable next) {
        txPhase = phase;
        txEnds = System.currentTimeMillis() + seconds * 1000L;
        Set<User> to = new LinkedHashSet<>(txWatch);
        to.addAll(txBets.keySet());
        for (User u : to)
            u.send(tx(phase, u));
        GameServerStub.later(seconds * 1000L, next);
    }

    static void txStart() {
        txSession++;
        txBets.clear();
        txTotal[0] = txTotal[1] = txCount[0] = txCount[1] = 0;
        txPhase(1, TX_BET, MiniGameHandlers::txStop);
    }

    static void txStop() {
        txPhase(4, TX_STOP, MiniGameHandlers::txRefund);
    }

    /** Gives back what the bigger side bet beyond the smaller one, to each of its bettors in proportion. */
    static void txRefund() {
        long min = Math.min(txTotal[0], txTotal[1]);
        for (Map.Entry<User, long[]> e : txBets.entrySet()) {
            long[] b = e.getValue();
            b[2] = b[1] - b[1] * min / txTotal[(int) b[0]];
            e.getKey().gold += b[2];
        }
        txPhase(5, TX_REFUND, MiniGameHandlers::txResult);
    }

    /** Rolls three dice (above 10 is tài, 1); the winning side gets its matched bet twice, less the tax on the win. */
    static void txResult() {
        int d1 = 1 + UserData.RANDOM.nextInt(6), d2 = 1 + UserData.RANDOM.nextInt(6), d3 = 1 + UserData.RANDOM.nextInt(6);
        int side = txSide = d1 + d2 + d3 > 10 ? 1 : 0;
        txDice = d1 + "#" + d2 + "#" + d3 + "#" + (d1 + d2 + d3);
        long best = 0, refunds = 0;
        String bestName = "";
        JSONArray rows = new JSONArray();
        for (Map.Entry<User, long[]> e : txBets.entrySet()) {
            User u = e.getKey();
            long[] b = e.getValue();
            long matched = b[1] - b[2];
            b[3] = b[0] == side ? matched + matched * (100 - World.TAX) / 100 : 0;
            u.gold += b[3];
            refunds += b[2];
            if (b[3] > best) {
                best = b[3];
                bestName = u.name();
            }
            JSONObject row = new JSONObject().put("g21", u.uid).put("h1", u.name()).put("h9", txSession).put("j4", now())
                    .put("g20", b[0]).put("b18", txDice).put("h7", b[1]).put("j0", b[2]).put("j1", b[3]);
            rows.put(row);
            txRows.add(0, row);
            total(30, u, b[3], 1);
        }
        if (txRows.size() > 500)
            txRows.subList(500, txRows.size()).clear();
        txLast.addLast(new JSONObject().put("h9", txSession).put("b18", txDice).put("rows", rows).put("j6", txTotal[1])
                .put("j7", txTotal[0]).put("j13", refunds).put("j11", best).put("j12", bestName));
        if (txLast.size() > 19)
            txLast.removeFirst();
        txPhase(6, TX_RESULT, MiniGameHandlers::txStart);
    }
}
