/*
 * Runnable that sets the NewsPopup background image's visibility to its stored flag; NewsPopup
 * queues it after the background fade-out ends.
 */
package callavo.gamedoithuong.online.ui;

class HideBackgroundTask implements Runnable {

    final NewsPopup popup;
    final boolean visible;

    HideBackgroundTask(NewsPopup popup, boolean visible) {
        this.popup = popup;
        this.visible = visible;
    }

    public void run() {
        popup.backgroundImage.setVisible(visible);
    }
}
