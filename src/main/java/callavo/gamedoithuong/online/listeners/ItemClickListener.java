/*
 * Click handler that opens the HistoryScreen dialog for one AwardInfo. It passes the award's
 * price, id, image, category and description, all read from the award itself.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.response.AwardInfo;

class ItemClickListener extends ClickListener {
    final HistoryScreen screen;
    final AwardInfo item;

    ItemClickListener(HistoryScreen historyScreen, AwardInfo awardInfo) {
        this.screen = historyScreen;
        this.item = awardInfo;
    }

    @Override
    public void clicked(InputEvent inputEvent, float f, float f2) {
        super.clicked(inputEvent, f, f2);
        // The fields are read at click time, so later changes to the AwardInfo are reflected.
        this.screen.openDialog(this.item.getPrice(), this.item.getAwardId(), this.item.getImage(), this.item.getCategory(), this.item.getDes());
    }
}
