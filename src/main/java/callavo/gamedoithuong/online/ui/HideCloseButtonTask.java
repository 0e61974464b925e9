/*
 * Runnable that sets the NewsPopup close button's visibility to its stored flag, once the close
 * button's fade-out ends.
 */
package callavo.gamedoithuong.online.ui;

class HideCloseButtonTask implements Runnable {

    final NewsPopup popup;
    final boolean visible;

    HideCloseButtonTask(NewsPopup popup, boolean visible) {
        this.popup = popup;
        this.visible = visible;
    }

    public void run() {
        popup.closeButton.setVisible(visible);
    }
}
