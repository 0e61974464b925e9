package callavo.gamedoithuong.online;

import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.network.ServerConfig;

/**
 * Stand-in for the Facebook sign-in service, which the desktop does not have. Signing in gives
 * this machine's user (or the one that the property stub.facebookUser names) a local access token
 * and hands it to the client's own Facebook path: signIn(true) logs in with it (mid 2007, login
 * type 1), signIn(false) links it to the signed-in account (mid 2027). Nothing is checked with
 * Facebook.
 */
public class FacebookHelper {
	private static FacebookHelper instance;
	private String token;

	public static FacebookHelper getInstance() {
		if (instance == null)
			instance = new FacebookHelper();
		return instance;
	}

	public void signIn(boolean login) {
		if (token == null)
			token = "fb-" + System.getProperty("stub.facebookUser", System.getProperty("user.name"));
		if (login) {
			GameConfig.authToken = token;
			GameSettings.instance.loginType = 1;
			ScreenTransitionGame.NetworkSender.send(RequestFactory.buildDeviceInfo(1, 1, "", ""));
		} else {
			ScreenTransitionGame.NetworkSender.send(RequestFactory.buildBindAccount(token, "", ServerConfig.encrypt(token)));
		}
	}

	public void signOut() {
		token = null;
	}
}
