/*
 * Clears every row of the held screen's score board when run, keeping the screen it was built
 * with.
 */
package callavo.gamedoithuong.online.table;

class DealRunnable implements Runnable {
    final BacayTableScreen screen;

    DealRunnable(BacayTableScreen bacaytablescreen) {
        this.screen = bacaytablescreen;
    }

    @Override
    public void run() {
        screen.scoreBoard.clearRows();
    }
}
