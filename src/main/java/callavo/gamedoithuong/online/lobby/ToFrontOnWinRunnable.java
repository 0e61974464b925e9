/*
 * Final step of the win animation: raises the seat's message button above the win banners.
 */
package callavo.gamedoithuong.online.lobby;

class ToFrontOnWinRunnable implements Runnable {
    final PlayerSeat seat;

    ToFrontOnWinRunnable(PlayerSeat seat) {
        this.seat = seat;
    }

    @Override
    public void run() {
        this.seat.messageButton.toFront();
    }
}
