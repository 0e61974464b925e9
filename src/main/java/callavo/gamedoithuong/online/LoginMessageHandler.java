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
		GameConfig.roomDetails = new RoomInfo();
		try {
			GameSettings.instance.userName = message.getUsername();
			GameSettings.instance.saveLogin();
			if (message.getUid() != GameConfig.roomDetails.uid
					&& TaiXiuDialog.getInstance().taiPanel != null
					&& TaiXiuDialog.getInstance().xiuPanel != null) {
				TaiXiuDialog.getInstance().selectedSide = -1;
				TaiXiuDialog.getInstance().taiPanel.setSelected(false);
				TaiXiuDialog.getInstance().xiuPanel.setSelected(false);
			}
			GameConfig.roomDetails.uid = message.getUid();
			GameConfig.roomDetails.fullname = message.getFullname();
			GameConfig.roomDetails.username = message.getUsername();
			GameConfig.roomDetails.loginPassword = GameSettings.instance.password;
			if (loginType == 0) {
				GameConfig.lastLogin = message.getUsername();
			}
			GameConfig.roomDetails.roomType = message.getLevel();
			if (GameConfig.roomDetails.roomType > 14) {
				GameConfig.roomDetails.roomType = 14;
			}
			GameConfig.roomDetails.roomId = message.getCash();
			GameConfig.roomDetails.seatCount = message.getAvatar();
			GameConfig.roomDetails.prize = message.getMoney();
			GameConfig.roomDetails.playerCount = message.getPhoneConfirm();
			GameConfig.roomDetails.maxPlayers = message.getOtpStatus();
			GameConfig.roomDetails.status = message.getUserVip();
			GameConfig.coinsText = message.getNoticeText();
			GameConfig.moneyText = message.getNoticeBoard();
			GameConfig.maxSeats = message.getOtpPrice();
			GameConfig.tickCount = message.getAllowOpenIdChangePass();
			GameConfig.stageIndex = message.getTotalInbox();
			GameConfig.turnCount = message.getTotalEvent();
			GameConfig.dealerIndex = message.getTotalNotify();
			GameConfig.winnerIndex = message.getTotalMission();
			GameConfig.slot26Name = message.getActiveSyntaxSms();
			GameConfig.slot27Name = message.getSendOtpSyntaxSms();
			GameConfig.slot25Name = message.getActiveAccountMessage();
			GameConfig.slot28Name = message.getActivePhoneNumber();
			GameConfig.slot29Name = message.getSendOtpPhoneNumber();
			GameConfig.slot30Name = message.getGetOtpPhoneSyntax();
			GameConfig.roomDetails.owner = new PlayerCard(
					GameConfig.roomDetails.seatCount, 104, 104, 0,
					GameConfig.roomDetails.status, 1.0f, true, 0.0f, 0.0f,
					false);
			GameConfig.lastPingTime = message.getLtfbMoney();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void handleLoginInfo(OpenIdLoginResponse message,
			final int loginType) {
		GameConfig.roomDetails = new RoomInfo();
		try {
			Gdx.app.log(LoginMessageHandler.TAG, message.toString());
			GameConfig.roomDetails.uid = message.getUid();
			GameConfig.roomDetails.fullname = message.getFullname();
			GameConfig.roomDetails.username = message.getUsername();
			GameConfig.roomDetails.roomType = message.getLevel();
			GameConfig.roomDetails.roomId = message.getCash();
			GameConfig.roomDetails.seatCount = message.getAvatar();
			GameConfig.roomDetails.prize = message.getMoney();
			GameConfig.roomDetails.playerCount = message.getPhoneConfirm();
			GameConfig.roomDetails.maxPlayers = message.getOtpStatus();
			GameConfig.roomDetails.status = message.getUserVip();
			GameConfig.coinsText = message.getNoticeText();
			GameConfig.moneyText = message.getNoticeBoard();
			GameConfig.maxSeats = message.getOtpPrice();
			GameConfig.tickCount = message.getAllowOpenIdChangePass();
			GameConfig.stageIndex = message.getTotalInbox();
			GameConfig.turnCount = message.getTotalEvent();
			GameConfig.dealerIndex = message.getTotalNotify();
			GameConfig.winnerIndex = message.getTotalMission();
			GameConfig.slot26Name = message.getActiveSyntaxSms();
			GameConfig.slot27Name = message.getSendOtpSyntaxSms();
			GameConfig.slot25Name = message.getActiveAccountMessage();
			GameConfig.slot28Name = message.getActivePhoneNumber();
			GameConfig.slot29Name = message.getSendOtpPhoneNumber();
			GameConfig.slot30Name = message.getOtpPhoneSyntax();
			GameConfig.roomDetails.owner = new PlayerCard(
					GameConfig.roomDetails.seatCount, 104, 104, 0,
					GameConfig.roomDetails.status, 1.0f, true, 0.0f, 0.0f,
					false);
			GameConfig.lastPingTime = message.getLtfbMoney();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
