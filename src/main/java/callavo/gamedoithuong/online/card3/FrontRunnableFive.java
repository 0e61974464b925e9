/*
 * Runs as the last step of the code 11 winGlow sequence and draws the owner's messageButton above
 * its siblings.
 */
package callavo.gamedoithuong.online.card3;

class FrontRunnableFive implements Runnable {
    final SpecialEffectGroup owner;

    FrontRunnableFive(SpecialEffectGroup specialEffectGroup) {
        this.owner = specialEffectGroup;
    }

    @Override
    public void run() {
        owner.messageButton.toFront();
    }
}
