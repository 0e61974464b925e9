/*
 * Stand-in for the game's server, not the real server: client info, sign-up, logins, nickname,
 * user info and logout.
 */
package callavo.gamedoithuong.online.stub;

import static callavo.gamedoithuong.online.stub.GameServerStub.ok;

import callavo.gamedoithuong.online.AppConfig;

import org.json.JSONObject;

import java.util.UUID;

public class AccountHandlers {

    /** Login reply flags ("1|" on, "0|reason" off), by key; r4, the activation notice, is asked below. */
    static final String[] FLAGS = { "a1", "a2", "p20", "p21", "a3", "a4", "a5", "a6", "a7", "r11", "t15", "r14",
            "r15", "r12", "r13", "s6", "s7", "s9", "s8", "r21" };

    /** The hotline that the login screen shows and dials (99 i1). */
    static final String HOTLINE = "19001234";

    /** Where the activation notice's SMS goes; an account is active once its phone is confirmed. */
    static final String ACTIVATION_NUMBER = "8085";
    static final String OTP_NUMBER = "8079";

    static void register() {
        GameServerStub.on(99, AccountHandlers::clientInfo);
        GameServerStub.on(1115, AccountHandlers::signUp);
        GameServerStub.on(1000, AccountHandlers::login);
        GameServerStub.on(2007, AccountHandlers::openIdLogin);
        GameServerStub.on(2004, AccountHandlers::nickname);
        GameServerStub.on(1210, AccountHandlers::userInfo);
        GameServerStub.on(1505, (s, req) -> logout(s));
    }

    /** 99, sent on connect and every 15 s as the keep-alive: the client config. */
    static void clientInfo(Session s, JSONObject req) {
        JSONObject status = new JSONObject();
        for (World.Zone z : World.ZONES.values())
            status.put(String.valueOf(z.id()), GameServerStub.HANDLERS.containsKey(z.entryMid()) ? 1 : 0);
        s.add(ok(99).put("p18", req.optInt("l8") < AppConfig.configRevision ? 1 : 0).put("p19", "")
                .put("d9", World.levels()).put("h21", status.toString()).put("i1", HOTLINE).put("i11", "Chip")
                .put("i10", "Gold").put("m10", "").put("m11", "").put("s3", "").put("i0", World.TAX));
    }

    static void signUp(Session s, JSONObject req) {
        String name = req.optString("h1").trim();
        if (name.length() < 3 || name.length() > 24)
            throw new IllegalStateException("Tên đăng nhập dài từ 3 đến 24 ký tự");
        if (World.user(name) != null)
            throw new IllegalStateException("Tên đăng nhập đã có người dùng");
        World.register(name, req.optString("f2"));
        s.add(ok(1115).put("d14", "Đăng ký thành công"));
    }

    /** 1000: by name and password; login type 3 sends the device id as both. */
    static void login(Session s, JSONObject req) {
        if (req.optInt("a10") == 3) {
            openId(s, req.optString("h1"), 1000);
            return;
        }
        User u = World.user(req.optString("h1").trim());
        if (u == null || u.password == null || !u.password.equals(req.optString("f2")))
            throw new IllegalStateException("Sai tên đăng nhập hoặc mật khẩu");
        enter(s, u, 1000, "");
    }

    /** 2007: by device id (a10 3) or the sign-in service's token, both in l6. */
    static void openIdLogin(Session s, JSONObject req) {
        openId(s, req.optString("l6"), 2007);
    }

    /** A desktop whose host has no hardware address sends an empty device id: one account for it too. */
    static void openId(Session s, String id, int mid) {
        enter(s, World.device(id), mid, id);
    }

    static void enter(Session s, User u, int mid, String openId) {
        if (s.user != null && s.user != u)
            logout(s);
        if (u.session != null && u.session != s)
            u.session.user = null;
        s.user = u;
        u.session = s;
        JSONObject r = ok(mid).put("d14", "Đăng nhập thành công").put("g21", u.uid).put("h1", u.username)
                .put("m16", u.nickname).put("b7", u.cash).put("i10", u.gold).put("a20", u.avatar)
                .put("d5", u.level()).put("d6", UUID.randomUUID().toString()).put("l6", openId).put("d7", UserData.of(u).phoneOk)
                .put("d8", UserData.of(u).otpOn).put("b10", u.vip).put("e12", "Chào " + u.name())
                .put("e13", World.online() + " người đang chơi").put("r4", UserData.of(u).phoneOk == 1 ? "0|" : "1|").put("s4", "").put("t7", 1)
                .put("t1", true).put("r0", 0).put("p9", u.password == null ? 0 : 1).put("a9", 1).put("a14", 0).put("t4", World.BY_DEVICE.containsValue(u) ? 0 : NewsHandlers.FACEBOOK_GOLD);
        for (String flag : FLAGS)
            r.put(flag, "1|");
        for (String counter : new String[] { "a15", "a16", "a17", "a18" })
            r.put(counter, 0);
        r.put("a15", UserData.of(u).unread());
        for (String text : new String[] { "r5", "r6", "s2", "s14", "r9", "r10" })
            r.put(text, "");
        r.put("r10", OTP_NUMBER).put("r5", "OTP " + u.username); // the SMS that the get-OTP buttons send
        if (UserData.of(u).phoneOk == 0) // the activation notice (ConfirmDialog) and the SMS it offers
            r.put("s14", "Tài khoản chưa kích hoạt: xác thực số điện thoại trong Tài khoản, hoặc gửi tin nhắn "
                    + "kích hoạt (máy chủ thử không nhận tin nhắn).").put("r9", ACTIVATION_NUMBER).put("r6", "KH " + u.username);
        s.add(r);
    }

    /** 2004: the display name, set once. */
    static void nickname(Session s, JSONObject req) {
        User u = s.user();
        String name = req.optString("m16").trim().toLowerCase();
        if (!u.nickname.isEmpty())
            throw new IllegalStateException("Bạn đã có tên hiển thị");
        if (name.isEmpty() || name.length() > 16)
            throw new IllegalStateException("Tên hiển thị dài từ 1 đến 16 ký tự");
        for (User o : World.USERS.values())
            if (o != u && (o.nickname.equals(name) || o.username.equalsIgnoreCase(name)))
                throw new IllegalStateException("Tên hiển thị đã có người dùng");
        u.nickname = name;
        s.add(ok(2004).put("d14", "Đã đặt tên hiển thị " + name));
    }

    static void userInfo(Session s, JSONObject req) {
        User u = World.USERS.get(req.has("g21") ? req.getInt("g21") : s.user().uid);
        if (u == null)
            throw new IllegalStateException("Không tìm thấy người chơi");
        s.add(World.userInfo(u, ok(1210)));
    }

    /** 1505, and a closed connection: off the table, and the connection no longer holds the user. */
    static void logout(Session s) {
        if (s == null || s.user == null)
            return;
        User u = s.user;
        if (u.table != null)
            u.table.leave(u);
        if (u.session == s)
            u.session = null;
        s.user = null;
    }
}
