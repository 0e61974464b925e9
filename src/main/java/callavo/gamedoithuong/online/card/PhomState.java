/*
 * Named states with no data or behaviour; ResetRoundTask stores one of them, STATE_WAIT_READY,
 * into the static PhomScreen.state field. Any code that relies on ordinals depends on this
 * declaration order.
 */
package callavo.gamedoithuong.online.card;

public enum PhomState {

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
    STATE_DEAL_WAIT_SOFT,
    STATE_DEAL_SOFT,
    STATE_NEWROUND,
    STATE_PICK,
    STATE_PICK_OR_PHOM,
    STATE_ALERT_PHOM,
    STATE_ADD_PHOM,
    STATE_WAIT_ADD_PHOM,
    STATE_SWAP_WAIT,
    STATE_SWAP_PHOM_FINISH,
    STATE_DROP,
    STATE_WAIT_ANOTHER,
    STATE_NEW_GAME,
    STATE_HAPHOM,
    STATE_WAIT_ANOTHER_HAPHOM,
    STATE_U,
    STATE_MON_ANOTHER,
    STATE_TAI,
    STATE_WAIT_END,
    STATE_END,
    STATE_START_NEWGAME,
    STATE_WAIT_NEW
}
