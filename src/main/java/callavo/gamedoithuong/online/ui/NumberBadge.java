/*
 * Builds a multiplier badge: a fixed multiply image, a digit image to its right at x 36, and a
 * small white caption below, all moved as one group.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;

public class NumberBadge extends Group {

    public NumberBadge(int value, String quantity) {

        addActor(Assets.getImage("multiply"));
        // The image name is value with a leading zero, so 5 gives "05" and 12 gives "012".
        Image number = Assets.getImage("0" + value);
        number.setPosition(36,0);
        addActor(number);
        Label multiplyText = new Label(quantity, Assets.instance.skin, "avobold-font", Color.WHITE);
        multiplyText.setFontScale(.6f);
        multiplyText.setWidth(100);
        multiplyText.setAlignment(Align.center);
        multiplyText.setPosition(-20,-25);
        addActor(multiplyText);
    }

}
