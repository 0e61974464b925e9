/*
 * Two-image toggle tile for one line slot that stores its index. Selected shows only the front
 * image at full opacity; unselected shows the back image with the front drawn over it at 30%
 * opacity. New items start selected.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;

public class SlotItem extends Group {
    private boolean selected = false;
    private Image frontImage;
    private Image backImage;
    private int index;

    public SlotItem(String front, String back, int i) {
        this.index = i;
        this.frontImage = Assets.getImage(front);
        this.backImage = Assets.getImage(back);
        addActor(backImage);
        addActor(frontImage);
        setSelected(true);
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * The back image is added first and sits beneath; toFront on deselect keeps the faded front
     * image above it.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        //front is selected

        if(selected){
            getBackImage().setVisible(false);
            // Alpha is set on the front image's own Color, so it stays until the next setSelected
            // call.
            getFrontImage().getColor().a =1f;
            getFrontImage().setVisible(true);
        }
        else{
            getBackImage().setVisible(true);
            getFrontImage().setVisible(true);
            getFrontImage().getColor().a =0.3f;
            getFrontImage().toFront();
        }
    }

    public Image getFrontImage() {
        return frontImage;
    }

    public Image getBackImage() {
        return backImage;
    }

    public int getIndex() {
        return index;
    }
}
