package callavo.gamedoithuong.online.ui;

import static callavo.gamedoithuong.online.GameRun.*;

import org.junit.BeforeClass;
import org.junit.Test;

import callavo.gamedoithuong.online.GameRun;
import callavo.gamedoithuong.online.dragon.DragonScene;
import callavo.gamedoithuong.online.listeners.BaseGameScreen;
import callavo.gamedoithuong.online.minipoker.MiniPokerScreen;
import callavo.gamedoithuong.online.taixiu.TaiXiuDialog;

/** The floating mini-game button on every screen: a tap fans out its icons, each opens its game. */
public class TaiXiuWidgetTest {

    @BeforeClass
    public static void signUp() throws Exception {
        GameRun.signUpNewAccount();
    }

    @Test
    public void floatingButtonOpensEachMiniGame() throws Exception {
        type("ac-ntnv", "tx" + System.nanoTime() % 100000);
        click("wdst-x");
        // the button takes touches once the name is set; then Tài xỉu opens as the login asked
        await("Tài xỉu at login", () -> BaseGameScreen.floatingButton.isTouchable() && TaiXiuDialog.active, 10);
        click("db-ic-close");
        click("db-minigame-icon");
        await("icons out", () -> BaseGameScreen.floatingButton.taiXiuIcon.isSpinning(), 5);
        click("db-taixiu-icon");
        await("Tài xỉu open", () -> TaiXiuDialog.active && TaiXiuDialog.getInstance().getStage() == screen().overlayStage, 10);
        click("db-ic-close");
        click("db-poker-icon");
        await("Mini poker open", () -> MiniPokerScreen.active && MiniPokerScreen.getInstance().getStage() != null, 10);
        click("db-ic-close");
        click("dragon/db-dragon-icon");
        await("Dragon open", () -> DragonScene.isActive && DragonScene.getInstance().getStage() != null, 10);
        click("dragon/close");
        await("all closed", () -> !TaiXiuDialog.active && !MiniPokerScreen.active && !DragonScene.isActive, 10);
    }
}
