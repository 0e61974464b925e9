/*
 * Click listener for one game row in GameGuideDialog. A click on an inactive row stores that
 * game's name, scrolls the content back to the top, and then either sends a request or switches
 * the host's mode locally, depending on GameConfig.speed. It then walks every mode button to flip
 * the chosen one, dim the rest, and scroll the mode list toward the chosen row.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.TableUtils;
import callavo.gamedoithuong.online.model.RequestFactory;
import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;
import callavo.gamedoithuong.online.ui.FlipButton;

class ItemSelectListener extends ClickListener {

    final GameGuideDialog parent;
    final FlipButton row;
    final int index;

    ItemSelectListener(GameGuideDialog parentDialog, FlipButton rowButton, int rowIndex) {
        this.parent = parentDialog;
        this.row = rowButton;
        this.index = rowIndex;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Clicking the row that is already active does nothing, so no repeat request or redraw
        // happens.
        if (row.isActive())
            return;
        parent.gameTitle = TableUtils.getGameName(index);
        parent.contentScroll.setScrollPercentY(0f);
        // With speed 1 the server is asked, and with speed 0 the mode changes locally. Any other
        // speed does neither, but the buttons below are still updated.
        if (GameConfig.speed == 1) {
            NetworkSender.send(RequestFactory.buildSignIn(index));
        } else if (GameConfig.speed == 0) {
            GameConfig.roundNumber = index;
            parent.host.setMode(index);
            parent.host.refreshMode();
        }
        // count is the button's position in gameModeButtons and drives the scroll amount.
        int count = 0;
        for (FlipButton btn : parent.gameModeButtons) {
            btn.getFrontImage().getColor().a = 0.9f;
            if (btn == row) {
                if (btn == parent.xitoButton) {
                    // xito scrolls by count*0.062, for example count 4 gives 0.248; maubinh always
                    // jumps to 0.93.
                    parent.gameModeScroll.setScrollPercentY(count * 0.062f);
                }
                else if (btn == parent.maubinhButton) {
                    parent.gameModeScroll.setScrollPercentY(0.93f);
                }
                else
                    parent.gameModeScroll.setScrollPercentY((count * 2 - 1) * 0.062f);
                btn.setImagesFlipped(true);
            }
            else {
                btn.setImagesFlipped(false);
                // Unchosen buttons drop to alpha 0.18, while the chosen one keeps the 0.9 set at
                // the top of the loop.
                btn.getFrontImage().getColor().a = 0.18f;
            }
            count++;
        }
    }

}
