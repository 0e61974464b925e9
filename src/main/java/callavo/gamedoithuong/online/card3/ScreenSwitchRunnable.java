/*
 * Runnable that replaces the current screen with a newly built SamLocHandler that uses the same
 * game application.
 */
package callavo.gamedoithuong.online.card3;

class ScreenSwitchRunnable implements Runnable {
    final SamScreen screen;

    ScreenSwitchRunnable(SamScreen samScreen) {
        screen = samScreen;
    }

    @Override
    public void run() {
        screen.gameApp.showScreen(new SamLocHandler(screen.gameApp));
    }
}
