/*
 * Builds a toast: a nine-patch box sized to the measured text plus padding, with the text label
 * drawn on top. Both are centered on the group's own origin, so callers position the toast by its
 * center.
 */
package callavo.gamedoithuong.online.toast;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;

public class Toast extends Group {
    /**
     * A single layout shared by every toast, used only to measure the text before the box is
     * sized.
     */
    private static GlyphLayout glyphLayout = new GlyphLayout();
    NinePatchDrawable background;

    public Toast(String text) {
        background = Assets.getPatchDrawable("toast");
        Table table = new Table();
        table.setBackground(background);
        glyphLayout.setText(Assets.instance.skin.getFont("default-font"),text);
        float widthText = glyphLayout.width;
        float heighText = glyphLayout.height;
        // Padding adds 60 on each side: text measuring 200 by 30 gives a 320 by 150 box, placed at
        // -160, -75 while the new group is still at 0,0.
        table.setWidth(widthText + 120);
        table.setHeight(heighText + 120);
        table.setPosition(getX() - table.getWidth()/2, getY() - table.getHeight()/2); //position của khung background toast
        Label label = new Label(text, Assets.instance.skin, "default-font", Color.WHITE);
        label.setAlignment(Align.center);

        label.setPosition(getX()-label.getWidth()/2,getY() -label.getHeight()/2); //position của label trong toast
        addActor(table);
        addActor(label);
    }
}
