/*
 * Builds the request messages the client sends to the game server. Each static method creates a
 * ServerMessage, sets an integer "mid" that selects the request, and adds its arguments under
 * short string keys. Only sendLogin sends its message itself, through
 * ScreenTransitionGame.NetworkSender; every other method returns the message for the caller to
 * send. The login and handshake builders also read static fields of ScreenTransitionGame,
 * GameConfig and AppConfig, branch on the libGDX platform type, and put a ServerConfig.encrypt
 * result under "l7". When building fails, the error is printed and most builders return null, so
 * callers must check the result before sending.
 */
package callavo.gamedoithuong.online.model;

import com.badlogic.gdx.Gdx;

import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.json.JsonException;
import callavo.gamedoithuong.online.json.ServerMessage;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.network.ServerConfig;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * Holds no state of its own. Every shared value is read from static fields of other classes at
 * call time, so a builder's output depends on what earlier login and setup steps have stored in
 * them.
 */
public class RequestFactory {


	/**
	 * Builds a mid 1115 message and sends it right away. Any exception from put, encrypt or send
	 * is printed and swallowed, so the caller gets no signal that the login did not go out.
	 */
	public static void sendLogin(String str, String md5, int zoneid,
								 String androidID, int num, String fbID) {
		ServerMessage obj = new ServerMessage();
		try {
			// The signature covers exactly the two values later put under "h1" and "f2", joined
			// with no separator. For example, str "abc" and md5 "123" sign "abc123", so both must
			// be passed unchanged for the pair to match.
			obj.put("l7", ServerConfig.encrypt(str + md5));
			obj.put("mid", 1115);
			obj.put("h1", str);
			obj.put("f2", md5);
			obj.put("l11", GameConfig.lobbyScore);
			obj.put("g20", zoneid);
			obj.put("l8", num);
			obj.put("l9", fbID);

			obj.put("m14", ScreenTransitionGame.token);

			ScreenTransitionGame.NetworkSender.send(obj);

		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}



	/**
	 * Only seatType varies; the other four keys always carry the constants 0, 0, 20 and 0. Unlike
	 * most builders, a failure here still returns the partly filled message instead of null.
	 */
	public static ServerMessage buildSeatRequest(int seatType) {
		ServerMessage msg = new ServerMessage();

		try {
			msg.put("mid", 1201);
			msg.put("a10", seatType);
			msg.put("d5", 0);
			msg.put("e17", 0);
			msg.put("d4", 20);
			msg.put("d21", 0);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return msg;
	}

	/**
	 * Resolves a credential first, then adds platform keys, then shared session keys, and signs
	 * credential plus account last. Any exception in these steps returns null. The platform type
	 * is read twice: once to find the credential and once for the platform keys.
	 */
	public static ServerMessage buildDeviceInfo(int mode, int loginType, String account, String extra) {
		ServerMessage msg = new ServerMessage();

		try {
			msg.put("mid", 2007);
			String credential = "";
			// Mode 1 takes the stored auth token and mode 3 takes a per-platform device id. Any
			// other mode leaves credential as "". For example, mode 2 sends "" under "l6" and
			// signs only the account.
			if(mode == 1) {
				credential = GameConfig.authToken;
			} else if(mode == 3) {
				// Android and iOS reuse displayName, so it must already hold the device id when
				// mode is 3. WebGL, headless and unknown platforms leave the credential empty.
				switch(Gdx.app.getType()) {
					case Android:
						credential = ScreenTransitionGame.displayName;
						break;
					case Desktop:
						byte[] mac;
						try {
							// on desktop the device id is the hex form of the MAC address
							NetworkInterface networkInterface = NetworkInterface.getByInetAddress(InetAddress.getLocalHost());
							mac = networkInterface == null ? null : networkInterface.getHardwareAddress();
							StringBuilder builder = new StringBuilder();

							// Both branches of the ternary yield "", so bytes are joined with no
							// separator: {0x0A, 0x1B, 0xFF} gives "0A1BFF". No hardware address gives "".
							for(int i = 0; mac != null && i < mac.length; ++i) {
								builder.append(String.format("%02X%s", new Object[]{Byte.valueOf(mac[i]), i < mac.length - 1?"":""}));
							}

							credential = builder.toString();
							// Because the MAC string is also stored in displayName, the later "l9"
							// put carries the same value as "l6" on desktop. If the lookup throws,
							// both the credential and displayName keep their earlier values.
							ScreenTransitionGame.displayName = builder.toString();
						} catch (UnknownHostException e) {
							e.printStackTrace();
						} catch (SocketException e) {
							e.printStackTrace();
						}
						break;
					case iOS:
						credential = ScreenTransitionGame.displayName;
						break;
					case WebGL:
					case HeadlessDesktop:
					default:
						break;
				}
			}

			// The platform code under "g20" is 0 for Android, 1 for iOS and 3 for desktop and
			// every other type. Only iOS sends appPackageId under "p16"; all other platforms send
			// appPackageName.
			switch(Gdx.app.getType()) {
				case Android:
					msg.put("g20", 0);
					msg.put("p16", AppConfig.appPackageName);
					break;
				case Desktop:
					msg.put("p16", AppConfig.appPackageName);
					msg.put("g20", 3);
					break;
				case iOS:
					msg.put("g20", 1);
					msg.put("p16", AppConfig.appPackageId);
					break;
				case WebGL:
				case HeadlessDesktop:
				default:
					msg.put("p16", AppConfig.appPackageName);
					msg.put("g20", 3);
			}

			msg.put("l6", credential);
			msg.put("l8", AppConfig.configRevision);
			// The screen size is written height first. A surface 1080 wide and 1920 tall yields
			// "1920x1080".
			msg.put("g5", Integer.valueOf(Gdx.graphics.getHeight()) + "x" + Gdx.graphics.getWidth());
			msg.put("l9", ScreenTransitionGame.displayName);
			msg.put("s16", ScreenTransitionGame.sessionToken);
			msg.put("q4", Gdx.app.getVersion());


			msg.put("e3", GameConfig.lastLogin);
			msg.put("b21", account);
			msg.put("m17", extra);
			msg.put("a10", loginType);
			msg.put("l11", GameConfig.lobbyScore);
			// The signature is computed only after the mode branch has fixed the credential. With
			// credential "0A1BFF" and account "bob", the input is "0A1BFFbob".
			msg.put("l7", ServerConfig.encrypt(credential + account));

			msg.put("m14", ScreenTransitionGame.token);
		} catch (Exception e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * Builds the mid 1000 connect request. For loginType 3 on Android, desktop and iOS, the
	 * username and password arguments are replaced by the device id; other login types send them
	 * as given. The signature under "l7" is computed after that replacement, so it always matches
	 * "h1" and "f2".
	 */
	public static ServerMessage buildConnectRequest(String username, String password, int loginType, String extra) {
		ServerMessage msg = new ServerMessage();

		try {
			msg.put("mid", 1000);
			msg.put("l8", AppConfig.configRevision);
			msg.put("a10", loginType);
			msg.put("l11", GameConfig.lobbyScore);
			switch(Gdx.app.getType()) {
				case Android:
					msg.put("p16", AppConfig.appPackageName);
					// On Android and iOS, login type 3 uses displayName as both username and
					// password. It must therefore be set before this call.
					if(loginType == 3) {
						username = ScreenTransitionGame.displayName;
						password = ScreenTransitionGame.displayName;
					}

					msg.put("g20", 0);
					break;
				case Desktop:
					msg.put("p16", AppConfig.appPackageName);

					// If these calls fail, username, password and displayName keep their earlier
					// values. No interface or hardware address gives an empty device id.
					try {
						// on desktop the device id is the hex form of the MAC address
						NetworkInterface networkInterface = NetworkInterface.getByInetAddress(InetAddress.getLocalHost());
						byte[] mac = networkInterface == null ? null : networkInterface.getHardwareAddress();
						StringBuilder builder = new StringBuilder();

						for(int i = 0; mac != null && i < mac.length; ++i) {
							builder.append(String.format("%02X%s", new Object[]{Byte.valueOf(mac[i]), i < mac.length - 1?"":""}));
						}

						// On desktop, displayName is updated for every login type, but the
						// credentials are replaced only for type 3.
						if(loginType == 3) {
							username = builder.toString();
							password = builder.toString();
						}

						ScreenTransitionGame.displayName = builder.toString();
					} catch (UnknownHostException e) {
						e.printStackTrace();
					} catch (SocketException e) {
						e.printStackTrace();
					}

					msg.put("g20", 3);
					break;
				case iOS:
					msg.put("p16", AppConfig.appPackageId);
					if(loginType == 3) {
						username = ScreenTransitionGame.displayName;
						password = ScreenTransitionGame.displayName;
					}

					msg.put("g20", 1);
					break;
				case WebGL:
				case HeadlessDesktop:
				// The fallback platform code here is 0, while buildDeviceInfo and buildClientInfo
				// send 3 for the same platforms.
				default:
					msg.put("p16", AppConfig.appPackageName);
					msg.put("g20", 0);
			}

			msg.put("h1", username);
			msg.put("f2", password);

			msg.put("m14", ScreenTransitionGame.token);
			msg.put("s16", ScreenTransitionGame.sessionToken);

			msg.put("q4", Gdx.app.getVersion());
			msg.put("l7", ServerConfig.encrypt(username + password));

			// This inner try keeps a failure in these two keys from discarding the whole message.
			// If the "l9" put throws, "g5" is skipped but the message is still returned.
			try {
				msg.put("l9", ScreenTransitionGame.displayName);
				msg.put("g5", Integer.valueOf(Gdx.graphics.getHeight()) + "x" + Gdx.graphics.getWidth());
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * Builds the mid 99 client-info message with a per-platform signature. Android signs the
	 * package name alone. Desktop, iOS and the fallback append configRevision, so package "pkg"
	 * with revision 7 signs "pkg7". Only JsonException is caught, and the message is returned even
	 * then.
	 */
	public static ServerMessage buildClientInfo() {
		ServerMessage msg = new ServerMessage();

		try {
			msg.put("mid", 99);
			switch(Gdx.app.getType()) {
				case Android:
					msg.put("g20", 0);
					msg.put("p16", AppConfig.appPackageName);
					msg.put("l7", ServerConfig.encrypt(AppConfig.appPackageName));
					break;
				case Desktop:
					msg.put("g20", 3);
					msg.put("p16", AppConfig.appPackageName);
					msg.put("l7", ServerConfig.encrypt(AppConfig.appPackageName + AppConfig.configRevision));
					break;
				case iOS:
					msg.put("g20", 1);
					msg.put("p16", AppConfig.appPackageId);
					msg.put("l7", ServerConfig.encrypt(AppConfig.appPackageId + AppConfig.configRevision));
					break;
				case WebGL:
				case HeadlessDesktop:
				default:
					msg.put("g20", 3);
					msg.put("p16", AppConfig.appPackageName);
					msg.put("l7", ServerConfig.encrypt(AppConfig.appPackageName + AppConfig.configRevision));
			}

			msg.put("l8", AppConfig.configRevision);
		} catch (JsonException e) {
			e.printStackTrace();
		}

		return msg;
	}

	/**
	 * Builds mid 1206 from four caller values; "d14" carries the password here but message text in
	 * buildSendMessage.
	 */
	public static ServerMessage buildCreateRoom(String name, int bet, String password, String code) {
		ServerMessage msg = new ServerMessage();

		try {
			msg.put("mid", 1206);
			msg.put("h1", name);
			msg.put("e0", bet);
			msg.put("d14", password);
			msg.put("a13", code);
		} catch (Exception e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * Builds mid 1507. Old and new passwords are put as given, with no "l7" signature, unlike the
	 * login builders.
	 */
	public static ServerMessage buildChangePassword(String oldPassword, String newPassword, String account) {
		ServerMessage msg = new ServerMessage();

		try {
			msg.put("mid", 1507);
			msg.put("h6", oldPassword);
			msg.put("f6", newPassword);
			msg.put("b21", account);
		} catch (Exception e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * Builds mid 1508; "a13" carries the code, as it does in several other builders.
	 */
	public static ServerMessage buildVerifyCode(int type, String code) {
		ServerMessage msg = new ServerMessage();

		try {
			msg.put("mid", 1508);
			msg.put("h11", type);
			msg.put("a13", code);
		} catch (Exception e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * Builds mid 1107 with the task id under "h3".
	 */
	public static ServerMessage buildTaskReward(int taskId) {
		ServerMessage msg = new ServerMessage();

		try {
			msg.put("mid", 1107);
			msg.put("h3", taskId);
		} catch (Exception e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * Builds mid 1210 with the long id under "g21"; the bet and table builders use the same key
	 * for their room id.
	 */
	public static ServerMessage buildFriendQuery(long userId) {
		ServerMessage msg = new ServerMessage();

		try {
			msg.put("mid", 1210);
			msg.put("g21", userId);
		} catch (Exception e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * Builds mid 1400 with the same "g21" id key plus the page under "a20".
	 */
	public static ServerMessage buildMailRequest(long userId, int page) {
		ServerMessage msg = new ServerMessage();

		try {
			msg.put("mid", 1400);
			msg.put("g21", userId);
			msg.put("a20", page);
		} catch (Exception e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * Builds mid 2006 with type, title and content under three keys that no other builder in this
	 * class uses.
	 */
	public static ServerMessage buildFeedback(int type, String title, String content) {
		ServerMessage msg = new ServerMessage();

		try {
			msg.put("mid", 2006);
			msg.put("i13", type);
			msg.put("b13", title);
			msg.put("g6", content);
		} catch (Exception e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * "g20" holds a platform code in the login builders but carries the caller's type under mid
	 * 2011 and an item id under 2012 and 2018.
	 */
	public static ServerMessage buildQueryInventory(int type) {
		ServerMessage msg = new ServerMessage();

		try {
			msg.put("mid", 2011);
			msg.put("g20", type);
		} catch (Exception e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	public static ServerMessage buildSellItem(int itemId) {
		ServerMessage msg = new ServerMessage();

		try {
			msg.put("mid", 2012);
			msg.put("g20", itemId);
		} catch (Exception e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * Sends mid 2013 with no payload.
	 */
	public static ServerMessage buildQuit() {
		ServerMessage msg = new ServerMessage();

		try {
			msg.put("mid", 2013);
		} catch (Exception e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * Only JsonException is caught, and the message is returned even after a failed put, unlike
	 * most builders here.
	 */
	public static ServerMessage buildBuyItem(int itemId) {
		ServerMessage msg = new ServerMessage();

		try {
			msg.put("mid", 2018);
			msg.put("g20", itemId);
		} catch (JsonException e) {
			e.printStackTrace();
		}

		return msg;
	}

	/**
	 * Builds mid 1105. "d11" is always 0 and "f13" is always true, while the room id, amount,
	 * count and auto flag come from the caller.
	 */
	public static ServerMessage buildBetRequest(int slot, long roomId, int amount, int count, boolean auto) {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 1105);
			msg.put("g21", roomId);
			msg.put("d11", 0);
			// A negative slot leaves "h5" out entirely. Slot -1 sends no seat key, while slot 0
			// sends "h5":0.
			if(slot > -1) {
				msg.put("h5", slot);
			}

			msg.put("f13", true);
			msg.put("h7", amount);
			msg.put("i5", count);
			msg.put("a8", auto);
		} catch (Throwable e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * These builders catch Throwable, so even an Error raised while constructing the message turns
	 * into a null return.
	 */
	public static ServerMessage buildTableList() {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 1120);
		} catch (Throwable e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * Builds mid 1108 with room and table ids; a distinct mid from the 1104 builders that share
	 * the same two keys.
	 */
	public static ServerMessage buildTransferRequest(long roomId, long tableId) {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 1108);
			msg.put("g21", roomId);
			msg.put("d11", tableId);
		} catch (Throwable e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * mid 1104 is shared by six builders: this one, buildFlaggedSettle, buildNamedSettle,
	 * buildBetWithRef, buildBetWithIndex and buildBetChoice. They differ only in the keys that
	 * follow "g21" and "d11", so those key sets must stay distinct.
	 */
	public static ServerMessage buildSettleRequest(long roomId, long tableId, int option, long amount) {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 1104);
			msg.put("g21", roomId);
			msg.put("d11", tableId);
			msg.put("b4", option);
			msg.put("i4", amount);
		} catch (Throwable e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * Identified among the 1104 builders by "c11" together with the fixed "g4" true.
	 */
	public static ServerMessage buildFlaggedSettle(long roomId, long tableId, boolean flag) {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 1104);
			msg.put("g21", roomId);
			msg.put("d11", tableId);
			msg.put("c11", flag);
			msg.put("g4", true);
		} catch (Throwable e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * Identified by "b5", which no other 1104 builder sets; it shares "i4" with buildSettleRequest
	 * and "c11" with buildFlaggedSettle and buildBetWithRef.
	 */
	public static ServerMessage buildNamedSettle(long roomId, long tableId, String name, long amount, boolean flag) {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 1104);
			msg.put("g21", roomId);
			msg.put("d11", tableId);
			msg.put("b5", name);
			msg.put("i4", amount);
			msg.put("c11", flag);
		} catch (Throwable e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * The exception here is dropped without printing, and null is returned.
	 */
	public static ServerMessage buildRankQuery() {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 1505);
		} catch (Exception e) {
			msg = null;
		}

		return msg;
	}

	/**
	 * Builds mid 1103, putting the index under "a0" next to the room and table ids.
	 */
	public static ServerMessage buildRecordRequest(long roomId, long tableId, int index) {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 1103);
			msg.put("g21", roomId);
			msg.put("d11", tableId);
			msg.put("a0", index);
		} catch (Throwable e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * "l21" carries the recipient id and "d14" the text, and "g20" carries the caller's type.
	 */
	public static ServerMessage buildSendMessage(long userId, String text, int type) {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 1300);
			msg.put("g20", type);
			msg.put("l21", userId);
			msg.put("d14", text);
		} catch (Exception e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	public static ServerMessage buildUserStatus(long userId) {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 2019);
			msg.put("l21", userId);
		} catch (Exception e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * A status of 0 leaves "h14" out, so the message carries only mid 2002.
	 */
	public static ServerMessage buildSetStatus(int status) {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 2002);
			if(status != 0) {
				msg.put("h14", status);
			}
		} catch (Throwable e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	public static ServerMessage buildSearchUser(String query) {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 2004);
			msg.put("m16", query);
		} catch (Throwable e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * "h14" holds a string here under mid 2001 but an int in buildSetStatus under 2002.
	 */
	public static ServerMessage buildSetNickname(String nickname) {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 2001);
			msg.put("h14", nickname);
		} catch (Throwable e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * "f6" holds the code here but a new password in buildChangePassword, and a password in
	 * buildRechargeRequest.
	 */
	public static ServerMessage buildCardRequest(String provider, String serial, String pin, String code) {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 1123);
			msg.put("b21", serial);
			msg.put("e5", pin);
			msg.put("e18", provider);
			msg.put("f6", code);
		} catch (Throwable e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * "b4" carries a String option here, whereas the 1104 builders put an int under the same key.
	 */
	public static ServerMessage buildPlayCards(long tableId, String name, String option, int count) {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 1127);
			msg.put("d11", tableId);
			msg.put("b4", option);
			msg.put("b5", name);
			msg.put("i6", count);
		} catch (Throwable e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * Builds mid 1128; the long amount goes under "b19" and the count under "f3", not under the
	 * "e0" key the bet builders use.
	 */
	public static ServerMessage buildDiscardCard(long tableId, String name, long amount, int count) {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 1128);
			msg.put("d11", tableId);
			msg.put("b5", name);
			msg.put("b19", amount);
			msg.put("f3", count);
		} catch (Throwable e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * Cancel (1126) and collect (1125) both send only the table id, so only the mid separates
	 * them.
	 */
	public static ServerMessage buildCancelOrder(long tableId) {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 1126);
			msg.put("d11", tableId);
		} catch (Throwable e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	public static ServerMessage buildCollectReward(long tableId) {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 1125);
			msg.put("d11", tableId);
		} catch (Throwable e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * Builds mid 1207 with the level under "g20".
	 */
	public static ServerMessage buildLevelUp(int level) {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 1207);
			msg.put("g20", level);
		} catch (Throwable e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * Set (1209) and clear (1208) put identical keys, so swapping the two calls reverses the
	 * action with no other difference.
	 */
	public static ServerMessage buildTargetSet(int userId, int type) {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 1209);
			msg.put("l21", userId);
			msg.put("g20", type);
		} catch (Throwable e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	public static ServerMessage buildTargetClear(int userId, int type) {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 1208);
			msg.put("l21", userId);
			msg.put("g20", type);
		} catch (Throwable e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * Identified by "e0" plus "c11", without "a0", which sets it apart from buildBetWithIndex.
	 */
	public static ServerMessage buildBetWithRef(long roomId, long tableId, long amount, boolean flag) {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 1104);
			msg.put("g21", roomId);
			msg.put("d11", tableId);
			msg.put("e0", amount);
			msg.put("c11", flag);
		} catch (Throwable e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * Carries its flag under "n1" rather than "c11", together with the "a0" index.
	 */
	public static ServerMessage buildBetWithIndex(long roomId, long tableId, long amount, int index, boolean flag) {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 1104);
			msg.put("g21", roomId);
			msg.put("d11", tableId);
			msg.put("e0", amount);
			msg.put("a0", index);
			msg.put("n1", flag);
		} catch (Throwable e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * Identified by "b4" plus the fixed "c20" true. A failure here returns null without printing.
	 */
	public static ServerMessage buildBetChoice(long roomId, long tableId, int option) {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 1104);
			msg.put("g21", roomId);
			msg.put("d11", tableId);
			msg.put("b4", option);
			msg.put("c20", true);
		} catch (Throwable e) {
			msg = null;
		}

		return msg;
	}

	/**
	 * Builds mid 1509 with the level under "g20".
	 */
	public static ServerMessage buildSetRoomLevel(int level) {
		ServerMessage msg = new ServerMessage();

		try {
			msg.put("mid", 1509);
			msg.put("g20", level);
		} catch (Exception e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * Paging uses "h8" for the page, "h9" for the starting point and "h10" for the limit. The
	 * room-detail builders below reuse "h7", "a0" and "h10" but fix "h8" at 1.
	 */
	public static ServerMessage buildBetDetail(int index, int type, long amount, int page, long from, int limit) {
		ServerMessage msg = new ServerMessage();

		try {
			msg.put("mid", 1801);
			msg.put("a0", index);
			msg.put("g20", type);
			msg.put("h7", amount);
			msg.put("h8", page);
			msg.put("h9", from);
			msg.put("h10", limit);
		} catch (Exception e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * Gift (1998) and exchange (1997) put the same "g20" and "a13" keys, so only the mid tells
	 * them apart.
	 */
	public static ServerMessage buildGiftRequest(int type, String code) {
		ServerMessage msg = new ServerMessage();

		try {
			msg.put("mid", 1998);
			msg.put("g20", type);
			msg.put("a13", code);
		} catch (Exception e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	public static ServerMessage buildExchangeRequest(int type, String code) {
		ServerMessage msg = new ServerMessage();

		try {
			msg.put("mid", 1997);
			msg.put("g20", type);
			msg.put("a13", code);
		} catch (Exception e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * Builds mid 1999; "s5" carries the type, a key no other builder here uses.
	 */
	public static ServerMessage buildRechargeRequest(String code, String password, int type) {
		ServerMessage msg = new ServerMessage();

		try {
			msg.put("mid", 1999);
			msg.put("a13", code);
			msg.put("f6", password);
			msg.put("s5", type);
		} catch (Exception e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * Builds mid 1996, adding the amount under "e0" to the type and code keys of the gift and
	 * exchange requests.
	 */
	public static ServerMessage buildOrderRequest(int type, String code, long amount) {
		ServerMessage msg = new ServerMessage();

		try {
			msg.put("mid", 1996);
			msg.put("g20", type);
			msg.put("a13", code);
			msg.put("e0", amount);
		} catch (Exception e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * Builds mid 2000 with the room id under "g21".
	 */
	public static ServerMessage buildRankRequest(long roomId) {
		ServerMessage msg = new ServerMessage();

		try {
			msg.put("mid", 2000);
			msg.put("g21", roomId);
		} catch (Exception e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * Each builder from here that puts only "mid" sends a request with no arguments.
	 */
	public static ServerMessage buildLogout() {
		ServerMessage msg = new ServerMessage();

		try {
			msg.put("mid", 2003);
		} catch (Exception e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * Builds mid 2010 with the int id under "l21", the key used for user ids elsewhere.
	 */
	public static ServerMessage buildSignIn(int userId) {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 2010);
			msg.put("l21", userId);
		} catch (Throwable e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	public static ServerMessage buildHeartbeatAck() {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 2015);
		} catch (Throwable e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * "p14" carries the language value and appears in no other builder.
	 */
	public static ServerMessage buildSetLanguage(int language) {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 2016);
			msg.put("p14", language);
		} catch (Throwable e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * Type and content go under "p12" and "p13".
	 */
	public static ServerMessage buildReportRequest(int type, String content) {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 2017);
			msg.put("p12", type);
			msg.put("p13", content);
		} catch (Throwable e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	public static ServerMessage buildRefresh() {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 2020);
		} catch (Throwable e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * Builds mid 2021 with the amount under "e0" and the type under "g20".
	 */
	public static ServerMessage buildRoomSetting(int amount, int type) {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 2021);
			msg.put("e0", amount);
			msg.put("g20", type);
		} catch (Throwable e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	public static ServerMessage buildGetTodo() {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 2022);
		} catch (Throwable e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	public static ServerMessage buildOpenShop() {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 2028);
		} catch (Throwable e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	public static ServerMessage buildCloseShop() {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 2025);
		} catch (Throwable e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * getMail sends mid 2026 bare, while getMailPage sends 2024 with a count under "c6".
	 */
	public static ServerMessage getMail() {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 2026);
		} catch (Throwable e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	public static ServerMessage buildExchangeList() {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 2023);
		} catch (Throwable e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * "c6" also carries the mode in buildSetRoomMode, under a different mid.
	 */
	public static ServerMessage getMailPage(int count) {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 2024);
			msg.put("c6", count);
		} catch (Throwable e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * The "l7" signature is supplied already computed by the caller, unlike the login builders,
	 * which compute it themselves.
	 */
	public static ServerMessage buildBindAccount(String credential, String account, String signature) {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 2027);
			msg.put("l6", credential);
			msg.put("b21", account);
			msg.put("l7", signature);
		} catch (Throwable e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	public static ServerMessage buildSyncClock() {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 2029);
		} catch (Throwable e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	public static ServerMessage buildResetState() {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 2030);
		} catch (Throwable e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	public static ServerMessage buildFinish() {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 2039);
		} catch (Throwable e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * "h8" is always 1, so this request always asks for the first page at the given limit.
	 */
	public static ServerMessage buildRoomDetail(long amount, int index, int limit) {
		ServerMessage msg = new ServerMessage();

		try {
			msg.put("mid", 2046);
			msg.put("h7", amount);
			msg.put("a0", index);
			msg.put("h10", limit);
			msg.put("h8", 1);
		} catch (Exception e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * Shares mid 2048 with buildRoomCount. This version sends "h7", "n0" and "h10", while the
	 * count version sends "f10" instead.
	 */
	public static ServerMessage buildRoomDetailText(long amount, int index, int limit, String text) {
		ServerMessage msg = new ServerMessage();

		try {
			msg.put("mid", 2048);
			msg.put("h7", amount);
			msg.put("n0", text);
			msg.put("a0", index);
			msg.put("h10", limit);
			msg.put("h8", 1);
		} catch (Exception e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	public static ServerMessage buildRoomCount(int index, int count) {
		ServerMessage msg = new ServerMessage();

		try {
			msg.put("mid", 2048);
			msg.put("f10", count);
			msg.put("a0", index);
			msg.put("h8", 1);
		} catch (Exception e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * Shares mid 2070 with buildRoomCountTwo and buildRoomDetailFour. buildRoomDetailFour puts the
	 * identical key set, so the two return equivalent messages for equal arguments.
	 */
	public static ServerMessage buildRoomDetailTwo(long amount, int index, int limit, String text) {
		ServerMessage msg = new ServerMessage();

		try {
			msg.put("mid", 2070);
			msg.put("h7", amount);
			msg.put("n0", text);
			msg.put("a0", index);
			msg.put("h10", limit);
			msg.put("h8", 1);
		} catch (Exception e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	public static ServerMessage buildRoomCountTwo(int index, int count) {
		ServerMessage msg = new ServerMessage();

		try {
			msg.put("mid", 2070);
			msg.put("f10", count);
			msg.put("a0", index);
			msg.put("h8", 1);
		} catch (Exception e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * Uses mid 2049 with the same keys as the 2048 and 2070 text variants, so only the mid
	 * separates these requests.
	 */
	public static ServerMessage buildRoomDetailThree(long amount, int index, int limit, String text) {
		ServerMessage msg = new ServerMessage();

		try {
			msg.put("mid", 2049);
			msg.put("h7", amount);
			msg.put("n0", text);
			msg.put("a0", index);
			msg.put("h10", limit);
			msg.put("h8", 1);
		} catch (Exception e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * Builds mid 2051 with only the limit under "h10".
	 */
	public static ServerMessage buildGetRoomInfo(int limit) {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 2051);
			msg.put("h10", limit);
		} catch (Throwable e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * The room name goes under "h1", which holds the username in the login builders.
	 */
	public static ServerMessage buildSetRoomName(String name) {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 2052);
			msg.put("h1", name);
		} catch (Throwable e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	public static ServerMessage buildSetRoomMode(int mode) {
		ServerMessage msg = null;

		try {
			msg = new ServerMessage();
			msg.put("mid", 2053);
			msg.put("c6", mode);
		} catch (Throwable e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	public static ServerMessage buildRoomDetailFour(long amount, int index, int limit, String text) {
		ServerMessage msg = new ServerMessage();

		try {
			msg.put("mid", 2070);
			msg.put("h7", amount);
			msg.put("n0", text);
			msg.put("a0", index);
			msg.put("h10", limit);
			msg.put("h8", 1);
		} catch (Exception e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

	/**
	 * The int argument is sent under "l21" with mid 2054.
	 */
	public static ServerMessage buildSetRoomLimit(int userId) {
		ServerMessage msg = new ServerMessage();

		try {
			msg.put("mid", 2054);
			msg.put("l21", userId);
		} catch (Exception e) {
			e.printStackTrace();
			msg = null;
		}

		return msg;
	}

}
