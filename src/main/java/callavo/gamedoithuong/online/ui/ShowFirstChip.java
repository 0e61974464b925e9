/*
 * First step of WinAnimation's sequence: adds a SparkleEffect at (190, 200) and keeps it in
 * owner.first.
 */
package callavo.gamedoithuong.online.ui;

class ShowFirstChip implements Runnable {
    final WinAnimation owner;

    ShowFirstChip(WinAnimation owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.first = new SparkleEffect(1,true);
        owner.first.setPosition(190,200);
        owner.addActor(owner.first);
    }
}
