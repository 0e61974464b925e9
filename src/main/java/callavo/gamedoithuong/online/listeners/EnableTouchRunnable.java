/*
 * Re-enables touch on the history, Vp and rules tabs of a HistoryScreen, the same three tabs that
 * LeaveTableClickListener disables when it switches mode.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.Touchable;

class EnableTouchRunnable implements Runnable {
    final HistoryScreen screen;
    EnableTouchRunnable(HistoryScreen screen) { this.screen = screen; }
    @Override public void run() {
        screen.tabHistory.setTouchable(Touchable.enabled);
        screen.tabVp.setTouchable(Touchable.enabled);
        screen.tabRules.setTouchable(Touchable.enabled);
    }
}
