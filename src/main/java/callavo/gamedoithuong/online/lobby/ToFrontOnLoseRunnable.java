/*
 * Final step of the lose and rank animation: brings the seat's message button above its other
 * children.
 */
package callavo.gamedoithuong.online.lobby;

class ToFrontOnLoseRunnable implements Runnable {
    final PlayerSeat seat;

    ToFrontOnLoseRunnable(PlayerSeat seat) {
        this.seat = seat;
    }

    @Override
    public void run() {
        this.seat.messageButton.toFront();
    }
}
