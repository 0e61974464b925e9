/*
 * Lobby screen for the XÌ TỐ table: entering a desk opens a bet dialog, and a successful reply
 * switches to a GameTableScreen. processRound first gives the whole batch to the base lobby. It
 * then scans the batch while holding its lock for mid 1100 and mid 1105. A failure shows a toast;
 * success updates the shared room config, sets GameTableScreen's static state to START and shows a
 * new GameTableScreen. Exceptions are printed and swallowed.
 */
package callavo.gamedoithuong.online.table2;

import com.badlogic.gdx.Gdx;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.ui.listeners.BetDialog;
import callavo.gamedoithuong.online.json.ServerMessage;
import callavo.gamedoithuong.online.lobby.DeskInfo;
import callavo.gamedoithuong.online.lobby.LobbyScreen;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.TableUtils;
import callavo.gamedoithuong.online.response.JoinResponse;
import callavo.gamedoithuong.online.response.MatchNewResponse;

import java.util.Vector;

public class XitoBoardScreen extends LobbyScreen {
	private static String TAG = "XitoBoardScreen";

	private BetDialog betDialog;

	public XitoBoardScreen(ScreenTransitionGame game) {
		super(game);
		title = "XÌ TỐ";
	}

	@Override
	public void processRound(Vector<ServerMessage> mm) {
		super.processRound(mm);

		try {
			synchronized (mm) {
				for (final ServerMessage message : mm) {
					switch (message.getInt("mid")) {
						case 1100:
							MatchNewResponse mnre = new MatchNewResponse(
									message);
							if (!mnre.isSuccess()) {
								showToast(mnre.getMessage(), 100, 500, true);
								continue;
							}

							// GameState is not imported here, so the name resolves to a type in
							// this package.
							GameTableScreen.state = GameState.START;

							TableUtils.joinTable(mnre, true);
							// This needs joinTable to have set gameRoom; if it did not, the
							// exception ends the scan of the remaining messages.
							GameConfig.gameRoom.isViewer = false;
							gameApp.showScreen(new GameTableScreen(gameApp));
							continue;

						case 1105:

							JoinResponse jre = new JoinResponse(message);
							if (!jre.isSuccess()) {
								showToast(jre.getMessage(), 100, 500, true);
								Gdx.app.log(TAG,
										"loi vao ban choi " + jre.getMessage());
								continue;
							}

							TableUtils.sendTableRequest(jre);
							// Unlike the 1100 case, the table is shown only when a room was set.
							if (GameConfig.gameRoom != null) {
								GameTableScreen.state = GameState.START;
								gameApp.showScreen(new GameTableScreen(gameApp));
							}

							continue;
					}

				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void enterRoom(DeskInfo desk) {
		// A new dialog is built on the main and overlay stages each time a desk is entered,
		// replacing the earlier reference.
		betDialog = new BetDialog(mainStage,overlayStage);
		betDialog.show(true, true, desk);
	}
}
