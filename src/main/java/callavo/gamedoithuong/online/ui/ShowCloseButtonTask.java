/*
 * Runnable that sets the close button's visibility to its stored flag; when showing, it is what
 * first makes the button visible.
 */
package callavo.gamedoithuong.online.ui;

class ShowCloseButtonTask implements Runnable {

    final NewsPopup popup;
    final boolean visible;

    ShowCloseButtonTask(NewsPopup popup, boolean visible) {
        this.popup = popup;
        this.visible = visible;
    }

    public void run() {
        popup.closeButton.setVisible(visible);
    }
}
