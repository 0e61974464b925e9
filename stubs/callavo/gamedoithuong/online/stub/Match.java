/*
 * Stand-in for the game's server, not the real server: a plain match at each card table, shared
 * by every card game. The games' own moves are in ShedMatch, PhomMatch, BetMatch and BaCayMatch.
 */
package callavo.gamedoithuong.online.stub;

import static callavo.gamedoithuong.online.stub.GameServerStub.ok;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * A match starts when the owner asks (1108), or with two players or more once the client's ready
 * countdown has run. Free seats at a table with a user are filled by players of the stand-in
 * (ready at once, 1110) that take the plainest move; a user whose turn timer runs out gets the
 * plainest move too, and a user who leaves mid-match is played on the same way until its end.
 */
public abstract class Match {

    /** Seconds the client counts: before a match, after it, per turn, and for báo sâm or a show. */
    static final int READY = 15, BREAK = 10, TURN = 15, CALL = 15;

    static final Map<Integer, Match> MATCHES = new HashMap<>();

    static final List<User> BOTS = new ArrayList<>();

    static final Random RANDOM = new Random();

    /** One player of a match; done is passed, drawn or acted, as the game reads it. */
    static class P {
        final User u;

        boolean bot, out, done;

        List<Integer> hand = new ArrayList<>();

        final List<Integer> pile = new ArrayList<>();

        final List<List<Integer>> laid = new ArrayList<>();

        long chips, put, total, delta, score;

        int n, shown;

        P(User u) {
            this.u = u;
            bot = BOTS.contains(u);
        }
    }

    final Table t;

    final List<P> ps = new ArrayList<>();

    final List<Integer> deck = new ArrayList<>();

    boolean running;

    int turn, first, number, token;

    Match(Table t) {
        this.t = t;
    }

    /** Deals and opens the match. */
    abstract void begin();

    /** A move of p (1104, or Phỏm's 1125 to 1128); refused by throwing. */
    abstract void act(P p, int mid, JSONObject req);

    /** The plainest move of p: a player of the stand-in, or a user whose turn timer ran out. */
    abstract void auto(P p);

    /** The game's keys of p in the results (Player of 1114 f8). */
    JSONObject result(P p, JSONObject o) {
        return o;
    }

    static void register() {
        GameServerStub.Handler join = GameServerStub.HANDLERS.get(1105);
        GameServerStub.on(1105, (s, req) -> {
            join.handle(s, req);
            changed(s.user().table);
        });
        GameServerStub.on(1108, Match::ownerStart);
        for (int mid : new int[] { 1104, 1125, 1126, 1127, 1128 })
            GameServerStub.on(mid, Match::move);
    }

    static Match of(Table t) {
        return MATCHES.computeIfAbsent(t.id, k -> t.zone == 1 ? new BaCayMatch(t) : t.zone == 4 ? new PhomMatch(t)
                : t.zone == 2 || t.zone == 3 || t.zone == 13 ? new BetMatch(t) : new ShedMatch(t));
    }

    /** The table timing keys that the client counts with (1105 and 1201). */
    static JSONObject timing(JSONObject r) {
        return r.put("g11", READY).put("k18", BREAK).put("k21", READY).put("l0", 20).put("k19", World.JOIN_FACTOR)
                .put("k20", 200).put("l1", CALL).put("l2", TURN);
    }

    static void check(boolean ok, String why) {
        if (!ok)
            throw new IllegalStateException(why);
    }

    /** 1108: the owner starts the match now. */
    static void ownerStart(Session s, JSONObject req) {
        User u = s.user();
        Match m = u.table == null ? null : of(u.table);
        check(m != null && !m.running && u.table.owner == u && u.table.seats.size() > 1, "Chưa thể bắt đầu ván");
        m.t.send(m.msg(1108).put("j3", 0));
        m.start();
    }

    static void move(Session s, JSONObject req) {
        User u = s.user();
        int mid = req.getInt("mid");
        Match m = u.table == null ? null : MATCHES.get(u.table.id);
        P p = m == null || !m.running ? null : m.find(u.uid);
        try {
            check(p != null, "Bạn không chơi ván này");
            m.act(p, mid, req);
        } catch (RuntimeException e) {
            s.add(GameServerStub.fail(mid, e instanceof IllegalStateException ? e.getMessage() : "Nước đi không hợp lệ")
                    .put("d11", m == null ? 0 : m.t.id));
        }
    }

    static int humans(Table t) {
        int n = 0;
        for (Table.Seat s : t.seats)
            if (!BOTS.contains(s.user))
                n++;
        return n;
    }

    /** After a user sat down: fill free seats, and count down to the start. */
    static void changed(Table t) {
        Match m = of(t);
        GameServerStub.later(2000, m::fill);
        if (!m.running)
            m.after((READY + 3) * 1000, m::start);
    }

    /** From Table.leave: the last user gone takes the stand-in's players along; else it is played on. */
    static void left(Table t, User u) {
        Match m = MATCHES.get(t.id);
        if (m == null)
            return;
        P p = m.find(u.uid);
        if (p != null && m.running)
            p.bot = true;
        if (humans(t) > 0) {
            GameServerStub.later(2000, m::fill);
            return;
        }
        m.running = t.playing = false;
        m.token++;
        for (Table.Seat s : t.seats)
            s.user.table = null;
        t.seats.clear();
        t.owner = null;
    }

    /** Seats players of the stand-in until the table has three players (two at a solo table). */
    void fill() {
        boolean added = false;
        while (humans(t) > 0 && t.seats.size() < Math.min(3, t.capacity())) {
            User b = null;
            for (User x : BOTS)
                if (x.table == null && b == null)
                    b = x;
            if (b == null)
                BOTS.add(b = World.register("máy" + World.nextUid, null));
            b.cash = Math.max(b.cash, t.bet * World.JOIN_FACTOR * 2);
            Table.Seat seat = new Table.Seat(b, b.cash);
            t.send(World.player(t, seat).put("mid", 1106).put("b13", 1).put("d11", t.id));
            t.seats.add(seat);
            b.table = t;
            b.zone = t.zone;
            t.send(msg(1110).put("g21", b.uid));
            added = true;
        }
        if (added && !running)
            after((READY + 3) * 1000, this::start);
    }

    void start() {
        if (running)
            return;
        ps.clear();
        for (Table.Seat s : t.seats)
            if (s.chips >= t.bet) {
                P p = new P(s.user);
                p.chips = s.chips;
                ps.add(p);
            }
        if (ps.size() < 2)
            return;
        running = t.playing = true;
        turn = first = ++number % ps.size();
        deck.clear();
        for (int c = 1; c <= 52; c++)
            deck.add(c);
        Collections.shuffle(deck, RANDOM);
        begin();
    }

    /** Runs r after ms unless another step of the match comes first. */
    void after(long ms, Runnable r) {
        int k = ++token;
        GameServerStub.later(ms, () -> {
            if (k == token)
                r.run();
        });
    }

    /** p's turn: a player of the stand-in moves soon, a user when the turn timer runs out. */
    void step(P p, int extra) {
        after(extra + (p.bot ? 1500 : TURN * 1000 + 1000), () -> auto(p));
    }

    P cur() {
        return ps.get(turn);
    }

    P find(long uid) {
        for (P p : ps)
            if (p.u.uid == uid)
                return p;
        return null;
    }

    JSONObject msg(int mid) {
        return ok(mid).put("d11", t.id);
    }

    /** Sends mine to p and all to the other seats. */
    void tell(P p, JSONObject all, JSONObject mine) {
        for (Table.Seat s : t.seats)
            s.user.send(s.user == p.u ? mine : all);
    }

    List<Integer> take(int n) {
        List<Integer> c = new ArrayList<>(deck.subList(0, n));
        deck.subList(0, n).clear();
        return c;
    }

    /** The deal of p (1112): its cards, who begins, the match number and the order of turns (three at least). */
    JSONObject deal(P p) {
        JSONArray order = new JSONArray();
        for (P q : ps)
            order.put(new JSONObject().put("c6", q.u.uid));
        for (int i = 0; order.length() < 3; i++)
            order.put(order.get(i));
        return msg(1112).put("b5", cards(p.hand)).put("b0", cur().u.uid).put("h9", number).put("e19", order)
                .put("d19", t.bet).put("j3", 0);
    }

    /** Each player but the winner pays the bet to the winner. */
    void pay(P winner) {
        for (P p : ps)
            if (p != winner) {
                p.delta = -t.bet;
                winner.delta += t.bet;
            }
    }

    /** Ends the match with the deltas set: tax, new balances, results (1114), then the next match. */
    void end(P winner, JSONObject r) {
        running = t.playing = false;
        JSONArray f8 = new JSONArray(), a11 = new JSONArray(), f14 = new JSONArray(), a12 = new JSONArray();
        for (P p : ps) {
            if (p.delta > 0)
                p.delta -= p.delta * World.TAX / 100;
            p.u.cash += p.delta;
            Table.Seat s = t.seat(p.u);
            if (s == null)
                continue;
            s.chips += p.delta;
            boolean broke = s.chips < t.bet * World.JOIN_FACTOR;
            if (broke)
                a12.put(new JSONObject().put("g21", p.u.uid));
            if (broke || s.leaving)
                GameServerStub.later(5000, () -> t.leave(s.user));
            f8.put(result(p, World.player(t, s)).put("e0", p.delta).put("i5", s.chips).put("b5", cards(p.hand))
                    .put("d2", p.delta > 0).put("c11", p.out).put("e8", broke).put("e14", p.hand.size()));
            a11.put(new JSONObject().put("g21", p.u.uid).put("b7", s.chips));
            f14.put(new JSONObject().put("g21", p.u.uid).put("e0", p.delta).put("b5", cards(p.hand)).put("e9", ""));
        }
        long owner = t.owner == null ? 0 : t.owner.uid;
        t.send(r.put("mid", 1114).put("b13", 1).put("d11", t.id).put("c8", winner.u.uid).put("e4", owner)
                .put("j18", r.optLong("j18", owner)).put("g20", 0).put("f8", f8).put("a11", a11).put("f14", f14).put("a12", a12)
                .put("g14", new JSONArray()));
        after((BREAK + READY + 4) * 1000, this::start);
    }

    static String cards(List<Integer> c) {
        return String.join("#", c.stream().map(String::valueOf).toList());
    }

    static List<Integer> parse(String s) {
        List<Integer> c = new ArrayList<>();
        for (String x : s.split("[^0-9]+"))
            if (!x.isEmpty() && !c.contains(Integer.valueOf(x)))
                c.add(Integer.valueOf(x));
        return c;
    }

    /** Points of a hand (Liêng; Ba cây from its ranks): A is 1, 10 and faces are 10, the sum counted modulo 10. */
    static int point(List<Integer> c) {
        int s = 0;
        for (int x : c)
            s += Math.min((x - 1) % 13 + 1, 10);
        return s % 10;
    }
}
