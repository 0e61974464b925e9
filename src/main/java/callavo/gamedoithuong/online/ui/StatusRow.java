/*
 * Builds one three-column status row within a 750 px rule: a description in the first 217 px, the
 * formatted amount in its own colour between x 217 and 489, and a status text from 488 onward.
 * Status 1 selects one string key, and any other value selects the other.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameUtils;
import com.badlogic.gdx.utils.Align;

public class StatusRow extends Group
{
  private Label infoLabel;

  public StatusRow(int size, int amount, String desc, int status)
  {
    Image line1 = new Image(Assets.getPatchDrawable("db-tx-line-ngang"));
    line1.setWidth(750.0f);
    addActor(line1);
    Image ed1 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
    Image ed2 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
    ed1.setHeight(89.0f);
    ed2.setHeight(89.0f);
    ed1.setPosition(217.0f, 0.0f);
    ed2.setPosition(488.0f, 0.0f);
    addActor(ed1);
    addActor(ed2);
    // A size of 0 stretches the two separators from 89 to 189 px.
    if (size == 0) {
      ed1.setHeight(189.0f);
      ed2.setHeight(189.0f);
    }
    Label descLabel = new Label(desc, Assets.instance.skin, "roboto-font", new Color(-708253185));
    descLabel.setAlignment(Align.center);
    descLabel.setWidth(217.0f);
    descLabel.setHeight(89.0f);
    addActor(descLabel);
    Label amtLabel = new Label(GameUtils.formatWithDots(amount), Assets.instance.skin, "roboto-font", new Color(-506768897));
    amtLabel.setAlignment(Align.center);
    amtLabel.setWidth(272.0f);
    amtLabel.setHeight(89.0f);
    amtLabel.setPosition(217.0f, 0.0f);
    addActor(amtLabel);
    if (status == 1)
      this.infoLabel = new Label(Assets.getString("lsut-u"), Assets.instance.skin, "roboto-font", new Color(-708253185));
    else
      this.infoLabel = new Label(Assets.getString("lsut-tn"), Assets.instance.skin, "roboto-font", new Color(-708253185));
    this.infoLabel.setAlignment(Align.center);
    this.infoLabel.setWidth(264.0f);
    this.infoLabel.setHeight(89.0f);
    this.infoLabel.setPosition(488.0f, 0.0f);
    addActor(this.infoLabel);
  }
}
