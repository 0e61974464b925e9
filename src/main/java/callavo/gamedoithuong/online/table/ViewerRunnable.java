/*
 * When run, replaces the current screen with a new board screen built on the held screen's game
 * app.
 */
package callavo.gamedoithuong.online.table;

class ViewerRunnable implements Runnable {
    final BacayTableScreen screen;

    ViewerRunnable(BacayTableScreen bacaytablescreen) {
        this.screen = bacaytablescreen;
    }

    @Override
    public void run() {
        screen.gameApp.showScreen(new BacayBoardScreen(screen.gameApp));
    }
}
