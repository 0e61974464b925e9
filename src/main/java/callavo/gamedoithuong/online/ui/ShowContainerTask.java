/*
 * Runnable that sets the NewsPopup text container's visibility to its stored flag once its fade-in
 * sequence completes.
 */
package callavo.gamedoithuong.online.ui;

class ShowContainerTask implements Runnable {

    final NewsPopup popup;
    final boolean visible;

    ShowContainerTask(NewsPopup popup, boolean visible) {
        this.popup = popup;
        this.visible = visible;
    }

    public void run() {
        popup.container.setVisible(visible);
    }
}
