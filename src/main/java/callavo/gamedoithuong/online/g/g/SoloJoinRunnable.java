/*
 * Runnable that switches the application to a new SoloJoinScreen built from the solo screen's game
 * application.
 */
package callavo.gamedoithuong.online.g.g;

class SoloJoinRunnable implements Runnable {
    final SamSoloScreen screen;

    SoloJoinRunnable(SamSoloScreen samSoloScreen) {
        screen = samSoloScreen;
    }

    @Override
    public void run() {
        screen.gameApp.showScreen(new SoloJoinScreen(screen.gameApp));
    }
}
