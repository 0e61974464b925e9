/*
 * Draws an 80% opaque background and a status badge over a GameIcon: type 1 uses "sapramat-game"
 * and type 2 uses "baotri-game". The small flag picks the background patch and its size and
 * offset, 420x265 at (2,2) or 423x273 at (-2,-2). The constructor adds the background before the
 * badge, so the badge is drawn on top.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;

/**
 * Lớp phủ trên GameIcon, thể hiện trạng thái bảo trì hoặc sắp ra mắt
 */
public class StatusOverlay extends Group {
    private Image statusIcon;
    private Image background;
    private int type;
    private boolean small;

    public StatusOverlay(int type, boolean small) {
        this.type = type;
        this.small = small;

        addBackground();
        addStatusIcon();
    }


    /**
     * Both branches choose the same drawables and the same 287,150 position, so small only affects
     * the background. A type other than 1 or 2 leaves statusIcon null, and setPosition then throws
     * a NullPointerException.
     */
    private void addStatusIcon() {
        if(small) {
            switch (type) {
                case 1:
                    statusIcon = new Image(Assets.instance.skin.getDrawable("sapramat-game"));
                    break;
                case 2:
                    statusIcon = new Image(Assets.instance.skin.getDrawable("baotri-game"));
                    break;
                default:
                    break;
            }
            statusIcon.setPosition(287,150);

        } else {
            switch (type) {
                case 1:
                    statusIcon = new Image(Assets.instance.skin.getDrawable("sapramat-game"));
                    break;
                case 2:
                    statusIcon = new Image(Assets.instance.skin.getDrawable("baotri-game"));
                    break;
                default:
                    break;
            }
            statusIcon.setPosition(287,150);
        }

        addActor(statusIcon);
    }

    private void addBackground() {
        if(small) {
            background = new Image(Assets.getPatchDrawable("db-home-small-icon-bg"));
            // Partial opacity lets the game icon underneath show through.
            background.getColor().a = 0.8f;
            background.setWidth(420);
            background.setHeight(265);
            background.setPosition(2,2);
        } else {
            background = new Image(Assets.getPatchDrawable("db-home-large-icon-bg"));
            background.getColor().a = 0.8f;
            background.setWidth(423);
            background.setHeight(273);
            background.setPosition(-2,-2);
        }
        addActor(background);
    }
}
