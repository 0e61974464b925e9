/*
 * Draws a counter over a treasure background, with a light circle that turns once every 5 seconds.
 * setTargetValue only records the goal. Each act call then moves displayedValue one step toward
 * the target and rewrites the label, so the number rolls over many frames, taking larger steps
 * while the gap is large. setDisplayedValue jumps straight to a value and shows it. The label
 * stays hidden until its first update, and the chat bubble starts inactive and is handed to
 * callers through its getter.
 */
package callavo.gamedoithuong.online.minipoker;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameUtils;
import callavo.gamedoithuong.online.ui.CounterBadge;

public class TreasureView extends Group {
    /**
     * The value currently on screen. act moves it toward targetValue.
     */
    private long displayedValue = 0l;
    private long targetValue = 0l;
    private Label valueLabel;
    private CounterBadge chatBubble;

    public TreasureView() {
        Image treasu = Assets.getImage("minipoker/bg_treasure");
        treasu.setPosition(0, 0);
        addActor(treasu);
        Image light = Assets.getImage("minipoker/bg-lightcircle-treasure");
        light.setOrigin(Align.center);
        light.setTouchable(Touchable.disabled);
        // The negative angle turns the circle clockwise, around the center set above.
        light.addAction(Actions.forever(Actions.rotateBy(-360, 5.0f)));
        light.setPosition(52, 0);
        addActor(light);
        valueLabel = new Label("", Assets.instance.skin, "helvet-font", new Color(0xffe458ff));
        valueLabel.setWidth(150);
        valueLabel.setHeight(50);
        valueLabel.setVisible(false);
        valueLabel.setAlignment(Align.center);
        valueLabel.setPosition(225, 58);
        valueLabel.setFontScale(0.85f);
        addActor(valueLabel);
        chatBubble = new CounterBadge("", "", "minigame/db-haitac-chat", 2);
        chatBubble.setPosition(370, 90);
        chatBubble.setActive(false, 0);
        addActor(chatBubble);
    }

    @Override
    public void act(float delta) {
        // Step size by gap: over 1,000,000 the step is 100,000; over 300,000 it is 30,000; over
        // 30,000 it is 3,000; over 3,000 it is 300; over 300 it is 30; over 100 it is 3; otherwise
        // 1. A step is never larger than the gap, so the value never overshoots; for example,
        // 1,250,000 above the target drops to 1,150,000. The step ignores delta, so the counting
        // speed depends on the frame rate.
        if(displayedValue > targetValue) {
            if(displayedValue - targetValue > 1000000) {
                displayedValue-=100000;
            } else if(displayedValue - targetValue > 300000) {
                displayedValue-=30000;
            } else if(displayedValue - targetValue > 30000) {
                displayedValue-=3000;
            } else if(displayedValue - targetValue > 3000) {
                displayedValue-=300;
            } else if(displayedValue - targetValue > 300) {
                displayedValue-=30;
            } else if(displayedValue - targetValue > 100) {
                displayedValue-=3;
            } else {
                displayedValue-=1;
            }
            updateLabel(displayedValue);
        } else if(displayedValue < targetValue) {
            if(targetValue - displayedValue > 1000000) {
                displayedValue+=100000;
            } else if(targetValue - displayedValue > 300000) {
                displayedValue+=30000;
            } else if(targetValue - displayedValue > 30000) {
                displayedValue+=3000;
            } else if(targetValue - displayedValue > 3000) {
                displayedValue+=300;
            } else if(targetValue - displayedValue > 300) {
                displayedValue+=30;
            } else if(targetValue - displayedValue > 100) {
                displayedValue+=3;
            } else {
                displayedValue+=1;
            }
            updateLabel(displayedValue);
        }
        // super.act still runs the child actions, such as the light's rotation, on every frame.
        super.act(delta);
    }

    private void updateLabel(long value) {
        valueLabel.setVisible(true);
        valueLabel.setText(GameUtils.formatWithDots(value));
    }

    public void setTargetValue(long targetValue) {
        this.targetValue = targetValue;
    }

    public void setDisplayedValue(long displayedValue) {
        this.displayedValue = displayedValue;
        updateLabel(displayedValue);
    }

    public CounterBadge getChatBubble() {
        return chatBubble;
    }
}
