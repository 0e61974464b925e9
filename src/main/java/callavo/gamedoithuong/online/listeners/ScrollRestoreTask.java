/*
 * Runnable that reapplies the horizontal scroll percent saved in GameConfig.animScale to
 * HomeScreen's gameScroll.
 */
package callavo.gamedoithuong.online.listeners;

import callavo.gamedoithuong.online.model2.GameConfig;

class ScrollRestoreTask implements Runnable {
    final HomeScreen screen;

    ScrollRestoreTask(HomeScreen homeScreen) {
        this.screen = homeScreen;
    }

    @Override
    public void run() {
        this.screen.gameScroll.setScrollPercentX(GameConfig.animScale);
    }
}
