/*
 * A Runnable that, when run, sets chip5Active to true on the given FlyingChipsGroup.
 */
package callavo.gamedoithuong.online.ui;

class Chip5Activator implements Runnable {
    final FlyingChipsGroup fcg;

    Chip5Activator(FlyingChipsGroup fcg) {
        this.fcg = fcg;
    }

    @Override
    public void run() {
        fcg.chip5Active = true;
    }
}
