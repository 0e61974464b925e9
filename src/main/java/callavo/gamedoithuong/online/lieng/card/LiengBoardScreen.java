/*
 * Lets the base lobby handle each batch of server messages, then acts on message ids 1100 and
 * 1105. On success it sets the shared table state to START and switches to a new table screen; on
 * failure it shows a toast and logs the message. Entering a room opens a bet dialog for the chosen
 * desk instead of joining at once.
 */
package callavo.gamedoithuong.online.lieng.card;

import com.badlogic.gdx.Gdx;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.json.ServerMessage;
import callavo.gamedoithuong.online.lobby.DeskInfo;
import callavo.gamedoithuong.online.lobby.LobbyScreen;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.TableUtils;
import callavo.gamedoithuong.online.response.JoinResponse;
import callavo.gamedoithuong.online.response.MatchNewResponse;
import callavo.gamedoithuong.online.ui.listeners.BetDialog;

import java.util.Vector;

public class LiengBoardScreen extends LobbyScreen {

	private static String logTag = "LiengBoardScreen";
	private BetDialog betDialog;

	public LiengBoardScreen(ScreenTransitionGame gamet) {
		super(gamet);
		title = "LI\u00CANG";
	}

	@Override
	public void processRound(Vector<ServerMessage> list) {
		super.processRound(list);

		try {
			// The list stays locked for the whole loop, so any other code that locks the same
			// Vector cannot change it during iteration.
			synchronized (list) {
				for (ServerMessage message : list) {
					int id = message.getInt("mid");

					switch (id) {

					case 1100: {
						MatchNewResponse matchNew = new MatchNewResponse(message);

						if (!matchNew.isSuccess()) {
							showToast(matchNew.getMessage(), 100, 500, true);
							Gdx.app.log(logTag, "loi vao ban choi " + matchNew.getMessage());
							break;
						}
						GameTableScreen.state = GameState.START;
						TableUtils.joinTable(matchNew, true);
						// For 1100 the player is marked as a participant, not a viewer, before the
						// table screen is built.
						GameConfig.gameRoom.isViewer = false;
						gameApp.showScreen(new GameTableScreen(gameApp));
						break;
					}
					case 1105: {

						final JoinResponse join = new JoinResponse(message);
						Gdx.app.log(logTag, join.toString());

						if (!join.isSuccess()) {
							showToast(join.getMessage(), 100, 500, true);
							Gdx.app.log(logTag, "loi vao ban choi " + join.getMessage());
							break;
						}

						GameTableScreen.state = GameState.START;
						// For 1105 the table screen is built before sendTableRequest, and it is
						// shown only if a game room is set afterwards.
						GameTableScreen gameScreen = new GameTableScreen(gameApp);

						TableUtils.sendTableRequest(join);
						if (GameConfig.gameRoom != null) {
							gameApp.showScreen(gameScreen);
						}

						break;
					}

					}
				}
			}
		} catch (Exception e) {
			// Any exception, including a failed read of a message field, is printed and ends
			// processing of the rest of this batch.
			e.printStackTrace();
		}
	}

	@Override
	public void enterRoom(DeskInfo desk) {
		betDialog = new BetDialog(mainStage, overlayStage);
		betDialog.show(true, true, desk);
	}

}
