package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model.RequestFactory;
import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;

class TabZeroClickListener extends ClickListener {

    final ChallengeScreen owner;

    TabZeroClickListener(ChallengeScreen owner) {
        this.owner = owner;
    }

    /**
     * Closes the screen, resets mode to 0 and re-enables downloadButton. It then sends logout and
     * opens the agent list (dialogPanel, with its back button).
     */
    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        owner.close();
        owner.mode = 0;
        owner.downloadButton.setFlipped(true);
        NetworkSender.send(RequestFactory.buildLogout());
        owner.subScreen.dialogPanel.show(true, true, 1);
    }

}
