/*
 * Stand-in for the game's server, not the real server: mail, missions, check-in and points,
 * events, news, gift codes, rankings and the Facebook link, from what the stand-in keeps.
 */
package callavo.gamedoithuong.online.stub;

import static callavo.gamedoithuong.online.stub.GameServerStub.ok;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.ToLongFunction;

/**
 * Registers handlers by message id with GameServerStub. Each handler reads or changes the caller's
 * UserData (mails, points, check-in streak, plays and paid missions) or the shared World maps,
 * then replies through the session with an ok(...) object. The gift-code handler instead throws
 * when the code is unknown or already used.
 */
public class NewsHandlers {

    /** Mini game plays today that each give TASK_POINTS points. */
    static final int[] TASK_LEVELS = { 10, 30, 50, 100 };

    static final int TASK_POINTS = 5;

    /** Points for day 1..7 of a check-in streak. */
    static final int[] CHECK_IN = { 1, 2, 3, 4, 5, 6, 10 };

    /** Point exchange: points, gold. */
    static final long[][] EXCHANGE = { { 10, 10000 }, { 30, 35000 }, { 60, 80000 }, { 100, 150000 } };

    /** A mission per mini game zone: play MISSION_PLAYS times for MISSION_GOLD. */
    static final int MISSION_PLAYS = 20;

    static final long MISSION_GOLD = 20000;

    static final String STARTED = UserData.now();

    static void register() {
        GameServerStub.on(2002, NewsHandlers::inbox);
        GameServerStub.on(2001, NewsHandlers::deleteMail);
        GameServerStub.on(2026, NewsHandlers::checkIn);
        GameServerStub.on(2028, NewsHandlers::tasks);
        GameServerStub.on(2025, NewsHandlers::missionList);
        GameServerStub.on(2023, (s, req) -> s.add(exchangeList(UserData.of(s.user()))));
        GameServerStub.on(2024, NewsHandlers::exchange);
        GameServerStub.on(2039, NewsHandlers::events);
        GameServerStub.on(2030, NewsHandlers::news);
        GameServerStub.on(1507, NewsHandlers::giftCode);
        GameServerStub.on(1207, (s, req) -> s.add(ok(1207).put("d17", top(u -> u.gold))));
        GameServerStub.on(1209, (s, req) -> s.add(ok(1209).put("d17", top(u -> u.played))));
        GameServerStub.on(2027, NewsHandlers::link);
    }

    /** 2002: the mail box; h14 names a letter just read. */
    static void inbox(Session s, JSONObject req) {
        UserData d = UserData.of(s.user());
        for (JSONObject m : d.mails)
            if (m.getInt("c6") == req.optInt("h14"))
                m.put("m2", true);
        s.add(ok(2002).put("d14", "").put("m1", new JSONArray(d.mails)));
    }

    /** 2001: deletes the letters whose ids h14 lists, comma separated. */
    static void deleteMail(Session s, JSONObject req) {
        UserData d = UserData.of(s.user());
        List<String> ids = Arrays.asList(req.optString("h14").split(","));
        int before = d.mails.size();
        d.mails.removeIf(m -> ids.contains(String.valueOf(m.getInt("c6"))));
        s.add(ok(2001).put("d14", "Đã xóa " + (before - d.mails.size()) + " thư"));
    }

    /** 2026: checks in for today (a streak of up to 7 days) and lists the check-in days. */
    static void checkIn(Session s, JSONObject req) {
        UserData d = UserData.of(s.user());
        LocalDate today = LocalDate.now();
        if (!today.equals(d.checkIn)) {
            d.streak = today.minusDays(1).equals(d.checkIn) ? d.streak % CHECK_IN.length + 1 : 1;
            d.checkIn = today;
            d.points += CHECK_IN[d.streak - 1];
        }
        JSONArray days = new JSONArray();
        for (int i = 0; i < CHECK_IN.length; i++)
            days.put(new JSONObject().put("q15", i + 1).put("f10", CHECK_IN[i]));
        s.add(ok(2026).put("d17", days).put("q12", d.points).put("q18", d.streak).put("q10", 1));
    }

    /** 2028: the daily task: mini game plays today, with the points of each level reached. */
    static void tasks(Session s, JSONObject req) {
        UserData d = UserData.of(s.user());
        int today = LocalDate.now().equals(d.playDay) ? d.playsToday : 0, got = 0;
        StringBuilder levels = new StringBuilder();
        for (int level : TASK_LEVELS) {
            levels.append(levels.length() > 0 ? "-" : "").append(level);
            if (today >= level)
                got += TASK_POINTS;
        }
        JSONArray list = new JSONArray().put(new JSONObject().put("e3", "Chơi mini game trong ngày")
                .put("q20", levels.toString()).put("q14", String.valueOf(today)).put("q12", got).put("g20", 0));
        s.add(ok(2028).put("d14", "").put("d17", list).put("q12", d.points).put("m0", "Mỗi mốc " + levels
                + " lượt chơi mini game trong ngày được " + TASK_POINTS + " điểm; điểm danh mỗi ngày được thêm điểm."));
    }

    /** 2025: a mission per mini game. */
    static void missionList(Session s, JSONObject req) {
        UserData d = UserData.of(s.user());
        JSONArray list = new JSONArray();
        for (World.Zone z : World.ZONES.values())
            if (z.seats() == 0)
                list.put(new JSONObject().put("e3", "Chơi " + MISSION_PLAYS + " lượt " + z.name())
                        .put("q14", Math.min(MISSION_PLAYS, d.plays.getOrDefault(z.id(), 0))).put("q13", MISSION_PLAYS)
                        .put("e0", MISSION_GOLD).put("g20", d.paid.contains(z.id()) ? 1 : 0).put("l21", z.id()));
        s.add(ok(2025).put("d17", list));
    }

    /** Pays each mission reached and not yet paid, with the mission notice (1602 code 1006). */
    static void missions(UserData d) {
        for (Map.Entry<Integer, Integer> e : d.plays.entrySet())
            if (e.getValue() >= MISSION_PLAYS && d.paid.add(e.getKey())) {
                d.u.gold += MISSION_GOLD;
                d.u.send(new JSONObject().put("mid", 1602).put("b13", 1006).put("d14", "Hoàn thành nhiệm vụ "
                        + World.ZONES.get(e.getKey()).name() + ": +" + MISSION_GOLD));
            }
    }

    static JSONObject exchangeList(UserData d) {
        JSONArray list = new JSONArray();
        for (int i = 0; i < EXCHANGE.length; i++)
            list.put(new JSONObject().put("c6", i + 1).put("f10", EXCHANGE[i][0]).put("e0", EXCHANGE[i][1]));
        return ok(2023).put("d17", list).put("q12", d.points);
    }

    /** 2024: points for gold, by exchange item c6. The reply always carries i10. */
    static void exchange(Session s, JSONObject req) {
        UserData d = UserData.of(s.user());
        int i = req.optInt("c6") - 1;
        JSONObject r = ok(2024);
        if (i < 0 || i >= EXCHANGE.length || d.points < EXCHANGE[i][0])
            r.put("b13", 0).put("d14", "Không đủ điểm để đổi");
        else {
            d.points -= EXCHANGE[i][0];
            d.u.gold += EXCHANGE[i][1];
            r.put("d14", "Đổi " + EXCHANGE[i][0] + " điểm được " + EXCHANGE[i][1]);
        }
        s.add(r.put("i10", d.u.gold));
    }

    /** 2039: an event per mini game: the race for its leaderboard (2054), with its leader. */
    static void events(Session s, JSONObject req) {
        JSONArray list = new JSONArray();
        for (World.Zone z : World.ZONES.values())
            if (z.seats() == 0) {
                JSONArray rows = MiniGameHandlers.leaders(z.id(), 0);
                list.put(new JSONObject().put("i20", "").put("r16", "Đua top " + z.name()).put("b14",
                        rows.isEmpty() ? "Chưa có ai thắng." : "Dẫn đầu: " + rows.getJSONArray(0).get(1) + ", thắng "
                                + rows.getJSONArray(0).get(2) + "."));
            }
        s.add(ok(2039).put("d17", list));
    }

    /**
     * 2030: news: the stand-in's own state, and the jackpots won. The client lists a category
     * under the tab whose string (wdtb-tb news, wdtb-sk events) the category equals; the
     * placeholder strings bundle gives each key as its string.
     */
    static void news(Session s, JSONObject req) {
        JSONArray notes = new JSONArray().put(new JSONObject().put("c6", 1).put("r16", "Máy chủ thử").put("b18",
                "Chạy từ " + STARTED).put("r17", STARTED).put("i20", "").put("b14", World.online() + " người đang chơi, "
                        + World.USERS.size() + " tài khoản."));
        s.add(ok(2030).put("d17", new JSONArray().put(new JSONObject().put("s0", "wdtb-tb").put("d17", notes))
                .put(new JSONObject().put("s0", "wdtb-sk").put("d17", new JSONArray(MiniGameHandlers.JACKPOTS)))));
    }

    /** 1507: a gift code the stand-in handed out (welcome letters), used once. */
    static void giftCode(Session s, JSONObject req) {
        User u = s.user();
        Long gold = UserData.CODES.remove(req.optString("h6").trim().toUpperCase());
        if (gold == null)
            throw new IllegalStateException("Mã quà tặng không đúng hoặc đã dùng");
        u.gold += gold;
        s.add(ok(1507).put("d14", "Nhận " + gold + " từ mã quà tặng").put("b7", u.gold).put("j5", gold).put("h8", 1));
    }

    /** The ten users first by value (TopResponse d17; e0 shows the value). */
    static JSONArray top(ToLongFunction<User> value) {
        List<User> users = new ArrayList<>(World.USERS.values());
        users.sort((a, b) -> Long.compare(value.applyAsLong(b), value.applyAsLong(a)));
        JSONArray a = new JSONArray();
        for (User u : users.subList(0, Math.min(10, users.size())))
            a.put(World.userInfo(u, new JSONObject()).put("e0", value.applyAsLong(u)));
        return a;
    }

    /** Gold for the first link of an account to Facebook (offered as login t4). */
    static final long FACEBOOK_GOLD = 10000;

    /** 2027: links the sign-in token l6 to the account, unless another account holds it. */
    static void link(Session s, JSONObject req) {
        User u = s.user();
        String id = req.optString("l6");
        User other = World.BY_DEVICE.get(id);
        JSONObject r = ok(2027).put("d14", "Đã liên kết Facebook");
        if (id.isEmpty() || other != null && other != u)
            r.put("b13", 0).put("d14", "Tài khoản Facebook này đã gắn với tài khoản khác");
        else if (other == null) {
            if (!World.BY_DEVICE.containsValue(u))
                u.gold += FACEBOOK_GOLD;
            World.BY_DEVICE.put(id, u);
        }
        s.add(r.put("i10", u.gold));
    }
}
