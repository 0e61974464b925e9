/*
 * A lobby screen that opens the card table when a match is created or joined, judged from each
 * batch of server messages. Messages with mid 1100 are parsed as MatchNewResponse and those with
 * 1105 as JoinResponse. A failure shows a toast; success sets TienlenScreen.state to START,
 * registers the table through TableUtils and switches to a new TienlenScreen. The whole batch then
 * goes to LobbyScreen.processRound.
 */
package callavo.gamedoithuong.online.tienlen;

import com.badlogic.gdx.Gdx;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.game.tienlen.GameState;
import callavo.gamedoithuong.online.lobby.LobbyScreen;
import callavo.gamedoithuong.online.json.ServerMessage;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.TableUtils;
import callavo.gamedoithuong.online.response.JoinResponse;
import callavo.gamedoithuong.online.response.MatchNewResponse;

import java.util.Vector;

public class TienlenBoardScreen extends LobbyScreen{

	private static String TAG = "TienlenBoardScreen";

	public TienlenBoardScreen(ScreenTransitionGame gameApp)
	{
		super(gameApp);
		this.title = "TI\u1ebeN L\u00caN \u0110\u1ebeM L\u00c1";
		Gdx.app.log(TAG,"khoi tao TienlenBoardScreen");
	}

	@Override
	public void processRound(Vector<ServerMessage> messages) {
		try {
			// The lock on messages is held through both this loop and the super call, so other
			// code synchronizing on the same Vector waits for both.
			synchronized (messages){
				for(ServerMessage m : messages){
					int mid = m.getInt("mid");
					switch(mid){
					case 1100:
						MatchNewResponse res0 = new MatchNewResponse(m);
						Gdx.app.log(TAG, res0.toString());
						if (!res0.isSuccess()) {
							this.showToast(res0.getMessage(), 100, 500, true);
						} else {
							TienlenScreen.state = GameState.START;
							TableUtils.joinTable(res0, true);
							GameConfig.gameRoom.isViewer = false;
							gameApp.showScreen(new TienlenScreen(gameApp));
						}
						break;
					case 1105:
						JoinResponse res2 = new JoinResponse(m);
						Gdx.app.log(TAG, "join match "+ res2.toString());
						if (!res2.isSuccess()) {
							this.showToast(res2.getMessage(), 100, 500, true);
							Gdx.app.log(TAG, "loi vao ban choi "+ res2.getMessage());
						} else
						{
							TienlenScreen.state = GameState.START;
							TienlenScreen screen = new  TienlenScreen(gameApp);
							TableUtils.sendTableRequest(res2);
							// The screen is shown only if GameConfig.gameRoom is non-null after
							// sendTableRequest.
							if(GameConfig.gameRoom != null)
								gameApp.showScreen(screen);
						}
						break;
					default:
						break;
					}
				}
				super.processRound(messages);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
