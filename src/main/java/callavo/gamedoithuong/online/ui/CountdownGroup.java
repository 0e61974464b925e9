/*
 * Shows a number label over a 150x45 patch background. setTime shows both children when the value
 * is positive and hides both when it is zero or less.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameUtils;

public class CountdownGroup extends Group {
    /**
     * Created as the field initializes, before the constructor body sizes it and adds it to the
     * group.
     */
    public Image background = new Image(Assets.getPatchDrawable("db-xito-pot2"));
    public Label timeLabel;
    public long time = 0;

    public CountdownGroup(int i) {
        this.background.setWidth(150.0f);
        this.background.setHeight(45.0f);
        this.timeLabel = new Label("", Assets.instance.skin, "helvet-font", new Color(825307135));
        this.timeLabel.setWidth(95.0f);
        this.timeLabel.setHeight(28.0f);
        // Puts the 95x28 label inside the background at an offset of (48, 8).
        this.timeLabel.setPosition(48.0f, 8.0f);
        this.background.setVisible(false);
        this.timeLabel.setVisible(false);
        addActor(this.background);
        addActor(this.timeLabel);
    }

    public void setTime(long time, boolean flag) {
        // The group itself always becomes visible, even when the value is not positive and the
        // children are hidden.
        setVisible(true);
        this.time = time;
        // Zero and negative values are clamped to 0 and hide both children. The label text keeps
        // its old value.
        if (this.time <= 0) {
            this.time = 0;
            this.timeLabel.setVisible(false);
            this.background.setVisible(false);
            return;
        }
        this.background.setVisible(true);
        this.timeLabel.setVisible(true);
        // The text comes from GameUtils.formatWithDots applied to the stored value.
        this.timeLabel.setText(GameUtils.formatWithDots(this.time));
    }
}
