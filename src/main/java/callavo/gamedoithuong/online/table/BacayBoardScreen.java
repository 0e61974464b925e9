/*
 * Reacts to lobby server messages for this card game. A mid 1100 message is read as a
 * MatchNewResponse and a mid 1105 message as a JoinResponse. On success either one sets
 * BacayTableScreen.state to START and switches to a BacayTableScreen; on failure it shows the
 * reply's message as a toast. The batch then goes to the lobby's own processRound.
 */
package callavo.gamedoithuong.online.table;

import com.badlogic.gdx.Gdx;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.json.ServerMessage;
import callavo.gamedoithuong.online.lobby.LobbyScreen;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.TableUtils;
import callavo.gamedoithuong.online.response.JoinResponse;
import callavo.gamedoithuong.online.response.MatchNewResponse;

import java.util.Vector;

public class BacayBoardScreen extends LobbyScreen {
private static String tag = "BacayBoardScreen";

	public BacayBoardScreen(ScreenTransitionGame game) {
		super(game);
		title="BA CÂY";
		Gdx.app.log(tag, "khoi tao BacayBoardScreen");
	}

	
	@Override
	public void processRound(Vector<ServerMessage> msgs) {
		try {
			// The lock on msgs is held through this loop and the lobby's pass. Any exception ends
			// the whole batch at the catch below.
			synchronized (msgs) {
				for(ServerMessage msg: msgs) {
				switch (msg.getInt("mid")) {
				case 1100:
					MatchNewResponse mNew = new MatchNewResponse(msg);
					if (mNew.isSuccess()) {
						BacayTableScreen.state = GameState.START;
						TableUtils.joinTable(mNew, true);
						GameConfig.gameRoom.isViewer = false;
						gameApp.showScreen(new BacayTableScreen(gameApp));
					} else {
						showToast(mNew.getMessage(), 100, 500, true);
					}
					break;
				case 1105:
					JoinResponse join = new JoinResponse(msg);
					if (join.isSuccess()) {
						BacayTableScreen.state = GameState.START;
						// The table screen is built before the request is sent, but it is shown
						// only if GameConfig.gameRoom is set afterwards.
						BacayTableScreen bt = new BacayTableScreen(gameApp);
						TableUtils.sendTableRequest(join);
						if (GameConfig.gameRoom != null)
							gameApp.showScreen(bt);
					} else {
						showToast(join.getMessage(), 100, 500, true);
					}
					break;
				}
				}
				super.processRound(msgs);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
}
