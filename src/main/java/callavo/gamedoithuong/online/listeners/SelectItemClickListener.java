/*
 * Forwards an AwardInfo's price, award id and category, with an empty third argument and the
 * PrizeCard's label, to HistoryScreen.openDialog; nothing is checked or sent from here and
 * super.clicked is not called.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.response.AwardInfo;
import callavo.gamedoithuong.online.ui.PrizeCard;

class SelectItemClickListener extends ClickListener {
    final HistoryScreen screen;
    final AwardInfo entry;
    final PrizeCard item;
    SelectItemClickListener(HistoryScreen screen, AwardInfo entry, PrizeCard item) {
        this.screen = screen;
        this.entry = entry;
        this.item = item;
    }
    @Override public void clicked(InputEvent event, float x, float y) {
        screen.openDialog(entry.getPrice(), entry.getAwardId(), "", entry.getCategory(), item.label);
    }
}
