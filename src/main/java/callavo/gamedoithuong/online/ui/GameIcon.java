/*
 * Builds a home-screen game tile from the skin drawable named by the game id, scaled 0.8 for
 * "dragonball-game", "poker" and "daohaitac-game" and 1.14 for any other id. The numeric status
 * picks the look: 0 hides and disables it, 1 shows it plainly, 2 and 3 add a StatusOverlay of type
 * 1 or 2, and 4 leaves the group empty. GameIconClickListener reads the package-visible icon field
 * to play its press animation.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;

public class GameIcon extends Group {
    private boolean enabled = true;         //Trạng thái kích hoạt.
    private boolean maintenance = false;    //Trạng thái bảo trì.

    Image icon;
    private StatusOverlay statusOverlay;

    /**
     * Leaves the group empty and icon null.
     */
    public GameIcon() {

    }

    public GameIcon(String gameId, int gameStatus) {
        // Status 4 returns before icon is created, so icon stays null and no listener is attached.
        if(gameStatus == 4) return;

        // True for every id except the three small-style games; it picks the 1.14 or 0.8 scale and
        // is passed to StatusOverlay as its small argument.
        boolean iconTypeBig = "dragonball-game".equals(gameId) || "poker".equals(gameId) || "daohaitac-game".equals(gameId) ? false : true;

        // These four ids are flagged as in maintenance whatever their status; the flag is only
        // stored here for callers to read.
        if ("dragonball-game".equals(gameId) || "daohaitac-game".equals(gameId) || gameId.equals("hoaqua777") || gameId.equals("aicap")) {
            setMaintenance(true);
        }

        icon = new Image(Assets.instance.skin.getDrawable(gameId));

        icon.addListener(new GameIconClickListener(this, gameId));
        addActor(icon);

        // A status above 4 matches no branch and leaves the icon visible with no overlay.
        if (gameStatus == 0) {
            icon.setVisible(false);
            this.setEnabled(false);
        }
        else if (gameStatus == 1) {
            icon.setVisible(true);
        } else if (gameStatus == 2) {
            icon.setVisible(true);
            statusOverlay = new StatusOverlay(1, iconTypeBig);
            // Icon and overlay both ignore touch, so the click listener never fires for statuses 2
            // and 3.
            icon.setTouchable(Touchable.disabled);
            statusOverlay.setTouchable(Touchable.disabled);
            addActor(statusOverlay);
        } else if (gameStatus == 3) {
            icon.setVisible(true);
            statusOverlay = new StatusOverlay(2, iconTypeBig);
            icon.setTouchable(Touchable.disabled);
            statusOverlay.setTouchable(Touchable.disabled);
            addActor(statusOverlay);
        }
        if (iconTypeBig) icon.setScale(1.14f);
        else icon.setScale(0.8f);
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getMaintenance() {
        return maintenance;
    }

    public void setMaintenance(boolean maintenance) {
        this.maintenance = maintenance;
    }
}
