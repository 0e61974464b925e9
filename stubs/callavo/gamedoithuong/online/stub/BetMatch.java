/*
 * Stand-in for the game's server, not the real server: the betting matches of Poker (two cards,
 * then the board 3 + 1 + 1), Xì tố (two cards, each player shows one, then one card each round
 * up to five) and Liêng (three cards, one round). Everyone antes the bet; a round of bets ends
 * when all who still play have put in as much; the last player standing or the best hand at the
 * end takes the pot.
 */
package callavo.gamedoithuong.online.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves (1104): e0 the amount put in now (0 to check, or to fold when something is owed), c11
 * to fold; in Xì tố first b4 with c20, the card to show. Hands: Liêng by sáp, liêng, ảnh,
 * then Ba cây points, Poker and Xì tố by the poker ranks (client types 52 high card to 60
 * straight flush).
 */
class BetMatch extends Match {

    final List<Integer> board = new ArrayList<>();

    long pot, top;

    int round;

    /** Xì tố: the players pick the card they show. */
    boolean showing;

    BetMatch(Table t) {
        super(t);
    }

    /** Tells the table (1108) that the count to the match starts: Xì tố's owner gets the start button only then. */
    @Override
    void fill() {
        super.fill();
        if (!running && t.seats.size() > 1)
            t.send(msg(1108).put("j3", 0));
    }

    @Override
    void begin() {
        board.clear();
        pot = top = round = 0;
        for (P p : ps) {
            p.hand = take(t.zone == 13 ? 3 : 2);
            p.total = t.bet;
            pot += t.bet;
        }
        for (P p : ps)
            p.u.send(deal(p).put("f12", pot).put("d12", left(p)));
        if (t.zone != 2) {
            step(cur(), 3000);
            return;
        }
        showing = true;
        after(3000, () -> {
            for (P p : ps)
                if (p.bot)
                    show(p, p.hand.get(0));
            after(ps.stream().allMatch(q -> q.shown != 0) ? 0 : CALL * 1000, this::open);
        });
    }

    void show(P p, int c) {
        p.shown = c;
        t.send(msg(1104).put("b16", p.u.uid).put("b4", c).put("c20", true));
    }

    /** The show is over: the first round of bets. */
    void open() {
        showing = false;
        for (P p : ps)
            if (p.shown == 0)
                show(p, p.hand.get(0));
        turn = (first + ps.size() - 1) % ps.size();
        next(msg(1104).put("c13", true).put("e7", true));
    }

    @Override
    void act(P p, int mid, JSONObject req) {
        check(mid == 1104, "Nước đi không hợp lệ");
        if (req.optBoolean("c20")) {
            int c = req.optInt("b4");
            check(showing && p.shown == 0 && p.hand.contains(c), "Không lật được quân này");
            show(p, c);
            if (ps.stream().allMatch(q -> q.shown != 0))
                open();
            return;
        }
        check(!showing && cur() == p, "Chưa đến lượt bạn");
        long a = req.optBoolean("c11") ? -1 : req.optLong("e0");
        check(a <= left(p), "Bạn không đủ tiền");
        check(a <= 0 || a >= Math.min(top - p.put, left(p)), "Bạn phải theo ít nhất " + (top - p.put));
        bet(p, a, false);
    }

    /** Calls or checks; a user whose time ran out checks or folds. */
    @Override
    void auto(P p) {
        bet(p, p.bot ? Math.min(top - p.put, left(p)) : 0, !p.bot);
    }

    long left(P p) {
        return p.chips - p.total;
    }

    /** Tells the move with b1 as the tables read it: 1 call, 2 raise, 3 all in, 4 fold, none for a check. */
    void bet(P p, long a, boolean late) {
        String what = "4";
        if (a < 0 || a == 0 && top > p.put) {
            p.out = true;
            a = 0;
        } else {
            what = a == 0 ? "" : a == left(p) ? "3" : p.put + a > top ? "2" : "1";
            p.put += a;
            p.total += a;
            pot += a;
            if (p.put > top) {
                top = p.put;
                for (P q : ps)
                    q.done = false;
            }
        }
        p.done = true;
        next(msg(1104).put("b16", p.u.uid).put("e0", a).put("c11", p.out).put("b1", what).put("l3", late)
                .put("g4", p.out));
    }

    /** Whose turn it is next; with none, the next round is dealt, and after the last, the showdown. */
    void next(JSONObject r) {
        P q = waiting();
        while (q == null && ps.stream().filter(x -> !x.out).count() > 1 && deal(r))
            if ((q = waiting()) == null) {
                t.send(r.put("f12", pot));
                r = msg(1104);
            }
        if (q == null) {
            t.send(r.put("f12", pot));
            showdown();
            return;
        }
        t.send(r.put("e6", q.u.uid).put("d19", top - q.put).put("d12", left(q)).put("f12", pot));
        step(q, 0);
    }

    P waiting() {
        for (int k = 1; k <= ps.size(); k++) {
            P q = ps.get((turn + k) % ps.size());
            if (!q.out && left(q) > 0 && (!q.done || q.put < top)) {
                turn = ps.indexOf(q);
                return q;
            }
        }
        return null;
    }

    /** The next round: the board in Poker, one card each in Xì tố (the fifth hidden); none in Liêng. */
    boolean deal(JSONObject r) {
        if (t.zone == 13 || round == 3)
            return false;
        round++;
        top = 0;
        for (P q : ps) {
            q.put = 0;
            q.done = false;
        }
        turn = (first + ps.size() - 1) % ps.size();
        r.put("c13", true).put("e7", true);
        if (t.zone == 3) {
            List<Integer> c = take(round == 1 ? 3 : 1);
            board.addAll(c);
            r.put("b5", cards(c));
            return true;
        }
        JSONArray f8 = new JSONArray();
        for (P q : ps)
            if (!q.out) {
                int x = take(1).get(0);
                q.hand.add(x);
                f8.put(new JSONObject().put("g21", q.u.uid).put("b5", "" + x).put("b6", 52 + best(q.hand) / (1 << 20)));
            }
        r.put("f8", f8).put("d1", round < 3);
        return true;
    }

    void showdown() {
        P win = null;
        for (P p : ps) {
            List<Integer> c = new ArrayList<>(p.hand);
            c.addAll(board);
            p.score = p.out ? -1 : t.zone == 13 ? lieng(c) : best(c);
            if (win == null || p.score > win.score)
                win = p;
            p.delta = -p.total;
        }
        win.delta += pot;
        end(win, new JSONObject().put("f12", pot));
    }

    @Override
    JSONObject result(P p, JSONObject o) {
        List<Integer> c = new ArrayList<>(p.hand);
        c.addAll(board);
        return o.put("f10", t.zone == 13 ? p.score : 0).put("b6", t.zone == 13 || p.out ? 52 : 52 + p.score / (1 << 20))
                .put("c1", t.zone == 13 || p.out ? "" : cards(five(c)));
    }

    /** Liêng: 12 sáp (three of a kind), 11 liêng (three in a row, A 2 3 to Q K A), 10 ảnh (three faces), else points. */
    static int lieng(List<Integer> c) {
        int[] r = c.stream().mapToInt(x -> (x - 1) % 13 + 1).sorted().toArray();
        boolean row = r[0] + 1 == r[1] && r[1] + 1 == r[2] || r[0] == 1 && r[1] == 12 && r[2] == 13;
        return r[0] == r[2] ? 12 : row ? 11 : r[0] > 10 ? 10 : point(c);
    }

    /** The rank of the best five cards (all of them when fewer): type << 20, then the ranks that break ties. */
    static long best(List<Integer> c) {
        return rank(five(c));
    }

    /** The best five cards, the ones the tables leave undimmed at the end (c1). */
    static List<Integer> five(List<Integer> c) {
        List<Integer> b = null;
        for (int m = 1; m < 1 << c.size(); m++)
            if (Integer.bitCount(m) == Math.min(5, c.size())) {
                List<Integer> s = new ArrayList<>();
                for (int i = 0; i < c.size(); i++)
                    if ((m >> i & 1) == 1)
                        s.add(c.get(i));
                if (b == null || rank(s) > rank(b))
                    b = s;
            }
        return b;
    }

    static long rank(List<Integer> c) {
        int[] n = new int[15];
        List<Integer> r = new ArrayList<>();
        boolean flush = c.size() == 5;
        for (int x : c) {
            int v = (x - 1) % 13 == 0 ? 14 : (x - 1) % 13 + 1;
            r.add(v);
            n[v]++;
            flush &= (x - 1) / 13 == (c.get(0) - 1) / 13;
        }
        r.sort((a, b) -> n[a] != n[b] ? n[b] - n[a] : b - a);
        int n0 = n[r.get(0)], n1 = r.size() > n0 ? n[r.get(n0)] : 0;
        boolean run = c.size() == 5 && n0 == 1 && (r.get(0) - r.get(4) == 4 || r.get(0) == 14 && r.get(1) == 5);
        if (run && r.get(0) == 14 && r.get(1) == 5)
            r.add(r.remove(0) - 13);
        long key = run && flush ? 8 : n0 == 4 ? 7 : n0 == 3 && n1 == 2 ? 6 : flush ? 5 : run ? 4 : n0 == 3 ? 3
                : n0 == 2 && n1 == 2 ? 2 : n0 - 1;
        for (int i = 0; i < 5; i++)
            key = key * 16 + (i < r.size() ? r.get(i) : 0);
        return key;
    }
}
