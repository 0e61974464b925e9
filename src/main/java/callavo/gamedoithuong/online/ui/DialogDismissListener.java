/*
 * Click handler for the dialog that MainMenu.confirmLeave builds: it sends a record request with
 * code 0 for the current user and match. It then calls showMessage on menu.dialog with empty text,
 * no listener and both flags false; confirmLeave sets menu.dialog before it attaches this
 * listener.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;
import callavo.gamedoithuong.online.model.RequestFactory;

/** lang nghe su kien dong dialog */
class DialogDismissListener extends ClickListener {
    final MainMenu menu;

    DialogDismissListener(MainMenu main) {
        this.menu = main;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        NetworkSender.send(RequestFactory.buildRecordRequest(callavo.gamedoithuong.online.model2.GameConfig.roomDetails.userId, callavo.gamedoithuong.online.model2.GameConfig.gameRoom.matchId, 0));
        this.menu.dialog.showMessage("", null, false, false);
    }
}
