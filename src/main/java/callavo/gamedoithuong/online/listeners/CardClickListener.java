/*
 * Click handler for a HomeScreen card. It plays a short press pulse on the card. Then, depending
 * on the GameConfig award flags, it either switches to a new HistoryScreen or shows the configured
 * message as a toast.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.ui.HighlightGroup;

class CardClickListener extends ClickListener {
    final HomeScreen screen;
    final HighlightGroup card;

    CardClickListener(HomeScreen homeScreen, HighlightGroup highlightGroup) {
        this.screen = homeScreen;
        this.card = highlightGroup;
    }

    @Override
    public void clicked(InputEvent inputEvent, float f, float f2) {
        // Align value 1 is center in libGDX, so the 0.95 dip shrinks the card toward its middle
        // rather than its corner.
        this.card.setOrigin(1);
        this.card.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.04f), Actions.scaleTo(1.0f, 1.0f, 0.03f)));
        // Navigation happens only when allowAward is "1" and its message is empty. Any other
        // allowAward value leaves just the pulse.
        if (GameConfig.allowAward.equals("1") && GameConfig.allowAwardMessage.equals("")) {
            this.screen.gameApp.showScreen(new HistoryScreen(this.screen.gameApp));
            // Stores the home scroll position so ScrollRestoreTask can reapply it later.
            GameConfig.animScale = this.screen.gameScroll.getScrollPercentX();
        } else if (GameConfig.allowAward.equals("1") && !GameConfig.allowAwardMessage.equals("")) {
            this.screen.showToast(GameConfig.allowAwardMessage, 100, 770, true);
        }
    }
}
