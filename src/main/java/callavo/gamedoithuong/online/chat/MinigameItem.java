/*
 * A numbered selectable tile: an icon image over a mark image, both drawn at 1.1 scale, with the
 * number in a label below them. setSelected switches the look. When selected, the mark is hidden
 * and the icon is fully opaque. When unselected, the mark shows and the icon drops to 0.2 alpha.
 * New tiles start selected.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;

public class MinigameItem extends Group {
    private boolean selected = false;
    private int number;
    private Image icon;
    private Image mark;

    public MinigameItem(String droplet, String over, int number) {
        this.number = number;
        icon = Assets.getImage(droplet);
        mark = Assets.getImage(over);
        icon.setScale(1.1f);
        mark.setScale(1.1f);
        // The mark is added before the icon, so the icon draws on top of it.
        this.addActor(mark);
        this.addActor(icon);

        Label digit = new Label(number+"",Assets.instance.skin,"basaunang-font",new Color(0xf1a537ff));
        digit.setWidth(55);
        digit.setHeight(20);
        digit.setAlignment(Align.center);
        // A negative y puts the number below the group's origin, under the images.
        digit.setPosition(60,-32);
        this.addActor(digit);
        // Starts selected; RowSelectDialog then sets the real state from the payout table.
        setSelected(true);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        if (selected) {
            this.getMark().setVisible(false);
            this.getIcon().getColor().a = 1f;
            this.getIcon().setVisible(true);
        } else {
            this.getMark().setVisible(true);
            this.getIcon().setVisible(true);
            this.getIcon().getColor().a = 0.2f;
            // toFront makes the icon the last child, so it then draws above the number label as
            // well. Selecting the tile again does not undo this order.
            this.getIcon().toFront();
        }
    }

    public Image getIcon() {
        return icon;
    }

    public Image getMark() {
        return mark;
    }

    public int getNumber() {
        return number;
    }
}
