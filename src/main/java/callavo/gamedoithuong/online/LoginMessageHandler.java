/*
 * Copies a server login reply into the global GameConfig state. Both handlers replace
 * GameConfig.roomDetails with a fresh RoomInfo, fill it with the player's identity, balances and
 * status, copy notice texts, counters and SMS settings into GameConfig statics, and build the
 * player's PlayerCard. handleLogin also saves the username through GameSettings and resets the
 * Tai/Xiu dialog, while handleLoginInfo only logs the reply. Any exception is caught and printed,
 * leaving whatever fields were already set.
 */
package callavo.gamedoithuong.online;

import com.badlogic.gdx.Gdx;

import callavo.gamedoithuong.online.model.RoomInfo;
import callavo.gamedoithuong.online.response.LoginResponse;
import callavo.gamedoithuong.online.response.OpenIdLoginResponse;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.taixiu.TaiXiuDialog;
import callavo.gamedoithuong.online.ui.PlayerCard;

public class LoginMessageHandler {
	private static String TAG;

	static {
		LoginMessageHandler.TAG = "ProcessMessageLogin";
	}

	public static void handleLogin(LoginResponse message,
			final int loginType) {
		// Replaced before the try, so even a failing reply leaves a new, partly filled RoomInfo in
		// place.
		GameConfig.roomDetails = new RoomInfo();
		try {
			GameSettings.instance.userName = message.getUsername();
			GameSettings.instance.saveLogin();
			// The uid is compared with the userId of the RoomInfo created just above. When they
			// differ and both Tai/Xiu panels exist, the selected side is reset to -1 and both
			// panels are deactivated.
			if (message.getUid() != GameConfig.roomDetails.userId
					&& TaiXiuDialog.getInstance().taiPanel != null
					&& TaiXiuDialog.getInstance().xiuPanel != null) {
				TaiXiuDialog.getInstance().selectedSide = -1;
				TaiXiuDialog.getInstance().taiPanel.setActive(false);
				TaiXiuDialog.getInstance().xiuPanel.setActive(false);
			}
			GameConfig.roomDetails.userId = message.getUid();
			GameConfig.roomDetails.nickname = message.getFullname();
			GameConfig.roomDetails.username = message.getUsername();
			// The password comes from the locally saved settings, not from the reply.
			GameConfig.roomDetails.password = GameSettings.instance.password;
			// Only loginType 0 records the username as lastLogin.
			if (loginType == 0) {
				GameConfig.lastLogin = message.getUsername();
			}
			GameConfig.roomDetails.level = message.getLevel();
			// Levels are capped at 14, so a reply level of 17 is stored as 14.
			if (GameConfig.roomDetails.level > 14) {
				GameConfig.roomDetails.level = 14;
			}
			GameConfig.roomDetails.money = message.getCash();
			GameConfig.roomDetails.avatar = message.getAvatar();
			GameConfig.roomDetails.balance = message.getMoney();
			GameConfig.roomDetails.phoneVerified = message.getPhoneConfirm();
			GameConfig.roomDetails.otpEnabled = message.getOtpStatus();
			GameConfig.roomDetails.vipLevel = message.getUserVip();
			GameConfig.coinsText = message.getNoticeText();
			GameConfig.moneyText = message.getNoticeBoard();
			GameConfig.maxSeats = message.getOtpPrice();
			GameConfig.tickCount = message.getAllowOpenIdChangePass();
			GameConfig.stageIndex = message.getTotalInbox();
			GameConfig.turnCount = message.getTotalEvent();
			GameConfig.dealerIndex = message.getTotalNotify();
			GameConfig.winnerIndex = message.getTotalMission();
			GameConfig.activeSyntaxSms = message.getGetActiveSyntaxSms();
			GameConfig.sendOtpSyntaxSms = message.getSendOtpSyntaxSms();
			GameConfig.activeAccountMessage = message.getActiveAccountMessage();
			GameConfig.activePhoneNumber = message.getActivePhoneNumber();
			GameConfig.sendOtpPhoneNumber = message.getSendOtpPhoneNumber();
			GameConfig.otpPhoneSyntax = message.getGetOtpPhoneSyntax();
			// Built after avatar and vipLevel are assigned, since it reads both.
			GameConfig.roomDetails.playerCard = new PlayerCard(
					GameConfig.roomDetails.avatar, 104, 104, 0,
					GameConfig.roomDetails.vipLevel, 1.0f, true, 0.0f, 0.0f,
					false);
			GameConfig.lastPingTime = message.getLtfbMoney();
		} catch (Exception e) {
			// Failures are only printed; callers get no signal that the state is incomplete.
			e.printStackTrace();
		}
	}

	/**
	 * Same mapping for the OpenID reply, but without saving settings, resetting the Tai/Xiu
	 * dialog, recording lastLogin, copying the saved password or capping the level.
	 */
	public static void handleLoginInfo(OpenIdLoginResponse message,
			final int loginType) {
		GameConfig.roomDetails = new RoomInfo();
		try {
			// Logs the full reply through its toString before any field is read.
			Gdx.app.log(LoginMessageHandler.TAG, message.toString());
			GameConfig.roomDetails.userId = message.getUid();
			GameConfig.roomDetails.nickname = message.getFullname();
			GameConfig.roomDetails.username = message.getUsername();
			GameConfig.roomDetails.level = message.getLevel();
			GameConfig.roomDetails.money = message.getCash();
			GameConfig.roomDetails.avatar = message.getAvatar();
			GameConfig.roomDetails.balance = message.getMoney();
			GameConfig.roomDetails.phoneVerified = message.getPhoneConfirm();
			GameConfig.roomDetails.otpEnabled = message.getOtpStatus();
			GameConfig.roomDetails.vipLevel = message.getUserVip();
			GameConfig.coinsText = message.getNoticeText();
			GameConfig.moneyText = message.getNoticeBoard();
			GameConfig.maxSeats = message.getOtpPrice();
			GameConfig.tickCount = message.getAllowOpenIdChangePass();
			GameConfig.stageIndex = message.getTotalInbox();
			GameConfig.turnCount = message.getTotalEvent();
			GameConfig.dealerIndex = message.getTotalNotify();
			GameConfig.winnerIndex = message.getTotalMission();
			GameConfig.activeSyntaxSms = message.getActiveSyntaxSms();
			GameConfig.sendOtpSyntaxSms = message.getSendOtpSyntaxSms();
			GameConfig.activeAccountMessage = message.getActiveAccountMessage();
			GameConfig.activePhoneNumber = message.getActivePhoneNumber();
			GameConfig.sendOtpPhoneNumber = message.getSendOtpPhoneNumber();
			GameConfig.otpPhoneSyntax = message.getOtpPhoneSyntax();
			GameConfig.roomDetails.playerCard = new PlayerCard(
					GameConfig.roomDetails.avatar, 104, 104, 0,
					GameConfig.roomDetails.vipLevel, 1.0f, true, 0.0f, 0.0f,
					false);
			GameConfig.lastPingTime = message.getLtfbMoney();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
