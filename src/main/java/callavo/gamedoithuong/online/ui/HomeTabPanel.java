/*
 * Shows game icons in a horizontally scrolling grid under three flip-button tabs and steps the
 * scroll on a timer. The constructor builds the tabs, splits the supplied icons into two sub-lists
 * with distributeItems, then shows the full list; each tab's click listener flips its own button
 * and passes one of the three lists to showItems. showItems replaces the scroll pane and attaches
 * a repeating action that runs AutoScrollTask, which calls advanceScroll every two seconds. The
 * shared autoScrolling flag, set by ScrollTouchListener on a touch, turns those steps into no-ops.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import callavo.gamedoithuong.online.Assets;

import java.util.ArrayList;

public class HomeTabPanel extends Group {

    /**
     * When true, advanceScroll does nothing; ScrollTouchListener sets it on a touch-down on the
     * scroll pane.
     */
    private boolean autoScrolling = false;
    FlipButton tcgTab;
    FlipButton slotTab;
    FlipButton dgTab;

    /**
     * Icons whose getMaintenance() is true, filled by distributeItems and padded with new icons to
     * at least six.
     */
    ArrayList<GameIcon> slotItems = new ArrayList<GameIcon>();
    /**
     * Icons whose getMaintenance() is false, likewise padded to at least six.
     */
    ArrayList<GameIcon> dgItems = new ArrayList<GameIcon>();
    private ScrollPane scrollPane;
    private Table contentTable;
    /**
     * The caller's list itself, so the padding icons distributeItems adds also appear in the
     * caller's list.
     */
    ArrayList<GameIcon> allItems;

    public HomeTabPanel(ArrayList<GameIcon> allItems) {
        this.allItems = allItems;
        // Each tab is a FlipButton over two LabeledButtons with the same label, one on the
        // inactive drawable and one on the active drawable.
        tcgTab = new FlipButton(new LabeledButton(Assets.getString("home-tcg"), "db_home_tab_unactive", 233f, "roboto-font", 1f, -1937726209, 0f), new LabeledButton(Assets.getString("home-tcg"), "db_home_tab_active", 233f, "roboto-font", 1f, -16777217, 30f, 0f), true);
        tcgTab.addListener(new TcgTabListener(this));
        slotTab = new FlipButton(new LabeledButton(Assets.getString("home-slotg"), "db_home_tab_unactive", 233f, "roboto-font", 1f, -1937726209, 0f), new LabeledButton(Assets.getString("home-slotg"), "db_home_tab_active", 233f, "roboto-font", 1f, -16777217, 30f, 0f), true);
        slotTab.addListener(new SlotTabListener(this));

        dgTab = new FlipButton(new LabeledButton(Assets.getString("home-dg"), "db_home_tab_unactive", 233f, "roboto-font", 1f, -1937726209, 0f), new LabeledButton(Assets.getString("home-dg"), "db_home_tab_active", 233f, "roboto-font", 1f, -16777217, 30f, 0f), true);
        dgTab.addListener(new DgTabListener(this));

        tcgTab.getBackActor().setPosition(0, 10);
        slotTab.getBackActor().setPosition(0, 10);
        dgTab.getBackActor().setPosition(0, 10);
        // The TCG tab starts flipped to match the showItems(allItems) call at the end of the
        // constructor.
        tcgTab.setFlipped(true);
        slotTab.setFlipped(false);
        dgTab.setFlipped(false);
        tcgTab.setPosition(194, 610);
        slotTab.setPosition(530, 610);
        dgTab.setPosition(867, 610);
        addActor(tcgTab);
        addActor(slotTab);
        addActor(dgTab);

        // Must run before the Slot or DG tab is clicked, since slotItems and dgItems start empty.
        distributeItems();
        showItems(allItems);
    }


    /**
     * Jumps the horizontal scroll to the next of four stops, 0.3, 0.6, 0.9, then back to 0, picked
     * by the current percent: 0.1 goes to 0.3, 0.5 to 0.6, 0.95 wraps to 0. The bands begin at
     * 0.28, 0.58 and 0.88, so 0.29 counts as the 0.3 stop and moves on to 0.6. A negative percent
     * matches no band and leaves the pane as it is.
     */
    public void advanceScroll() {
        if (!isAutoScrolling()) {
            if (scrollPane != null) {
                if (scrollPane.getScrollPercentX() >= 0f && scrollPane.getScrollPercentX() < 0.28f) {
                    scrollPane.setScrollPercentX(0.3f);
                } else if (scrollPane.getScrollPercentX() >= 0.28f && scrollPane.getScrollPercentX() < 0.58f) {
                    scrollPane.setScrollPercentX(0.6f);
                } else if (scrollPane.getScrollPercentX() >= 0.58f && scrollPane.getScrollPercentX() < 0.88f) {
                    scrollPane.setScrollPercentX(0.9f);
                } else if (scrollPane.getScrollPercentX() >= 0.88f) {
                    scrollPane.setScrollPercentX(0f);
                }
            }
        }
    }

    /**
     * Pads allItems with new GameIcon objects up to six, sorts every icon, padding included, into
     * slotItems or dgItems by getMaintenance(), then pads each of those to six. The lists are
     * appended to, not cleared, so a second call would add every icon again.
     */
    public void distributeItems() {
        while (allItems.size() < 6) {
            GameIcon gc = new GameIcon();
            allItems.add(gc);
        }

        for (GameIcon gc : allItems) {
            if (gc.getMaintenance()) {
                slotItems.add(gc);
            } else {
                dgItems.add(gc);
            }
        }

        while (slotItems.size() < 6) {
            GameIcon gc = new GameIcon();
            slotItems.add(gc);
        }

        while (dgItems.size() < 6) {
            GameIcon gc = new GameIcon();
            dgItems.add(gc);
        }

    }

    /**
     * Replaces the grid with one built from the given list. The old table and pane are removed by
     * removeActor actions, which take effect when those actors next act rather than at once.
     */
    public void showItems(ArrayList<GameIcon> items) {
        if (contentTable != null) {
            contentTable.addAction(Actions.removeActor());
        }

        if (scrollPane != null) {
            scrollPane.addAction(Actions.removeActor());
        }

        contentTable = new Table();
        contentTable.padRight(50f);
        // rowCount is half the size, rounded down, and a second row only starts when it is at
        // least 3. With 6 items the break follows index 2, giving 3 and 3; with 7 it follows index
        // 3, giving 4 and 3; with 5 or fewer all items stay on one row.
        int rowCount = (int) (items.size() / 2);
        for (int i = 0; i < items.size(); i++) {
            // Disabled icons are skipped but still count in i; if the icon at the break index is
            // disabled, no row break is added and the grid stays a single row.
            if (items.get(i).getEnabled()) {
                contentTable.add(items.get(i)).width(423f).height(280f).padRight(30f).padTop(30f);
                if (rowCount >= 3) {
                    if (items.size() % 2 == 0) {
                        if (i == rowCount - 1) {
                            contentTable.row();
                        }
                    } else {
                        if (i == rowCount) {
                            contentTable.row();
                        }
                    }
                }
            }
        }

        scrollPane = new ScrollPane(contentTable, Assets.instance.skin);
        scrollPane.setWidth(1410f);
        scrollPane.setHeight(620f);
        scrollPane.setPosition(0, 0);
        addActor(scrollPane);
        // Each new pane gets its own touch listener and auto-scroll action, and removing the old
        // pane also removes the action running on it.
        scrollPane.addListener(new ScrollTouchListener(this));
        // An initial 2 s delay, then a 2 s wait before each AutoScrollTask, so the first step
        // comes about 4 s after the pane appears.
        scrollPane.addAction(Actions.sequence(Actions.delay(2f), Actions.forever(Actions.sequence(Actions.delay(2f), Actions.run(new AutoScrollTask(this))))));
    }

    public boolean isAutoScrolling() {
        return autoScrolling;
    }

    public void setAutoScrolling(boolean autoScrolling) {
        this.autoScrolling = autoScrolling;
    }
}
