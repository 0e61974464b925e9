package callavo.gamedoithuong.online.chat;

/**
 * Phases of a reel spin; one is active at a time.
 */
public enum SpinState {
	STATE_DONOTHING,
	STATE_ROTATE, // Dang quay so binh thuong
	STATE_SHOWRESULT, // Dang hien/quay ket qua
	STATE_AUTOROTATE, // Quay tu dong
	STATE_SHOWFREEGAME // Hien quay tiep FreeGame
}
