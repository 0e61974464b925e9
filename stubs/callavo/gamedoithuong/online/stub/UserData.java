/*
 * Stand-in for the game's server, not the real server: what the stand-in keeps for an account
 * besides User (safe, OTP and phone, VIP points, mail, histories, points), and the VIP table.
 */
package callavo.gamedoithuong.online.stub;

import org.json.JSONObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UserData {

    static final Map<Integer, UserData> ALL = new HashMap<>();

    static final SecureRandom RANDOM = new SecureRandom();

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * VIP levels by VIP points (gold staked in the mini games): points, transfer fee %, prize
     * exchanges a day, cash advance fee %, cash advance limit.
     */
    static final long[][] VIP = { { 0, 5, 1, 10, 0 }, { 100000, 4, 2, 8, 50000 }, { 1000000, 3, 3, 6, 200000 },
            { 10000000, 2, 5, 5, 1000000 }, { 100000000, 1, 10, 4, 5000000 }, { 1000000000, 0, 20, 3, 20000000 } };

    /** Gift codes the stand-in has handed out, with their gold; each is used once. */
    static final Map<String, Long> CODES = new HashMap<>();

    static final long WELCOME_GOLD = 50000;

    final User u;

    long safe, vipPoints, owed, advanced, repaid, sentToday;

    /** The last OTP made (logged on the stand-in's console: it has no SMS gateway). */
    String otp = "", inviter = "";

    int otpOn, phoneOk, points, streak, playsToday, nextMail;

    LocalDate checkIn, sentDay, playDay;

    final Map<Integer, Integer> plays = new HashMap<>();

    final Set<Integer> paid = new HashSet<>();

    final List<JSONObject> mails = new ArrayList<>(), safeLog = new ArrayList<>(), transfers = new ArrayList<>(),
            topups = new ArrayList<>(), advances = new ArrayList<>(), prizes = new ArrayList<>();

    UserData(User u) {
        this.u = u;
    }

    /** The data of u, made on first use with a welcome letter that holds a gift code. */
    static UserData of(User u) {
        UserData d = ALL.get(u.uid);
        if (d == null) {
            ALL.put(u.uid, d = new UserData(u));
            String code = Long.toString(RANDOM.nextLong() & 0xffffffffffL, 36).toUpperCase();
            CODES.put(code, WELCOME_GOLD);
            // c17 is the letter's text to copy (MailDialog's copy button): the code
            d.letter("Quà chào mừng", "Nhập mã quà tặng " + code + " để nhận " + WELCOME_GOLD + ".").put("c17", code);
        }
        return d;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    long[] vip() {
        return VIP[Math.max(0, Math.min(VIP.length - 1, u.vip))];
    }

    JSONObject letter(String subject, String content) {
        JSONObject m = new JSONObject().put("c6", ++nextMail).put("c7", 0).put("b17", now()).put("m2", false)
                .put("g12", subject).put("b14", content).put("c17", "Hệ thống");
        mails.add(0, m);
        return m;
    }

    /** A letter, and the new-mail notice (1602 code 1007) when the user is online. */
    void mail(String subject, String content) {
        letter(subject, content);
        u.send(new JSONObject().put("mid", 1602).put("b13", 1007).put("d14", subject));
    }

    int unread() {
        int n = 0;
        for (JSONObject m : mails)
            if (!m.getBoolean("m2"))
                n++;
        return n;
    }

    /** One play of a mini game zone: VIP points, play counts, daily task points and missions. */
    void play(int zone, long stake) {
        vipPoints += stake;
        while (u.vip + 1 < VIP.length && vipPoints >= VIP[u.vip + 1][0])
            u.vip++;
        u.played++;
        plays.merge(zone, 1, Integer::sum);
        if (!LocalDate.now().equals(playDay)) {
            playDay = LocalDate.now();
            playsToday = 0;
        }
        playsToday++;
        for (int level : NewsHandlers.TASK_LEVELS)
            if (playsToday == level)
                points += NewsHandlers.TASK_POINTS;
        NewsHandlers.missions(this);
    }

    /**
     * Checks an OTP when always is set or the account has OTP on. Every check makes a new OTP,
     * so a code serves once.
     */
    void otp(String code, boolean always) {
        if (!always && otpOn == 0)
            return;
        boolean right = !otp.isEmpty() && otp.equals(code);
        newOtp();
        if (!right)
            throw new IllegalStateException("Mã OTP không đúng; mã mới ghi trên màn hình máy chủ thử");
    }

    /** Makes an OTP; the stand-in has no SMS gateway, so it is logged on its console (1995 tells). */
    void newOtp() {
        otp = String.format("%06d", RANDOM.nextInt(1000000));
        GameServerStub.log("OTP of " + u.username + " (" + u.phone + "): " + otp);
        u.send(GameServerStub.ok(1995).put("d14", "Mã OTP mới ghi trên màn hình máy chủ thử").put("a13", "")
                .put("b7", u.gold));
    }

    /** The last OTP made for this user name, as the console shows it; for tests, as no SMS is sent. */
    public static String otpOf(String username) {
        return of(World.user(username)).otp;
    }

    /** The keys of UserInfo that this data holds: VIP points now and next, the safe and its rules. */
    static JSONObject info(User u, JSONObject o) {
        UserData d = of(u);
        int next = Math.min(VIP.length - 1, u.vip + 1);
        return o.put("b8", d.vipPoints).put("b9", VIP[next][0]).put("b11", d.safe)
                .put("b12", "Két giữ Gold của bạn; khi đã bật OTP, rút Gold từ két cần mã OTP.");
    }
}
