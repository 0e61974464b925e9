/*
 * One selectable tile for a numbered line: the number image over an overlay image, with the number
 * written in a label below. setSelected switches between the plain look, with the overlay hidden
 * and the image fully opaque, and the dimmed look, with the overlay shown and the image at 20%
 * alpha kept in front. Each item starts selected.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;

public class NumberItem extends Group {

    private boolean selected = false;
    private int number;

    public int getNumber() {
        return number;
    }

    private Image frontImage;

    public Image getFrontImage() {
        return frontImage;
    }

    public Image getOverlayImage() {
        return overlayImage;
    }

    private Image overlayImage;

    public NumberItem(String frontAssetName, String overlayAssetName, int number) {

        this.number = number;

        frontImage = Assets.getImage(frontAssetName);
        overlayImage = Assets.getImage(overlayAssetName);
        addActor(overlayImage);
        addActor(frontImage);
        // Placed at y -32, below the item's origin, so the number shows beneath the image.
        Label numberLabel = new Label(number+"",  Assets.instance.skin, "basaunang-font", new Color(0xf1a537ff));
        numberLabel.setWidth(55);
        numberLabel.setHeight(20);
        numberLabel.setAlignment(Align.center);
        numberLabel.setPosition(55, -32);
        addActor(numberLabel);

        setSelected(true);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        if(selected) {
            getOverlayImage().setVisible(false);
            getFrontImage().getColor().a = 1;
            getFrontImage().setVisible(true);
        }else{

            getOverlayImage().setVisible(true);
            getFrontImage().setVisible(true);
            getFrontImage().getColor().a = 0.2f;
            // Brings the faded image to the top of the child order so it draws over the overlay,
            // not under it.
            getFrontImage().toFront();

        }
    }
}
