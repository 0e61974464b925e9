/*
 * Runnable that sets each of the five tab actors of the given ChallengeScreen back to
 * Touchable.enabled, so it can be queued with Actions.run to make those tabs clickable again.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.Touchable;

class EnableButtonsRunnableB implements Runnable {

    final ChallengeScreen owner;

    EnableButtonsRunnableB(ChallengeScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Only the touchable flag changes; the tabs' flipped state and the screen's mode are left
        // as they are.
        owner.tabSecondary.setTouchable(Touchable.enabled);
        owner.tabPrimary.setTouchable(Touchable.enabled);
        owner.tabTertiary.setTouchable(Touchable.enabled);
        owner.tabFourth.setTouchable(Touchable.enabled);
        owner.tabFifth.setTouchable(Touchable.enabled);
    }
}
