/*
 * Builds and shows a full-screen invitation window on the overlay stage, naming the inviter and
 * the game chosen by GameConfig.seatIndex, showing the pot, and offering decline, decline-all and
 * join buttons. setShown is the entry point: it first clears banners from the main stage and
 * windows from the overlay stage, then either builds the window on demand and scales it in, or
 * tears it down through dismiss. A dismissed window is dropped, so the next show rebuilds it from
 * the current GameConfig values. The close-icon and decline listeners in this package call back
 * into setShown(false, ...).
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.Iterator;

import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ui.LabeledButton;
import callavo.gamedoithuong.online.ui.TableBackdrop2;
import callavo.gamedoithuong.online.ui.TopBanner;
import callavo.gamedoithuong.online.ui.ImageFactory;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.GameUtils;
import callavo.gamedoithuong.online.model2.TableUtils;

public class InviteDialog {
   private String inviterName;
   /**
    * Skin drawable name set by updateGameIcon. It stays null until a mapped seatIndex is seen and
    * keeps its last value across later rebuilds.
    */
   private String gameIconName;
   private Label messageLabel;
   private Label descriptionLabel;
   /**
    * Pot value shown in potLabel; values of 1000 and above are formatted with formatWithDots.
    */
   int potAmount;
   private Label potLabel;
   private Label titleLabel;
   private LabeledButton declineButton;
   private LabeledButton declineAllButton;
   private LabeledButton acceptButton;
   private Image potIcon;
   private Image closeButton;
   private TableBackdrop2 avatarList;
   private Image background;
   /**
    * Null after dismiss; setShown(true, ...) builds it when needed.
    */
   private Window window;
   private Image gameIconImage;
   private Stage mainStage;
   private Stage overlayStage;
   public static boolean isShowing = false;

   public InviteDialog(Stage mainStage, Stage overlayStage, String inviterName, long tableId, int potAmount, int roomId) {
      this.mainStage = mainStage;
      this.overlayStage = overlayStage;
      this.inviterName = inviterName;
      this.potAmount = potAmount;
   }

   /**
    * With show true, the window is added to overlayStage and scaled to full size over 0.2 s with
    * swingOut when animate is set, or at once otherwise. With show false, animate is ignored and
    * the window is disposed.
    */
   public void setShown(boolean show, boolean animate) {
      // Drop any banners and open windows before showing or dismissing the dialog.
      Iterator actorIterator = this.mainStage.getActors().iterator();

      while(actorIterator.hasNext()) {
         Actor actor = (Actor)actorIterator.next();
         // Banners are hidden at once and removed by an action on the next stage act. The banner
         // that buildWindow adds therefore lasts only until the next setShown call.
         if (actor instanceof TopBanner) {
            actor.setVisible(false);
            actor.addAction(Actions.removeActor(actor));
         }
      }

      actorIterator = this.overlayStage.getActors().iterator();

      while(actorIterator.hasNext()) {
         Actor overlayActor = (Actor)actorIterator.next();
         // This also removes this dialog's own window from an earlier show, so the addActor below
         // does not add it twice.
         if (overlayActor instanceof Window) {
            this.overlayStage.getActors().removeValue(overlayActor, true);
         }
      }

      if (show) {
         if (this.window == null) {
            this.window = this.buildWindow();
         }

         this.window.setVisible(true);
         this.overlayStage.addActor(this.window);
         // A zero duration makes the scale reach 1 in a single step.
         float duration = animate ? 0.2F : 0.0F;
         Touchable touchable = show ? Touchable.enabled : Touchable.disabled;
         ScaleToAction scaleAction = Actions.scaleTo(1.0F, 1.0F, duration, Interpolation.swingOut);
         this.window.addAction(Actions.sequence(Actions.touchable(touchable), scaleAction));
      } else {
         this.dismiss();
      }

   }

   /**
    * Requires a window built by an earlier show. It clears the window's children and actions and
    * drops the reference. The window is not detached here because setShown has already removed
    * overlay windows before calling this.
    */
   private void dismiss() {
      this.window.clear();
      this.window.clearChildren();
      this.window.clearActions();
      this.window = null;
      System.gc();
   }

   /**
    * Lays out every widget at fixed coordinates on a 1920 by 1080 window and wires the listeners:
    * AcceptInviteListener on the close icon and the two decline listeners on their buttons.
    */
   private Window buildWindow() {
      this.window = new Window("", Assets.instance.skin);
      this.window.setWidth(1920.0F);
      this.window.setHeight(1080.0F);
      // The banner goes on mainStage rather than inside the window, so the first loop in setShown
      // is what removes it.
      TopBanner banner = new TopBanner();
      banner.setPosition(-300.0F, -100.0F);
      this.mainStage.addActor(banner);
      this.avatarList = new TableBackdrop2(9);
      this.avatarList.setPosition(498.0F, 248.0F);
      this.window.addActor(this.avatarList);
      this.closeButton = ImageFactory.createImage("db-ic-close");
      this.closeButton.addListener(new AcceptInviteListener(this));
      this.closeButton.setPosition(1340.0F, 747.0F);
      this.window.addActor(this.closeButton);
      this.titleLabel = new Label(Assets.getString("wdiv-tt"), Assets.instance.skin, "avobold-font", new Color(-357028353));
      this.titleLabel.setFontScale(1.3F);
      this.titleLabel.setPosition(853.0F, 727.0F);
      this.window.addActor(this.titleLabel);
      this.background = new Image(Assets.getPatchDrawable("db-ung-bg3"));
      this.background.setWidth(764.0F);
      this.background.setHeight(332.0F);
      this.background.setPosition(579.0F, 384.0F);
      this.window.addActor(this.background);
      // Logs the seat index that selects both the game name and the icon.
      Gdx.app.log("Invite", "" + GameConfig.seatIndex);
      this.messageLabel = new Label(this.inviterName + " " + Assets.getString("wdiv-mbc") + " " + TableUtils.getGameName(GameConfig.seatIndex), Assets.instance.skin, "avobold-font", new Color(-1));
      // Centers the message horizontally; for example, designWidth 1920 and label width 600 give x
      // = (1920 - 600) / 2 = 660.
      this.messageLabel.setPosition((AppConfig.designWidth - this.messageLabel.getWidth()) / 2.0F, 641.0F);
      this.window.addActor(this.messageLabel);
      this.updateGameIcon();
      // No icon is added if no seatIndex case has ever set gameIconName.
      if (this.gameIconName != null) {
         this.gameIconImage = new Image(Assets.instance.skin.getDrawable(this.gameIconName));
         this.gameIconImage.setWidth(273.0F);
         this.gameIconImage.setHeight(170.0F);
         this.gameIconImage.setPosition(690.0F, 422.0F);
         this.window.addActor(this.gameIconImage);
      }
      this.descriptionLabel = new Label(Assets.getString("wdiv-mc"), Assets.instance.skin, "helvet-font", new Color(-2540545));
      this.descriptionLabel.setPosition(1008.0F, 516.0F);
      this.window.addActor(this.descriptionLabel);
      this.potIcon = new Image(Assets.instance.skin.getDrawable("home-pot-frame"));
      this.potIcon.setHeight(62.0F);
      this.potIcon.setPosition(1005.0F, 446.0F);
      this.window.addActor(this.potIcon);
      // An amount of 850 is shown as plain digits; from 1000 upward formatWithDots is used.
      if (this.potAmount >= 1000) {
         this.potLabel = new Label(GameUtils.formatWithDots((long)this.potAmount), Assets.instance.skin, "helvet-font", new Color(-20160257));
      } else {
         this.potLabel = new Label(this.potAmount + "", Assets.instance.skin, "helvet-font", new Color(-20160257));
      }

      // Centers the label on the pot icon: an icon 120 wide and a label 40 wide give x = 1005 + 60
      // - 20 = 1045. y is centered the same way using the heights.
      this.potLabel.setPosition(1005.0F + this.potIcon.getWidth() / 2.0F - this.potLabel.getWidth() / 2.0F, 446.0F + this.potIcon.getHeight() / 2.0F - this.potLabel.getHeight() / 2.0F);
      this.window.addActor(this.potLabel);
      this.declineButton = new LabeledButton("TỪ CHỐI", "db-btn-7", 0.8F, -1);
      this.declineButton.setWidth(158.0F);
      this.declineButton.setHeight(70.0F);
      this.declineButton.setPosition(579.0F, 310.0F);
      this.declineButton.addListener(new DeclineInviteListener(this));
      this.window.addActor(this.declineButton);
      this.declineAllButton = new LabeledButton("TỪ CHỐI HẾT", "db-btn-7", 0.8F, -1);
      this.declineAllButton.setWidth(158.0F);
      this.declineAllButton.setHeight(70.0F);
      this.declineAllButton.setPosition(767.0F, 310.0F);
      this.declineAllButton.addListener(new DeclineAllInvitesListener(this));
      this.window.addActor(this.declineAllButton);
      this.acceptButton = new LabeledButton("VÀO BÀN", "db-btn-8", 0.9F, -1);
      this.acceptButton.setWidth(158.0F);
      this.acceptButton.setHeight(70.0F);
      this.acceptButton.setPosition(1149.0F, 310.0F);
      this.acceptButton.addListener(new LeaveRoomClickListener(this));
      this.window.addActor(this.acceptButton);
      return this.window;
   }

   /**
    * Cases without a name, and any unlisted value, fall to default and leave gameIconName
    * unchanged.
    */
   private void updateGameIcon() {
      switch(GameConfig.seatIndex) {
      case 1:
         this.gameIconName = "bacay-game";
         break;
      case 2:
         this.gameIconName = "xito-game";
         break;
      case 3:
         this.gameIconName = "poker";
         break;
      case 4:
         this.gameIconName = "phom-game";
         break;
      case 5:
      case 8:
      case 9:
      case 10:
      case 11:
      case 14:
      case 15:
      case 16:
      case 18:
      case 20:
      case 21:
      case 22:
      case 23:
      default:
         break;
      case 6:
         this.gameIconName = "maubinh-game";
         break;
      case 7:
         this.gameIconName = "tienlen-game";
         break;
      case 12:
         this.gameIconName = "samloc-game";
         break;
      case 13:
         this.gameIconName = "lieng-game";
         break;
      case 17:
         this.gameIconName = "samlocsolo-game";
         break;
      case 19:
         this.gameIconName = "tienlensolo-game";
      }

   }
}
