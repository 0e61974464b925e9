/*
 * A Runnable that sets the given screen's state to STATE_SHOWFREEGAME when run and changes nothing
 * else.
 */
package callavo.gamedoithuong.online.minipoker;

class FreeGameStateTask6 implements Runnable {

    final MiniPokerScreen window;

    FreeGameStateTask6(MiniPokerScreen deconate) {
        this.window = deconate;
    }

    @Override
    public void run() {
        window.state = GameState.STATE_SHOWFREEGAME;
    }
}
