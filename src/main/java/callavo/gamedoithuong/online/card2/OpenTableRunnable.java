/*
 * When run, replaces the current screen with a new PokerBoardScreen built from the table screen's
 * gameApp.
 */
package callavo.gamedoithuong.online.card2;

class OpenTableRunnable implements Runnable {
    final PokerTableScreen screen;

    OpenTableRunnable(PokerTableScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.gameApp.showScreen(new PokerBoardScreen(screen.gameApp));
    }
}
