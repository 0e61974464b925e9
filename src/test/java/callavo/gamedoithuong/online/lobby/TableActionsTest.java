/*
 * Seats one fresh account at a Tiến lên table once for the whole class, through that game's lobby
 * and its play-now button, then uses the table's shared controls. The tests share the static table
 * and may run in any order, so each one closes the windows it opens.
 */
package callavo.gamedoithuong.online.lobby;

import static callavo.gamedoithuong.online.GameRun.*;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;

import callavo.gamedoithuong.online.GameRun;
import callavo.gamedoithuong.online.tienlen.TienlenBoardScreen;
import callavo.gamedoithuong.online.tienlen.TienlenScreen;

/** The actions every table shares: its menu with the rules, the settings, an invitation, a screenshot. */
public class TableActionsTest {

    static TienlenScreen table;

    @BeforeClass
    public static void sitDown() throws Exception {
        GameRun.newPlayer();
        click("tienlen-game");
        awaitScreen(TienlenBoardScreen.class);
        // Play now seats the player at a table chosen for it.
        click("phongcho-btn-choingay");
        table = awaitScreen(TienlenScreen.class);
    }

    @Test
    public void menuShowsTheRulesAndSettingsOpen() throws Exception {
        // On a table, the back button opens the table's menu, and its entries include the rules.
        click("quaylai-btn");
        click("ig-hdc");
        find("Tiến lên: bàn 4 người, mức cược từ 100 đến 10000000. Vào bàn cần ít nhất 10 lần mức cược. Phí 2% tiền thắng.");
        click("db-ic-close");
        click("btn-setting-nomal2");
        find("ps-tbmc");
        click("db-ic-close");
        // Waits until the settings window is really gone, so the next test starts on the bare
        // table.
        await("the settings closed", () -> findNow("ps-tbmc") == null, 5);
    }

    @Test
    public void anEmptySeatSendsAnInvitationAndAToastSaysSo() throws Exception {
        click("invite-friend");
        find("Lời mời của bạn đã được gửi đi.");
        // The toast disappears by itself within 6 seconds.
        await("the toast gone", () -> findNow("Lời mời của bạn đã được gửi đi.") == null, 6);
    }

    @Test
    public void cameraButtonSavesAScreenshotAndNamesIt() throws Exception {
        // The time is cut to the whole second, so a file whose timestamp is kept in whole seconds
        // still counts: 12345678 ms becomes 12345000.
        long start = System.currentTimeMillis() / 1000 * 1000;
        click("btn-camera");
        // A one-element array, so the lambda below can store the file it finds.
        File[] shot = new File[1];
        await("a screenshot", () -> {
            // listFiles returns null while the ScreenShot folder does not exist yet; that case is
            // treated as no files.
            File[] files = new File(Gdx.files.getExternalStoragePath(), "ScreenShot").listFiles();
            for (File f : files == null ? new File[0] : files)
                if (f.lastModified() >= start && f.getName().endsWith(".png"))
                    shot[0] = f;
            return shot[0] != null;
        }, 10);
        // The toast must name the saved file.
        find("Ảnh của bạn được lưu với tên " + shot[0].getName());
    }
}
