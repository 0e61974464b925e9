/*
 * Builds one row of the history list: five labels for bet time, bet amount, the bets string, the
 * dice string and the win amount, separated by four vertical dividers and underlined by a
 * horizontal line. Amounts go through GameUtils.formatWithDots and are drawn in orange, the text
 * fields in white. The layout is fixed at construction and the labels are never updated
 * afterwards.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameUtils;

public class RecordRow extends Group {

   private Label nameLabel;
   private Label betLabel;
   private Label typeLabel;
   private Label stateLabel;
   private Label winLabel;

   /**
    * winMoney comes before betMoney in the arguments, and HistoryPanel passes them in that order.
    */
   public RecordRow(String betTime, long winMoney, long betMoney, String bets, String dice) {
      Image divider1 = Assets.getImage("minigame/top-line-1");
      Image divider2 = Assets.getImage("minigame/top-line-1");
      Image divider3 = Assets.getImage("minigame/top-line-1");
      Image divider4 = Assets.getImage("minigame/top-line-1");
      // These x values sit about 150 left of HistoryPanel's header dividers at 378, 562, 702 and
      // 884, which matches the pane's x of 150.
      divider1.setPosition(227.0F, 0.0F);
      divider2.setPosition(411.0F, 0.0F);
      divider3.setPosition(551.0F, 0.0F);
      divider4.setPosition(734.0F, 0.0F);
      this.nameLabel = new Label(betTime, Assets.instance.skin, "roboto-font", Color.WHITE);
      this.nameLabel.setFontScale(0.8F);
      this.betLabel = new Label(GameUtils.formatWithDots(betMoney), Assets.instance.skin, "roboto-font", Color.ORANGE);
      this.typeLabel = new Label(bets, Assets.instance.skin, "roboto-font", Color.WHITE);
      this.stateLabel = new Label(dice, Assets.instance.skin, "roboto-font", Color.WHITE);
      this.winLabel = new Label(GameUtils.formatWithDots(winMoney), Assets.instance.skin, "roboto-font", Color.ORANGE);
      this.nameLabel.setPosition(10.0F, 12.0F);
      this.betLabel.setPosition(286.0F, 12.0F);
      this.typeLabel.setPosition(468.0F, 12.0F);
      this.stateLabel.setPosition(628.0F, 12.0F);
      this.winLabel.setPosition(770.0F, 12.0F);
      this.addActor(this.nameLabel);
      this.addActor(this.betLabel);
      this.addActor(this.typeLabel);
      this.addActor(this.stateLabel);
      this.addActor(this.winLabel);
      this.addActor(divider1);
      this.addActor(divider2);
      this.addActor(divider3);
      this.addActor(divider4);
      Image separator = Assets.getImage("minigame/line-ngang");
      separator.setPosition(0.0F, 0.0F);
      this.addActor(separator);
   }

}
