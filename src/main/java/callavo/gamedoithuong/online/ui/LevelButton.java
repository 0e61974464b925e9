/*
 * Draws a level-choice button made of a fixed background image with a centred caption on top.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;

public class LevelButton extends Group {
    private Label levelLabel;

    public LevelButton() {
        this.addActor(new Image(Assets.instance.skin.getDrawable("btn-choncapdo")));
        // The caption starts with the string Assets.getString returns for "b-tb-ts", and
        // setLevelText replaces it later. The label box is 144 by 50 at (72, 13), and centred
        // alignment keeps short or long text in the middle.
        levelLabel = new Label(Assets.getString("b-tb-ts"), Assets.instance.skin, "roboto-font", new Color(0xFDFFFAFF));
        levelLabel.setPosition(72, 13);
        levelLabel.setWidth(144);
        levelLabel.setHeight(50);
        levelLabel.setAlignment(Align.center);
        this.addActor(levelLabel);
    }

    public void setLevelText(String level) {
        this.levelLabel.setText(level);
    }
}
