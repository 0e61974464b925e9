/*
 * Selects bet option 1. It clears pendingAuto, flips only the first button, sets selectedOption to
 * 1, and takes amount from firstBetId when that id is non-empty. Finally it sends a room-detail
 * request with arguments 1, 2, 0.
 */
package callavo.gamedoithuong.online.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;

class OptionOneClickListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {

    final MiniPokerPanel panel;

    OptionOneClickListener(MiniPokerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        MiniPokerScreen.getInstance().getAutoPanel().setPendingAuto(false);
        MiniPokerScreen.getInstance().getAutoPanel().setPendingAuto(false);
        panel.firstButton.setFlipped(true);
        panel.thirdButton.setFlipped(false);
        panel.secondButton.setFlipped(false);
        panel.selectedOption = 1;
        if(!panel.firstBetId.equals("")) {
            // If the id is not numeric, parseLong throws and the request below is not sent.
            panel.setAmount(Long.parseLong(panel.firstBetId));
        }
        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildRoomDetail(1, 2, 0));
    }
}
