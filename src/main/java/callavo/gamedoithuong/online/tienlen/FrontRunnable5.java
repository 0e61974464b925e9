/*
 * Ends the code 10 glow in CardEffectActor by bringing the seat's message button to the front.
 */
package callavo.gamedoithuong.online.tienlen;

class FrontRunnable5 implements Runnable {
    final CardEffectActor seat;

    FrontRunnable5(CardEffectActor seat) {
        this.seat = seat;
    }

    @Override
    public void run() {
        seat.messageButton.toFront();
    }
}
