/*
 * Runnable queued ten seconds after a form submit; it reaches the ChallengeScreen through the
 * listener and calls resetJoinButton.
 */
package callavo.gamedoithuong.online.ui.listeners;

class ReenableFormRunnable implements Runnable {

    final SubmitFormClickListener owner;

    ReenableFormRunnable(SubmitFormClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.resetJoinButton();
    }
}
