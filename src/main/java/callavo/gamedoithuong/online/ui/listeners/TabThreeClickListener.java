/*
 * Click listener for the third of three ranking tabs. When the tab isn't already selected, it
 * flips itself on and the other two off, rebuilds the ranking header for 3, asks the server for
 * inventory 3 and shows the panel.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model.RequestFactory;
import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;

class TabThreeClickListener extends ClickListener {

    final ChallengeScreen owner;

    TabThreeClickListener(ChallengeScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Clicking the tab that is already selected does nothing, so no duplicate request is sent.
        if (!owner.tabThird.isSelected()) {
            owner.tabFirst.setFlipped(false);
            owner.tabSecond.setFlipped(false);
            owner.tabThird.setFlipped(true);
            owner.buildRankingHeader(3);
            NetworkSender.send(RequestFactory.buildQueryInventory(3));
            // The panel is shown right after sending, before any reply has come back.
            owner.setPanelVisible(true);
        }
    }
}
