/*
 * Runs as the last step of the code 10 winGlow sequence and draws the owner's messageButton above
 * its siblings.
 */
package callavo.gamedoithuong.online.card3;

class FrontRunnableSix implements Runnable {
    final SpecialEffectGroup owner;

    FrontRunnableSix(SpecialEffectGroup specialEffectGroup) {
        this.owner = specialEffectGroup;
    }

    @Override
    public void run() {
        owner.messageButton.toFront();
    }
}
