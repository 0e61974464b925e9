/*
 * Builds the in-table menu panel and holds the leave and surrender confirmation flows. The
 * constructor stacks up to three buttons from the bottom up: leave (MenuActionListener), help
 * (HelpListener) and register (LeaveListener). When GameConfig.seatIndex is 4, the leave button is
 * dropped and the panel shrinks from 303 to 210 high. MenuActionListener calls confirmLeave or
 * confirmSurrender, which may build a MessageDialog into the shared dialog field that
 * DialogDismissListener and DialogRetryListener later use.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import callavo.gamedoithuong.online.Assets;
import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;
import callavo.gamedoithuong.online.listeners.BaseGameScreen;
import callavo.gamedoithuong.online.lobby.AbstractGameScreen;
import callavo.gamedoithuong.online.model.PlayerState;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.GameUtils;
import callavo.gamedoithuong.online.ui.listeners.MessageDialog;

/**
 * Menu trong ban choi: roi ban, dang ky thoat, tro giup
 */

public class MainMenu extends Group {
    private Image panel;
    private BaseGameScreen room;
    MessageDialog dialog;

    public MainMenu(AbstractGameScreen<?> screen) {
        super();
        room = screen;
        panel = new Image(Assets.getPatchDrawable("db-np-menu-bg"));
        panel.setWidth(308);
        if (callavo.gamedoithuong.online.model2.GameConfig.seatIndex==4) {
            panel.setHeight(210);
        }else {
            panel.setHeight(303);
        }
        addActor(panel);
        if(callavo.gamedoithuong.online.model2.GameConfig.seatIndex!=4){
            LabeledButtonGroup leave = new LabeledButtonGroup("db-np-menubtn-bg", "btn-out-game", 0, 4, Assets.getString("ig-tn"));
            leave.addListener(new MenuActionListener(this, screen));
            leave.setPosition(14, 26);
            addActor(leave);
        }
        LabeledButtonGroup register;
        // While GameConfig.dealing is true, the register button shows the cancel asset and string;
        // otherwise its text depends on whether seatIndex is 4. All three variants get the same
        // LeaveListener.
        if(!GameConfig.dealing) {
            if (callavo.gamedoithuong.online.model2.GameConfig.seatIndex==4) {
                register = new LabeledButtonGroup("db-np-menubtn-bg", "btn-regisout", 0, 0, Assets.getString("ig-tp"));
            } else {
                register = new LabeledButtonGroup("db-np-menubtn-bg", "btn-regisout", 0, 0, Assets.getString("ig-dkt"));
            }
        }else {
            register = new LabeledButtonGroup("db-np-menubtn-bg", "btn-cencel-regisout", 0, 0, Assets.getString("ig-hdkt"));
        }
        register.addListener(new LeaveListener(this, screen));

        LabeledButtonGroup help = new LabeledButtonGroup("db-np-menubtn-bg", "btn-help", 0, 0, Assets.getString("ig-hdc"));
        help.addListener(new HelpListener(this));
        // Buttons sit 90 pixels apart starting at y 26. With seatIndex 4, help takes the bottom
        // slot and register the next one; otherwise leave, help and register fill y 26, 116 and
        // 206.
        if (callavo.gamedoithuong.online.model2.GameConfig.seatIndex==4) {
            help.setPosition(14, 26);
            register.setPosition(14, 116);
        }else {
            help.setPosition(14, 116);
            register.setPosition(14, 206);
        }
        addActor(help);
        addActor(register);
    }

    /**
     * Only a viewer with allowDirectLeave false gets a confirmation dialog; every other case sends
     * the record request with code 0 right away. MenuActionListener passes the active table's own
     * seat isOnline flag as allowDirectLeave.
     */
    public void confirmLeave(boolean allowDirectLeave) {
        if(callavo.gamedoithuong.online.model2.GameConfig.gameRoom.isViewer) {
            if (allowDirectLeave) {
                NetworkSender.send(RequestFactory.buildRecordRequest(callavo.gamedoithuong.online.model2.GameConfig.roomDetails.userId, callavo.gamedoithuong.online.model2.GameConfig.gameRoom.matchId, 0));
            } else {
                dialog = new MessageDialog(room.mainStage, room.overlayStage);
                String exitMsg = Assets.getString("gmn-str-mes");
                dialog.showMessage(exitMsg, new DialogDismissListener(this), true, true);
            }
        }else{
            NetworkSender.send(RequestFactory.buildRecordRequest(callavo.gamedoithuong.online.model2.GameConfig.roomDetails.userId, callavo.gamedoithuong.online.model2.GameConfig.gameRoom.matchId, 0));
        }
    }

    public void confirmSurrender() {
        if (callavo.gamedoithuong.online.model2.GameConfig.gameRoom.isViewer) {
            // neu dang choi == true (dang choi tro choi)
            try {
                // neu da bo cuoc
                if (callavo.gamedoithuong.online.model2.GameConfig.gameRoom.findPlayer(callavo.gamedoithuong.online.model2.GameConfig.roomDetails.userId).isFold) {
                    NetworkSender.send(RequestFactory.buildRecordRequest(callavo.gamedoithuong.online.model2.GameConfig.roomDetails.userId, callavo.gamedoithuong.online.model2.GameConfig.gameRoom.matchId, 0));
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // dem so nguoi chua bo cuoc
            int escapeCount=0;
            // Null slots are skipped, so the count covers only seated players who have not folded.
            for(PlayerState ps:callavo.gamedoithuong.online.model2.GameConfig.gameRoom.players){
                if(ps!=null&&!ps.isFold) {
                    escapeCount++;
                }
            }

            dialog = new MessageDialog(room.mainStage, room.overlayStage);
            // The warning amount is betAmount times countdownSec. With betAmount 1000 and
            // countdownSec 5, the message places 5000, formatted by GameUtils.formatWithDots,
            // between the gmn-str1 and gmn-str2 strings.
            long amount = callavo.gamedoithuong.online.model2.GameConfig.gameRoom.betAmount * callavo.gamedoithuong.online.model2.GameConfig.countdownSec;
            String losMsg = Assets.getString("gmn-str1") + " " + GameUtils.formatWithDots(amount) + " " + Assets.getString("gmn-str2");
            // neu chi con 2 nguoi chua bo cuoc
            if (escapeCount == 2) {
                losMsg = Assets.getString("gmn-str3");
            }

            DialogRetryListener ret = new DialogRetryListener(this);

            // xoa TopBanner
            for (Actor acr : room.overlayStage.getActors()) {
                if (acr instanceof TopBanner) {
                    acr.setVisible(false);
                    room.overlayStage.getActors().removeValue(acr, true);
                }
            }

            // xoa window
            for (Actor acr : room.overlayStage.getActors()) {
                if (acr instanceof Window) {
                    room.overlayStage.getActors().removeValue(acr, true);
                }
            }

            dialog = new MessageDialog(room.mainStage, room.overlayStage);
            dialog.showMessage(losMsg, ret, true, true);
        } else {
            NetworkSender.send(RequestFactory.buildRecordRequest(callavo.gamedoithuong.online.model2.GameConfig.roomDetails.userId, callavo.gamedoithuong.online.model2.GameConfig.gameRoom.matchId, 0));
        }
    }

    /**
     * Sends the request that RequestFactory.buildSignIn builds from GameConfig.seatIndex; it adds
     * no actors itself.
     */
    public void openHelp() {
        NetworkSender.send(RequestFactory.buildSignIn(callavo.gamedoithuong.online.model2.GameConfig.seatIndex));
    }
}
