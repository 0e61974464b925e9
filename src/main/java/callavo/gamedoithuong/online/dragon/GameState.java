package callavo.gamedoithuong.online.dragon;

/**
 * Phases of a spin, from idle through rolling to showing results.
 */
public enum GameState {

    STATE_DONOTHING,
    /**
     * Trạng thái khi đang roll
     */
    STATE_ROTATE,
    /**
     * Trạng thái khi đã roll rồi (xong) ==> chuyển qua hiển thị kết quả
     */
    STATE_SHOWRESULT,
    STATE_AUTOROTATE,
    /**
     * Trạng thái đang ở chế độ freegame
     */
    STATE_SHOWFREEGAME;
}
