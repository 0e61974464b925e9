/*
 * Runnable that makes tabLc, tabVp and tabRules touchable again. These are the same three tabs
 * that ModeFourClickListener disables.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.Touchable;

class TabTouchEnabler implements Runnable {
    final HistoryScreen screen;

    TabTouchEnabler(HistoryScreen historyScreen) {
        this.screen = historyScreen;
    }

    @Override
    public void run() {
        this.screen.tabLc.setTouchable(Touchable.enabled);
        this.screen.tabVp.setTouchable(Touchable.enabled);
        this.screen.tabRules.setTouchable(Touchable.enabled);
    }
}
