/*
 * Stacks two images in the same place and shows only one of them, chosen by setOpen. Until setOpen
 * is first called, both images are visible.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;

public class KeyboardToggleIcon extends Group {
    private Image openImage = Assets.getImage("an-ban-phim");
    private Image closedImage;

    public KeyboardToggleIcon() {
        openImage.setScale(2.08f);
        addActor(openImage);
        // Added after the open image, so it draws on top of it while both are visible.
        closedImage = Assets.getImage("an_ban_phim2");
        closedImage.setScale(2.03f);
        addActor(closedImage);
    }

    public void setOpen(boolean opened) {
        openImage.setVisible(opened);
        closedImage.setVisible(!opened);
    }
}
