/*
 * A Runnable that, when run, sets chip3Active to true on the FlyingChipsGroup it holds.
 */
package callavo.gamedoithuong.online.ui;

class ResetFlagRunnable implements Runnable {
    final FlyingChipsGroup owner;

    ResetFlagRunnable(FlyingChipsGroup owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.chip3Active = true;
    }
}
