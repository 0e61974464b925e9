/*
 * Stand-in for the game's server, not the real server: the match of Phỏm. Nine cards each (ten
 * for the first player, who discards first), a deck of four draws each but one; on a turn a
 * player draws (1125) or eats the last discard into a meld (1126), may lay melds down (1127) and
 * send cards to laid melds (1128), and discards (1104). After four discards each, the lowest
 * points outside melds win.
 */
package callavo.gamedoithuong.online.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The turn is held in Match's cur(), and each player's done flag is set by a draw or eat and
 * cleared by a discard, so act accepts a lay, a send or a discard only after drawing. Cards are
 * numbered 1 to 52: (c - 1) % 13 is the rank, and each block of 13 is a suit. Melds are found
 * greedily twice, once sets first and once runs first, and the order leaving fewer cards outside
 * melds is kept.
 */
class PhomMatch extends Match {

    PhomMatch(Table t) {
        super(t);
    }

    @Override
    void begin() {
        for (P p : ps)
            p.hand = take(p == cur() ? 10 : 9);
        cur().done = true;
        deck.subList(4 * ps.size() - 1, deck.size()).clear();
        for (P p : ps)
            p.u.send(deal(p).put("i6", false));
        step(cur(), 3000);
    }

    @Override
    void act(P p, int mid, JSONObject req) {
        check(cur() == p, "Chưa đến lượt bạn");
        if (mid == 1125 || mid == 1126) {
            check(!p.done, "Bạn đã bốc bài");
            if (mid == 1125)
                draw(p);
            else
                eat(p);
            step(p, 0);
            return;
        }
        check(p.done, "Bạn phải bốc bài trước");
        List<Integer> c = parse(req.optString(mid == 1104 ? "b4" : "b5"));
        check(!c.isEmpty() && p.hand.containsAll(c), "Bạn không có quân này");
        if (mid == 1104) {
            discard(p, c.get(0), false);
        } else if (mid == 1127) {
            List<List<Integer>> m = melds(c);
            check(m.stream().mapToInt(List::size).sum() == c.size(), "Phỏm không hợp lệ");
            p.hand.removeAll(c);
            p.laid.addAll(m);
            JSONObject all = msg(1127).put("g21", p.u.uid).put("f5", str(m)).put("g20", 0);
            tell(p, all, new JSONObject(all.toString()).put("c3", gui(p)));
        } else {
            P q = find(req.optLong("b19"));
            int f = req.optInt("f3", -1);
            check(q != null && q != p && !p.laid.isEmpty() && f >= 0 && f < q.laid.size() && c.size() == 1
                    && meld(plus(q.laid.get(f), c.get(0))), "Không gửi được quân này");
            p.hand.removeAll(c);
            q.laid.get(f).add(c.get(0));
            t.send(msg(1128).put("g8", p.u.uid).put("b19", q.u.uid).put("b5", cards(c)).put("f4", f).put("i6", false));
        }
    }

    /** Draws, lays the melds down at the last turn, then discards the highest card outside the melds. */
    @Override
    void auto(P p) {
        if (!p.done && !deck.isEmpty()) {
            draw(p);
            if (p.bot) {
                step(p, 0);
                return;
            }
        }
        if (p.n == 3 && !melds(p.hand).isEmpty())
            act(p, 1127, new JSONObject().put("b5", str(melds(p.hand))));
        List<Integer> rest = rest(p.hand);
        discard(p, Collections.max(rest.isEmpty() ? p.hand : rest, (a, b) -> (a - 1) % 13 - (b - 1) % 13), !p.bot);
    }

    void draw(P p) {
        check(!deck.isEmpty(), "Hết bài");
        int c = deck.remove(0);
        p.hand.add(c);
        p.done = true;
        JSONObject all = msg(1125).put("g21", p.u.uid).put("i2", deck.size());
        tell(p, all, new JSONObject(all.toString()).put("b4", c).put("c5", p.n == 3).put("f3", str(melds(p.hand)))
                .put("i6", false).put("c3", gui(p)));
    }

    void eat(P p) {
        P prev = ps.get((turn + ps.size() - 1) % ps.size());
        check(!prev.pile.isEmpty(), "Không có bài để ăn");
        int c = prev.pile.get(prev.pile.size() - 1);
        check(inMeld(plus(p.hand, c), c), "Quân này không vào phỏm");
        prev.pile.remove(prev.pile.size() - 1);
        p.hand.add(c);
        p.done = true;
        t.send(msg(1126).put("g21", p.u.uid).put("l4", prev.u.uid).put("b4", c).put("e0", 0)
                .put("f3", str(melds(p.hand))).put("c5", p.n == 3).put("i6", false));
    }

    void discard(P p, int c, boolean late) {
        p.hand.remove((Integer) c);
        p.pile.add(c);
        p.n++;
        p.done = false;
        JSONObject r = msg(1104).put("b16", p.u.uid).put("b4", c).put("i2", deck.size()).put("l3", late);
        if (ps.stream().allMatch(q -> q.n >= 4)) {
            t.send(r);
            P win = null;
            for (P q : ps) {
                q.score = 0;
                for (int x : rest(q.hand))
                    q.score += (x - 1) % 13 + 1;
                if (win == null || q.score < win.score)
                    win = q;
            }
            pay(win);
            end(win, new JSONObject());
            return;
        }
        turn = (turn + 1) % ps.size();
        t.send(r.put("e6", cur().u.uid).put("b2", !deck.isEmpty() && inMeld(plus(cur().hand, c), c)));
        step(cur(), 0);
    }

    @Override
    JSONObject result(P p, JSONObject o) {
        int place = 1;
        for (P q : ps)
            if (q.score < p.score)
                place++;
        return o.put("f10", p.score).put("p4", place).put("f5", str(p.laid));
    }

    /** What p could send to the melds laid by others (GuiBai). */
    JSONArray gui(P p) {
        JSONArray a = new JSONArray();
        for (P q : ps)
            for (int f = 0; q != p && !p.laid.isEmpty() && f < q.laid.size(); f++)
                for (int c : p.hand)
                    if (meld(plus(q.laid.get(f), c)))
                        a.put(new JSONObject().put("b4", c).put("c4", q.u.uid).put("f4", f));
        return a;
    }

    /** Melds found greedily, three or more of one rank and runs of one suit (ace low): the order covering more. */
    static List<List<Integer>> melds(List<Integer> cards) {
        List<List<Integer>> a = melds(cards, true), b = melds(cards, false);
        return rest(cards, a).size() <= rest(cards, b).size() ? a : b;
    }

    static List<List<Integer>> melds(List<Integer> cards, boolean setsFirst) {
        List<Integer> left = new ArrayList<>(cards);
        List<List<Integer>> out = new ArrayList<>();
        for (int pass = 0; pass < 2; pass++) {
            List<List<Integer>> found = new ArrayList<>();
            if (setsFirst == (pass == 0))
                for (int r = 0; r < 13; r++) {
                    List<Integer> g = new ArrayList<>();
                    for (int c : left)
                        if ((c - 1) % 13 == r)
                            g.add(c);
                    if (g.size() > 2)
                        found.add(g);
                }
            else
                for (int s = 0; s < 52; s += 13)
                    for (int r = 0, k; r < 13; r = k + 1) {
                        for (k = r; k < 13 && left.contains(s + k + 1);)
                            k++;
                        List<Integer> g = new ArrayList<>();
                        for (int i = r; i < k && k - r > 2; i++)
                            g.add(s + i + 1);
                        if (!g.isEmpty())
                            found.add(g);
                    }
            found.forEach(left::removeAll);
            out.addAll(found);
        }
        return out;
    }

    static List<Integer> rest(List<Integer> hand, List<List<Integer>> melds) {
        List<Integer> r = new ArrayList<>(hand);
        melds.forEach(r::removeAll);
        return r;
    }

    static List<Integer> rest(List<Integer> hand) {
        return rest(hand, melds(hand));
    }

    static boolean meld(List<Integer> g) {
        return rest(g).isEmpty() && melds(g).size() == 1;
    }

    static boolean inMeld(List<Integer> h, int c) {
        return !rest(h, melds(h, true)).contains(c) || !rest(h, melds(h, false)).contains(c);
    }

    static List<Integer> plus(List<Integer> a, int c) {
        List<Integer> r = new ArrayList<>(a);
        r.add(c);
        return r;
    }

    static String str(List<List<Integer>> m) {
        return String.join(";", m.stream().map(Match::cards).toList());
    }
}
