/*
 * Fills the shared GameConfig.gameRoom table for the game code held in GameConfig.seatIndex, maps
 * game codes to display names, and reorders seated players to follow a server id list. joinTable
 * and sendTableRequest each replace gameRoom with a new GameTable first, so resolvePlayers, which
 * reads gameRoom.players, must run after one of them. Both fill methods print and swallow any
 * exception.
 */
package callavo.gamedoithuong.online.model2;

import callavo.gamedoithuong.online.model.GameTable;
import callavo.gamedoithuong.online.model.PlayerState;
import callavo.gamedoithuong.online.response.JoinResponse;
import callavo.gamedoithuong.online.response.MatchNewResponse;

import java.util.Vector;

public class TableUtils {

	public static void joinTable(MatchNewResponse response, boolean isMeJoin) {
		try {
			GameConfig.gameRoom = new GameTable();
			// Codes 1, 10 and 13 keep 6 and the other listed codes override it. An unlisted code
			// gives 0, which is still passed on; for example, seatIndex 3 gives 7.
			int count = 6;
			String baseTextureUrl = "m_" + GameConfig.roomDetails.nickname;
			switch (GameConfig.seatIndex) {
			case 1:
			case 10:
			case 13:
				break;
			case 2:
				count = 5;
				break;
			case 3:
				count = 7;
				break;
			case 4:
				count = 4;
				break;
			case 5:
				count = 4;
				break;
			case 6:
				count = 2;
				break;
			case 7:
				count = 4;
				break;
			case 8:
				count = 4;
				break;
			case 12:
				count = 4;
				break;
			case 14:
				count = 4;
				break;
			case 17:
				count = 2;
				break;
			case 19:
				count = 2;
				break;
			default:
				count = 0;
				break;
			}
			GameConfig.gameRoom.applyTableInfo(response, isMeJoin, count, baseTextureUrl);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void sendTableRequest(JoinResponse taoBanResponse) {
		try {

			// The code-to-count table matches joinTable's, but an unlisted code returns before any
			// apply call and leaves gameRoom as the empty new table.
			GameConfig.gameRoom = new GameTable();

			switch (GameConfig.seatIndex) {
			case 1:
				GameConfig.gameRoom.applyGameInfo(taoBanResponse, 6);
				return;
			case 2:
				GameConfig.gameRoom.applyGameInfo(taoBanResponse, 5);
				return;
			case 3:
				GameConfig.gameRoom.applyGameInfo(taoBanResponse, 7);
				return;
			case 4:
				GameConfig.gameRoom.applyGameInfo(taoBanResponse, 4);
				return;
			case 5:
				GameConfig.gameRoom.applyGameInfo(taoBanResponse, 4);
				return;
			case 6:
				GameConfig.gameRoom.applyGameInfo(taoBanResponse, 2);
				return;
			case 7:
				GameConfig.gameRoom.applyGameInfo(taoBanResponse, 4);
				return;
			case 8:
				GameConfig.gameRoom.applyGameInfo(taoBanResponse, 4);
				return;
			case 10:
				GameConfig.gameRoom.applyGameInfo(taoBanResponse, 6);
				return;
			case 12:
				GameConfig.gameRoom.applyGameInfo(taoBanResponse, 4);
				return;
			case 13:
				GameConfig.gameRoom.applyGameInfo(taoBanResponse, 6);
				return;
			case 14:
				GameConfig.gameRoom.applyGameInfo(taoBanResponse, 4);
				return;
			case 17:
				GameConfig.gameRoom.applyGameInfo(taoBanResponse, 2);
				// Codes 17 and 19 break out of the switch and reach the call after it. Every other
				// listed code returns right after its own call.
				break;
			case 19:
				break;
			default:
				return;
			}
			GameConfig.gameRoom.applyGameInfo(taoBanResponse, 2);

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	/**
	 * Codes not listed, such as 15 or 16, give an empty string rather than null.
	 */
	public static String getGameName(final int seat) {
		String name;
		switch (seat) {
		case 1:
			name = "Ba Cây";
			break;
		case 2:
			name = "Xì Tố";
			break;
		case 3:
			name = "POKER";
			break;
		case 4:
			name = "Phỏm";
			break;
		case 5:
			name = "Tiến Lên";
			break;
		case 6:
			name = "Cờ Tướng";
			break;
		case 7:
			name = "Tiến Lên ĐL";
			break;
		case 8:
			name = "Tiến Lên Miền Bắc";
			break;
		case 9:
			name = "Caro";
			break;
		case 10:
			name = "Bầu Cua";
			break;
		case 11:
			name = "Game Chắn";
			break;
		case 12:
			name = "Sâm";
			break;
		case 13:
			name = "Liêng";
			break;
		case 14:
			name = "Mậu Binh";
			break;
		case 17:
			name = "Sâm SoLo";
			break;
		case 18:
			name = "Tài Xỉu";
			break;
		case 19:
			name = "Tiến lên SoLo";
			break;
		case 1000:
			name = "Oản Tù Tỳ";
			break;
		default:
			name = "";
			break;
		}
		return name;
	}

	/**
	 * Returns a new array sized like gameRoom.players, with each player at its resolved seat;
	 * gameRoom.players is not rearranged, but placed players get new pos and isObserve values. A
	 * null or empty list returns an all-null array and leaves scores untouched.
	 */
	public static PlayerState[] resolvePlayers(final Vector<Long> playerZIds) {
		final PlayerState[] players = new PlayerState[GameConfig.gameRoom.players.length];
		if (playerZIds == null || playerZIds.size() == 0) {
			return players;
		}
		GameConfig.gameRoom.scores = new long[playerZIds.size()];
		for (int i = 0; i < playerZIds.size(); i++) {
			GameConfig.gameRoom.scores[i] = playerZIds.elementAt(i);
		}

		// Holds the ids seat by seat, with 0 marking an empty seat, so a player id of 0 counts as
		// empty.
		long[] nSortable = new long[GameConfig.gameRoom.players.length];
		for (int i = 0; i < nSortable.length; i++) {
			nSortable[i] = GameConfig.gameRoom.players[i] == null ? 0 : GameConfig.gameRoom.players[i].id;
		}

		// Seats occupied by listed players are refilled in the order of the given list
		int scoreIndex = 0;
		for (int i = 0; i < GameConfig.gameRoom.players.length; i++) {
			// Example: seat ids [7,0,3,9] and list [3,7] give [3,0,7,9]. Seat 0 takes 3, seat 2
			// takes 7, and seat 3 keeps 9 because the list is used up.
			if (nSortable[i] == 0 || scoreIndex >= GameConfig.gameRoom.scores.length) {
				continue;
			}

			boolean isScorePlayer = false;
			for (long score : GameConfig.gameRoom.scores) {
				if (nSortable[i] == score) {
					isScorePlayer = true;
				}
			}

			if (isScorePlayer) {
				nSortable[i] = GameConfig.gameRoom.scores[scoreIndex];
				scoreIndex++;
			}
		}

		for (int i = 0; i < nSortable.length; i++) {
			if (nSortable[i] == 0) {
				continue;
			}
			// myIndex changes only when the user's id is seated; otherwise it keeps its old value.
			for (final PlayerState player : GameConfig.gameRoom.players) {
				if (player == null) {
					continue;
				}
				if (player.id == nSortable[i]) {
					player.pos = i;
					player.isObserve = false;
					players[i] = player;

					if (nSortable[i] == GameConfig.roomDetails.userId) {
						GameConfig.gameRoom.myIndex = i;
					}
				}
			}
		}

		return players;
	}
}
