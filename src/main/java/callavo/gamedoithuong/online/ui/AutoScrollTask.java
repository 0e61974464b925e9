/*
 * Runnable that calls the owning home panel's advanceScroll each time an action runs it.
 */
package callavo.gamedoithuong.online.ui;

class AutoScrollTask implements Runnable {

    final HomeTabPanel owner;

    AutoScrollTask(HomeTabPanel homeTabPanel) {
        this.owner = homeTabPanel;
    }

    @Override
    public void run() {
        owner.advanceScroll();
    }
}
