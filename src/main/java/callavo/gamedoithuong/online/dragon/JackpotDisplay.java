/*
 * Shows a jackpot background with a gold number that walks toward a target by one step per act()
 * call instead of jumping to it. setTarget only sets the goal that act() chases, while setValue
 * moves the shown number at once. The label stays hidden until one of these first writes a number.
 * The chat badge is built here, starts inactive, and is handed out through getChatBubble.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameUtils;
import callavo.gamedoithuong.online.ui.CounterBadge;

public class JackpotDisplay extends Group {
    private Label valueLabel;
    /**
     * value is the goal from setTarget, and currentValue is the number actually shown.
     */
    private long value = 0;
    private long currentValue = 0;

    private CounterBadge chatBubble;

    public JackpotDisplay() {
        Image bg = Assets.getImage("dragon/jackpot");
        bg.setAlign(Align.center);

        valueLabel = new Label("", Assets.instance.skin, "avobold-font",Color.GOLDENROD);
        valueLabel.setFontScale(0.9f);
        valueLabel.setVisible(false);
        valueLabel.setPosition(145,90);

        addActor(bg);
        addActor(this.valueLabel);

        this.chatBubble = new CounterBadge("", "", "minigame/db-haitac-chat", 2);
        this.chatBubble.setPosition(340, 100);
        this.chatBubble.setActive(false, 0);
        this.addActor(this.chatBubble);
    }

    @Override
    public void act(float delta) {
        // Each step is no larger than the gap's lower bound, so the count never overshoots and
        // shrinks its step near the target. Counting up from 0 to 500,000 takes seven +30,000
        // steps, which leaves a gap of 290,000, then +3,000 steps. The step is counted per frame,
        // and delta does not scale it.
        if (currentValue > value) {
            if (currentValue - value > 1000000) {
                currentValue -= 100000;
            } else if (currentValue - value > 300000) {
                currentValue -= 30000;
            } else if (currentValue - value > 30000) {
                currentValue -= 3000;
            } else if (currentValue - value > 3000) {
                currentValue -= 300;
            } else if (currentValue - value > 300) {
                currentValue -= 30;
            } else if (currentValue - value > 100) {
                currentValue -= 3;
            } else {
                currentValue -= 1;
            }
            this.updateLabel(currentValue);
        } else if (currentValue < value) {

            // This branch mirrors the decreasing one with the same thresholds, counting upward.
            if (value - currentValue > 1000000) {
                currentValue += 100000;
            } else if (value - currentValue > 300000) {
                currentValue += 30000;
            } else if (value - currentValue > 30000) {
                currentValue += 3000;
            } else if (value - currentValue > 3000) {
                currentValue += 300;
            } else if (value - currentValue > 300) {
                currentValue += 30;
            } else if (value - currentValue > 100) {
                currentValue += 3;
            } else {
                currentValue += 1;
            }
            this.updateLabel(currentValue);
        }
        // Runs the child actors' actions after the count is updated.
        super.act(delta);
    }

    private void updateLabel(long currentValue) {
        this.valueLabel.setVisible(true);
        valueLabel.setText(GameUtils.formatWithDots(currentValue));
    }

    public void setTarget(long value) {
        this.value = value;
    }

    public void setValue(long nval) {
        currentValue = nval;
        updateLabel(currentValue);
    }

    public CounterBadge getChatBubble() {
        return chatBubble;
    }
}
