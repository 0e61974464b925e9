/*
 * Builds one row of a four-column table: a horizontal rule across 890 px, vertical separators at x
 * 187, 421 and 630, two small stacked labels in the first column, then a formatted amount, a text
 * cell and a second formatted amount.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameUtils;
import com.badlogic.gdx.utils.Align;

public class ResultRow2 extends Group
{
  public ResultRow2(int size, String label1, String label2, long amount1, String label3, long amount2)
  {
    Image line1 = new Image(Assets.getPatchDrawable("db-tx-line-ngang"));
    line1.setWidth(890.0f);
    addActor(line1);
    Image ed1 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
    Image ed2 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
    Image ed3 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
    ed1.setHeight(60.0f);
    ed2.setHeight(60.0f);
    ed3.setHeight(60.0f);
    // A size of 1 stretches the separators from 60 to 200 px, letting them run down past this row.
    if (size == 1) {
      ed1.setHeight(200.0f);
      ed2.setHeight(200.0f);
      ed3.setHeight(200.0f);
    }
    ed1.setPosition(187.0f, 0.0f);
    ed2.setPosition(421.0f, 0.0f);
    ed3.setPosition(630.0f, 0.0f);
    addActor(ed1);
    addActor(ed2);
    addActor(ed3);
    Label lbl1 = new Label(label1, Assets.instance.skin, "roboto-font", new Color(-708253185));
    Label lbl2 = new Label(label2, Assets.instance.skin, "roboto-font", new Color(-708253185));
    lbl1.setFontScale(0.7f);
    lbl2.setFontScale(0.7f);
    // At 0.7 font scale the two labels are stacked, label2 above label1, inside the first 187 px
    // column.
    lbl2.setPosition(62.0f, 30.0f);
    lbl1.setPosition(42.0f, 2.0f);
    addActor(lbl1);
    addActor(lbl2);
    Label amt1Label = new Label(GameUtils.formatWithDots(amount1), Assets.instance.skin, "roboto-font", new Color(-708253185));
    Label oparLabel = new Label(label3, Assets.instance.skin, "roboto-font", new Color(-708253185));
    Label amt2Label = new Label(GameUtils.formatWithDots(amount2), Assets.instance.skin, "roboto-font", new Color(-708253185));
    // The widths match the column spans: 187 + 235 ≈ 421 and 421 + 210 ≈ 630, while 630 + 262 ends
    // at 892, past the 890 rule.
    amt1Label.setWidth(235.0f);
    oparLabel.setWidth(210.0f);
    amt2Label.setWidth(262.0f);
    amt1Label.setHeight(80.0f);
    oparLabel.setHeight(80.0f);
    amt2Label.setHeight(80.0f);
    amt1Label.setAlignment(Align.center);
    oparLabel.setAlignment(Align.center);
    amt2Label.setAlignment(Align.center);
    // At y -10 with height 80, the centred text sits near the middle of the row.
    amt1Label.setPosition(187.0f, -10.0f);
    oparLabel.setPosition(421.0f, -10.0f);
    amt2Label.setPosition(630.0f, -10.0f);
    addActor(amt1Label);
    addActor(oparLabel);
    addActor(amt2Label);
  }
}
