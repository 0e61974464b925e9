/*
 * Builds one 1219-pixel-wide row of the ranking list: five labels in fixed x slots, four vertical
 * separators and a horizontal line along the bottom edge. All geometry is absolute, so a row lines
 * up with the window's header only while these x positions stay in step with the header labels and
 * dividers the window sets up. The constructor's parameter order differs from the on-screen column
 * order, as the positions below show.
 */
package callavo.gamedoithuong.online.minipoker;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;

public class RankingRow extends Group {
    private Image lineHorizontal;
    private Image lineVertical1;
    private Image lineVertical2;
    private Image lineVertical3;
    private Image lineVertical4;
    private Label labelColumn1;
    private Label labelColumn2;
    private Label labelColumn4;
    private Label labelColumn3;
    private Label labelType;

    /**
     * col1Value to col4Value are shown as given, while labelType only chooses which of two string
     * resources fills the last column.
     */
    public RankingRow(String col1Value, String col2Value, String col3Value, String col4Value, int labelType ) {

        lineHorizontal = new Image(Assets.getPatchDrawable("db-tx-line-ngang"));
        lineVertical1 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
        lineVertical2 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
        lineVertical3 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
        lineVertical4 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
        labelColumn1 = new Label(col1Value, Assets.instance.skin, "roboto-lightfont", new Color(0x998DADFF));
        labelColumn2 = new Label(col2Value, Assets.instance.skin, "roboto-lightfont", new Color(0x998DADFF));
        labelColumn4 = new Label(col4Value, Assets.instance.skin, "roboto-lightfont", new Color(0xFDF25AFF));
        labelColumn3 = new Label(col3Value, Assets.instance.skin, "roboto-lightfont", new Color(0xFDF25AFF));
        // Only the exact value 61 selects the first resource key; every other int, including 0 or
        // a negative, falls through to the second.
        if (labelType == 61) this.labelType = new Label(Assets.getString("tx-lsp-nh"), Assets.instance.skin, "roboto-lightfont", new Color(0xFDF25AFF));
        else this.labelType = new Label(Assets.getString("tx-lsp-tl"), Assets.instance.skin, "roboto-lightfont", new Color(0xFDF25AFF));

        labelColumn2.setWidth(248);
        labelColumn4.setWidth(247);
        this.labelType.setWidth(100);
        labelColumn1.setHeight(89);
        labelColumn2.setHeight(89);
        labelColumn4.setHeight(89);
        this.labelType.setHeight(89);
        labelColumn3.setHeight(89);
        // Left to right the columns are col1 at x 10, col4 at 220, col2 at 460, col3 at 700 and
        // the type label at 1050, so the fourth argument renders second. col1 and col3 get no
        // width here and keep the label's preferred width.
        labelColumn1.setPosition(10,0);
        labelColumn4.setPosition(220,0);
        labelColumn2.setPosition(460,0);
        labelColumn3.setPosition(700,0);
        this.labelType.setAlignment(Align.center);
        this.labelType.setPosition(1050,0);
        // Separators get the same 89-pixel height as the labels, one pixel short of the 90-pixel
        // cell the window gives each row.
        lineVertical1.setPosition(200,0);
        lineVertical2.setPosition(500,0);
        lineVertical3.setPosition(670,0);
        lineVertical4.setPosition(970,0);
        lineVertical1.setHeight(89);
        lineVertical2.setHeight(89);
        lineVertical3.setHeight(89);
        lineVertical4.setHeight(89);
        labelColumn1.setFontScale(0.7f);
        labelColumn2.setFontScale(0.9f);
        labelColumn2.setAlignment(Align.center);

        // The line lies at y 0, the bottom of the row, so it separates stacked rows; being added
        // first, it is drawn beneath the labels and separators.
        lineHorizontal.setWidth(1219);
        addActor(lineHorizontal);
        addActor(labelColumn1);
        addActor(labelColumn2);
        addActor(labelColumn4);
        addActor(this.labelType);
        addActor(labelColumn3);
        addActor(lineVertical1);
        addActor(lineVertical2);
        addActor(lineVertical3);
        addActor(lineVertical4);
    }
}
