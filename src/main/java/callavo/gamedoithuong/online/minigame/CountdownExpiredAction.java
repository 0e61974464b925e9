/*
 * Runnable that Countdown queues five seconds after reaching zero; running it closes the
 * countdown's wheel.
 */
package callavo.gamedoithuong.online.minigame;

class CountdownExpiredAction implements Runnable {
    final Countdown countdown;

    CountdownExpiredAction(Countdown countdown) {
        this.countdown = countdown;
    }

    @Override
    public void run() {
        this.countdown.getWheel().close();
    }
}
