/*
 * Selects bet option 2. It flips only the second button, sets selectedOption to 2 and takes amount
 * from secondBetId when that id is non-empty. It then sends a room-detail request with arguments
 * 2, 2, 0 and clears pendingAuto.
 */
package callavo.gamedoithuong.online.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;

class OptionTwoClickListener extends ClickListener {

    final MiniPokerPanel panel;

    OptionTwoClickListener(MiniPokerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        panel.secondButton.setFlipped(true);
        panel.thirdButton.setFlipped(false);
        panel.firstButton.setFlipped(false);
        panel.selectedOption = 2;
        if(!panel.secondBetId.equals("")) {
            // If the parse throws, the buttons and selectedOption have already changed, but no
            // request is sent and pendingAuto keeps its value.
            panel.setAmount(Long.parseLong(panel.secondBetId));
        }
        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildRoomDetail(2, 2, 0));
        MiniPokerScreen.getInstance().getAutoPanel().setPendingAuto(false);
        MiniPokerScreen.getInstance().getAutoPanel().setPendingAuto(false);
    }
}
