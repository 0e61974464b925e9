/*
 * Lobby screen that handles table-entry replies itself before the base lobby sees the batch.
 * processRound walks the message vector while holding its lock. A message with mid 1100 becomes a
 * MatchNewResponse and one with mid 1105 becomes a JoinResponse. A failed reply shows a toast; a
 * successful one sets TableScreen's static state to START, updates the shared GameConfig room and
 * shows a new TableScreen. The whole batch, handled messages included, then goes to the base
 * processRound, and any exception is printed and swallowed.
 */
package callavo.gamedoithuong.online.game.table;

import com.badlogic.gdx.Gdx;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.json.ServerMessage;
import callavo.gamedoithuong.online.lobby.LobbyScreen;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.TableUtils;
import callavo.gamedoithuong.online.response.JoinResponse;
import callavo.gamedoithuong.online.response.MatchNewResponse;
import callavo.gamedoithuong.online.game.tienlen.GameState;

import java.util.Vector;

public class TienlenSoloBoardScreen  extends LobbyScreen {
	private static String TAG = "TienlenSoloBoardScreen";
	public TienlenSoloBoardScreen(ScreenTransitionGame game) {
		super(game);
		title = "TIẾN LÊN SOLO";
		
		Gdx.app.log(TAG, "khoi tao TienlenSoloBoardScreen");

	}

	@Override
	public void processRound(Vector<ServerMessage> mm) {
		try {
			synchronized (mm) {
				for (final ServerMessage message : mm) {
					switch(message.getInt("mid")) {
					case 1100:
						MatchNewResponse mnre = new MatchNewResponse(message);
						if (!mnre.isSuccess()) {
							showToast(mnre.getMessage(), 100, 500, true);
							continue;
						}

						TableScreen.state = GameState.START;

						// joinTable must leave GameConfig.gameRoom non-null; otherwise the next
						// line throws, the catch ends the loop and the base handler never runs for
						// this batch.
						TableUtils.joinTable(mnre, true);
						GameConfig.gameRoom.isViewer = false;
						gameApp.showScreen(new TableScreen(gameApp));
						continue;

					case 1105:
						JoinResponse jre = new JoinResponse(message);
						if (!jre.isSuccess()) {
							showToast(jre.getMessage(), 100, 500, true);
							Gdx.app.log(TAG, "loi vao ban choi " + jre.getMessage());
							continue;
						}
					
						// The screen is built before the table request is sent, but it is shown
						// only when a room was set.
						TableScreen ts = new TableScreen(gameApp);
						TableUtils.sendTableRequest(jre);
						if (GameConfig.gameRoom != null) {
							TableScreen.state = GameState.START;
							gameApp.showScreen(ts);
						}
					
						continue;
					}
				}
			}
			// This call sits inside the try, so any exception in the loop also skips base
			// handling.
			super.processRound(mm);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
