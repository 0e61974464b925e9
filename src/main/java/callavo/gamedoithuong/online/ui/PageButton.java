/*
 * Draws a numbered round page button in two looks stacked at the same spot, a selected one and a
 * plain one, and setSelected shows only one of them. PagerGroup creates one per page. Its
 * refreshPages and PageSelectListener work through setSelected and getIndex.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;

/**
 * A small button that shows the page number and allows the user to jump to a specific page.
 */
public class PageButton extends Group {
    /**
     * Sized 41 by 41 like the labels, so the centred number sits in the middle of it.
     */
    private Image selectImage;
    private Image pageImage;
    private Label selectLabel;
    private Label pageLabel;
    /**
     * One-based page number, shown on both labels and returned by getIndex.
     */
    private int index;

    public PageButton(int index) {
        this.index = index;
        selectImage = new Image(Assets.instance.skin.getDrawable("taixiu-page-select"));
        selectImage.setWidth(41);
        selectImage.setHeight(41);

        pageImage = new Image(Assets.instance.skin.getDrawable("db-round-page"));
        // The two labels hold the same number in different colours, one per look, so switching
        // state only changes visibility and never rewrites text.
        selectLabel = new Label(index + "", Assets.instance.skin, "helvet-font", new Color(0x01000CFF));
        pageLabel = new Label(index + "", Assets.instance.skin, "helvet-font", new Color(0x43315CFF));

        selectLabel.setAlignment(Align.center);
        pageLabel.setAlignment(Align.center);

        selectLabel.setWidth(41);
        selectLabel.setHeight(41);
        pageLabel.setWidth(41);
        pageLabel.setHeight(41);

        selectLabel.setFontScale(0.60f);
        pageLabel.setFontScale(0.60f);

        selectImage.setPosition(0, 0);
        pageImage.setPosition(0, 0);

        // Images are added before labels, so the number is drawn over whichever background is
        // visible.
        this.addActor(selectImage);
        this.addActor(pageImage);

        this.addActor(selectLabel);
        this.addActor(pageLabel);
    }

    /**
     * Until this is first called all four actors are visible; the PagerGroup constructor calls
     * refreshPages, so each button starts with one look.
     */
    public void setSelected(boolean selected) {
        if (selected) {
            selectImage.setVisible(true);
            pageImage.setVisible(false);
            selectLabel.setVisible(true);
            pageLabel.setVisible(false);
        } else {
            selectImage.setVisible(false);
            pageImage.setVisible(true);
            selectLabel.setVisible(false);
            pageLabel.setVisible(true);
        }
    }

    public int getIndex() {
        return index;
    }
}
