/*
 * Wheel states; the listeners and task shown test only STATE_ROTATE.
 */
package callavo.gamedoithuong.online.minigame;

public enum RotateState {
    STATE_DONOTHING,
    STATE_ROTATE,
    STATE_SHOWRESULT,
    STATE_AUTOROTATE,
    STATE_SHOWFREEGAME;
}
