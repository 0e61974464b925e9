/*
 * Runnable that sets the NewsPopup background image's visibility to its stored flag once its
 * fade-in sequence completes.
 */
package callavo.gamedoithuong.online.ui;

class ShowBackgroundTask implements Runnable {

    final NewsPopup popup;
    final boolean visible;

    ShowBackgroundTask(NewsPopup popup, boolean visible) {
        this.popup = popup;
        this.visible = visible;
    }

    public void run() {
        popup.backgroundImage.setVisible(visible);
    }
}
