/*
 * Stand-in for the game's server, not the real server: the match of Tiến lên and Tiến lên solo
 * (13 cards) and of Sâm and Sâm solo (10 cards, after the báo sâm window). The first to empty
 * the hand wins; each other player pays the bet.
 */
package callavo.gamedoithuong.online.stub;

import callavo.gamedoithuong.online.model2.GameUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A play beats the last one when it is of the same kind (one to four cards of one rank, or a run
 * of three or more ranks below the 2) and its highest card is higher; the client's rank order
 * (GameUtils), with suits only in Tiến lên. When every other player passed, the table is free.
 */
class ShedMatch extends Match {

    final boolean sam;

    /** The play to beat (null while the table is free) and who made it. */
    List<Integer> last;

    P lastBy;

    /** The báo sâm window is open. */
    boolean calling;

    ShedMatch(Table t) {
        super(t);
        sam = t.zone == 12 || t.zone == 17;
    }

    @Override
    void begin() {
        last = null;
        lastBy = null;
        for (P p : ps)
            p.hand = take(sam ? 10 : 13);
        for (P p : ps)
            p.u.send(deal(p));
        calling = sam;
        if (sam)
            after(CALL * 1000 + 3000, this::lead);
        else
            step(cur(), 3000);
    }

    /** The báo sâm window is over: the first player leads. */
    void lead() {
        calling = false;
        t.send(msg(1104).put("b16", cur().u.uid).put("e6", cur().u.uid).put("c13", true));
        step(cur(), 0);
    }

    @Override
    void act(P p, int mid, JSONObject req) {
        check(mid == 1104, "Nước đi không hợp lệ");
        if (req.optBoolean("g4")) {
            check(calling, "Đã hết giờ báo sâm");
            if (req.optBoolean("c11")) {
                t.send(msg(1104).put("b16", p.u.uid).put("g4", true).put("e7", true));
                return;
            }
            calling = false;
            turn = ps.indexOf(p);
            t.send(msg(1104).put("b16", p.u.uid).put("g4", true));
            step(p, 0);
            return;
        }
        check(!calling && cur() == p, "Chưa đến lượt bạn");
        if (req.optBoolean("c11")) {
            check(last != null, "Bạn phải đánh");
            pass(p, false);
            return;
        }
        List<Integer> c = parse(req.optString("b5"));
        check(p.hand.containsAll(c) && kind(c) > 0, "Bộ bài không hợp lệ");
        check(last == null || kind(c) == kind(last) && max(c) > max(last), "Bộ bài không chặn được bài trước");
        play(p, c, false);
    }

    /** Plays the lowest card when the table is free, else the lowest single that beats a single, else passes. */
    @Override
    void auto(P p) {
        Integer best = null;
        for (int c : p.hand)
            if ((last == null || last.size() == 1 && val(c) > val(last.get(0))) && (best == null || val(c) < val(best)))
                best = c;
        if (best == null)
            pass(p, !p.bot);
        else
            play(p, List.of(best), !p.bot);
    }

    void play(P p, List<Integer> c, boolean late) {
        p.hand.removeAll(c);
        last = c;
        lastBy = p;
        if (!p.hand.isEmpty())
            next(msg(1104).put("b16", p.u.uid).put("b5", cards(c)).put("c11", false), late);
        else {
            pay(p);
            end(p, new JSONObject().put("d3", cards(c)));
        }
    }

    void pass(P p, boolean late) {
        p.done = true;
        next(msg(1104).put("b16", p.u.uid).put("c11", true).put("d1", true), late);
    }

    /** The next player who has not passed; back at the last player's turn, the table is free. */
    void next(JSONObject r, boolean late) {
        int i = turn;
        do
            i = (i + 1) % ps.size();
        while (ps.get(i).done && ps.get(i) != lastBy);
        boolean free = ps.get(i) == lastBy;
        if (free) {
            last = null;
            for (P q : ps)
                q.done = false;
        }
        turn = i;
        t.send(r.put("e6", cur().u.uid).put("c13", free).put("l3", late));
        step(cur(), 0);
    }

    int val(int c) {
        return GameUtils.getRankValue(c) * 4 + (sam ? 0 : GameUtils.getSuitIndex(c));
    }

    int max(List<Integer> c) {
        int m = 0;
        for (int x : c)
            m = Math.max(m, val(x));
        return m;
    }

    /** 1 to 4 for cards of one rank, 10 + length for a run, 0 for no play. */
    static int kind(List<Integer> c) {
        List<Integer> r = new ArrayList<>();
        for (int x : c)
            r.add(GameUtils.getRankValue(x));
        Collections.sort(r);
        if (r.isEmpty())
            return 0;
        if (r.get(0).equals(r.get(r.size() - 1)))
            return r.size();
        for (int i = 1; i < r.size(); i++)
            if (r.get(i) != r.get(i - 1) + 1)
                return 0;
        return r.size() > 2 && r.get(r.size() - 1) < 12 ? 10 + r.size() : 0;
    }
}
