/*
 * Declares 17 state constants; ordinal() and values() follow this order, so inserting or
 * reordering constants changes them.
 */
package callavo.gamedoithuong.online.table2;

public enum GameState {
    START,
    STATE_WAIT_READY,
    STATE_READY,
    STATE_VIEWER,
    STATE_BEGIN_15S,
    STATE_WAIT_15S,
    STATE_WAIT_15S_FINISH,
    STATE_WAIT_DEAL,
    STATE_DEAL,
    STATE_DEAL_END,
    STATE_WAIT_LATBAI_TAY,
    STATE_LAT_BAI,
    STATE_NEW_GAME,
    STATE_WAIT_END,
    STATE_END,
    STATE_WAIT_NEW,
    STATE_START_NEWGAME
}
