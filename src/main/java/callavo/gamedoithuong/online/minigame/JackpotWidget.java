/*
 * Displays a jackpot amount that counts smoothly toward a new figure, framed by a coin, a
 * forever-rotating glow, three particle effects and a chat badge. setValue puts a number on the
 * label at once; setTarget records a goal, and each act call moves targetValue one step toward
 * displayedValue and redraws the label through GameUtils.formatWithDots. The label stays hidden
 * until the first redraw. Steps are per frame, so counting speed follows the frame rate rather
 * than elapsed time.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameUtils;
import callavo.gamedoithuong.online.ui.CounterBadge;
import callavo.gamedoithuong.online.ui.SpinEffect;
import com.badlogic.gdx.utils.Align;

public class JackpotWidget extends Group {
   private Label valueLabel;
   private CounterBadge chatBubble;
   private SpinEffect particleA;
   private SpinEffect particleB;
   private SpinEffect lightParticle;
   /**
    * targetValue is the number currently on the label; displayedValue is the goal it counts
    * toward.
    */
   private long targetValue = 0L;
   private long displayedValue = 0L;

   public JackpotWidget() {
      Image frameImage = Assets.getImage("minigame/fm-jackpot");
      frameImage.setPosition(65.0F, 0.0F);
      frameImage.setAlign(1);
      this.addActor(frameImage);
      this.valueLabel = new Label("", Assets.instance.skin, "avobold-font", new Color(-171689473));
      this.valueLabel.setWidth(238.0F);
      this.valueLabel.setHeight(36.0F);
      this.valueLabel.setTouchable(Touchable.disabled);
      this.valueLabel.setFontScale(1.0F);
      this.valueLabel.setAlignment(Align.center);
      this.valueLabel.setVisible(false);
      this.valueLabel.setPosition(120.0F, 20.0F);
      this.addActor(this.valueLabel);
      Image glow = Assets.getImage("mini/dragon-light-hu");
      glow.setOrigin(1);
      // One full turn every 8 seconds, repeated without end.
      glow.addAction(Actions.forever(Actions.rotateBy(-360.0F, 8.0F)));
      glow.setPosition(-25.0F, -60.0F);
      this.addActor(glow);
      Image coin = Assets.getImage("minigame/jackpot_coin");
      coin.setScale(0.9F);
      coin.setPosition(10.0F, -20.0F);
      this.addActor(coin);
      this.chatBubble = new CounterBadge("", "", "minigame/db-haitac-chat", 2);
      this.chatBubble.setPosition(390.0F, 50.0F);
      // The badge starts inactive; callers reach it through getChatBubble.
      this.chatBubble.setActive(false, 0);
      this.addActor(this.chatBubble);
      this.particleA = new SpinEffect("mini/giftcode-star-particle", 1);
      this.particleB = new SpinEffect("mini/giftcode-star-particle", 2);
      this.lightParticle = new SpinEffect("db-starlight", 2);
      this.particleA.setPosition(40.0F, -10.0F);
      this.particleB.setPosition(0.0F, -30.0F);
      this.lightParticle.setPosition(20.0F, 30.0F);
      this.addActor(this.particleA);
      this.addActor(this.particleB);
      this.addActor(this.lightParticle);
   }

   @Override
   public void act(float delta) {
      // Step targetValue toward displayedValue by an amount sized to the remaining gap
      if (this.targetValue > this.displayedValue) {
         if (this.targetValue - this.displayedValue > 1000000L) {
            this.targetValue -= 100000L;
         } else if (this.targetValue - this.displayedValue > 300000L) {
            this.targetValue -= 30000L;
         } else if (this.targetValue - this.displayedValue > 30000L) {
            this.targetValue -= 3000L;
         } else if (this.targetValue - this.displayedValue > 3000L) {
            this.targetValue -= 300L;
         } else if (this.targetValue - this.displayedValue > 300L) {
            this.targetValue -= 30L;
         } else if (this.targetValue - this.displayedValue > 100L) {
            this.targetValue -= 3L;
         } else {
            --this.targetValue;
         }

         this.updateLabel(this.targetValue);
      } else if (this.targetValue < this.displayedValue) {
         if (this.displayedValue - this.targetValue > 1000000L) {
            this.targetValue += 100000L;
         } else if (this.displayedValue - this.targetValue > 300000L) {
            this.targetValue += 30000L;
         } else if (this.displayedValue - this.targetValue > 30000L) {
            this.targetValue += 3000L;
         } else if (this.displayedValue - this.targetValue > 3000L) {
            this.targetValue += 300L;
         } else if (this.displayedValue - this.targetValue > 300L) {
            this.targetValue += 30L;
         } else if (this.displayedValue - this.targetValue > 100L) {
            this.targetValue += 3L;
         } else {
            ++this.targetValue;
         }

         this.updateLabel(this.targetValue);
      }

      super.act(delta);
   }

   private void updateLabel(long value) {
      this.valueLabel.setVisible(true);
      this.valueLabel.setText(GameUtils.formatWithDots(value));
   }

   public void setTarget(long value) {
      // Only records the goal; act does the counting on later frames.
      this.displayedValue = value;
   }

   public void setValue(long value) {
      // Jumps straight to value and shows it; if it differs from the last goal set, act then
      // counts from here toward that goal.
      this.targetValue = value;
      this.updateLabel(value);
   }

   public CounterBadge getChatBubble() {
      return this.chatBubble;
   }
}
