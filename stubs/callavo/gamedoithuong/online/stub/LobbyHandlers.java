/*
 * Stand-in for the game's server, not the real server: zones, desk lists, top list, chat, game
 * rules, and sitting down at and leaving a desk.
 */
package callavo.gamedoithuong.online.stub;

import static callavo.gamedoithuong.online.stub.GameServerStub.ok;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

public class LobbyHandlers {

    static void register() {
        GameServerStub.on(1107, LobbyHandlers::enterZone);
        GameServerStub.on(1201, LobbyHandlers::desks);
        GameServerStub.on(1208, (s, req) -> s.add(ok(1208).put("d17", World.top())));
        GameServerStub.on(2019, LobbyHandlers::chatHistory);
        GameServerStub.on(1105, LobbyHandlers::join);
        GameServerStub.on(1103, LobbyHandlers::leave);
        GameServerStub.on(1300, LobbyHandlers::chat);
        GameServerStub.on(2010, LobbyHandlers::rules);
    }

    /** 1107: the rooms of a card zone, one per table level. */
    static void enterZone(Session s, JSONObject req) {
        User u = s.user();
        World.Zone z = World.ZONES.get(req.optInt("h3"));
        if (z == null || z.seats() == 0)
            throw new IllegalStateException("Trò chơi này chưa mở");
        u.zone = z.id();
        JSONArray rooms = new JSONArray();
        for (int level = 1; level <= World.LEVEL_BETS.length; level++) {
            long bet = World.LEVEL_BETS[level - 1][0];
            rooms.put(new JSONObject().put("g1", level).put("e3", z.name() + " - mức " + level).put("d19", bet)
                    .put("g0", 1).put("d20", bet * World.JOIN_FACTOR));
        }
        s.add(ok(1107).put("f15", rooms));
    }

    /** 1201: the desks of the zone entered, at level a10 (the lobby's level tabs ask for 4, 5 and 6). */
    static void desks(Session s, JSONObject req) {
        List<Table> desks = World.desks(s.user().zone);
        if (desks == null)
            throw new IllegalStateException("Bạn chưa vào trò chơi nào");
        int level = Math.max(1, Math.min(World.LEVEL_BETS.length, req.optInt("a10", 4) - 3));
        JSONArray list = new JSONArray();
        for (Table t : desks)
            if (t.level == level)
                list.put(new JSONObject().put("g1", t.id).put("f21", list.length() + 1).put("b3", t.capacity())
                        .put("d19", t.bet).put("f9", t.seats.size()));
        s.add(Match.timing(ok(1201)).put("h2", list).put("d13", list.length())
                .put("d19", World.LEVEL_BETS[level - 1][0]));
    }

    static void chatHistory(Session s, JSONObject req) {
        int gameId = req.optInt("l21");
        s.add(ok(2019).put("l21", gameId).put("d17", new JSONArray(World.history(gameId))));
    }

    /**
     * 1105: sit at desk g21 when it names one, else play now in zone h5 at bet h7. The first at a
     * desk owns it and gets 1100, and the game's lobby an invitation; the others get 1105 and the
     * seated ones 1106.
     */
    static void join(Session s, JSONObject req) {
        User u = s.user();
        long stake = req.optLong("i5");
        Table t = World.TABLES.get(req.optInt("g21"));
        if (t == null)
            t = World.pick(req.optInt("h5", u.zone), req.optLong("h7"));
        if (t == null)
            throw new IllegalStateException("Không có bàn với mức cược này");
        if (u.cash < t.bet * World.JOIN_FACTOR || stake > u.cash)
            throw new IllegalStateException("Bạn cần ít nhất " + t.bet * World.JOIN_FACTOR + " để vào bàn này");
        if (u.table != null)
            u.table.leave(u);
        if (t.seats.size() >= t.capacity())
            throw new IllegalStateException("Bàn đã đủ người");
        Table.Seat seat = new Table.Seat(u, stake > 0 ? stake : u.cash);
        u.zone = t.zone;
        u.table = t;
        if (t.seats.isEmpty()) {
            t.owner = u;
            t.seats.add(seat);
            s.add(ok(1100).put("d11", t.id).put("d19", t.bet).put("e20", seat.chips).put("a19", t.capacity() - 1)
                    .put("g16", t.capacity()).put("i5", seat.chips).put("b3", t.capacity()));
            invite(t, u);
            return;
        }
        JSONObject joined = ok(1106).put("d11", t.id).put("g21", u.uid).put("h1", u.name()).put("a20", u.avatar)
                .put("b7", seat.chips).put("d5", u.level()).put("i5", seat.chips).put("b10", u.vip);
        t.send(joined);
        t.seats.add(seat);
        JSONArray players = new JSONArray();
        for (Table.Seat p : t.seats)
            players.put(World.player(t, p));
        s.add(Match.timing(ok(1105)).put("h5", t.zone).put("d11", t.id).put("b3", t.capacity()).put("g16", t.capacity())
                .put("d19", t.bet).put("g13", players).put("c16", false).put("c13", t.playing)
                .put("f17", t.owner.uid).put("j18", t.owner.uid).put("i5", seat.chips));
    }

    /** 1101 to the players in the lobby of the game of the desk that u opened (i4: no wait between invitations). */
    static void invite(Table t, User u) {
        for (User o : World.USERS.values())
            if (o != u && o.zone == t.zone && o.table == null)
                o.send(ok(1101).put("d14", "").put("g1", t.id).put("d5", u.level()).put("g8", u.uid).put("g9", u.name())
                        .put("d19", t.bet).put("h5", t.zone).put("a20", u.avatar).put("e0", u.cash).put("i4", 0));
    }

    /** 1103: a0 1 toggles leaving after the match; anything else leaves now. */
    static void leave(Session s, JSONObject req) {
        User u = s.user();
        Table t = u.table;
        if (t == null) {
            s.add(GameServerStub.fail(1103, "Bạn không ở bàn nào").put("c16", false));
            return;
        }
        if (req.optInt("a0") != 1) {
            t.leave(u);
            return;
        }
        Table.Seat seat = t.seat(u);
        seat.leaving = !seat.leaving;
        t.send(new JSONObject().put("mid", 1103).put("b13", seat.leaving ? 1 : 0).put("c16", seat.leaving)
                .put("a0", 1).put("g21", u.uid).put("d11", t.id));
    }

    /** 1300: g20 0 to the sender's table; otherwise to the lobby or mini game l21 and its history. */
    static void chat(Session s, JSONObject req) {
        User u = s.user();
        String text = req.optString("d14").trim();
        int gameId = req.optInt("l21");
        if (text.isEmpty())
            throw new IllegalStateException("Tin nhắn trống");
        JSONObject r = World.chat(u, text).put("mid", 1300).put("b13", 1).put("g20", req.optInt("g20"))
                .put("l21", gameId);
        if (req.optInt("g20") == 0) {
            if (u.table == null)
                throw new IllegalStateException("Bạn không ở bàn nào");
            u.table.send(r.put("d11", u.table.id));
            return;
        }
        World.addChat(gameId, World.chat(u, text));
        for (User o : World.USERS.values())
            if (o.table == null)
                o.send(r);
    }

    /** 2010: the rules of a game, from the stand-in's own settings. */
    static void rules(Session s, JSONObject req) {
        World.Zone z = World.ZONES.get(req.optInt("l21"));
        if (z == null)
            throw new IllegalStateException("Chưa có luật chơi của trò này");
        String text = z.name() + ".";
        if (z.seats() > 0) {
            long[] last = World.LEVEL_BETS[World.LEVEL_BETS.length - 1];
            text = z.name() + ": bàn " + z.seats() + " người, mức cược từ " + World.LEVEL_BETS[0][0] + " đến "
                    + last[last.length - 1] + ". Vào bàn cần ít nhất " + World.JOIN_FACTOR
                    + " lần mức cược. Phí " + World.TAX + "% tiền thắng.";
        }
        s.add(ok(2010).put("m0", text));
    }
}
