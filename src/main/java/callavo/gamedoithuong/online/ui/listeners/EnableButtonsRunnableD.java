/*
 * Runnable that sets all five tab actors of the given ChallengeScreen back to Touchable.enabled
 * when run, so queuing it with Actions.run makes those tabs clickable again.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.Touchable;

class EnableButtonsRunnableD implements Runnable {

    final ChallengeScreen owner;

    EnableButtonsRunnableD(ChallengeScreen owner) {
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
