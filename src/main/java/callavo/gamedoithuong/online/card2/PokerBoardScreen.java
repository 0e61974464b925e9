/*
 * A lobby screen that, after the base class handles a message batch, scans it for join and match
 * replies. A successful reply sets PokerTableScreen.tableState to START and switches to a new
 * PokerTableScreen, while a failed one shows the server's message as a toast. Choosing a desk
 * opens a bet dialog instead of joining directly.
 */
package callavo.gamedoithuong.online.card2;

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

public class PokerBoardScreen extends LobbyScreen {
	private static String LOG_TAG = "PokerBoardScreen";
	public PokerBoardScreen(ScreenTransitionGame game) {
		super(game);
		title = "POKER";
		Gdx.app.log(LOG_TAG, "khoi tao PokerBoardScreen");
	}
	
	@Override
	public void processRound(Vector<ServerMessage> messages) {
		super.processRound(messages);
		try {
			// Vector methods lock on the vector itself, so holding that lock stops other threads
			// from changing it during this iteration.
			synchronized (messages) {
				for (ServerMessage message : messages) {
					// Any id other than the two handled here is ignored by this screen.
					switch (message.getInt("mid")) {
					case 1105://CMD_JOIN
					{
						JoinResponse joinResponse = new JoinResponse(
								message);
						if (!joinResponse.isSuccess()) {
							showToast(joinResponse.getMessage(), 100, 500, true);
							Gdx.app.log(LOG_TAG, "loi vao ban choi " + joinResponse.getMessage());
						} else {
							PokerTableScreen.tableState = TableState.START;
							PokerTableScreen gameTableScreen = new PokerTableScreen(gameApp);
							
							TableUtils.sendTableRequest(joinResponse);
							// The table screen is shown only when a room is set; otherwise the
							// screen built above is simply dropped.
							if (GameConfig.gameRoom != null)
								gameApp.showScreen(gameTableScreen);
						}
						break;
					}
					case 1100:
					{/*return match game vl gm vao match luon*/
						MatchNewResponse matchNew = new MatchNewResponse(
								message);
						if (!matchNew.isSuccess()) {
							showToast(matchNew.getMessage(), 100, 500, true);
						} else {
							TableUtils.joinTable(matchNew, true);
							PokerTableScreen.tableState = TableState.START;
							// gameRoom is read without a null check here, unlike in the join
							// branch.
							GameConfig.gameRoom.isViewer = false;
							gameApp.showScreen(new PokerTableScreen(gameApp));
						}
						break;
					}

					}
				}
			}
		} catch (Exception e) {
			// Any exception ends the loop, so the rest of the batch is not handled by this screen.
			e.printStackTrace();
		}
	}
	private BetDialog betDialog;
	@Override
	public void enterRoom(final DeskInfo desk) {		
		// A new dialog is built on every call, replacing the reference to the previous one.
		betDialog = new BetDialog(this.mainStage, this.overlayStage);	
		betDialog.show(true, true, desk);
	}
}
