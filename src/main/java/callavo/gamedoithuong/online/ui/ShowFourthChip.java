/*
 * Last step of WinAnimation's sequence, 0.9 seconds in: adds a SparkleEffect at (220, 370), kept
 * in owner.fourth.
 */
package callavo.gamedoithuong.online.ui;

class ShowFourthChip implements Runnable {
    final WinAnimation owner;

    ShowFourthChip(WinAnimation owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fourth = new SparkleEffect(2,true);
        owner.fourth.setPosition(220,370);
        owner.addActor(owner.fourth);
    }
}
