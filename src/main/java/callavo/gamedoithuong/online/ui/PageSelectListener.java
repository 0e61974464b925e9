/*
 * Jumps a PagerGroup to the clicked PageButton's page, refreshes the highlighted button and asks
 * the RecordPanel to reload history, after a brief shrink-and-restore scale on the button.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PageSelectListener extends ClickListener {
    // outer instance
    final PagerGroup pager;
    final PageButton page;
    final RecordPanel pageListener;

    PageSelectListener(PagerGroup pager, PageButton page, RecordPanel pageListener) {
        this.pager = pager;
        this.page = page;
        this.pageListener = pageListener;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        page.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.01f),
                Actions.scaleTo(1.0f, 1.0f, 0.02f)));

        // Unlike the arrow listeners, this leaves the scroll position where it is.
        pager.setCurrentPage(page.getIndex());
        pager.refreshPages();
        pageListener.openHistory();
    }
}
