/*
 * Builds previous and next arrows around a horizontal scroll pane that holds one PageButton per
 * page, and keeps the one-based current page. The arrow listeners and PageSelectListener change
 * currentPage and call refreshPages to move the highlight. The arrow listeners also scroll
 * scrollPane to currentPage times pageStep. All three then call back into the RecordPanel.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import callavo.gamedoithuong.online.Assets;

/**
 * Creates a scrollable group of small buttons that allow both advancing through a
 * list of pages or jumping to a particular selected page.
 */
public class PagerGroup extends Group {
    /**
     * Package-visible so the arrow listeners can animate these and read scrollPane and pageStep.
     */
    Image nextButton;
    Image prevButton;
    ScrollPane scrollPane;
    private ArrayList<PageButton> pages;
    /**
     * Fraction of the scroll range per page; with 5 pages it is 0.2.
     */
    float pageStep = 0;
    /**
     * One-based, and setCurrentPage does not check it; the listeners keep it between 1 and the
     * page count.
     */
    private int currentPage = 1;

    public PagerGroup(final RecordPanel panel, int numPages) {
        pages = new ArrayList<PageButton>();

        // With numPages of 0 this float division gives infinity rather than throwing, and the
        // arrows are hidden below.
        pageStep = 1.0f / numPages;

        //Previous button
        prevButton = Assets.getImage("db-page-privious");
        prevButton.setOrigin(Align.center);
        prevButton.addListener(new PrevPageListener(this, panel));
        prevButton.setPosition(13, 0);
        this.addActor(prevButton);

        //Next button
        nextButton = Assets.getImage("db-page-next");
        nextButton.setOrigin(Align.center);
        nextButton.addListener(new NextPageListener(this, numPages, panel));
        nextButton.setPosition(710, 0);
        this.addActor(nextButton);

        //Scrollpane
        Table scrollTable = new Table();

        pages.clear();

        if (numPages > 0) {
            // Buttons are numbered from 1, so list position k holds page k+1, which refreshPages
            // relies on.
            for (int i = 1; i <= numPages; i++) {
                PageButton page = new PageButton(i);

                scrollTable.add(page).
                        width(41).height(41).padLeft(10).padRight(10);

                pages.add(page);
            }
        } else {
            //Disable pagination if there are not enough pages
            this.prevButton.setVisible(false);
            this.nextButton.setVisible(false);
        }

        // Runs before any click, so page 1 shows as selected at the start.
        refreshPages();

        for (PageButton button : pages) {
            button.addListener(new PageSelectListener(this, button, panel));
        }

        this.scrollPane = new ScrollPane(scrollTable, Assets.instance.skin);
        // Each button takes 41 pixels plus 20 of padding, so about eight fit across the 500-pixel
        // pane before it has to scroll.
        this.scrollPane.setWidth(500);
        this.scrollPane.setHeight(41);
        this.scrollPane.setPosition(193, 0);
        this.addActor(scrollPane);
    }

    public void refreshPages() {
        for (PageButton button : pages) {
            // indexOf finds the right position because each button appears in the list once.
            if (pages.indexOf(button) == this.getCurrentPage() - 1) {
                button.setSelected(true);
            } else {
                button.setSelected(false);
            }
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
