/*
 * Lobby screen for the SÂM LỐC game that handles match replies before handing each batch to
 * LobbyScreen's own processing. For message id 1100 or 1105 it either shows the server's failure
 * text as a toast, or resets SamScreen.state to START, sets up the table through TableUtils and
 * switches to a new SamScreen.
 */
package callavo.gamedoithuong.online.card3;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.json.ServerMessage;
import callavo.gamedoithuong.online.lobby.LobbyScreen;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.TableUtils;
import callavo.gamedoithuong.online.response.JoinResponse;
import callavo.gamedoithuong.online.response.MatchNewResponse;

import java.util.Vector;

public class SamLocHandler extends LobbyScreen {

    public SamLocHandler(ScreenTransitionGame gameApp) {
        super(gameApp);
        title = "SÂM LỐC";

    }


    @Override
    public void processRound(Vector<ServerMessage> roundMessages) {
        try {                
            // Holds the Vector's own lock for the whole pass, including super.processRound, so
            // other code synchronizing on it cannot change it mid-iteration.
            synchronized (roundMessages) {
                for (ServerMessage aMessage : roundMessages) {
                    int mid = aMessage.getInt("mid");
                    switch (mid) {
                        // new match reply
                        case 1100:
                            MatchNewResponse matchNewResponse = new MatchNewResponse(aMessage);
                            if (!matchNewResponse.isSuccess()) {
                            	showToast(matchNewResponse.getMessage(), 100, 500, true);
                            } else {
                                SamScreen.state = GameState.START;
                                TableUtils.joinTable(matchNewResponse, true);
                                // A new-match reply marks the local user as a player, not a
                                // viewer, before SamScreen is shown.
                                GameConfig.gameRoom.isViewer = false;
                                gameApp.showScreen(new SamScreen(gameApp));
                            }

                            break;

                        // join reply
                        case 1105:
                            JoinResponse response = new JoinResponse(aMessage);
                            if (!response.isSuccess()) {
                                showToast(response.getMessage(), 100, 500, true);

                            } else {


                                SamScreen.state = GameState.START;
                                // The SamScreen is built before the table request is sent, but it
                                // is shown only if GameConfig.gameRoom is non-null afterwards.
                                SamScreen samScreen = new SamScreen(gameApp);
                                TableUtils.sendTableRequest(response);
                                if (GameConfig.gameRoom != null) {
                                    gameApp.showScreen(samScreen);
                                }

                            }
                            break;
                    }

                }
                super.processRound(roundMessages);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
