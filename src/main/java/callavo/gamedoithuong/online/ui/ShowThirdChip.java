/*
 * Third step, 0.6 seconds in: adds a SparkleEffect at (50, 340) to WinAnimation, kept in
 * owner.third.
 */
package callavo.gamedoithuong.online.ui;

class ShowThirdChip implements Runnable {
    final WinAnimation owner;

    ShowThirdChip(WinAnimation owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.third = new SparkleEffect(2,true);
        owner.third.setPosition(50,340);
        owner.addActor(owner.third);
    }
}
