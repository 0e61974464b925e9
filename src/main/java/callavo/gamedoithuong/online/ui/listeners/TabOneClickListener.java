/*
 * Click listener for the first of three ranking tabs. When the tab isn't already selected, it
 * flips itself on and the other two off, rebuilds the ranking header for 1, asks the server for
 * inventory 1 and shows the panel.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model.RequestFactory;
import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;

class TabOneClickListener extends ClickListener {

    final ChallengeScreen owner;

    TabOneClickListener(ChallengeScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Clicking the tab that is already selected does nothing, so no duplicate request is sent.
        if (!owner.tabFirst.isSelected()) {
            owner.tabFirst.setFlipped(true);
            owner.tabSecond.setFlipped(false);
            owner.tabThird.setFlipped(false);
            owner.buildRankingHeader(1);
            NetworkSender.send(RequestFactory.buildQueryInventory(1));
            // The panel is shown right after sending, before any reply has come back.
            owner.setPanelVisible(true);
        }
    }
}
