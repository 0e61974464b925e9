/*
 * Click handler that opens the HistoryScreen dialog for one AwardInfo. It takes the price, award
 * id and category from the award, and the description text from the PrizeCard's label.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.response.AwardInfo;
import callavo.gamedoithuong.online.ui.PrizeCard;

class ConfirmClickListener2 extends ClickListener {
    final HistoryScreen screen;
    final AwardInfo item;
    final PrizeCard data;

    ConfirmClickListener2(HistoryScreen historyScreen, AwardInfo awardInfo, PrizeCard cardData) {
        this.screen = historyScreen;
        this.item = awardInfo;
        this.data = cardData;
    }

    @Override
    public void clicked(InputEvent inputEvent, float f, float f2) {
        // Passes an empty image string and the card label, where ItemClickListener passes the
        // award's own image and description.
        this.screen.openDialog(this.item.getPrice(), this.item.getAwardId(), "", this.item.getCategory(), this.data.label);
    }
}
