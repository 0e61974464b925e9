/*
 * Handles a click on a news-list StatusBanner: it highlights that banner and replaces the panel's
 * detail popup with a NewsPopup built from the announcement. It then keeps the sparkle effect
 * above the popup and unhighlights every other banner in panel.entryButtons.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.response.Announcement;

class SelectItemListener extends ClickListener {

    private final NewsPanel panel;
    private final Announcement info;
    private final StatusBanner item;



    SelectItemListener(NewsPanel panel, StatusBanner item, Announcement info) {

        this.panel = panel;
        this.item = item;
        this.info = info;

    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        item.showPrimary(true);
        // The old popup leaves through an action, so it is removed on its next act rather than at
        // once.
        if (panel.detailPanel != null)
            panel.detailPanel.addAction(Actions.removeActor());
        try
        {
            // If building the popup throws, detailPanel still refers to the old popup that is
            // being removed.
            panel.detailPanel = new NewsPopup(info.getTitle(), info.getSummary(),info.getContent(),info.getImageUrl());

            panel.detailPanel.setPosition(833, 5);
            panel.addActor(panel.detailPanel);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Called after the popup is added so the sparkle stays drawn above it.
        panel.sparkleEffect.toFront();


        // Compared by identity, so only the clicked banner stays highlighted.
        for(StatusBanner itemRow: panel.entryButtons) {
            if (itemRow != item)
                itemRow.showPrimary(false);
        }
    }
}
