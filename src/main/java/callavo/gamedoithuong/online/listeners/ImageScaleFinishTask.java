/*
 * Runs at the end of ImageScaleClickListener's bounce. It reads the screen fields through that
 * listener. Based on the GameConfig ranking flags, it either plays a sound and opens a LobbyScreen
 * or shows the ranking message as a toast.
 */
package callavo.gamedoithuong.online.listeners;

import callavo.gamedoithuong.online.MusicManager;
import callavo.gamedoithuong.online.model2.GameConfig;

class ImageScaleFinishTask implements Runnable {
    final ImageScaleClickListener listener;

    ImageScaleFinishTask(ImageScaleClickListener imageScaleClickListener) {
        this.listener = imageScaleClickListener;
    }

    @Override
    public void run() {
        // A "1" flag with an empty message navigates. A "1" flag with a message only toasts. Any
        // other value does nothing.
        if (GameConfig.showRanking.equals("1") && GameConfig.showRankingMessage.equals("")) {
            MusicManager.INSTANCE.playSoundForEvent(137);
            this.listener.screen.gameApp.showScreen(new LobbyScreen(this.listener.screen.gameApp));
            // Saves the scroll percent for ScrollRestoreTask to reapply.
            GameConfig.animScale = this.listener.screen.gameScroll.getScrollPercentX();
        } else if (GameConfig.showRanking.equals("1") && !GameConfig.showRankingMessage.equals("")) {
            this.listener.screen.showToast(GameConfig.showRankingMessage, 100, 770, true);
        }
    }
}
