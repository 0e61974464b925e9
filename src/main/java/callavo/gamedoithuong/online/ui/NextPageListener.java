/*
 * Handles the next-page arrow of a PagerGroup. It plays a short press-scale animation, advances
 * the current page unless it is already the last, scrolls the page strip, and then asks the
 * RecordPanel to reload history.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class NextPageListener extends ClickListener {
    // outer instance
    final PagerGroup pager;
    /**
     * Last valid page number; PagerGroup passes its numPages.
     */
    final int pageCount;
    final RecordPanel pageListener;

    NextPageListener(PagerGroup pager, int pageCount, RecordPanel pageListener) {
        this.pager = pager;
        this.pageCount = pageCount;
        this.pageListener = pageListener;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        pager.nextButton.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.01f),
                Actions.scaleTo(1.0f, 1.0f, 0.02f)));

        if (pager.getCurrentPage() < this.pageCount) {
            pager.setCurrentPage(pager.getCurrentPage() + 1);
            pager.refreshPages();
            // The scroll fraction is page times pageStep; with 4 pages (step 0.25), moving from
            // page 2 to 3 scrolls to 0.75.
            pager.scrollPane.setScrollPercentX(pager.getCurrentPage() * pager.pageStep);
        } else {
            // On the last page only the strip moves, pinned to its far end.
            pager.scrollPane.setScrollPercentX(1);
        }

        // Runs on every click, including when the page did not change.
        pageListener.openHistory();
    }
}
