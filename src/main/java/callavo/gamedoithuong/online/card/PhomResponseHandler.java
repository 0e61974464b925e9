/*
 * Lobby screen variant that watches the incoming packet queue for the two replies that seat the
 * player at a table, switches to a PhomScreen when either succeeds, and then lets LobbyScreen
 * process the whole queue, those packets included.
 */
package callavo.gamedoithuong.online.card;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.json.ServerMessage;
import callavo.gamedoithuong.online.lobby.LobbyScreen;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.TableUtils;
import callavo.gamedoithuong.online.response.JoinResponse;
import callavo.gamedoithuong.online.response.MatchNewResponse;

import java.util.Vector;

public class PhomResponseHandler extends LobbyScreen {
    public PhomResponseHandler(ScreenTransitionGame gameApp) {
        super(gameApp);
        title = "PH\u1eceM";
    }

    @Override
    public void processRound(Vector<ServerMessage> packetQueue) {
        try {
            // Both this loop and the superclass pass run under the queue's lock, so writers
            // locking the same vector wait until both finish.
            synchronized (packetQueue) {
                for (ServerMessage msg : packetQueue) {
                    int mid = msg.getInt("mid");
                    switch (mid) {
                        case 1100: {
                            MatchNewResponse match = new MatchNewResponse(msg);
                            // A failed reply shows its message; break leaves only the switch, so
                            // later packets are still handled.
                            if (!match.isSuccess()) {
                                showToast(match.getMessage(), 100, 500, true);
                                break;
                            }

                            // State is reset to START and the table joined before the screen is
                            // built, and the user enters as a player rather than a viewer.
                            PhomScreen.state = PhomState.START;
                            TableUtils.joinTable(match, true);
                            GameConfig.gameRoom.isViewer = false ;
                            gameApp.showScreen(new PhomScreen(gameApp));
                        } break;
                        case 1105: {
                            JoinResponse jr = new JoinResponse(msg);
                            if (!jr.isSuccess()) {
                                showToast(jr.getMessage(), 100, 500, true);
                                break;
                            }

                            PhomScreen.state = PhomState.START;
                            // The screen is built before sendTableRequest but shown only if a game
                            // room exists afterwards.
                            PhomScreen game = new PhomScreen(gameApp);
                            TableUtils.sendTableRequest(jr);
                            if (GameConfig.gameRoom != null) {
                                gameApp.showScreen(game);
                            }
                        } break;

                    }
                }
                super.processRound(packetQueue);
            }
        } catch (Exception e) {
            // Any exception, from parsing or screen setup, is printed and the rest of the queue,
            // including the superclass pass, is skipped for this round.
            e.printStackTrace();
        }
    }
}
