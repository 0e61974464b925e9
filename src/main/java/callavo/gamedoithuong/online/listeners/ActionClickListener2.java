package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.response.AwardInfo;
import callavo.gamedoithuong.online.ui.PrizeCard;

/**
 * Used by HistoryScreen. A click opens its dialog with the award's cash, id and code, an empty
 * string, and the card's label.
 */
class ActionClickListener2 extends ClickListener {
    final HistoryScreen screen;
    final AwardInfo award;
    final PrizeCard prizeCard;

    ActionClickListener2(HistoryScreen screen, AwardInfo award, PrizeCard prizeCard) {
        super();
        this.screen = screen;
        this.award = award;
        this.prizeCard = prizeCard;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The label is read at click time, so later changes to the card are reflected.
        screen.openDialog(award.getPrice(), award.getAwardId(), "", award.getCategory(), prizeCard.label);
    }
}
