/*
 * Runs a bonus round of nine boxes in a 3 by 3 grid over a dimmed full-screen background, with a
 * free-spin counter, a Countdown child and a panel that sums the winnings. Boxes are numbered 0 to
 * 8 row by row from the top left; getSlotX and getSlotY turn a number into a point near that box,
 * and applyResult credits a win, updates the counter and opens the chosen box. When a result
 * arrives with nothing remaining, the summed win is shown for a while and removed. close, reached
 * through the exit button, hides the view, resumes the main game's rotation and removes the view.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.GameUtils;
import callavo.gamedoithuong.online.ui.ImageFactory;
import com.badlogic.gdx.utils.Align;

public class LuckyBoxView extends Group {

   /**
    * Mirrors the number on counterLabel; setSpinCount writes both together.
    */
   private int spinCount;
   private Label counterLabel;
   /**
    * Set to the design resolution and handed to the Countdown child.
    */
   public OrthographicCamera camera = new OrthographicCamera();
   private TreasureBox slotTopLeft;
   private TreasureBox slotTopMid;
   private TreasureBox slotTopRight;
   private TreasureBox slotMidLeft;
   private TreasureBox slotMidMid;
   private TreasureBox slotMidRight;
   private TreasureBox slotBottomLeft;
   private TreasureBox slotBottomMid;
   private TreasureBox slotBottomRight;
   private Countdown spinController;
   private TotalWinPanel winPanel;

   public LuckyBoxView() {
      this.camera.setToOrtho(false, AppConfig.designWidth, AppConfig.designHeight);
      Image background = new Image(Assets.getPatchDrawable("blackbg"));
      // 70 percent opaque, so the game behind stays dimly visible.
      background.getColor().a = 0.7F;
      background.setPosition(0.0F, 0.0F);
      background.setZIndex(10);
      background.setWidth(AppConfig.designWidth);
      background.setHeight(AppConfig.designHeight);
      this.addActor(background);
      Image header = Assets.getImage("minigame/tab-header");
      header.setPosition(AppConfig.designWidth / 2.0F - header.getWidth() / 2.0F, 931.0F);
      this.addActor(header);
      BorderFrame frame = new BorderFrame();
      frame.setScale(2.0F);
      frame.setPosition(450.0F, 20.0F);
      this.addActor(frame);
      Image title = Assets.getImage("minigame/luckybox");
      title.setPosition(AppConfig.designWidth / 2.0F - title.getWidth() / 2.0F - 30.0F, 940.0F);
      this.addActor(title);
      // Each box is built with its own slot number, 0 to 8, the same numbering getSlotX, getSlotY
      // and applyResult switch on.
      this.slotTopLeft = new TreasureBox(0);
      this.slotTopMid = new TreasureBox(1);
      this.slotTopRight = new TreasureBox(2);
      this.slotMidLeft = new TreasureBox(3);
      this.slotMidMid = new TreasureBox(4);
      this.slotMidRight = new TreasureBox(5);
      this.slotBottomLeft = new TreasureBox(6);
      this.slotBottomMid = new TreasureBox(7);
      this.slotBottomRight = new TreasureBox(8);
      ImageButton exitButton = ImageFactory.createPulseButton("minigame/thoat");
      exitButton.setPosition(1530.0F, 970.0F);
      exitButton.addListener(new ExitClickListener(this));
      this.addActor(exitButton);
      // Columns at x 575, 866 and 1176; rows at y 645, 364 and 120 from top to bottom.
      this.slotTopLeft.setPosition(575.0F, 645.0F);
      this.slotTopMid.setPosition(866.0F, 645.0F);
      this.slotTopRight.setPosition(1176.0F, 645.0F);
      this.slotMidLeft.setPosition(575.0F, 364.0F);
      this.slotMidMid.setPosition(866.0F, 364.0F);
      this.slotMidRight.setPosition(1176.0F, 364.0F);
      this.slotBottomLeft.setPosition(575.0F, 120.0F);
      this.slotBottomMid.setPosition(866.0F, 120.0F);
      this.slotBottomRight.setPosition(1176.0F, 120.0F);
      this.addActor(this.slotTopLeft);
      this.addActor(this.slotTopMid);
      this.addActor(this.slotTopRight);
      this.addActor(this.slotMidLeft);
      this.addActor(this.slotMidMid);
      this.addActor(this.slotMidRight);
      this.addActor(this.slotBottomLeft);
      this.addActor(this.slotBottomMid);
      this.addActor(this.slotBottomRight);
      Image timeLeftImage = new Image(Assets.instance.skin.getDrawable("minigame/db-thoigiancon"));
      timeLeftImage.setPosition(586.0F, 45.0F);
      this.addActor(timeLeftImage);
      Image freeCountImage = new Image(Assets.instance.skin.getDrawable("minigame/db-numfree"));
      freeCountImage.setPosition(1010.0F, 41.0F);
      this.addActor(freeCountImage);
      Image lineImage = new Image(Assets.instance.skin.getDrawable("minigame/line"));
      lineImage.setPosition(987.0F, 40.0F);
      this.addActor(lineImage);
      this.counterLabel = new Label("", Assets.instance.skin, "avobold-font", Color.WHITE);
      // counterLabel must exist before this call, since setSpinCount writes into it; the starting
      // count comes from the MiniGameView singleton's free spins.
      this.setSpinCount(MiniGameView.getInstance().getFreeSpins());
      this.counterLabel.setWidth(100.0F);
      this.counterLabel.setHeight(30.0F);
      this.counterLabel.setFontScale(0.9F);
      this.counterLabel.setAlignment(Align.right);
      this.counterLabel.setPosition(1274.0F, 45.0F);
      this.addActor(this.counterLabel);
      this.spinController = new Countdown(0, this.camera, this);
      this.spinController.setVisible(true);
      this.spinController.setPosition(880.0F, 50.0F);
      this.addActor(this.spinController);
      this.spinController.reset(15);
      // Added last, so the win panel draws above the boxes and every other child.
      this.winPanel = new TotalWinPanel();
      this.winPanel.setPosition(540.0F, 440.0F);
      this.addActor(this.winPanel);
   }

   /**
    * Returns the box's x minus 50. Slots -1 and 4 both give the centre box; any other number
    * outside 0 to 8 matches no case and yields 0 - 50 = -50. Example: slot 2 gives 1176 - 50 =
    * 1126.
    */
   public int getSlotX(int slot) {
      float x = 0.0F;
      switch(slot) {
         case -1:
         case 4:
            x = this.slotMidMid.getX();
            break;
         case 0:
            x = this.slotTopLeft.getX();
            break;
         case 1:
            x = this.slotTopMid.getX();
            break;
         case 2:
            x = this.slotTopRight.getX();
            break;
         case 3:
            x = this.slotMidLeft.getX();
            break;
         case 5:
            x = this.slotMidRight.getX();
            break;
         case 6:
            x = this.slotBottomLeft.getX();
            break;
         case 7:
            x = this.slotBottomMid.getX();
            break;
         case 8:
            x = this.slotBottomRight.getX();
      }

      return (int)x - 50;
   }

   /**
    * Same mapping as getSlotX but adds 50, with the float truncated by the int cast: slot 2 gives
    * 645 + 50 = 695, an unknown slot gives 50.
    */
   public int getSlotY(int slot) {
      float y = 0.0F;
      switch(slot) {
         case -1:
         case 4:
            y = this.slotMidMid.getY();
            break;
         case 0:
            y = this.slotTopLeft.getY();
            break;
         case 1:
            y = this.slotTopMid.getY();
            break;
         case 2:
            y = this.slotTopRight.getY();
            break;
         case 3:
            y = this.slotMidLeft.getY();
            break;
         case 5:
            y = this.slotMidRight.getY();
            break;
         case 6:
            y = this.slotBottomLeft.getY();
            break;
         case 7:
            y = this.slotBottomMid.getY();
            break;
         case 8:
            y = this.slotBottomRight.getY();
      }

      return (int)y + 50;
   }

   public void applyResult(int slot, int reward, int remaining, long winAmount) {
      // The win goes into the shared room balance first, and the label and player card are both
      // set from that total, so all three show the same figure.
      GameConfig.roomDetails.balance += winAmount;
      MiniGameView.getInstance().getTimeLabel().setText(GameUtils.formatWithDots(GameConfig.roomDetails.balance));
      GameConfig.roomDetails.playerCard.setGold(GameConfig.roomDetails.balance);
      // Wins accumulate across calls until one arrives with remaining equal to 0.
      this.winPanel.setTotalWin(this.winPanel.getTotalWin() + winAmount);
      // Last box opened: show the accumulated win, then fade it out
      if (remaining == 0) {
         this.winPanel.getColor().a = 0.0F;
         // showTotal gets the sum before it is reset below; wins of 200 and 300 show 500. The
         // panel fades in over 4 s, holds 5 s, fades out over 1 s and is then removed from this
         // view.
         this.winPanel.showTotal(true, this.winPanel.getTotalWin());
         this.winPanel.addAction(Actions.sequence(Actions.alpha(1.0F, 4.0F), Actions.delay(5.0F), Actions.parallel(Actions.alpha(0.0F, 1.0F)), Actions.removeActor()));
         // Resetting right away starts the next round from 0 while the animation still shows the
         // old total.
         this.winPanel.setTotalWin(0L);
      }

      // Runs before any box opens; a slot outside 0 to 8 still credits the win and updates the
      // counter but opens no box.
      this.setSpinCount(remaining);
      if (slot == 0) {
         this.slotTopLeft.open(reward);
      }

      if (slot == 1) {
         this.slotTopMid.open(reward);
      }

      if (slot == 2) {
         this.slotTopRight.open(reward);
      }

      if (slot == 3) {
         this.slotMidLeft.open(reward);
      }

      if (slot == 4) {
         this.slotMidMid.open(reward);
      }

      if (slot == 5) {
         this.slotMidRight.open(reward);
      }

      if (slot == 6) {
         this.slotBottomLeft.open(reward);
      }

      if (slot == 7) {
         this.slotBottomMid.open(reward);
      }

      if (slot == 8) {
         this.slotBottomRight.open(reward);
      }

   }

   /**
    * Hiding stops drawing at once; the removal action only runs when the view is next acted on.
    */
   public void close() {
      this.setVisible(false);
      MiniGameView.getInstance().resumeRotation();
      this.addAction(Actions.removeActor());
   }

   public int getSpinCount() {
      return this.spinCount;
   }

   public void setSpinCount(int count) {
      this.getCounterLabel().setText("" + count);
      this.spinCount = count;
   }

   public Label getCounterLabel() {
      return this.counterLabel;
   }
}
