/*
 * Runnable that turns touch input back on for tabHistory, tabLc and tabRules on its HistoryScreen.
 * These are the same three tabs that ModeTwoClickListener disables.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.Touchable;

class ButtonTouchEnabler implements Runnable {
    final HistoryScreen screen;

    ButtonTouchEnabler(HistoryScreen historyScreen) {
        this.screen = historyScreen;
    }

    @Override
    public void run() {
        this.screen.tabHistory.setTouchable(Touchable.enabled);
        this.screen.tabLc.setTouchable(Touchable.enabled);
        this.screen.tabRules.setTouchable(Touchable.enabled);
    }
}
