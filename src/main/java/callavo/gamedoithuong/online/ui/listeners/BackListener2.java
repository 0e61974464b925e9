/*
 * Click handler for the dialog's back button that undoes BannerClickListener's switch into detail
 * mode and brings back the banner list controls.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

class BackListener2 extends ClickListener {
    final EventDialog owner;

    BackListener2(EventDialog eventsWindow) {
        owner = eventsWindow;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.backButton.setOrigin(Align.center);
        owner.backButton.setVisible(false);
        owner.bannerPane.setVisible(true);
        owner.indicatorPane.setVisible(true);
        owner.divider.setVisible(true);
        owner.innerBackground.setVisible(false);
        // detailView stays null until a banner has been opened; removeActor runs as an action, so
        // the view leaves its parent on the next act.
        if (owner.detailView != null)
            owner.detailView.addAction(Actions.removeActor());
    }
}
