/*
 * Stand-in for the game's server, not the real server: the match of Ba cây. The owner holds the
 * bank; each other player stakes the bet against it (1108 g20 2 opens the side bets), three of the
 * cards A to 10 (ids 1 to 40, ten per suit, as the client's CardDeck reads them) are dealt, and
 * higher points than the bank win the stake (a tie goes to the bank). The points are the last digit
 * of the sum, 10 where it is 0 (the highest).
 */
package callavo.gamedoithuong.online.stub;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Side bets (1104 a0, e0 amount, g21 the other player; the latest amount of each counts, as the
 * client shows it): 2 more against the bank, 5 on another
 * player's hand against the bank (kê cửa), 3 offers a bet between two players (đánh biên) that
 * the other answers with 4 and n1; an amount of 0 takes a 5 or 3 back. The stand-in's players
 * make none and refuse every offer.
 */
class BaCayMatch extends Match {

    /** Seconds for the side bets before the deal, and to look at the cards before the results. */
    static final int BETS = 10, LOOK = 10;

    /** {from, to, amount, kind}, players by index; kind as a0, 0 for the stake. */
    final List<long[]> sides = new ArrayList<>();

    P bank;

    BaCayMatch(Table t) {
        super(t);
    }

    @Override
    void begin() {
        deck.removeIf(c -> c > 40);
        bank = t.owner == null || find(t.owner.uid) == null ? ps.get(0) : find(t.owner.uid);
        sides.clear();
        for (P p : ps)
            if (p != bank)
                sides.add(new long[] { ps.indexOf(p), ps.indexOf(bank), t.bet, 0 });
        t.send(msg(1108).put("g20", 2).put("j3", BETS).put("j18", bank.u.uid).put("h9", number));
        after(BETS * 1000, () -> {
            for (P p : ps) {
                p.hand = take(3);
                p.u.send(deal(p).put("j3", LOOK).put("p8", false).put("j18", bank.u.uid));
            }
            after(LOOK * 1000 + 2000, this::finish);
        });
    }

    @Override
    void act(P p, int mid, JSONObject req) {
        int kind = req.optInt("a0");
        long amount = req.optLong("e0");
        P q = find(req.optLong("g21"));
        check(mid == 1104 && p != bank && q != null && q != p && amount >= 0 && amount <= p.chips,
                "Không đặt được cửa này");
        int i = ps.indexOf(p), j = ps.indexOf(q);
        JSONObject r = msg(1104).put("a0", kind).put("b16", p.u.uid).put("b19", q.u.uid).put("e0", amount);
        if (kind == 4) {
            long[] offer = sides.stream().filter(s -> s[0] == j && s[1] == i && s[3] == 3).findFirst().orElse(null);
            check(offer != null, "Không có lời mời đánh biên");
            if (req.optBoolean("n1"))
                offer[3] = 4;
            else
                sides.remove(offer);
            t.send(r.put("e0", offer[2]).put("n1", req.optBoolean("n1")));
            return;
        }
        check(kind == 2 || (kind == 3 || kind == 5) && q != bank, "Không đặt được cửa này");
        sides.removeIf(s -> s[0] == i && s[1] == j && s[3] == kind);
        if (amount > 0)
            sides.add(new long[] { i, kind == 2 ? ps.indexOf(bank) : j, amount, kind });
        t.send(r);
        if (kind == 3 && q.bot && amount > 0) {
            sides.remove(sides.size() - 1);
            t.send(msg(1104).put("a0", 4).put("b16", q.u.uid).put("b19", p.u.uid).put("e0", amount).put("n1", false));
        }
    }

    @Override
    void auto(P p) {
    }

    void finish() {
        P win = bank;
        for (P p : ps) {
            p.score = (point(p.hand.stream().map(c -> (c - 1) % 10 + 1).toList()) + 9) % 10 + 1;
            if (p.score > win.score)
                win = p;
        }
        for (long[] s : sides) {
            P a = ps.get((int) s[0]), b = ps.get((int) s[1]), judge = s[3] == 5 ? b : a, other = s[3] == 4 ? b : bank;
            if (s[3] == 3 || s[3] == 4 && a.score == b.score)
                continue;
            long won = judge.score > other.score ? s[2] : -s[2];
            a.delta += won;
            (s[3] == 4 ? b : bank).delta -= won;
        }
        end(win, new JSONObject().put("j18", bank.u.uid));
    }

    @Override
    JSONObject result(P p, JSONObject o) {
        return o.put("f10", p.score);
    }
}
