/*
 * Full-screen overlay for choosing which of the 20 numbered lines are active. It lays out 20
 * NumberItems in a table, starts each one's selection from the matching line tab of the
 * MiniGameView's win tracker, and gives each an ItemClickListener; the reset, all, odd and even
 * buttons rewrite every item and tab together. List position i mirrors line tab i, so the
 * tracker's tab list must already hold at least 20 entries when this is built. Clicking the dimmed
 * backdrop or the exit button hides and removes the panel.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.ui.ImageFactory;
import callavo.gamedoithuong.online.ui.FlipButton;

import java.util.ArrayList;

public class GameSelectPanel extends Group {

    /**
     * Items in creation order, with number 1 at index 0; listeners use this order to find the
     * matching line tab.
     */
    ArrayList<NumberItem> items = new ArrayList<NumberItem>();
    private NumberItem currentItem;
    FlipButton resetButton;
    FlipButton allButton;
    FlipButton oddButton;
    FlipButton evenButton;

    public GameSelectPanel() {

        Image backgroundBlackOverlay = new Image(Assets.getPatchDrawable("blackbg"));
        backgroundBlackOverlay.addListener(new CloseListener(this));
        // Alpha 0.7 dims the screen behind, and the image spans the whole design size, so clicks
        // that miss the other actors land on it and close the panel.
        backgroundBlackOverlay.getColor().a = 0.7f;
        backgroundBlackOverlay.setPosition(0, 0);
        backgroundBlackOverlay.setZIndex(10);
        backgroundBlackOverlay.setWidth(AppConfig.designWidth);
        backgroundBlackOverlay.setHeight(AppConfig.designHeight);
        addActor(backgroundBlackOverlay);
        Image topPanel = Assets.getImage("minigame/tab-header");
        // Centred horizontally: x is half the design width minus half the image width.
        topPanel.setPosition(AppConfig.designWidth / 2f - topPanel.getWidth() / 2, 931);
        addActor(topPanel);


        BorderFrame borderForBoard = new BorderFrame();
        // Doubling the scale makes the frame cover twice its built size behind the item table.
        borderForBoard.setScale(2);
        borderForBoard.setPosition(450, 20);
        addActor(borderForBoard);

        Image subhead = Assets.getImage("minigame/tab-chondong");
        subhead.setPosition(AppConfig.designWidth / 2f - subhead.getWidth() / 2 + 12, 920);
        addActor(subhead);

        Table itemTable = new Table();
        itemTable.setWidth(890);
        itemTable.setHeight(800);
        itemTable.defaults().padBottom(30);
        int index = 0;

        NumberItem item;
        // Item i uses the image named by its number; every fourth item ends a table row, so the 20
        // items fill 5 rows of 4.
        for (int i  =  1; i <= 20; i++) {

            index++;
            item = new NumberItem("minigame/" + i, "minigame/rowmark", i);
            item.setPosition(163, 98);
            itemTable.add(item).width(163).height(98).padTop(15).padBottom(45).padLeft(25).padRight(25);
            items.add(item);
            //four items per row
            if (index == 4) {
                itemTable.row();
                index = 0;
            }
            currentItem = item;
        }
        itemTable.setPosition(530, 90);
        addActor(itemTable);

        int index0 = 0;
        // index0 follows list position, so item 1 reads tab 0 and item 20 reads tab 19.
        for (NumberItem item0 : items) {
            item0.setSelected(((FlipButton) MiniGameView.getInstance().getWinTracker().getLineTabs().get(index0)).isActive());
            item0.addListener(new ItemClickListener(this, item0));

            index0++;
        }

        // The bottom buttons sit in one row at y 40: all at 576, even at 783, odd at 986 and reset
        // at 1189.
        resetButton = new FlipButton("minigame/chon-lai", "minigame/chon-lai-active", true);
        resetButton.setPosition(1189, 40);

        resetButton.addListener(new ResetSelectionListener(this));

        allButton = new FlipButton("minigame/tat-ca", "minigame/tat-ca-active", true);
        allButton.setPosition(576, 40);

        allButton.addListener(new SelectAllListener(this));


        oddButton = new FlipButton("minigame/dong-le", "minigame/dong-le-active", true);
        oddButton.setPosition(986, 40);

        oddButton.addListener(new SelectOddListener(this));


        evenButton = new FlipButton("minigame/dong-chan", "minigame/dong-chan-active", true);
        evenButton.setPosition(783, 40);

        evenButton.addListener(new SelectEvenListener(this));

        ImageButton imageButton = ImageFactory.createPulseButton("minigame/thoat");
        imageButton.setPosition(1530, 970);
        imageButton.addListener(new CloseButtonListener(this));


        addActor(allButton);
        addActor(oddButton);
        addActor(evenButton);
        addActor(imageButton);
        addActor(resetButton);

        // Divider images just left of the even, odd and reset buttons separate the four buttons.
        Image imageLine3 = Assets.getImage("minigame/line");
        imageLine3.setPosition(775, 40);
        addActor(imageLine3);
        imageLine3 = Assets.getImage("minigame/line");
        imageLine3.setPosition(982, 40);
        addActor(imageLine3);
        imageLine3 = Assets.getImage("minigame/line");
        imageLine3.setPosition(1184, 40);
        addActor(imageLine3);
    }

}
