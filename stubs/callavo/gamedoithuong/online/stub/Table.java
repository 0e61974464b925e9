/*
 * Stand-in for the game's server, not the real server: one desk of a card game and its seats.
 */
package callavo.gamedoithuong.online.stub;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Table {

    public static class Seat {
        public final User user;

        /** The money brought to the table: the buy-in (i5) or else the user's cash. */
        public long chips;

        /** Registered to leave after the match (1103 a0 1). */
        public boolean leaving;

        Seat(User user, long chips) {
            this.user = user;
            this.chips = chips;
        }
    }

    public final int id;

    public final int zone;

    public final int level;

    public final long bet;

    public final List<Seat> seats = new ArrayList<>();

    public User owner;

    public boolean playing;

    Table(int id, int zone, int level, long bet) {
        this.id = id;
        this.zone = zone;
        this.level = level;
        this.bet = bet;
    }

    public int capacity() {
        return World.ZONES.get(zone).seats();
    }

    public Seat seat(User u) {
        for (Seat s : seats)
            if (s.user == u)
                return s;
        return null;
    }

    public void send(JSONObject response) {
        for (Seat s : seats)
            s.user.send(response);
    }

    /** Takes u off the table, hands the table on if u owned it, and tells every seat and u (1103). */
    public void leave(User u) {
        Seat seat = seat(u);
        if (seat == null)
            return;
        JSONObject r = GameServerStub.ok(1103).put("c16", false).put("a0", 0).put("g21", u.uid).put("d11", id);
        seats.remove(seat);
        u.table = null;
        if (owner == u) {
            owner = seats.isEmpty() ? null : seats.get(0).user;
            if (owner != null)
                r.put("e4", owner.uid);
        }
        u.send(r);
        send(r);
        Match.left(this, u);
    }
}
