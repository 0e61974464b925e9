/*
 * Shows a header and a body text in a vertically scrollable area 1344 by 644. Each label starts
 * with a localized default text, replaced when the matching argument is non-null. The labels are
 * stacked in a content table, which is wrapped in a ScrollPane set in a root table at the group's
 * origin.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;

public class ScrollTextGroup extends Group {
    private Table root = new Table();
    private Table content;
    private Label headerLabel;
    private Label bodyLabel;
    private ScrollPane scrollPane;

    public ScrollTextGroup(String content, String header) {
        root.clear();
        this.content = new Table();
        this.content.defaults().expandX();
        // An exception while building the labels is printed and not rethrown; the scroll pane is
        // still built from whatever rows were added.
        try {
            headerLabel = new Label(Assets.getString("hs-dcn"), Assets.instance.skin, "default-font", new Color(
                    0xFFC0FF));
            if (header != null) {
                headerLabel.setText(header);
            }
            headerLabel.setWidth(1344);
            headerLabel.setHeight(105);
            headerLabel.setWrap(true);
            headerLabel.setFontScale(0.9f);
            headerLabel.setAlignment(Align.center);
            // The cell height is the label's preferred height, wrapped at the 1344 width, so long
            // text makes the table taller than the pane and scrollable.
            this.content.add(headerLabel).width(1344).height(headerLabel.getPrefHeight()).align(
                    Align.top).padTop(20);
            this.content.row();

            bodyLabel = new Label(Assets.getString("skbva-nd"), Assets.instance.skin, "avobold-font", Color.WHITE);
            if (content != null) {
                bodyLabel.setText(content);
            }
            bodyLabel.setWidth(1344);
            bodyLabel.setHeight(479);
            bodyLabel.setWrap(true);
            bodyLabel.setFontScale(1.2f);
            bodyLabel.setAlignment(Align.topLeft);
            // The body cell keeps top-left alignment and sits 30 below the header row.
            this.content.add(bodyLabel).width(1344).height(bodyLabel.getPrefHeight()).align(Align.topLeft).padTop(30);
        } catch (Exception e) {
            e.printStackTrace();
        }
        scrollPane = new ScrollPane(this.content, Assets.instance.skin);
        scrollPane.setZIndex(1);
        scrollPane.setWidth(1344);
        scrollPane.setHeight(644);
        root.setPosition(0, 0);
        root.setWidth(1344);
        root.setHeight(644);
        // The pane fills the root table and is aligned to its top.
        root.add(scrollPane).expand().align(Align.top);
        addActor(root);
    }
}
