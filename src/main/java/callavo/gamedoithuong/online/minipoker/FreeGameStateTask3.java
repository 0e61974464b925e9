/*
 * A Runnable that sets the given screen's state to STATE_SHOWFREEGAME when run and changes nothing
 * else.
 */
package callavo.gamedoithuong.online.minipoker;

class FreeGameStateTask3 implements Runnable {

    final MiniPokerScreen window;

    FreeGameStateTask3(MiniPokerScreen deconate) {
        this.window = deconate;
    }

    @Override
    public void run() {
        window.state = GameState.STATE_SHOWFREEGAME;
    }
}
