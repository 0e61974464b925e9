/*
 * States of the mini poker screen's spin and result cycle.
 */
package callavo.gamedoithuong.online.minipoker;

public enum GameState {
    STATE_DONOTHING,
    STATE_ROTATE,
    STATE_SHOWRESULT,
    STATE_AUTOROTATE,
    STATE_SHOWFREEGAME;
    
}
