/*
 * When run, makes the screen's gameApp show a newly built TienlenBoardScreen.
 */
package callavo.gamedoithuong.online.tienlen;

class DealCardRunnable implements Runnable {
    final TienlenScreen screen;

    DealCardRunnable(TienlenScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.gameApp.showScreen(new TienlenBoardScreen(screen.gameApp));
    }
}
