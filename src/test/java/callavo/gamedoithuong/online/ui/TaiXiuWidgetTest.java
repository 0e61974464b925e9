/*
 * Opens each mini-game from the floating button in turn, with one player signed up for the class,
 * and closes each before fanning the icons out again. Each open is confirmed by the game's active
 * flag and by its window being on a stage, Tài xỉu on the screen's overlay stage.
 */
package callavo.gamedoithuong.online.ui;

import static callavo.gamedoithuong.online.GameRun.*;
import static org.junit.Assert.assertTrue;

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
        GameRun.newPlayer();
    }

    @Test
    public void floatingButtonOpensEachMiniGame() throws Exception {
        // the button takes touches once the name is set
        assertTrue(onGame(BaseGameScreen.floatingButton::isTouchable));
        click("db-minigame-icon");
        // The Tài xỉu icon spinning is the sign that the icons have fanned out.
        await("icons out", () -> BaseGameScreen.floatingButton.taiXiuIcon.isSpinning(), 5);
        click("db-taixiu-icon");
        await("Tài xỉu open", () -> TaiXiuDialog.active && TaiXiuDialog.getInstance().getStage() == screen().overlayStage, 10);
        fireTap(find("db-ic-close")); // blank art: the xỉu panel's touch area lies over the close button
        // a tap on an icon also folds the icons back in; the button takes a tap again 300 ms after the last
        Thread.sleep(300);
        click("db-minigame-icon");
        click("db-poker-icon");
        await("Mini poker open", () -> MiniPokerScreen.active && MiniPokerScreen.getInstance().getStage() != null, 10);
        click("db-ic-close");
        Thread.sleep(300);
        click("db-minigame-icon");
        click("dragon/db-dragon-icon");
        await("Dragon open", () -> DragonScene.isActive && DragonScene.getInstance().getStage() != null, 10);
        click("dragon/close");
        // Every game's active flag must drop after its close.
        await("all closed", () -> !TaiXiuDialog.active && !MiniPokerScreen.active && !DragonScene.isActive, 10);
    }
}
