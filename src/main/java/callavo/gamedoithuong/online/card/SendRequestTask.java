/*
 * Runnable that replaces the current screen with a new PhomResponseHandler built from the screen's
 * gameApp.
 */
package callavo.gamedoithuong.online.card;

class SendRequestTask implements Runnable {

    final PhomScreen screen;

    SendRequestTask(PhomScreen screen) {
        this.screen = screen;
    }


    @Override
    public void run() {
        screen.gameApp.showScreen(new PhomResponseHandler(screen.gameApp));
    }
}
