/*
 * Runnable that, when run, sets chip2Active to true on the FlyingChipsGroup given to it.
 */
package callavo.gamedoithuong.online.ui;

class DelayedFlagRunnable implements Runnable {
    final FlyingChipsGroup chipsGroup;

    DelayedFlagRunnable(FlyingChipsGroup flyingChipsGroup) {
        this.chipsGroup = flyingChipsGroup;
    }

    public void run() {
        this.chipsGroup.chip2Active = true;
    }
}
