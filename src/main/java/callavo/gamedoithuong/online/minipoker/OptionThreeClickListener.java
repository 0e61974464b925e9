/*
 * Selects bet option 3. It flips only the third button and sends a room-detail request with
 * arguments 3, 2, 0. It then sets selectedOption, takes amount from thirdBetId when that id is
 * non-empty, and clears pendingAuto.
 */
package callavo.gamedoithuong.online.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;

class OptionThreeClickListener extends ClickListener {

    final MiniPokerPanel panel;

    OptionThreeClickListener(MiniPokerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        panel.thirdButton.setFlipped(true);
        panel.firstButton.setFlipped(false);
        panel.secondButton.setFlipped(false);
        // The request is sent before the parse. If the parse throws, the request has already gone
        // out, but pendingAuto is not cleared.
        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildRoomDetail(3, 2, 0));
        panel.selectedOption = 3;
        if(!panel.thirdBetId.equals("")) {
            panel.setAmount(Long.parseLong(panel.thirdBetId));
        }
        MiniPokerScreen.getInstance().getAutoPanel().setPendingAuto(false);
        MiniPokerScreen.getInstance().getAutoPanel().setPendingAuto(false);
    }
}
