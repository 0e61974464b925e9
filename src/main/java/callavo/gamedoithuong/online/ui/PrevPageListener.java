/*
 * Handles the previous-page arrow of a PagerGroup. After a short press-scale animation it steps
 * the current page back unless it is already 1, scrolls the strip, and then asks the RecordPanel
 * to reload history.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PrevPageListener extends ClickListener {
    // outer instance
    final PagerGroup pager;
    final RecordPanel pageListener;

    PrevPageListener(PagerGroup pager, RecordPanel pageListener) {
        this.pager = pager;
        this.pageListener = pageListener;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        pager.prevButton.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.01f),
                Actions.scaleTo(1.0f, 1.0f, 0.02f)));

        if (pager.getCurrentPage() > 1) {
            pager.setCurrentPage(pager.getCurrentPage() - 1);
            pager.refreshPages();
            // With 4 pages (step 0.25), going from page 3 to 2 scrolls to 0.5.
            pager.scrollPane.setScrollPercentX(pager.getCurrentPage() * pager.pageStep);
        }

        // Overrides the formula on page 1, so going from 2 to 1 ends at 0 rather than 0.25.
        if (pager.getCurrentPage() <= 1) {
            pager.scrollPane.setScrollPercentX(0);
        }

        // Runs on every click, even when already on page 1.
        pageListener.openHistory();
    }
}
