/*
 * Stand-in for the game's server, not the real server: profile, OTP and phone, the safe, VIP,
 * inviting friends, top-up (no card provider; store orders paid by their receipts), cash advance,
 * transfers, agents and prize exchange, from what the stand-in keeps.
 */
package callavo.gamedoithuong.online.stub;

import static callavo.gamedoithuong.online.stub.GameServerStub.ok;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

public class MoneyHandlers {

    static final String[] TELCOS = { "Viettel", "Mobifone", "Vinaphone" };

    static final long[] CARDS = { 10000, 20000, 50000, 100000, 200000, 500000 };

    /** Store packages: price, gold. */
    static final long[][] IAP = { { 22000, 20000 }, { 45000, 42000 }, { 109000, 105000 } };

    /** Prizes: telco cards of these values, each for PRIZE_RATE % of its value in gold. */
    static final long[] PRIZES = { 10000, 20000, 50000, 100000 };

    static final int PRIZE_RATE = 120;

    /** Gold that must remain after an exchange (1509 r2). */
    static final long PRIZE_KEEP = 50000;

    /** The client's strings for the telcos' prize cards (AwardInfo b13), in TELCOS' order. */
    static final String[] PRIZE_KINDS = { "cpvt", "cpmb", "cpvn" };

    static final long TRANSFER_MIN = 10000, TRANSFER_MAX = 50000000, TRANSFER_DAY = 100000000;

    static final int TRANSFER_VIP = 1, AGENT_VIP = 3;

    /** Gold that must remain after a transfer (2003 l16). */
    static final long TRANSFER_KEEP = 10000;

    static final long INVITE_GOLD = 20000;

    static final List<JSONObject> TRANSFERS = new ArrayList<>();

    static int nextOrder = 1;

    static void register() {
        GameServerStub.on(1123, MoneyHandlers::profile);
        GameServerStub.on(1400, MoneyHandlers::avatar);
        GameServerStub.on(1996, MoneyHandlers::safe);
        GameServerStub.on(2000, (s, req) -> s.add(ok(2000).put("d14", "")
                .put("d17", new JSONArray(UserData.of(s.user()).safeLog).toString())));
        GameServerStub.on(1997, MoneyHandlers::otpSwitch);
        GameServerStub.on(1998, MoneyHandlers::phoneConfirm);
        GameServerStub.on(1999, MoneyHandlers::phoneChange);
        GameServerStub.on(2029, MoneyHandlers::vipTable);
        GameServerStub.on(2051, MoneyHandlers::invites);
        GameServerStub.on(2052, MoneyHandlers::inviter);
        GameServerStub.on(2053, MoneyHandlers::inviteGift);
        GameServerStub.on(2018, MoneyHandlers::topUpChoices);
        GameServerStub.on(2006, MoneyHandlers::card);
        GameServerStub.on(2011, MoneyHandlers::topUpHistory);
        GameServerStub.on(2015, MoneyHandlers::packages);
        GameServerStub.on(2016, MoneyHandlers::order);
        GameServerStub.on(2017, MoneyHandlers::receipt);
        GameServerStub.on(2020, MoneyHandlers::advanceInfo);
        GameServerStub.on(2021, MoneyHandlers::advance);
        GameServerStub.on(2022, MoneyHandlers::advanceHistory);
        GameServerStub.on(2003, MoneyHandlers::agents);
        GameServerStub.on(1206, MoneyHandlers::transfer);
        GameServerStub.on(2012, MoneyHandlers::transferHistory);
        GameServerStub.on(1509, MoneyHandlers::prizes);
        GameServerStub.on(1508, MoneyHandlers::exchangePrize);
        GameServerStub.on(2013, (s, req) -> s.add(ok(2013).put("j14", new JSONArray(UserData.of(s.user()).prizes))));
    }

    static IllegalStateException no(String why) {
        return new IllegalStateException(why);
    }

    static String phone(String p) {
        if (!p.matches("\\+?[0-9]{10,13}"))
            throw no("Số điện thoại dài 10 đến 13 chữ số");
        return p;
    }

    /** 1123: new password e5 (old e18), email b21, phone f6; an empty field stays as it is. */
    static void profile(Session s, JSONObject req) {
        User u = s.user();
        UserData d = UserData.of(u);
        String pass = req.optString("e5"), email = req.optString("b21").trim(), phone = req.optString("f6").trim();
        if (pass.isEmpty() && email.isEmpty() && phone.isEmpty())
            throw no("Bạn chưa nhập thông tin");
        if (!pass.isEmpty() && u.password != null && !u.password.equals(req.optString("e18")))
            throw no("Mật khẩu cũ không đúng");
        if (!pass.isEmpty() && pass.length() < 6)
            throw no("Mật khẩu dài ít nhất 6 ký tự");
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+"))
            throw no("Email không đúng");
        if (!phone.isEmpty() && d.phoneOk == 1 && !phone.equals(u.phone))
            throw no("Số điện thoại đã xác thực; đổi số cần mã OTP");
        if (!pass.isEmpty())
            u.password = pass;
        if (!email.isEmpty())
            u.email = email;
        if (!phone.isEmpty() && !phone.equals(u.phone)) {
            u.phone = phone(phone);
            d.newOtp();
        }
        s.add(ok(1123).put("d14", "Cập nhật thành công"));
    }

    /** 1400: avatar a20, one of the client's 17. */
    static void avatar(Session s, JSONObject req) {
        User u = s.user();
        int a = req.optInt("a20");
        if (a < 1 || a > 17)
            throw no("Không có ảnh đại diện này");
        u.avatar = a;
        s.add(ok(1400).put("d14", "Đã đổi ảnh đại diện").put("a20", a).put("b7", u.gold));
    }

    /** 1996: g20 1 puts e0 gold into the safe; g20 0 takes it out (with the OTP when OTP is on). */
    static void safe(Session s, JSONObject req) {
        User u = s.user();
        UserData d = UserData.of(u);
        long e0 = req.optLong("e0");
        boolean in = req.optInt("g20") == 1;
        if (e0 <= 0 || e0 > (in ? u.gold : d.safe))
            throw no(in ? "Không đủ tiền để cất" : "Két không đủ tiền");
        if (!in)
            d.otp(req.optString("a13"), false);
        u.gold += in ? -e0 : e0;
        d.safe += in ? e0 : -e0;
        d.safeLog.add(0, new JSONObject().put("i4", UserData.now()).put("g20", in ? 1 : 0).put("b7", e0).put("b11", d.safe));
        s.add(ok(1996).put("d14", (in ? "Đã cất " : "Đã rút ") + e0).put("d15", u.gold).put("d16", d.safe));
    }

    /** 1997: OTP on (g20 1) or off, off with an OTP; needs a confirmed phone. */
    static void otpSwitch(Session s, JSONObject req) {
        UserData d = UserData.of(s.user());
        if (d.phoneOk == 0)
            throw no("Bạn cần xác thực số điện thoại");
        d.otp(req.optString("a13"), false);
        d.otpOn = req.optInt("g20") == 1 ? 1 : 0;
        s.add(ok(1997).put("d14", d.otpOn == 1 ? "Đã bật OTP" : "Đã tắt OTP"));
    }

    /** 1998: confirms the phone set by 1123 with the OTP made then; turns OTP on. */
    static void phoneConfirm(Session s, JSONObject req) {
        User u = s.user();
        UserData d = UserData.of(u);
        if (u.phone.isEmpty())
            throw no("Bạn chưa nhập số điện thoại");
        d.otp(req.optString("a13"), true);
        d.phoneOk = d.otpOn = 1;
        s.add(ok(1998).put("d14", "Đã xác thực số " + u.phone));
    }

    /** 1999: moves a confirmed phone to f6, with an OTP. */
    static void phoneChange(Session s, JSONObject req) {
        User u = s.user();
        UserData d = UserData.of(u);
        if (d.phoneOk == 0)
            throw no("Bạn chưa xác thực số điện thoại");
        String p = phone(req.optString("f6").trim());
        d.otp(req.optString("a13"), true);
        u.phone = p;
        s.add(ok(1999).put("d14", "Đã đổi số điện thoại thành " + p));
    }

    /** 2029: the VIP table. */
    static void vipTable(Session s, JSONObject req) {
        JSONArray rows = new JSONArray();
        for (int i = 0; i < UserData.VIP.length; i++) {
            long[] v = UserData.VIP[i];
            rows.put(new JSONObject().put("d5", i).put("b7", v[0]).put("r1", v[1]).put("r2", v[2]).put("r3", v[3])
                    .put("q6", v[4]).put("r8", v[2] + " lần/ngày"));
        }
        s.add(ok(2029).put("d17", rows));
    }

    static List<User> invited(User u) {
        List<User> list = new ArrayList<>();
        for (UserData d : UserData.ALL.values())
            if (d.inviter.equals(u.username))
                list.add(d.u);
        return list;
    }

    /** Invitee status: 0 has not played yet, 1 gift to claim, 2 claimed (kept in paid as -uid). */
    static int status(UserData d, User f) {
        return d.paid.contains(-f.uid) ? 2 : f.played > 0 ? 1 : 0;
    }

    /** 2051: page h10 (from 1) of the friends who named this user as inviter, and own inviter. */
    static void invites(Session s, JSONObject req) {
        User u = s.user();
        UserData d = UserData.of(u);
        List<User> list = invited(u);
        int page = Math.max(1, req.optInt("h10")), pages = (list.size() + 9) / 10;
        JSONArray rows = new JSONArray();
        for (User f : list.subList(Math.min(list.size(), page * 10 - 10), Math.min(list.size(), page * 10)))
            rows.put(new JSONObject().put("c6", f.uid).put("h1", f.name())
                    .put("i4", UserData.TIME
                            .format(LocalDateTime.ofInstant(Instant.ofEpochMilli(f.created), ZoneId.systemDefault())))
                    .put("t14", status(d, f)));
        s.add(ok(2051).put("b18", "Mỗi người bạn ghi tên bạn là người giới thiệu và chơi ít nhất một lượt, bạn nhận "
                + INVITE_GOLD + ".").put("j10", pages).put("d17", rows).put("t14", d.inviter.isEmpty() ? 0 : 2)
                .put("h1", d.inviter));
    }

    /** 2052: names the inviter h1, once. */
    static void inviter(Session s, JSONObject req) {
        User u = s.user();
        UserData d = UserData.of(u);
        User f = World.user(req.optString("h1").trim());
        if (!d.inviter.isEmpty())
            throw no("Bạn đã có người giới thiệu");
        if (f == null || f == u)
            throw no("Không có người chơi này");
        d.inviter = f.username;
        s.add(ok(2052).put("d14", "Người giới thiệu: " + f.name()));
    }

    /** 2053: the gift for invitee c6, or for every invitee ready when c6 is 0. */
    static void inviteGift(Session s, JSONObject req) {
        User u = s.user();
        UserData d = UserData.of(u);
        int id = req.optInt("c6"), n = 0;
        for (User f : invited(u))
            if ((id == 0 || f.uid == id) && status(d, f) == 1) {
                d.paid.add(-f.uid);
                n++;
            }
        if (n == 0)
            throw no("Chưa có quà để nhận");
        u.gold += n * INVITE_GOLD;
        s.add(ok(2053).put("d14", "Nhận " + n * INVITE_GOLD).put("c6", id).put("i10", u.gold));
    }

    /** 2018: top-up choices: g20 0 telco cards, g20 1 SMS (the stand-in has no SMS gateway). */
    static void topUpChoices(Session s, JSONObject req) {
        User u = s.user();
        int type = req.optInt("g20");
        JSONArray list = new JSONArray();
        for (int t = 0; t < TELCOS.length; t++)
            for (long v : type == 0 ? CARDS : new long[] { 10000, 20000, 50000 })
                list.put(new JSONObject().put("q0", v).put("i13", t).put("q2", type == 0 ? "" : "NAP " + u.username)
                        .put("q1", type == 0 ? v : v * 8 / 10).put("q3", ""));
        s.add(ok(2018).put("g20", type).put("d17", list));
    }

    static JSONObject topUp(UserData d, int kind, String serial, long money, String text, String extra) {
        JSONObject t = new JSONObject().put("kind", kind).put("g6", serial).put("e0", money).put("b7", 0).put("f14", 0)
                .put("i4", UserData.now()).put("d14", text).put("q3", extra).put("l10", 0);
        d.topups.add(0, t);
        return t;
    }

    /** 2006: card top-up, refused: the stand-in holds no card provider. Kept in the history. */
    static void card(Session s, JSONObject req) {
        User u = s.user();
        int telco = req.optInt("i13");
        String pin = req.optString("b13"), serial = req.optString("g6");
        String why = telco < 0 || telco >= TELCOS.length || pin.length() < 12 || pin.length() > 20 || serial.length() < 4
                || serial.length() > 20 ? "Mã thẻ hoặc số seri không đúng"
                        : "Máy chủ thử không có nhà cung cấp thẻ; thẻ chưa được nạp";
        topUp(UserData.of(u), 1, serial, 0, why, "");
        s.add(ok(2006).put("b13", 0).put("d14", why).put("b7", u.gold).put("b10", u.vip).put("s1", 0));
    }

    /** 2011: top-up history of kind g20 (1 card, 2 SMS, 3 store). */
    static void topUpHistory(Session s, JSONObject req) {
        int kind = req.optInt("g20");
        JSONArray list = new JSONArray();
        for (JSONObject t : UserData.of(s.user()).topups)
            if (t.getInt("kind") == kind)
                list.put(t);
        s.add(ok(2011).put("g20", kind).put("d17", list).put("d14", ""));
    }

    /** 2015: store packages. */
    static void packages(Session s, JSONObject req) {
        JSONArray list = new JSONArray();
        for (int i = 0; i < IAP.length; i++)
            list.put(new JSONObject().put("c6", i).put("p10", IAP[i][0]).put("e3", IAP[i][1] + " Gold")
                    .put("b7", IAP[i][1]).put("p15", "pack" + i));
        s.add(ok(2015).put("p11", list));
    }

    /** 2016: an order for store package p14, kept unpaid until a paid receipt comes. */
    static void order(Session s, JSONObject req) {
        int i = req.optInt("p14");
        if (i < 0 || i >= IAP.length)
            throw no("Không có gói này");
        int id = nextOrder++;
        topUp(UserData.of(s.user()), 3, String.valueOf(id), IAP[i][0], "Chưa thanh toán", "pack" + i);
        s.add(ok(2016).put("p12", id).put("p15", "pack" + i).put("d14", "Đơn hàng " + id));
    }

    /**
     * 2017: the store's receipt p13 for order p12, sent only after a paid purchase: pays the order
     * once, when the receipt names the order's package.
     */
    static void receipt(Session s, JSONObject req) {
        User u = s.user();
        String id = String.valueOf(req.optInt("p12")), product = new JSONObject(req.optString("p13")).optString("productId");
        for (JSONObject t : UserData.of(u).topups)
            if (t.getInt("kind") == 3 && t.getString("g6").equals(id) && t.getInt("f14") == 0 && t.getString("q3").equals(product)) {
                long gold = IAP[Integer.parseInt(product.substring(4))][1];
                u.gold += gold;
                t.put("f14", 1).put("b7", gold).put("d14", "Đã thanh toán");
                s.add(ok(2017).put("i10", u.gold).put("d14", "Nhận " + gold + " từ đơn hàng " + id));
                return;
            }
        throw no("Đơn hàng " + id + " không có hoặc đã thanh toán");
    }

    /** 2020: cash advance offers by VIP level, and what this user owes and may still take. */
    static void advanceInfo(Session s, JSONObject req) {
        User u = s.user();
        UserData d = UserData.of(u);
        JSONArray list = new JSONArray();
        for (int i = 1; i < UserData.VIP.length; i++)
            list.put(new JSONObject().put("e11", UserData.VIP[i][3]).put("e3", "VIP " + i).put("b10", i)
                    .put("q6", UserData.VIP[i][4]));
        s.add(ok(2020).put("q19", "Ứng trước tiền theo mức VIP, trả phí theo mức VIP; trả lại bất cứ lúc nào.")
                .put("d17", list).put("q11", String.valueOf(Math.max(0, d.vip()[4] - d.owed))).put("q9", d.owed)
                .put("b10", u.vip).put("d20", 0).put("q10", 1));
    }

    /** 2021: g20 1 takes an advance of e0 (less the fee), g20 2 pays e0 back. */
    static void advance(Session s, JSONObject req) {
        User u = s.user();
        UserData d = UserData.of(u);
        long e0 = req.optLong("e0");
        int type = req.optInt("g20");
        if (type == 1 && (e0 <= 0 || d.owed + e0 > d.vip()[4]))
            throw no("Vượt hạn mức ứng của VIP " + u.vip);
        if (type != 1 && (e0 <= 0 || e0 > d.owed || e0 > u.gold))
            throw no("Số tiền trả không đúng");
        long fee = type == 1 ? e0 * d.vip()[3] / 100 : 0;
        u.gold += type == 1 ? e0 - fee : -e0;
        d.owed += type == 1 ? e0 : -e0;
        if (type == 1)
            d.advanced += e0;
        else
            d.repaid += e0;
        d.advances.add(0, new JSONObject().put("e0", e0).put("i4", UserData.now()).put("g20", type == 1 ? 1 : 2));
        s.add(ok(2021).put("d14", (type == 1 ? "Đã ứng " + e0 + ", phí " + fee : "Đã trả " + e0)).put("i10", u.gold)
                .put("g20", type == 1 ? 1 : 2));
    }

    static void advanceHistory(Session s, JSONObject req) {
        UserData d = UserData.of(s.user());
        s.add(ok(2022).put("d17", new JSONArray(d.advances)).put("q7", d.advanced).put("q8", d.repaid).put("q9", d.owed));
    }

    static boolean agent(User u) {
        return u.vip >= AGENT_VIP && UserData.of(u).phoneOk == 1;
    }

    static long sentToday(UserData d) {
        if (!LocalDate.now().equals(d.sentDay)) {
            d.sentDay = LocalDate.now();
            d.sentToday = 0;
        }
        return d.sentToday;
    }

    /** 2003: the agents (VIP AGENT_VIP with a confirmed phone) and this user's transfer limits. */
    static void agents(Session s, JSONObject req) {
        User u = s.user();
        UserData d = UserData.of(u);
        JSONArray list = new JSONArray();
        for (User a : World.USERS.values())
            if (agent(a))
                list.put(new JSONObject().put("i15", a.name()).put("h1", a.username).put("f6", a.phone).put("i16", "")
                        .put("i17", ""));
        s.add(ok(2003).put("i18", list).put("l13", d.vip()[1]).put("l14", TRANSFER_MIN).put("l15", TRANSFER_MAX)
                .put("l16", TRANSFER_KEEP).put("l17", TRANSFER_VIP).put("l18", 0));
    }

    /** 1206: sends e0 gold to h1; the fee (none to an agent) comes off what h1 gets. */
    static void transfer(Session s, JSONObject req) {
        User u = s.user(), to = World.user(req.optString("h1").trim());
        UserData d = UserData.of(u);
        long e0 = req.optLong("e0"), left = Math.min(TRANSFER_MAX, TRANSFER_DAY - sentToday(d));
        if (to == null || to == u)
            throw no("Không có người nhận này");
        if (u.vip < TRANSFER_VIP)
            throw no("Chuyển tiền cần VIP " + TRANSFER_VIP);
        if (e0 < TRANSFER_MIN || e0 > left)
            throw no("Số tiền chuyển từ " + TRANSFER_MIN + " đến " + left);
        if (e0 > u.gold - TRANSFER_KEEP)
            throw no("Không đủ tiền");
        d.otp(req.optString("a13"), false);
        long fee = agent(to) ? 0 : e0 * d.vip()[1] / 100;
        String note = req.optString("d14"), time = UserData.now();
        u.gold -= e0;
        to.gold += e0 - fee;
        d.sentToday += e0;
        d.transfers.add(0, new JSONObject().put("f14", 1).put("e9", note).put("e10", to.name()).put("e0", e0)
                .put("c17", u.name()).put("i4", time).put("e11", fee));
        UserData.of(to).transfers.add(0, new JSONObject().put("f14", 0).put("e9", note).put("e10", u.name())
                .put("e0", e0 - fee).put("c17", u.name()).put("i4", time).put("e11", 0));
        TRANSFERS.add(new JSONObject().put("e10", u.name()).put("e0", e0).put("i4", time));
        UserData.of(to).letter("Nhận tiền", u.name() + " chuyển " + (e0 - fee) + ": " + note);
        to.send(new JSONObject().put("mid", 1602).put("b13", 1008).put("i10", e0 - fee)
                .put("d14", "Nhận " + (e0 - fee) + " từ " + u.name()));
        s.add(ok(1206).put("d14", "Đã chuyển " + e0 + " cho " + to.name() + ", phí " + fee).put("e1", u.gold));
    }

    /** 2012: g20 5 this user's transfers; g20 8 the biggest transfers. */
    static void transferHistory(Session s, JSONObject req) {
        int type = req.optInt("g20");
        List<JSONObject> list = new ArrayList<>(TRANSFERS);
        list.sort((a, b) -> Long.compare(b.getLong("e0"), a.getLong("e0")));
        s.add(ok(2012).put("g20", type).put("j14", new JSONArray(type == 8 ? list.subList(0, Math.min(20, list.size()))
                : UserData.of(s.user()).transfers)));
    }

    /** 1509: prizes of kind g20: 1 telco cards; the stand-in has no items (kind 2). */
    static void prizes(Session s, JSONObject req) {
        UserData d = UserData.of(s.user());
        int kind = req.optInt("g20");
        JSONArray list = new JSONArray();
        for (int t = 0; kind == 1 && t < TELCOS.length; t++)
            for (int i = 0; i < PRIZES.length; i++)
                list.put(new JSONObject().put("h11", t * PRIZES.length + i + 1).put("b18", "Thẻ " + TELCOS[t] + " " + PRIZES[i])
                        .put("e0", PRIZES[i]).put("i20", "").put("g20", 1).put("b13", PRIZE_KINDS[t])
                        .put("b7", PRIZES[i] * PRIZE_RATE / 100));
        s.add(ok(1509).put("d14", "").put("h13", list).put("g15", list.length())
                .put("h12", "Đổi thẻ cào bằng Gold (" + PRIZE_RATE + "% mệnh giá), tối đa theo mức VIP mỗi ngày.")
                .put("r2", PRIZE_KEEP));
    }

    static long today(UserData d) {
        return d.prizes.stream().filter(p -> p.getString("i4").startsWith(LocalDate.now().toString())).count();
    }

    /**
     * 1508: exchanges gold for prize h11. The stand-in holds no card provider, so shortly after
     * it gives the gold back (1994) and keeps the exchange as refunded.
     */
    static void exchangePrize(Session s, JSONObject req) {
        User u = s.user();
        UserData d = UserData.of(u);
        int id = req.optInt("h11") - 1;
        if (id < 0 || id >= TELCOS.length * PRIZES.length)
            throw no("Không có phần thưởng này");
        if (today(d) >= d.vip()[2])
            throw no("Hết lượt đổi thưởng hôm nay");
        long value = PRIZES[id % PRIZES.length], price = value * PRIZE_RATE / 100;
        if (price > u.gold - PRIZE_KEEP)
            throw no("Không đủ tiền");
        d.otp(req.optString("a13"), false);
        u.gold -= price;
        JSONObject p = new JSONObject().put("c6", d.prizes.size() + 1).put("e0", price)
                .put("b18", "Thẻ " + TELCOS[id / PRIZES.length] + " " + value).put("f14", 0).put("i4", UserData.now());
        d.prizes.add(0, p);
        s.add(ok(1508).put("d14", "Đã gửi yêu cầu đổi " + p.getString("b18")).put("i10", u.gold).put("h11", id + 1));
        GameServerStub.later(3000, () -> {
            u.gold += price;
            p.put("f14", 2);
            u.send(ok(1994).put("c6", p.getInt("c6")).put("d14", "Máy chủ thử không có nhà cung cấp thẻ: đã hoàn " + price)
                    .put("b7", u.gold));
        });
    }
}
