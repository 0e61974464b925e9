/*
 * Runnable that sets the NewsPopup text container's visibility to its stored flag, once the
 * container's fade-out ends.
 */
package callavo.gamedoithuong.online.ui;

class HideContainerTask implements Runnable {

    final NewsPopup popup;
    final boolean visible;

    HideContainerTask(NewsPopup popup, boolean visible) {
        this.popup = popup;
        this.visible = visible;
    }

    public void run() {
        popup.container.setVisible(visible);
    }
}
