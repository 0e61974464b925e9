/*
 * Second step of WinAnimation's sequence, 0.3 seconds in: adds a SparkleEffect at (100, 250), kept
 * in owner.second.
 */
package callavo.gamedoithuong.online.ui;

class ShowSecondChip implements Runnable {
    final WinAnimation owner;

    ShowSecondChip(WinAnimation owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.second= new SparkleEffect(2,true);
        owner.second.setPosition(100,250);
        owner.addActor(owner.second);
    }
}
