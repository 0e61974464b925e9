/*
 * Phases of a game round; ConfirmBetListener compares BaseGameScreen.currentState with
 * STATE_DATCUA.
 */
package callavo.gamedoithuong.online.taixiu;

/**
 * trang thai game
 * 
 */
public enum GameState {
	STATE_DONOTHING, 
	STATE_WAIT,
	STATE_DATCUA,
	STATE_CANCUA, 
	STATE_RETURNMONEY, 
	STATE_DOXUCXAC,
	STATE_TRAKETQUA, 
	STATE_CHOVANMOI
}
