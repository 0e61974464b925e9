/*
 * Runs as the last step of the code 7 winGlow sequence and draws the owner's messageButton above
 * its siblings.
 */
package callavo.gamedoithuong.online.card3;

class FrontRunnableThree implements Runnable {
    final SpecialEffectGroup owner;

    FrontRunnableThree(SpecialEffectGroup specialEffectGroup) {
        this.owner = specialEffectGroup;
    }

    @Override
    public void run() {
        owner.messageButton.toFront();
    }
}
