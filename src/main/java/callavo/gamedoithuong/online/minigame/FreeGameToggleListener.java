/*
 * Click handler that switches the view between practice mode and normal play by the play button's
 * checked state, swapping title and logo images at the same spot (680, 884).
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model.RequestFactory;
import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;

class FreeGameToggleListener extends ClickListener {
    final MiniGameView owner;

    FreeGameToggleListener(MiniGameView owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (owner.playButton.isChecked()) {
            owner.practiceMode = true;
            owner.logoImage.setVisible(false);
            // Hidden at once; the queued removeActor action detaches the image only when it next
            // acts.
            owner.logoImage.addAction(Actions.removeActor(owner.logoImage));
            owner.titleImage.setPosition(680.0f, 884.0f);
            owner.addActor(owner.titleImage);
            owner.titleImage.setVisible(true);
            // Practice mode starts the progress panel with target and value both 50000.
            owner.progressPanel.setTarget(50000L);
            owner.progressPanel.setValue(50000L);
        } else {
            // Leaving practice mode sends a request for the jackpot bar's selected index, with 2
            // as second argument, before the flag and images are switched back.
            NetworkSender.send(RequestFactory.buildRoomDetailText(owner.getJackpotBar().getSelectedIndex(), 2, 0, ""));
            owner.practiceMode = false;
            owner.titleImage.addAction(Actions.removeActor(owner.titleImage));
            owner.titleImage.setVisible(false);
            owner.logoImage.setPosition(680.0f, 884.0f);
            owner.addActor(owner.logoImage);
            owner.logoImage.setVisible(true);
        }
    }
}
