/*
 * Turns one login reply, a ServerMessage keyed by short codes, into a value object whose fields
 * are filled once in the constructor and afterwards only read. The constructor reads the result
 * code under b13 first and compares it with Outcome.SUCCESS.code. Only when they match does it
 * copy the profile, balance, counter and feature-setting keys; any other code yields an object
 * holding just the code and the d14 message. Every key is checked with has before it is read, so a
 * missing key leaves its field at the Java default of 0, false or null. The getters, toString,
 * equals and hashCode all work from the same 55 fields, and equals and hashCode each cover all of
 * them.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;
import callavo.gamedoithuong.online.network.Outcome;

/**
 * The only way to build an instance is the ServerMessage constructor, and the class has no
 * setters, so nothing outside it can change a field after construction.
 */
public class LoginResponse {

    /**
     * Result code from key b13. It stays 0 when the key is absent, and whether 0 then counts as
     * success depends on the value of Outcome.SUCCESS.code.
     */
    private int code;
    /**
     * From key d14. Apart from code, this is the only field that can be filled when the login
     * fails.
     */
    private String message;
    private int uid;
    private String username;
    private String fullname;
    /**
     * cash and money are read with getLong from b7 and i10, so amounts beyond the int range are
     * kept whole.
     */
    private long cash;
    private long money;
    private int avatar;
    private int level;

    /**
     * Read from key d6, and only on success.
     */
    private String sessionId;
    private String openId;
    /**
     * phoneConfirm, otpStatus and userVip are copied as plain ints from d7, d8 and b10, with no
     * range check.
     */
    private int phoneConfirm;
    private int otpStatus;
    private int userVip;
    private String noticeText;
    private String noticeBoard;
    /**
     * The allow* fields hold the server's raw strings and are never parsed into booleans here, so
     * callers must interpret the text themselves; on failure or with a missing key they are null.
     */
    private String allowCardCharge;
    private String allowSmsCharge;
    private String allowIAPCharge;
    private String allowGiftcode;
    private String allowCashTransfer;
    private String allowAward;
    private String allowAgent;
    private String allowSecure;
    private String allowOtp;
    private int otpPrice;
    /**
     * Read as an int from a9, unlike the string-typed allow* fields around it.
     */
    private int allowOpenIdChangePass;
    /**
     * The four total* counters come from keys a15 to a18 in declaration order and are stored
     * exactly as sent, including any negative value.
     */
    private int totalInbox;
    private int totalEvent;
    private int totalNotify;
    private int totalMission;
    private int passwordChanged;

    /**
     * The SMS syntax strings come from r6, r5 and s2, and the two phone-number strings from r9 and
     * r10. All are stored as sent.
     */
    private String activeSyntaxSms;
    private String sendOtpSyntaxSms;
    private String getOtpPhoneSyntax;
    private String showActivePopup;
    /**
     * The only int in this group, read from r0, while the show* fields beside it are strings.
     */
    private int showMuster;
    private String showRanking;
    private String activeAccountMessage;
    private String activePhoneNumber;
    private String sendOtpPhoneNumber;

    /**
     * allowChat, allowMission, allowTableMoney, allowConvertActionPoint and displayTableMod are
     * declared here but read near the end of the constructor. The order of reads has no effect,
     * because each key writes only its own field.
     */
    private String allowAdvanceCash;
    private String allowRecharge;
    private String allowNotification;
    private String allowEvent;
    private String allowMission;
    private String allowChat;
    private String allowTableMoney;
    private String allowConvertActionPoint;
    private int displayTableMod;
    private String allowVipPolicy;
    private String allowInboxBtn;

    private String fbFanpage;
    /**
     * Read with getLong from t4, so it keeps the full long range like cash and money.
     */
    private long ltfbMoney;

    /**
     * The only boolean field, from key t1. It defaults to false, so false can mean either that
     * false was sent or that nothing was sent.
     */
    private boolean showTxmn;

    /**
     * Each key is tested with has before its getter is called, so a partial reply fills only the
     * fields it carries and leaves the others at their defaults.
     */
    public LoginResponse(ServerMessage msg) {
        // code must be set before the branch below, because the branch tests it.
        if (msg.has("b13"))
            code = msg.getInt("b13");

        // Success requires an exact match with Outcome.SUCCESS.code. Any other value takes the
        // else branch, which leaves every field except code and message at its default.
        if (code == Outcome.SUCCESS.code) {
            // d14 is also read in the else branch, so callers can show the message whichever way
            // the login went.
            if (msg.has("d14"))
                message = msg.getString("d14");
            if (msg.has("g21"))
                uid = msg.getInt("g21");

            // A success reply that carries h1 but not m16 sets username and leaves fullname null,
            // so every string getter can return null even after a successful login.
            if (msg.has("h1"))
                username = msg.getString("h1");
            if (msg.has("m16"))
                fullname = msg.getString("m16");
            if (msg.has("b7"))
                cash = msg.getLong("b7");
            if (msg.has("i10"))
                money = msg.getLong("i10");
            if (msg.has("a20"))
                avatar = msg.getInt("a20");
            if (msg.has("d5"))
                level = msg.getInt("d5");
            // Filled only on success; on failure sessionId stays null.
            if (msg.has("d6"))
                sessionId = msg.getString("d6");
            if (msg.has("l6"))
                openId = msg.getString("l6");
            if (msg.has("d7"))
                phoneConfirm = msg.getInt("d7");

            if (msg.has("d8"))
                otpStatus = msg.getInt("d8");
            if (msg.has("b10"))
                userVip = msg.getInt("b10");

            if (msg.has("e12"))
                noticeText = msg.getString("e12");
            if (msg.has("e13"))
                noticeBoard = msg.getString("e13");

            // Keys a1, a2, p20 and p21 are stored as strings without any check of their content.
            if (msg.has("a1"))
                allowCardCharge = msg.getString("a1");
            if (msg.has("a2"))
                allowSmsCharge = msg.getString("a2");
            if (msg.has("p20"))
                allowIAPCharge = msg.getString("p20");
            if (msg.has("p21"))
                allowGiftcode = msg.getString("p21");

            if (msg.has("a3"))
                allowCashTransfer = msg.getString("a3");
            if (msg.has("a4"))
                allowAward = msg.getString("a4");

            if (msg.has("a5"))
                allowAgent = msg.getString("a5");
            if (msg.has("a6"))
                allowSecure = msg.getString("a6");
            if (msg.has("a7"))
                allowOtp = msg.getString("a7");
            // otpPrice comes from a14 and is read before a9. The keys are not read in numeric
            // order, but that has no effect because each key fills a separate field.
            if (msg.has("a14"))
                otpPrice = msg.getInt("a14");
            if (msg.has("a9"))
                allowOpenIdChangePass = msg.getInt("a9");
            if (msg.has("a15"))
                totalInbox = msg.getInt("a15");
            if (msg.has("a16"))
                totalEvent = msg.getInt("a16");
            if (msg.has("a17"))
                totalNotify = msg.getInt("a17");
            if (msg.has("a18"))
                totalMission = msg.getInt("a18");

            // Read as an int from p9 rather than as a boolean, so any integer the server sends is
            // kept.
            if (msg.has("p9"))
                passwordChanged = msg.getInt("p9");

            if (msg.has("r6"))
                activeSyntaxSms = msg.getString("r6");
            if (msg.has("r5"))
                sendOtpSyntaxSms = msg.getString("r5");
            if (msg.has("s2"))
                getOtpPhoneSyntax = msg.getString("s2");

            if (msg.has("r4"))
                showActivePopup = msg.getString("r4");
            // r0 is read with getInt, while the neighbouring r4 and r21 are read as strings; a
            // change to a key's type must be matched in both the field and the getter used here.
            if (msg.has("r0"))
                showMuster = msg.getInt("r0");
            if (msg.has("r21"))
                showRanking = msg.getString("r21");
            if (msg.has("s14"))
                activeAccountMessage = msg.getString("s14");
            if (msg.has("r9"))
                activePhoneNumber = msg.getString("r9");
            if (msg.has("r10"))
                sendOtpPhoneNumber = msg.getString("r10");

            // r11, t15, r14 and r15 fill the advance-cash, recharge, notification and event
            // strings.
            if (msg.has("r11"))
                allowAdvanceCash = msg.getString("r11");
            if (msg.has("t15"))
                allowRecharge = msg.getString("t15");
            if (msg.has("r14"))
                allowNotification = msg.getString("r14");
            if (msg.has("r15"))
                allowEvent = msg.getString("r15");

            // r12 and r13 are read before the fanpage and chat keys, so the field groups above do
            // not follow the order of reads here.
            if (msg.has("r12"))
                allowVipPolicy = msg.getString("r12");
            if (msg.has("r13"))
                allowInboxBtn = msg.getString("r13");

            if (msg.has("s4"))
                fbFanpage = msg.getString("s4");
            if (msg.has("t4"))
                ltfbMoney = msg.getLong("t4");

            // In this run, s9 goes to allowTableMoney and s8 to allowConvertActionPoint, so the
            // key numbers do not follow the order of the fields.
            if (msg.has("s6"))
                allowChat = msg.getString("s6");
            if (msg.has("s7"))
                allowMission = msg.getString("s7");
            if (msg.has("s9"))
                allowTableMoney = msg.getString("s9");
            if (msg.has("s8"))
                allowConvertActionPoint = msg.getString("s8");
            if (msg.has("t7"))
                displayTableMod = msg.getInt("t7");

            // Read with getBoolean, unlike every other flag in this class, which is a string or an
            // int.
            if (msg.has("t1"))
                showTxmn = msg.getBoolean("t1");
        } else {
            // on failure only the message is read
            if (msg.has("d14"))
                message = msg.getString("d14");
        }
    }

    @Override
    public String toString() {
        // Lists all 55 fields on one line, under labels that mix camelCase and snake_case and
        // never match the server keys. Absent strings print as null and absent numbers as 0.
        return "BINLoginResponse [code=" + code + ", message=" + message + ", uid=" + uid + ", username=" + username + ", fullname=" + fullname + ", cash=" + cash + ", money=" + money + ", avatar=" + avatar + ", level=" + level + ", sessionId=" + sessionId + ", openId=" + openId + ", phoneConfirm=" + phoneConfirm + ", otpStatus=" + otpStatus + ", userVip=" + userVip + ", noticeText=" + noticeText + ", noticeBoard=" + noticeBoard + ", allowCardCharge=" + allowCardCharge + ", allowSmsCharge=" + allowSmsCharge + ", allowIAPCharge=" + allowIAPCharge + ", allowGiftcode=" + allowGiftcode + ", allowAgent=" + allowAgent + ", allowSecure=" + allowSecure + ", allowOtp=" + allowOtp + ", otpPrice=" + otpPrice + ", allowOpenIdChangePass=" + allowOpenIdChangePass + ", totalInbox=" + totalInbox + ", totalEvent=" + totalEvent + ", totalNotify=" + totalNotify + ", totalMission=" + totalMission + ", passwordChanged=" + passwordChanged + ", active_syntax_sms=" + activeSyntaxSms + ", send_otp_syntax_sms=" + sendOtpSyntaxSms + ", get_otp_phone_syntax=" + getOtpPhoneSyntax + ", show_active_popup=" + showActivePopup + ", show_muster=" + showMuster + ", show_ranking=" + showRanking + ", active_account_message=" + activeAccountMessage + ", active_phone_number=" + activePhoneNumber + ", send_otp_phone_number=" + sendOtpPhoneNumber + ", allowCashTransfer=" + allowCashTransfer + ", allowAward=" + allowAward + ", allowAdvanceCash=" + allowAdvanceCash + ", allow_recharge=" + allowRecharge + ", allow_notification=" + allowNotification + ", allow_event=" + allowEvent + ", allow_mission=" + allowMission + ", allow_chat=" + allowChat + ", allow_table_money=" + allowTableMoney + ", allow_convert_action_point=" + allowConvertActionPoint + ", display_table_mod=" + displayTableMod + ", allow_vip_policy=" + allowVipPolicy + ", allow_inbox_btn=" + allowInboxBtn + ", fb_fanpage=" + fbFanpage + ", ltfb_money=" + ltfbMoney + ", showTxmn=" + showTxmn + "]";
    }

    /**
     * Compare this with Outcome.SUCCESS.code before trusting any other getter. After a failed
     * login, every getter except this one and getMessage returns a default.
     */
    public int getCode() {
        return code;
    }


    /**
     * Can be null in either outcome when d14 was absent.
     */
    public String getMessage() {
        return message;
    }

    /**
     * Returns 0 both when the login failed and when g21 was missing, so 0 alone does not tell the
     * two cases apart.
     */
    public int getUid() {
        return uid;
    }


    public String getUsername() {
        return username;
    }


    public String getFullname() {
        return fullname;
    }

    /**
     * Read from b7 as a long; it is 0 on failure.
     */
    public long getCash() {
        return cash;
    }

    public long getMoney() {
        return money;
    }

    public int getAvatar() {
        return avatar;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Returns the raw int from d7, with no meaning imposed by this class.
     */
    public int getPhoneConfirm() {
        return phoneConfirm;
    }

    public int getOtpStatus() {
        return otpStatus;
    }

    public int getUserVip() {
        return userVip;
    }

    public String getNoticeText() {
        return noticeText;
    }

    public String getNoticeBoard() {
        return noticeBoard;
    }


    /**
     * Returns the a1 string unparsed, or null.
     */
    public String getAllowCardCharge() {
        return allowCardCharge;
    }


    public String getAllowSmsCharge() {
        return allowSmsCharge;
    }


    public String getAllowIAPCharge() {
        return allowIAPCharge;
    }


    public String getAllowGiftcode() {
        return allowGiftcode;
    }


    public String getAllowAgent() {
        return allowAgent;
    }


    public String getAllowSecure() {
        return allowSecure;
    }


    public String getAllowOtp() {
        return allowOtp;
    }


    /**
     * Int from a14; 0 when it is absent or when the login failed.
     */
    public int getOtpPrice() {
        return otpPrice;
    }


    public int getAllowOpenIdChangePass() {
        return allowOpenIdChangePass;
    }


    /**
     * Counter from a15, stored as sent.
     */
    public int getTotalInbox() {
        return totalInbox;
    }


    public int getTotalEvent() {
        return totalEvent;
    }


    public int getTotalNotify() {
        return totalNotify;
    }


    public int getTotalMission() {
        return totalMission;
    }


    public int getPasswordChanged() {
        return passwordChanged;
    }


    /**
     * Returns activeSyntaxSms, the string read from key r6.
     */
    public String getGetActiveSyntaxSms() {
        return activeSyntaxSms;
    }


    public String getSendOtpSyntaxSms() {
        return sendOtpSyntaxSms;
    }


    /**
     * Returns the field getOtpPhoneSyntax, read from key s2.
     */
    public String getGetOtpPhoneSyntax() {
        return getOtpPhoneSyntax;
    }


    public String getShowActivePopup() {
        return showActivePopup;
    }


    /**
     * Int from r0, unlike the string-valued getShowActivePopup and getShowRanking.
     */
    public int getShowMuster() {
        return showMuster;
    }


    public String getShowRanking() {
        return showRanking;
    }


    public String getActiveAccountMessage() {
        return activeAccountMessage;
    }


    public String getActivePhoneNumber() {
        return activePhoneNumber;
    }


    public String getSendOtpPhoneNumber() {
        return sendOtpPhoneNumber;
    }


    public String getAllowCashTransfer() {
        return allowCashTransfer;
    }


    public String getAllowAward() {
        return allowAward;
    }


    public String getAllowAdvanceCash() {
        return allowAdvanceCash;
    }


    public String getAllowRecharge() {
        return allowRecharge;
    }


    public String getAllowNotification() {
        return allowNotification;
    }


    public String getAllowEvent() {
        return allowEvent;
    }


    /**
     * Returns allowMission, the string read from key s7.
     */
    public String getAllowBonus() {
        return allowMission;
    }


    public String getAllowChat() {
        return allowChat;
    }


    public String getAllowTableMoney() {
        return allowTableMoney;
    }


    public String getAllowConvertActionPoint() {
        return allowConvertActionPoint;
    }


    /**
     * Int from t7, read with getInt.
     */
    public int getDisplayTableMod() {
        return displayTableMod;
    }


    public String getAllowVipPolicy() {
        return allowVipPolicy;
    }


    public String getAllowInboxBtn() {
        return allowInboxBtn;
    }

    public String getFbFanpage() {
        return fbFanpage;
    }


    /**
     * Long from t4; 0 on failure.
     */
    public long getLtfbMoney() {
        return ltfbMoney;
    }

    /**
     * Boolean from t1; false when it is absent or when the login failed.
     */
    public boolean isShowTxmn() {
        return showTxmn;
    }

    /**
     * Folds all 55 fields into one int using the multiply-by-31-and-add pattern, over the same
     * fields that equals compares, so equal objects always hash alike. A field added to one of the
     * two methods must be added to the other.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Starting at 1 lets a leading null or zero field still move the result. With
        // activeAccountMessage null, the first step gives 31 * 1 + 0 = 31.
        int result = 1;
        // A null string contributes 0, which matches equals treating two nulls as equal.
        result = prime * result
                + ((activeAccountMessage == null) ? 0 : activeAccountMessage.hashCode());
        result = prime * result
                + ((activePhoneNumber == null) ? 0 : activePhoneNumber.hashCode());
        result = prime * result
                + ((activeSyntaxSms == null) ? 0 : activeSyntaxSms.hashCode());
        result = prime * result
                + ((allowAdvanceCash == null) ? 0 : allowAdvanceCash.hashCode());
        result = prime * result
                + ((allowAgent == null) ? 0 : allowAgent.hashCode());
        result = prime * result + ((allowAward == null) ? 0 : allowAward.hashCode());
        result = prime * result
                + ((allowCardCharge == null) ? 0 : allowCardCharge.hashCode());
        result = prime * result
                + ((allowCashTransfer == null) ? 0 : allowCashTransfer.hashCode());
        result = prime * result
                + ((allowGiftcode == null) ? 0 : allowGiftcode.hashCode());
        result = prime * result
                + ((allowIAPCharge == null) ? 0 : allowIAPCharge.hashCode());
        // Int fields are added directly, with no transformation.
        result = prime * result + allowOpenIdChangePass;
        result = prime * result + ((allowOtp == null) ? 0 : allowOtp.hashCode());
        result = prime * result + ((allowSecure == null) ? 0 : allowSecure.hashCode());
        result = prime * result
                + ((allowSmsCharge == null) ? 0 : allowSmsCharge.hashCode());
        result = prime * result + ((allowChat == null) ? 0 : allowChat.hashCode());
        result = prime * result
                + ((allowConvertActionPoint == null) ? 0
                : allowConvertActionPoint.hashCode());
        result = prime * result + ((allowEvent == null) ? 0 : allowEvent.hashCode());
        result = prime * result
                + ((allowInboxBtn == null) ? 0 : allowInboxBtn.hashCode());
        result = prime * result + ((allowMission == null) ? 0 : allowMission.hashCode());
        result = prime * result
                + ((allowNotification == null) ? 0 : allowNotification.hashCode());
        result = prime * result
                + ((allowRecharge == null) ? 0 : allowRecharge.hashCode());
        result = prime * result + ((allowTableMoney == null) ? 0 : allowTableMoney.hashCode());
        result = prime * result + ((allowVipPolicy == null) ? 0 : allowVipPolicy.hashCode());
        result = prime * result + avatar;
        // A long is folded by XOR-ing its high and low halves. For cash = 4294967301 (2^32 + 5),
        // cash >>> 32 is 1, and the XOR gives 2^32 + 4, which casts to the int 4.
        result = prime * result + (int) (cash ^ (cash >>> 32));
        result = prime * result + code;
        result = prime * result + displayTableMod;
        result = prime * result + ((fbFanpage == null) ? 0 : fbFanpage.hashCode());
        result = prime * result + ((fullname == null) ? 0 : fullname.hashCode());
        result = prime * result
                + ((getOtpPhoneSyntax == null) ? 0 : getOtpPhoneSyntax.hashCode());
        result = prime * result + level;
        result = prime * result + (int) (ltfbMoney ^ (ltfbMoney >>> 32));
        result = prime * result + ((message == null) ? 0 : message.hashCode());
        result = prime * result + (int) (money ^ (money >>> 32));
        result = prime * result
                + ((noticeBoard == null) ? 0 : noticeBoard.hashCode());
        result = prime * result
                + ((noticeText == null) ? 0 : noticeText.hashCode());
        result = prime * result + ((openId == null) ? 0 : openId.hashCode());
        result = prime * result + otpPrice;
        result = prime * result + otpStatus;
        result = prime * result + passwordChanged;
        result = prime * result + phoneConfirm;
        result = prime * result
                + ((sendOtpPhoneNumber == null) ? 0 : sendOtpPhoneNumber.hashCode());
        result = prime * result
                + ((sendOtpSyntaxSms == null) ? 0 : sendOtpSyntaxSms.hashCode());
        result = prime * result
                + ((sessionId == null) ? 0 : sessionId.hashCode());
        // true adds 1231 and false adds 1237, the same values Boolean.hashCode uses.
        result = prime * result + (showTxmn ? 1231 : 1237);
        result = prime
                * result
                + ((showActivePopup == null) ? 0 : showActivePopup.hashCode());
        result = prime * result + showMuster;
        result = prime * result
                + ((showRanking == null) ? 0 : showRanking.hashCode());
        result = prime * result + totalEvent;
        result = prime * result + totalInbox;
        result = prime * result + totalMission;
        result = prime * result + totalNotify;
        result = prime * result + uid;
        result = prime * result + userVip;
        result = prime * result
                + ((username == null) ? 0 : username.hashCode());
        // The multiplications overflow and wrap without error, so the returned value can be
        // negative.
        return result;
    }

    /**
     * Compares field by field, in the same order of fields as hashCode, and returns false at the
     * first difference.
     */
    @Override
    public boolean equals(Object obj) {
        // The identity shortcut skips all 55 comparisons when an object is compared with itself.
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Because the classes are compared with getClass rather than instanceof, an instance of a
        // subclass never equals a LoginResponse.
        if (getClass() != obj.getClass())
            return false;
        LoginResponse other = (LoginResponse) obj;
        // This is the null-safe pattern repeated for every string: two nulls match, and a null on
        // only one side does not.
        if (activeAccountMessage == null) {
            if (other.activeAccountMessage != null)
                return false;
        } else if (!activeAccountMessage.equals(other.activeAccountMessage))
            return false;
        if (activePhoneNumber == null) {
            if (other.activePhoneNumber != null)
                return false;
        } else if (!activePhoneNumber.equals(other.activePhoneNumber))
            return false;
        if (activeSyntaxSms == null) {
            if (other.activeSyntaxSms != null)
                return false;
        } else if (!activeSyntaxSms.equals(other.activeSyntaxSms))
            return false;
        if (allowAdvanceCash == null) {
            if (other.allowAdvanceCash != null)
                return false;
        } else if (!allowAdvanceCash.equals(other.allowAdvanceCash))
            return false;
        if (allowAgent == null) {
            if (other.allowAgent != null)
                return false;
        } else if (!allowAgent.equals(other.allowAgent))
            return false;
        if (allowAward == null) {
            if (other.allowAward != null)
                return false;
        } else if (!allowAward.equals(other.allowAward))
            return false;
        if (allowCardCharge == null) {
            if (other.allowCardCharge != null)
                return false;
        } else if (!allowCardCharge.equals(other.allowCardCharge))
            return false;
        if (allowCashTransfer == null) {
            if (other.allowCashTransfer != null)
                return false;
        } else if (!allowCashTransfer.equals(other.allowCashTransfer))
            return false;
        if (allowGiftcode == null) {
            if (other.allowGiftcode != null)
                return false;
        } else if (!allowGiftcode.equals(other.allowGiftcode))
            return false;
        if (allowIAPCharge == null) {
            if (other.allowIAPCharge != null)
                return false;
        } else if (!allowIAPCharge.equals(other.allowIAPCharge))
            return false;
        // Int and long fields are compared with != directly.
        if (allowOpenIdChangePass != other.allowOpenIdChangePass)
            return false;
        if (allowOtp == null) {
            if (other.allowOtp != null)
                return false;
        } else if (!allowOtp.equals(other.allowOtp))
            return false;
        if (allowSecure == null) {
            if (other.allowSecure != null)
                return false;
        } else if (!allowSecure.equals(other.allowSecure))
            return false;
        if (allowSmsCharge == null) {
            if (other.allowSmsCharge != null)
                return false;
        } else if (!allowSmsCharge.equals(other.allowSmsCharge))
            return false;
        if (allowChat == null) {
            if (other.allowChat != null)
                return false;
        } else if (!allowChat.equals(other.allowChat))
            return false;
        if (allowConvertActionPoint == null) {
            if (other.allowConvertActionPoint != null)
                return false;
        } else if (!allowConvertActionPoint
                .equals(other.allowConvertActionPoint))
            return false;
        if (allowEvent == null) {
            if (other.allowEvent != null)
                return false;
        } else if (!allowEvent.equals(other.allowEvent))
            return false;
        if (allowInboxBtn == null) {
            if (other.allowInboxBtn != null)
                return false;
        } else if (!allowInboxBtn.equals(other.allowInboxBtn))
            return false;
        if (allowMission == null) {
            if (other.allowMission != null)
                return false;
        } else if (!allowMission.equals(other.allowMission))
            return false;
        if (allowNotification == null) {
            if (other.allowNotification != null)
                return false;
        } else if (!allowNotification.equals(other.allowNotification))
            return false;
        if (allowRecharge == null) {
            if (other.allowRecharge != null)
                return false;
        } else if (!allowRecharge.equals(other.allowRecharge))
            return false;
        if (allowTableMoney == null) {
            if (other.allowTableMoney != null)
                return false;
        } else if (!allowTableMoney.equals(other.allowTableMoney))
            return false;
        if (allowVipPolicy == null) {
            if (other.allowVipPolicy != null)
                return false;
        } else if (!allowVipPolicy.equals(other.allowVipPolicy))
            return false;
        if (avatar != other.avatar)
            return false;
        if (cash != other.cash)
            return false;
        // Two objects with different codes are unequal even if all their other fields match.
        if (code != other.code)
            return false;
        if (displayTableMod != other.displayTableMod)
            return false;
        if (fbFanpage == null) {
            if (other.fbFanpage != null)
                return false;
        } else if (!fbFanpage.equals(other.fbFanpage))
            return false;
        if (fullname == null) {
            if (other.fullname != null)
                return false;
        } else if (!fullname.equals(other.fullname))
            return false;
        if (getOtpPhoneSyntax == null) {
            if (other.getOtpPhoneSyntax != null)
                return false;
        } else if (!getOtpPhoneSyntax.equals(other.getOtpPhoneSyntax))
            return false;
        if (level != other.level)
            return false;
        if (ltfbMoney != other.ltfbMoney)
            return false;
        if (message == null) {
            if (other.message != null)
                return false;
        } else if (!message.equals(other.message))
            return false;
        if (money != other.money)
            return false;
        if (noticeBoard == null) {
            if (other.noticeBoard != null)
                return false;
        } else if (!noticeBoard.equals(other.noticeBoard))
            return false;
        if (noticeText == null) {
            if (other.noticeText != null)
                return false;
        } else if (!noticeText.equals(other.noticeText))
            return false;
        if (openId == null) {
            if (other.openId != null)
                return false;
        } else if (!openId.equals(other.openId))
            return false;
        if (otpPrice != other.otpPrice)
            return false;
        if (otpStatus != other.otpStatus)
            return false;
        if (passwordChanged != other.passwordChanged)
            return false;
        if (phoneConfirm != other.phoneConfirm)
            return false;
        if (sendOtpPhoneNumber == null) {
            if (other.sendOtpPhoneNumber != null)
                return false;
        } else if (!sendOtpPhoneNumber.equals(other.sendOtpPhoneNumber))
            return false;
        if (sendOtpSyntaxSms == null) {
            if (other.sendOtpSyntaxSms != null)
                return false;
        } else if (!sendOtpSyntaxSms.equals(other.sendOtpSyntaxSms))
            return false;
        if (sessionId == null) {
            if (other.sessionId != null)
                return false;
        } else if (!sessionId.equals(other.sessionId))
            return false;
        // Booleans are compared directly.
        if (showTxmn != other.showTxmn)
            return false;
        if (showActivePopup == null) {
            if (other.showActivePopup != null)
                return false;
        } else if (!showActivePopup.equals(other.showActivePopup))
            return false;
        if (showMuster != other.showMuster)
            return false;
        if (showRanking == null) {
            if (other.showRanking != null)
                return false;
        } else if (!showRanking.equals(other.showRanking))
            return false;
        if (totalEvent != other.totalEvent)
            return false;
        if (totalInbox != other.totalInbox)
            return false;
        if (totalMission != other.totalMission)
            return false;
        if (totalNotify != other.totalNotify)
            return false;
        if (uid != other.uid)
            return false;
        if (userVip != other.userVip)
            return false;
        if (username == null) {
            if (other.username != null)
                return false;
        } else if (!username.equals(other.username))
            return false;
        // Reached only when all 55 fields match. Two failure responses with the same code and
        // message are equal, because their other fields all keep their defaults.
        return true;
    }
}
