/*
 * Parses a login reply from a ServerMessage into a flat, read-only set of account, balance,
 * counter and feature-flag fields. The constructor reads the result code from key b13 first and
 * uses it to decide how much else to read: a success code makes it copy every recognised key, and
 * any other code keeps only the message text from d14. Each key is optional, so absent ones leave
 * ints and longs at 0, strings at null and the boolean at false. Getters expose the fields, and
 * equals and hashCode compare and mix the same set of fields.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;
import callavo.gamedoithuong.online.network.Outcome;

public class OpenIdLoginResponse {
	/**
	 * Result code from key b13; it stays 0 when the key is missing, and the constructor compares
	 * it with Outcome.SUCCESS.code to choose a branch.
	 */
	private int code;
	/**
	 * Text from key d14, the only field besides code that is filled on both the success and the
	 * failure branch.
	 */
	private String message;
	private int uid;

	/**
	 * Profile fields from keys m16, h1, a20 and d5, filled only on a success code.
	 */
	private String fullname;
	private String username;
	/**
	 * cash, money and ltfbMoney are held as long and read with getLong, unlike the int cash of
	 * IapPackageResponse.
	 */
	private long cash;
	private int avatar;
	private int level;

	/**
	 * sessionId and openId are kept exactly as received; this class neither checks nor transforms
	 * them.
	 */
	private String sessionId;
	private String openId;

	/**
	 * money from key i10 is a separate long from cash (key b7), and nothing here relates the two.
	 */
	private long money;
	/**
	 * phoneConfirm, otpStatus and userVip are plain ints from keys d7, d8 and b10, and their
	 * values are not range-checked.
	 */
	private int phoneConfirm;
	private int otpStatus;
	private int userVip;

	/**
	 * Notice text and board strings from keys e12 and e13, stored verbatim.
	 */
	private String noticeText;
	private String noticeBoard;
	/**
	 * Most allow fields hold the raw string from the message and are never parsed here, so callers
	 * decide which value means enabled; allowOpenIdChangePass is the exception and holds an int.
	 */
	private String allowCardCharge;
	private String allowSmsCharge;
	private String allowIapCharge;

	private String allowGiftcode;

	private String allowCashTransfer;
	private String allowAward;
	private String allowAgent;
	private String allowSecure;
	private String allowOtp;
	private int otpPrice;
	private int allowOpenIdChangePass;

	/**
	 * Counters from keys a15 to a18; a missing key reads as 0, which cannot be told apart from a
	 * real zero count.
	 */
	private int totalInbox;
	private int totalEvent;
	private int totalNotify;
	private int totalMission;

	/**
	 * passwordChanged comes from key p9 as an int and is not interpreted here.
	 */
	private int passwordChanged;
	/**
	 * The SMS syntax and phone-number strings from keys r6, r5, r9, r10 and s2 are copied as text;
	 * nothing here formats or validates them.
	 */
	private String activeSyntaxSms;
	private String sendOtpSyntaxSms;

	/**
	 * These show fields mix types: showActivePopup and showRanking are strings while showMuster is
	 * an int, matching the getter used for keys r4, r21 and r0.
	 */
	private String showActivePopup;
	private int showMuster;
	private String showRanking;

	private String activeAccountMessage;
	private String activePhoneNumber;
	private String sendOtpPhoneNumber;
	private String otpPhoneSyntax;

	/**
	 * These allow strings come from keys r11 to r15, s6 to s9 and t15, interleaved in the
	 * constructor with keys that are not flags, such as s4 and t4.
	 */
	private String allowAdvanceCash;
	private String allowRecharge;
	private String allowNotification;
	private String allowEvent;
	private String allowMission;
	private String allowChat;
	private String allowTableMoney;
	private String allowConvertActionPoint;
	/**
	 * displayTableMod is the only int among this group of flags, read from key t7.
	 */
	private int displayTableMod;
	private String allowVipPolicy;
	private String allowInboxBtn;
	/**
	 * fbFanpage from key s4 is kept as a plain string.
	 */
	private String fbFanpage;
	private long ltfbMoney;
	/**
	 * The only boolean field, read with getBoolean from key t1; it is false when the key is absent
	 * or the code is not success.
	 */
	private boolean showTxmn;

	/**
	 * Within the success branch the order of reads does not matter, since each key is independent
	 * and guarded by its own has() check; only code must be read before the branch.
	 */
	public OpenIdLoginResponse(ServerMessage message) {
		// If b13 is missing, code stays 0, and the success branch then runs only when
		// Outcome.SUCCESS.code is also 0.
		if (message.has("b13")) {
			this.code = message.getInt("b13");
		}
		// The success branch copies each recognised key that has() reports present; keys the
		// server omits keep their defaults, so even a success reply can carry null flags.
		if (this.code == Outcome.SUCCESS.code) {
			if (message.has("d14")) {
				this.message = message.getString("d14");
			}
			if (message.has("g21")) {
				this.uid = message.getInt("g21");
			}
			// h1 and m16 are read in the reverse of the declaration order; each write targets its
			// own field, so the order has no effect.
			if (message.has("h1")) {
				this.username = message.getString("h1");
			}
			if (message.has("m16")) {
				this.fullname = message.getString("m16");
			}
			if (message.has("b7")) {
				this.cash = message.getLong("b7");
			}
			if (message.has("a20")) {
				this.avatar = message.getInt("a20");
			}
			if (message.has("d5")) {
				this.level = message.getInt("d5");
			}
			// d6 and l6 fill sessionId and openId; a success reply without them leaves both null,
			// so code that relies on a session must check for null.
			if (message.has("d6")) {
				this.sessionId = message.getString("d6");
			}
			if (message.has("l6")) {
				this.openId = message.getString("l6");
			}
			if (message.has("i10")) {
				this.money = message.getLong("i10");
			}
			if (message.has("d7")) {
				this.phoneConfirm = message.getInt("d7");
			}
			if (message.has("d8")) {
				this.otpStatus = message.getInt("d8");
			}
			if (message.has("b10")) {
				this.userVip = message.getInt("b10");
			}
			if (message.has("e12")) {
				this.noticeText = message.getString("e12");
			}
			if (message.has("e13")) {
				this.noticeBoard = message.getString("e13");
			}
			if (message.has("a1")) {
				this.allowCardCharge = message.getString("a1");
			}
			if (message.has("a2")) {
				this.allowSmsCharge = message.getString("a2");
			}
			if (message.has("p20")) {
				this.allowIapCharge = message.getString("p20");
			}
			if (message.has("p21")) {
				this.allowGiftcode = message.getString("p21");
			}
			if (message.has("a3")) {
				this.allowCashTransfer = message.getString("a3");
			}
			if (message.has("a4")) {
				this.allowAward = message.getString("a4");
			}
			if (message.has("a5")) {
				this.allowAgent = message.getString("a5");
			}
			if (message.has("a6")) {
				this.allowSecure = message.getString("a6");
			}
			if (message.has("a7")) {
				this.allowOtp = message.getString("a7");
			}
			if (message.has("a14")) {
				this.otpPrice = message.getInt("a14");
			}
			// a9 is read as an int although the neighbouring allow keys are strings, so
			// getAllowOpenIdChangePass returns an int.
			if (message.has("a9")) {
				this.allowOpenIdChangePass = message.getInt("a9");
			}
			if (message.has("a15")) {
				this.totalInbox = message.getInt("a15");
			}
			if (message.has("a16")) {
				this.totalEvent = message.getInt("a16");
			}
			if (message.has("a17")) {
				this.totalNotify = message.getInt("a17");
			}
			if (message.has("a18")) {
				this.totalMission = message.getInt("a18");
			}
			if (message.has("p9")) {
				this.passwordChanged = message.getInt("p9");
			}
			if (message.has("r6")) {
				this.activeSyntaxSms = message.getString("r6");
			}
			if (message.has("r5")) {
				this.sendOtpSyntaxSms = message.getString("r5");
			}
			if (message.has("r4")) {
				this.showActivePopup = message.getString("r4");
			}
			// r0 is read with getInt while the neighbouring r keys use getString.
			if (message.has("r0")) {
				this.showMuster = message.getInt("r0");
			}
			if (message.has("r21")) {
				this.showRanking = message.getString("r21");
			}
			if (message.has("s14")) {
				this.activeAccountMessage = message.getString("s14");
			}
			if (message.has("r9")) {
				this.activePhoneNumber = message.getString("r9");
			}
			if (message.has("r10")) {
				this.sendOtpPhoneNumber = message.getString("r10");
			}
			if (message.has("s2")) {
				this.otpPhoneSyntax = message.getString("s2");
			}
			if (message.has("r11")) {
				this.allowAdvanceCash = message.getString("r11");
			}
			if (message.has("t15")) {
				this.allowRecharge = message.getString("t15");
			}
			if (message.has("r14")) {
				this.allowNotification = message.getString("r14");
			}
			if (message.has("r15")) {
				this.allowEvent = message.getString("r15");
			}
			if (message.has("r12")) {
				this.allowVipPolicy = message.getString("r12");
			}
			if (message.has("r13")) {
				this.allowInboxBtn = message.getString("r13");
			}
			if (message.has("s4")) {
				this.fbFanpage = message.getString("s4");
			}
			// t4 is the only long read among the later keys and goes into ltfbMoney.
			if (message.has("t4")) {
				this.ltfbMoney = message.getLong("t4");
			}
			// Keys s6 to s9 fill allowChat, allowMission, allowTableMoney and
			// allowConvertActionPoint, with s9 read before s8.
			if (message.has("s6")) {
				this.allowChat = message.getString("s6");
			}
			if (message.has("s7")) {
				this.allowMission = message.getString("s7");
			}
			if (message.has("s9")) {
				this.allowTableMoney = message.getString("s9");
			}
			if (message.has("s8")) {
				this.allowConvertActionPoint = message.getString("s8");
			}
			if (message.has("t7")) {
				this.displayTableMod = message.getInt("t7");
			}
			// t1 is the only key read with getBoolean.
			if (message.has("t1")) {
				this.showTxmn = message.getBoolean("t1");
			}
		} else {
			if (message.has("d14")) {
				this.message = message.getString("d14");
			}
		}
	}

	/**
	 * Labels mix camelCase and snake_case and do not all match field names (otpPhoneSyntax prints
	 * as get_otp_phone_syntax), so log searches must use the printed label; null strings print as
	 * the text null.
	 */
	@Override
	public String toString() {
		return "BINOpenIdLoginResponse [code=" + code + ", message=" + message
				+ ", uid=" + uid + ", fullname=" + fullname + ", username="
				+ username + ", cash=" + cash + ", avatar=" + avatar
				+ ", level=" + level + ", sessionId=" + sessionId
				+ ", openId=" + openId + ", money=" + money
				+ ", phoneConfirm=" + phoneConfirm + ", otpStatus=" + otpStatus
				+ ", userVip=" + userVip + ", noticeText=" + noticeText
				+ ", noticeBoard=" + noticeBoard + ", allowCardCharge="
				+ allowCardCharge + ", allowSmsCharge=" + allowSmsCharge
				+ ", allowIAPCharge=" + allowIapCharge + ", allowGiftcode="
				+ allowGiftcode + ", allowAgent=" + allowAgent
				+ ", allowSecure=" + allowSecure + ", allowOtp=" + allowOtp
				+ ", otpPrice=" + otpPrice + ", allowOpenIdChangePass="
				+ allowOpenIdChangePass + ", totalInbox=" + totalInbox
				+ ", totalEvent=" + totalEvent + ", totalNotify=" + totalNotify
				+ ", totalMission=" + totalMission + ", passwordChanged="
				+ passwordChanged + ", active_syntax_sms=" + activeSyntaxSms
				+ ", send_otp_syntax_sms=" + sendOtpSyntaxSms
				+ ", show_active_popup=" + showActivePopup
				+ ", show_muster=" + showMuster + ", show_ranking="
				+ showRanking + ", active_account_message="
				+ activeAccountMessage + ", active_phone_number="
				+ activePhoneNumber + ", send_otp_phone_number="
				+ sendOtpPhoneNumber + ", get_otp_phone_syntax=" + otpPhoneSyntax
				+ ", allowCashTransfer=" + allowCashTransfer + ", allowAward="
				+ allowAward + ", allowAdvanceCash=" + allowAdvanceCash
				+ ", allow_recharge=" + allowRecharge + ", allow_notification="
				+ allowNotification + ", allow_event=" + allowEvent
				+ ", allow_mission=" + allowMission + ", allow_chat="
				+ allowChat + ", allow_table_money=" + allowTableMoney
				+ ", allow_convert_action_point=" + allowConvertActionPoint
				+ ", display_table_mod=" + displayTableMod
				+ ", allow_vip_policy=" + allowVipPolicy
				+ ", allow_inbox_btn=" + allowInboxBtn
				+ ", fb_fanpage=" + fbFanpage
				+ ", ltfb_money=" + ltfbMoney
				+ ", showTxmn=" + showTxmn + "]";
	}

	/**
	 * Getters return fields set once in the constructor; the class has no setter, so a parsed
	 * response never changes afterwards.
	 */
	public int getCode() {
		return code;
	}
	public String getMessage() {
		return message;
	}
	public int getUid() {
		return uid;
	}
	public String getFullname() {
		return fullname;
	}
	public String getUsername() {
		return username;
	}
	public long getCash() {
		return cash;
	}
	public int getAvatar() {
		return avatar;
	}
	public int getLevel() {
		return level;
	}
	public long getMoney() {
		return money;
	}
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
	public String getAllowCardCharge() {
		return allowCardCharge;
	}
	public String getAllowSmsCharge() {
		return allowSmsCharge;
	}
	public String getAllowIapCharge() {
		return allowIapCharge;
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
	public int getOtpPrice() {
		return otpPrice;
	}
	public int getAllowOpenIdChangePass() {
		return allowOpenIdChangePass;
	}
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
	public String getActiveSyntaxSms() {
		return activeSyntaxSms;
	}
	public String getSendOtpSyntaxSms() {
		return sendOtpSyntaxSms;
	}
	public String getShowActivePopup() {
		return showActivePopup;
	}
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
	public String getOtpPhoneSyntax() {
		return otpPhoneSyntax;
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
	 * Returns 0 when t4 was absent or the code was not success.
	 */
	public long getLtfbMoney() {
		return ltfbMoney;
	}

	/**
	 * False both when t1 was sent as false and when it was missing, so callers cannot tell the two
	 * apart.
	 */
	public boolean getShowTxmn() {return showTxmn;}

	/**
	 * Starts at 1 and, for each field in turn, multiplies by 31 and adds that field's hash, so
	 * field order changes the result and the field set must stay aligned with equals.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Null strings add 0 instead of calling hashCode, which would throw a
		// NullPointerException.
		result = prime
				* result
				+ ((activeAccountMessage == null) ? 0
						: activeAccountMessage.hashCode());
		result = prime
				* result
				+ ((activePhoneNumber == null) ? 0 : activePhoneNumber
						.hashCode());
		result = prime
				* result
				+ ((activeSyntaxSms == null) ? 0 : activeSyntaxSms.hashCode());
		result = prime
				* result
				+ ((allowAdvanceCash == null) ? 0 : allowAdvanceCash.hashCode());
		result = prime * result
				+ ((allowAgent == null) ? 0 : allowAgent.hashCode());
		result = prime * result
				+ ((allowAward == null) ? 0 : allowAward.hashCode());
		result = prime
				* result
				+ ((allowCardCharge == null) ? 0 : allowCardCharge.hashCode());
		result = prime
				* result
				+ ((allowCashTransfer == null) ? 0 : allowCashTransfer
						.hashCode());
		result = prime
				* result
				+ ((allowGiftcode == null) ? 0 : allowGiftcode.hashCode());
		result = prime
				* result
				+ ((allowIapCharge == null) ? 0 : allowIapCharge.hashCode());
		// Int fields are added directly; when every field holds its default, each step only
		// multiplies the running value by 31, except showTxmn, which adds 1237 for false.
		result = prime * result + allowOpenIdChangePass;
		result = prime * result
				+ ((allowOtp == null) ? 0 : allowOtp.hashCode());
		result = prime * result
				+ ((allowSecure == null) ? 0 : allowSecure.hashCode());
		result = prime * result
				+ ((allowSmsCharge == null) ? 0 : allowSmsCharge.hashCode());
		result = prime * result
				+ ((allowChat == null) ? 0 : allowChat.hashCode());
		result = prime
				* result
				+ ((allowConvertActionPoint == null) ? 0 : allowConvertActionPoint
						.hashCode());
		result = prime * result
				+ ((allowEvent == null) ? 0 : allowEvent.hashCode());
		result = prime * result
				+ ((allowInboxBtn == null) ? 0 : allowInboxBtn.hashCode());
		result = prime * result
				+ ((allowMission == null) ? 0 : allowMission.hashCode());
		result = prime
				* result
				+ ((allowNotification == null) ? 0 : allowNotification
						.hashCode());
		result = prime * result
				+ ((allowRecharge == null) ? 0 : allowRecharge.hashCode());
		result = prime
				* result
				+ ((allowTableMoney == null) ? 0 : allowTableMoney.hashCode());
		result = prime
				* result
				+ ((allowVipPolicy == null) ? 0 : allowVipPolicy.hashCode());
		result = prime * result + avatar;
		// Longs fold their high 32 bits onto the low 32 with xor before the int cast, so a cash of
		// 1L<<32 contributes 1 instead of 0.
		result = prime * result + (int) (cash ^ (cash >>> 32));
		result = prime * result + code;
		result = prime * result + displayTableMod;
		result = prime * result
				+ ((fbFanpage == null) ? 0 : fbFanpage.hashCode());
		result = prime * result
				+ ((fullname == null) ? 0 : fullname.hashCode());
		result = prime * result
				+ ((otpPhoneSyntax == null) ? 0 : otpPhoneSyntax.hashCode());
		result = prime * result + level;
		result = prime * result + (int) (ltfbMoney ^ (ltfbMoney >>> 32));
		// message is mixed in for failure replies too, so two failures with different d14 texts
		// usually hash differently.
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
		result = prime
				* result
				+ ((sendOtpPhoneNumber == null) ? 0 : sendOtpPhoneNumber
						.hashCode());
		result = prime
				* result
				+ ((sendOtpSyntaxSms == null) ? 0 : sendOtpSyntaxSms.hashCode());
		result = prime * result
				+ ((sessionId == null) ? 0 : sessionId.hashCode());
		// Booleans add 1231 for true and 1237 for false, the same constants Boolean.hashCode uses.
		result = prime * result + (showTxmn ? 1231 : 1237);
		result = prime * result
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

		// Overflow in the multiplications wraps as Java int arithmetic does, and the result stays
		// deterministic for equal field values.
		return result;
	}

	/**
	 * Compares the same fields that hashCode mixes, so objects that compare equal always hash
	 * alike.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj == null) {
			return false;
		}

		// Using getClass instead of instanceof means a subclass instance never equals an
		// OpenIdLoginResponse, which keeps equals symmetric.
		if (getClass() != obj.getClass()) {
			return false;
		}

		OpenIdLoginResponse other = (OpenIdLoginResponse) obj;

		// Each string field uses the same null-tolerant pattern: two nulls match, a null and a
		// non-null differ, and otherwise String.equals decides; the first mismatch returns false
		// at once.
		if (activeAccountMessage == null) {
			if (other.activeAccountMessage != null) {
				return false;
			}
		} else if (!activeAccountMessage.equals(other.activeAccountMessage)) {
			return false;
		}

		if (activePhoneNumber == null) {
			if (other.activePhoneNumber != null) {
				return false;
			}
		} else if (!activePhoneNumber.equals(other.activePhoneNumber)) {
			return false;
		}

		if (activeSyntaxSms == null) {
			if (other.activeSyntaxSms != null) {
				return false;
			}
		} else if (!activeSyntaxSms.equals(other.activeSyntaxSms)) {
			return false;
		}

		if (allowAdvanceCash == null) {
			if (other.allowAdvanceCash != null) {
				return false;
			}
		} else if (!allowAdvanceCash.equals(other.allowAdvanceCash)) {
			return false;
		}

		if (allowAgent == null) {
			if (other.allowAgent != null) {
				return false;
			}
		} else if (!allowAgent.equals(other.allowAgent)) {
			return false;
		}

		if (allowAward == null) {
			if (other.allowAward != null) {
				return false;
			}
		} else if (!allowAward.equals(other.allowAward)) {
			return false;
		}

		if (allowCardCharge == null) {
			if (other.allowCardCharge != null) {
				return false;
			}
		} else if (!allowCardCharge.equals(other.allowCardCharge)) {
			return false;
		}

		if (allowCashTransfer == null) {
			if (other.allowCashTransfer != null) {
				return false;
			}
		} else if (!allowCashTransfer.equals(other.allowCashTransfer)) {
			return false;
		}

		if (allowGiftcode == null) {
			if (other.allowGiftcode != null) {
				return false;
			}
		} else if (!allowGiftcode.equals(other.allowGiftcode)) {
			return false;
		}

		if (allowIapCharge == null) {
			if (other.allowIapCharge != null) {
				return false;
			}
		} else if (!allowIapCharge.equals(other.allowIapCharge)) {
			return false;
		}

		// Ints, longs and the boolean are compared directly with !=.
		if (allowOpenIdChangePass != other.allowOpenIdChangePass) {
			return false;
		}

        if (allowOtp == null) {
            if (other.allowOtp != null) {
                return false;
            }
        } else if (!allowOtp.equals(other.allowOtp)) {
            return false;
        }

		if (allowSecure == null) {
			if (other.allowSecure != null) {
				return false;
			}
		} else if (!allowSecure.equals(other.allowSecure)) {
			return false;
		}

		if (allowSmsCharge == null) {
			if (other.allowSmsCharge != null) {
				return false;
			}
		} else if (!allowSmsCharge.equals(other.allowSmsCharge)) {
			return false;
		}

		if (allowChat == null) {
			if (other.allowChat != null) {
				return false;
			}
		} else if (!allowChat.equals(other.allowChat)) {
			return false;
		}

		if (allowConvertActionPoint == null) {
			if (other.allowConvertActionPoint != null) {
				return false;
			}
		} else if (!allowConvertActionPoint.equals(other.allowConvertActionPoint)) {
			return false;
		}

		if (allowEvent == null) {
			if (other.allowEvent != null) {
				return false;
			}
		} else if (!allowEvent.equals(other.allowEvent)) {
			return false;
		}

		if (allowInboxBtn == null) {
			if (other.allowInboxBtn != null) {
				return false;
			}
		} else if (!allowInboxBtn.equals(other.allowInboxBtn)) {
			return false;
		}

		if (allowMission == null) {
			if (other.allowMission != null) {
				return false;
			}
		} else if (!allowMission.equals(other.allowMission)) {
			return false;
		}

		if (allowNotification == null) {
			if (other.allowNotification != null) {
				return false;
			}
		} else if (!allowNotification.equals(other.allowNotification)) {
			return false;
		}

		if (allowRecharge == null) {
			if (other.allowRecharge != null) {
				return false;
			}
		} else if (!allowRecharge.equals(other.allowRecharge)) {
			return false;
		}

		if (allowTableMoney == null) {
			if (other.allowTableMoney != null) {
				return false;
			}
		} else if (!allowTableMoney.equals(other.allowTableMoney)) {
			return false;
		}

		if (allowVipPolicy == null) {
			if (other.allowVipPolicy != null) {
				return false;
			}
		} else if (!allowVipPolicy.equals(other.allowVipPolicy)) {
			return false;
		}

		if (avatar != other.avatar) {
			return false;
		}

		// cash is compared as a full long, so values that differ only above bit 32 are unequal
		// even though hashCode folds them together.
		if (cash != other.cash) {
			return false;
		}

		// code is compared like any other field, so a success reply and a failure reply with the
		// same d14 text are unequal.
		if (code != other.code) {
			return false;
		}

		if (displayTableMod != other.displayTableMod) {
			return false;
		}

		if (fbFanpage == null) {
			if (other.fbFanpage != null) {
				return false;
			}
		} else if (!fbFanpage.equals(other.fbFanpage)) {
			return false;
		}

		if (fullname == null) {
			if (other.fullname != null) {
				return false;
			}
		} else if (!fullname.equals(other.fullname)) {
			return false;
		}

		if (otpPhoneSyntax == null) {
			if (other.otpPhoneSyntax != null) {
				return false;
			}
		} else if (!otpPhoneSyntax.equals(other.otpPhoneSyntax)) {
			return false;
		}

		if (level != other.level) {
			return false;
		}

		if (ltfbMoney != other.ltfbMoney) {
			return false;
		}

		// message matters even for failure replies, where it and code are the only fields that can
		// differ.
		if (message == null) {
			if (other.message != null) {
				return false;
			}
		} else if (!message.equals(other.message)) {
			return false;
		}

		if (money != other.money) {
			return false;
		}

		if (noticeBoard == null) {
			if (other.noticeBoard != null) {
				return false;
			}
		} else if (!noticeBoard.equals(other.noticeBoard)) {
			return false;
		}

		if (noticeText == null) {
			if (other.noticeText != null) {
				return false;
			}
		} else if (!noticeText.equals(other.noticeText)) {
			return false;
		}

		if (openId == null) {
			if (other.openId != null) {
				return false;
			}
		} else if (!openId.equals(other.openId)) {
			return false;
		}

		if (otpPrice != other.otpPrice) {
			return false;
		}

		if (otpStatus != other.otpStatus) {
			return false;
		}

		if (passwordChanged != other.passwordChanged) {
			return false;
		}

		if (phoneConfirm != other.phoneConfirm) {
			return false;
		}

		if (sendOtpPhoneNumber == null) {
			if (other.sendOtpPhoneNumber != null) {
				return false;
			}
		} else if (!sendOtpPhoneNumber.equals(other.sendOtpPhoneNumber)) {
			return false;
		}

		if (sendOtpSyntaxSms == null) {
			if (other.sendOtpSyntaxSms != null) {
				return false;
			}
		} else if (!sendOtpSyntaxSms.equals(other.sendOtpSyntaxSms)) {
			return false;
		}

		if (sessionId == null) {
			if (other.sessionId != null) {
				return false;
			}
		} else if (!sessionId.equals(other.sessionId)) {
			return false;
		}

		if (showTxmn != other.showTxmn) {
			return false;
		}

		if (showActivePopup == null) {
			if (other.showActivePopup != null) {
				return false;
			}
		} else if (!showActivePopup.equals(other.showActivePopup)) {
			return false;
		}

		if (showMuster != other.showMuster) {
			return false;
		}

		if (showRanking == null) {
			if (other.showRanking != null) {
				return false;
			}
		} else if (!showRanking.equals(other.showRanking)) {
			return false;
		}

		if (totalEvent != other.totalEvent) {
			return false;
		}

		if (totalInbox != other.totalInbox) {
			return false;
		}

		if (totalMission != other.totalMission) {
			return false;
		}

		if (totalNotify != other.totalNotify) {
			return false;
		}

		// uid is compared directly, and two replies for the same uid are still unequal if any
		// other field differs.
		if (uid != other.uid) {
			return false;
		}

		if (userVip != other.userVip) {
			return false;
		}

		if (username == null) {
			if (other.username != null) {
				return false;
			}
		} else if (!username.equals(other.username)) {
			return false;
		}

		// Reached only when every compared field matches.
		return true;
	}

}
