/*
 * Phases of a table's game flow, held in static state fields; the shown code sets START on
 * entering a table and STATE_WAIT_READY when resetting ready.
 */
package callavo.gamedoithuong.online.game.tienlen;

public enum GameState {
	START,
	
	STATE_WAIT_READY,
	STATE_READY,
	STATE_VIEWER,
	
	STATE_BEGIN_15S,
	STATE_WAIT_15S,
	STATE_WAIT_15S_FINISH,
	
	STATE_START_NEWGAME,
	STATE_WAIT_DEAL,
	
	STATE_DEAL,
	STATE_DEAL_WAIT_SOFT,
	STATE_DEAL_SOFT,
	STATE_DEAL_END,

	STATE_DROP,//danh bai
	STATE_WAIT_ANOTHER,

	STATE_NEWROUND,
	STATE_NEW_GAME,
	STATE_LAST_DROP,
	STATE_WAIT_LAST_DROP,
	STATE_WAIT_END,
	STATE_END,
	
	STATE_WAIT_NEW
}
