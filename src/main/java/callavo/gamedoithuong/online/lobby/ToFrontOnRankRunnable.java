/*
 * Final step of the rank-only animation: raises the seat's message button above the rank banner.
 */
package callavo.gamedoithuong.online.lobby;

class ToFrontOnRankRunnable implements Runnable {
    final PlayerSeat seat;

    ToFrontOnRankRunnable(PlayerSeat seat) {
        this.seat = seat;
    }

    @Override
    public void run() {
        this.seat.messageButton.toFront();
    }
}
