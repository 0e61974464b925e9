/*
 * Lobby screen for the solo mode that checks each incoming server message for two ids before
 * handing the whole batch to the base lobby. Replies with id 1100 are parsed as MatchNewResponse
 * and replies with id 1105 as JoinResponse. On failure a toast shows the server's message. On
 * success the shared solo state is set to START, table data is applied through TableUtils and a
 * SamSoloScreen is shown. The batch is processed while holding the vector's lock.
 */
package callavo.gamedoithuong.online.g.g;

import com.badlogic.gdx.Gdx;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.card3.GameState;
import callavo.gamedoithuong.online.lobby.LobbyScreen;
import callavo.gamedoithuong.online.json.ServerMessage;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.TableUtils;
import callavo.gamedoithuong.online.response.JoinResponse;
import callavo.gamedoithuong.online.response.MatchNewResponse;

import java.util.Iterator;
import java.util.Vector;

public class SoloJoinScreen extends LobbyScreen {
    private static String TAG = "PokerCard";

	public SoloJoinScreen(ScreenTransitionGame game) {
		super(game);
		title = "SÂM LỐC SOLO";
	}

    @Override
    public void processRound(Vector<ServerMessage> vector) {
        try {
            // Holding the lock stops other threads from changing the vector during iteration, and
            // the base processRound also runs inside it, so it sees the same messages, including
            // those handled here.
            synchronized (vector) {
                Iterator iterator = vector.iterator();
                while (iterator.hasNext()) {
                    ServerMessage serverMessage = (ServerMessage) iterator.next();
                    switch (serverMessage.getInt("mid")) {
						case 1100:
							MatchNewResponse vsMatchNew = new MatchNewResponse(serverMessage);
							Gdx.app.log(TAG, vsMatchNew.toString());
							if (!vsMatchNew.isSuccess()) {
								showToast(vsMatchNew.getMessage(), 100, 500, true);
								continue;
							}
							SamSoloScreen.state = GameState.START;
							TableUtils.joinTable(vsMatchNew, true);
							GameConfig.gameRoom.isViewer = false;
							gameApp.showScreen(new SamSoloScreen(gameApp));
							continue;
						case 1105:
							JoinResponse joinResponse = new JoinResponse(serverMessage);
							Gdx.app.log(TAG, joinResponse.toString());
							if (!joinResponse.isSuccess()) {
								showToast(joinResponse.getMessage(), 100, 500, true);
								Gdx.app.log(TAG, "loi vao ban choi " + joinResponse.getMessage());
								continue;
							}
							SamSoloScreen.state = GameState.START;
							SamSoloScreen screen = new SamSoloScreen(gameApp);
							TableUtils.sendTableRequest(joinResponse);
							// The new screen is shown only when gameRoom is non-null after
							// sendTableRequest runs; otherwise the screen that was built is
							// dropped.
							if (GameConfig.gameRoom != null) gameApp.showScreen(screen);
							continue;
					}
				}
				super.processRound(vector);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
