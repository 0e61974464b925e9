/*
 * Builds a titled strip of toggle items from a '#'-separated choices string and places the strip
 * in a scroll pane. Each recognised token becomes a SwitchItemGroup with a fixed index of 0, 1 or
 * 2. Each item gets a ChoiceItemClickListener that works through this panel's shared item list and
 * controller.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.listeners.HistoryScreen;

import java.util.ArrayList;

public class ChoicePanel extends Group {
    /**
     * ChoiceItemClickListener walks this list to clear the other selections. Items appear in the
     * order their tokens appear in the choices string.
     */
    ArrayList<SwitchItemGroup> items = new ArrayList<>();
    private Table container = new Table();
    HistoryScreen controller;
    private Label titleLabel;
    private SwitchItemGroup lastItem;
    private ScrollPane scrollPane;

    public ChoicePanel(HistoryScreen controller, String choices){
        this.controller = controller;
        // The limit of 5 keeps at most five tokens, and text after the fourth '#' stays inside the
        // fifth token. For example, "a#b#c#d#e#f" gives "e#f" as the fifth token, which then
        // matches no choice.
        String[] choicesArr = choices.split("#", 5);
        titleLabel = new Label(Assets.getString("wdlc-nm"),
                Assets.instance.skin,
                "roboto-font" ,new Color(0xb8a7d1ff));
        titleLabel.setPosition(13, 37);
        titleLabel.setAlignment(Align.center);
        titleLabel.setWrap(true);
        titleLabel.setWidth(272);
        titleLabel.setHeight(54);
        addActor(titleLabel);

        for (String choice : choicesArr){
            // Empty tokens, such as those from a leading '#' or from "##", are skipped.
            if (choice.equals("")) continue;
            // Tokens are compared with the lowercased localized strings, so a token must already
            // be lowercase to match. Tokens that match nothing add no item, and a repeated token
            // adds a second item with the same index.
            if (choice.equals(Assets.getString("cpvt").toLowerCase())) {
                lastItem = new SwitchItemGroup(Assets.getString("cpvt"), 0);
                items.add(lastItem);
            }
            else if (choice.equals(Assets.getString("cpmb").toLowerCase())
                    || choice.equals(Assets.getString("cpmbb").toLowerCase())){
                // Either of the two strings maps to index 1, but the item always shows the "cpmb"
                // text.
                lastItem = new SwitchItemGroup(Assets.getString("cpmb"), 1);
                items.add(lastItem);
            } else if (choice.equals(Assets.getString("cpvn").toLowerCase())) {
                lastItem = new SwitchItemGroup(Assets.getString("cpvn"), 2);
                items.add(lastItem);
            }
        }

        Table filterTable = new Table();
        filterTable.defaults().expandY();
        for (SwitchItemGroup item : items) {
            filterTable.add(item)
                    .width(352)
                    .height(84)
                    .padLeft(12)
                    .padRight(12)
                    .padTop(8)
                    .padBottom(8)
                    .align(Align.left);
            // Each listener gets both the panel and its own item, so a click can be matched by
            // identity against the items list.
            item.addListener(new ChoiceItemClickListener(this, item));
        }
        scrollPane = new ScrollPane(filterTable, Assets.instance.skin);
        scrollPane.setWidth(1470);
        scrollPane.setHeight(130);
        container.add(scrollPane).expand().align(Align.left);
        container.setWidth(1200);
        container.setHeight(100);
        container.setPosition(250, 12);
        addActor(container);
    }
}
