/*
 * Shows a dock image with a card image and a number label centered on it, and a hidden glow image
 * below. setCount and decrementCount keep the count field and the label text in step.
 * setGlow(true) shows the glow and bobs it up and down for a fixed number of cycles, and
 * setGlow(false) hides it.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import callavo.gamedoithuong.online.Assets;
import com.badlogic.gdx.utils.Align;

public class CardCounterGroup extends Group {
    private Image dock;
    private Image cardImage;
    private Label countLabel;
    private Image glowImage;
    /**
     * Mirrors the number in countLabel. The label text stays empty until setCount or
     * decrementCount is called.
     */
    private int count = 0;

    public CardCounterGroup(int count) {
        this.dock = new Image(Assets.instance.skin.getDrawable("card-dock-phom"));
        addActor(this.dock);

        this.cardImage = new Image(Assets.instance.skin.getDrawable("db-phom-cardboc"));
        // Centers the card on the dock. For example, a 100x140 dock and a 60x80 card put the card
        // at (20, 30).
        this.cardImage.setPosition((this.dock.getWidth() / 2.0f) - (this.cardImage.getWidth() / 2.0f),
                (this.dock.getHeight() / 2.0f) - (this.cardImage.getHeight() / 2.0f));
        addActor(this.cardImage);

        this.countLabel = new Label("", Assets.instance.skin, "helvet-font", new Color(-2211073));
        this.countLabel.setFontScale(1.5f);
        this.countLabel.setAlignment(Align.center);
        // The fixed 56x75 box together with centered alignment puts the digits in the middle of
        // the dock, whatever width the number's text has.
        this.countLabel.setWidth(56.0f);
        this.countLabel.setHeight(75.0f);
        this.countLabel.setPosition((this.dock.getWidth() / 2.0f) - (this.countLabel.getWidth() / 2.0f),
                (this.dock.getHeight() / 2.0f) - (this.countLabel.getHeight() / 2.0f));
        addActor(this.countLabel);

        this.glowImage = new Image(Assets.instance.skin.getDrawable("db-phom-boc"));
        // Rests 20 units right of the group origin and 80 below it. setGlow moves it back here
        // before each bob.
        this.glowImage.setPosition(20.0f, -80.0f);
        addActor(this.glowImage);
        this.glowImage.setVisible(false);
    }

    public void setGlow(boolean shouldGlow) {
        if (shouldGlow) {
            if (this.glowImage != null) {
                this.glowImage.setVisible(true);
                this.glowImage.addAction(Actions.alpha(1.0f, 0.2f));
                // The position is reset before getX and getY are read, so each new bob starts from
                // the resting point even if an earlier bob was partway through a move.
                this.glowImage.setPosition(20.0f, -80.0f);
                // The move targets are fixed when the loop is built: up to y = -60, then back to
                // -80. Each cycle takes 1.2 s, so 20 cycles last 24 s.
                RepeatAction loop = Actions.repeat(20, Actions.sequence(
                        Actions.moveTo(this.glowImage.getX(), this.glowImage.getY() + 20.0f, 0.6f),
                        Actions.moveTo(this.glowImage.getX(), this.glowImage.getY(), 0.6f)));
                // Once the 20 cycles finish, the loop action is removed from the glow image.
                this.glowImage.addAction(Actions.sequence(loop, Actions.removeAction(loop)));
            }
        } else if (this.glowImage != null) {
            this.glowImage.addAction(Actions.alpha(0.0f, 0.2f));
            // Visibility turns off in the same call that queues the fade, so the glow disappears
            // at once and does not fade out.
            this.glowImage.setVisible(false);
        }
    }

    public void setCount(int count) {
        this.count = count;
        this.countLabel.setText("" + count);
    }

    public void decrementCount() {
        // There is no lower bound, so decrementing from 0 gives -1, which is stored and shown.
        this.count--;
        setCount(this.count);
    }
}
