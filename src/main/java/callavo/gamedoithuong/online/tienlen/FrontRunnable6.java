/*
 * Ends the code 11 glow in CardEffectActor by bringing the seat's message button to the front.
 */
package callavo.gamedoithuong.online.tienlen;

class FrontRunnable6 implements Runnable {
    final CardEffectActor seat;

    FrontRunnable6(CardEffectActor seat) {
        this.seat = seat;
    }

    @Override
    public void run() {
        seat.messageButton.toFront();
    }
}
