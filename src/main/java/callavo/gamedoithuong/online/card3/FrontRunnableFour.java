/*
 * Runs as the last step of the code 12 winGlow sequence and draws the owner's messageButton above
 * its siblings.
 */
package callavo.gamedoithuong.online.card3;

class FrontRunnableFour implements Runnable {
    final SpecialEffectGroup owner;

    FrontRunnableFour(SpecialEffectGroup specialEffectGroup) {
        this.owner = specialEffectGroup;
    }

    @Override
    public void run() {
        owner.messageButton.toFront();
    }
}
