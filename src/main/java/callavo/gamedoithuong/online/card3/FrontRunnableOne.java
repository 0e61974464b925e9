/*
 * Ends the code 5 rankBanner sequence by drawing the owner's messageButton above its siblings.
 */
package callavo.gamedoithuong.online.card3;

class FrontRunnableOne implements Runnable {
    final SpecialEffectGroup owner;

    FrontRunnableOne(SpecialEffectGroup owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.messageButton.toFront();
    }
}
