/*
 * Lists the phases a poker table moves through; the current one lives in
 * PokerTableScreen.tableState, which ResetStateRunnable sets back to STATE_WAIT_READY.
 */
package callavo.gamedoithuong.online.card2;

public enum TableState {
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
    STATE_DROP,
    STATE_WAIT_ANOTHER,
    STATE_NEW_GAME,
    STATE_WAIT_END,
    STATE_END,
    STATE_WAIT_NEW,
    STATE_START_NEWGAME
}
