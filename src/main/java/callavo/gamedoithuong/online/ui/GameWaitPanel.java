/*
 * Shows a whole-second countdown with a title and an image. The room owner also sees a start
 * button; everyone else sees a two-button toggle. setRemaining starts the countdown and arms the
 * clock, whose isAnimating flag gates the updates in draw. draw works out the remaining seconds
 * from ElapsedTimer wall time, shows them as "Ns" and hides the panel when they run out.
 * showStartHint, showQueued and showReady switch the title text and layout; running is set by the
 * last two and cleared whenever the panel is hidden.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.ElapsedTimer;
import callavo.gamedoithuong.online.model2.GameConfig;

public class GameWaitPanel extends Group {
    /**
     * Created with its ring hidden, so here it serves as a timer whose isAnimating flag decides
     * whether draw updates the countdown.
     */
    private CountdownClock clock;

    private Label titleLabel;
    private Image waitImage;
    private LabeledButton startButton;
    ToggleGroup choiceButtons;
    private Label countdownLabel;

    /**
     * Last elapsed-seconds value handled by draw; -1 makes the first draw after setRemaining
     * update at once, since 0 > -1.
     */
    private float lastRemaining=-1;
    /**
     * Countdown length in seconds, one less than the time given to setRemaining; -1 until that is
     * called.
     */
    private float targetTime=-1;
    private long startTime = 0;
    private boolean running = false;
    public GameWaitPanel(int time, OrthographicCamera cam){

        clock = new CountdownClock(cam, "timer-clock", "timer-bg");
        clock.setClockVisible(false);
        titleLabel = new Label("", Assets.instance.skin, "basaunang-font", new Color(0xFFFFFFFF));
        titleLabel.setWidth(500);
        titleLabel.setHeight(149);
        titleLabel.setFontScale(1.3f);
        titleLabel.setAlignment(Align.center);
        titleLabel.setPosition(0,110);
        waitImage = new Image(Assets.instance.skin.getDrawable("db-cho-choi"));
        waitImage.setPosition(330,120);
        addActor(waitImage);
        countdownLabel = new Label("", Assets.instance.skin, "basaunang-font", new Color(-1808385));
        countdownLabel.setWidth(310);
        countdownLabel.setHeight(150);
        countdownLabel.setFontScale(2.5f);
        countdownLabel.setVisible(false);
        countdownLabel.setPosition(430,110);
        startButton = new LabeledButton(Assets.getString("ig-bgd"),"db-btn-12", 1,-1);
        startButton.addListener(new PlayClickListener(this));
        startButton.setPosition(123,23);
        startButton.setVisible(false);
        choiceButtons = new ToggleGroup(
                new LabeledButton(Assets.getString("ig-ss"),"db-btn-12", 1,-1),
                new LabeledButton("","db-dass", 1,-1));
        choiceButtons.addListener(new ToggleClickListener(this));
        choiceButtons.setPosition(123,23);
        choiceButtons.setOn(false);
        addActor(titleLabel);

        addActor(startButton);
        addActor(choiceButtons);
        addActor(clock);
        addActor(countdownLabel);
    }
    private void showCountdown(int second){
        countdownLabel.setVisible(true);
        countdownLabel.setText(""+second+"s");

    }

    public void setRemaining(int time) {
        // Example: time 10 gives targetTime 9, so the label shows 9s at once and the panel hides 9
        // seconds later.
        targetTime= time-1;
        startTime=ElapsedTimer.nowSeconds();
        lastRemaining=-1;
        // With zero the clock stops, and since draw only updates while the clock animates, the
        // countdown label stays hidden.
        if (time == 0) {
            countdownLabel.setVisible(false);
            clock.setDuration(0.0f);
            clock.setAnimating(false);
            clock.setVisible(false);
        } else {
            // The clock runs for the same targetTime seconds, so it stops near the point where the
            // panel's count reaches zero.
            clock.setDuration(targetTime);
            clock.setAnimating(true);
            clock.setVisible(true);
        }
        // startButton and choiceButtons share one position, so only the control for the user's
        // role is shown.
        if(GameConfig.gameRoom.isOwner()){
            choiceButtons.setVisible(false);
            refreshStartButton();
        }else{
            choiceButtons.setVisible(true);
            refreshChoices();
        }
    }
    public void showStartHint(){
        startButton.setVisible(false);
        waitImage.setVisible(false);
        titleLabel.setWidth(500);
        titleLabel.setAlignment(Align.center);
        titleLabel.setPosition(0,110);
        titleLabel.setText(Assets.getString("start-a-xdtnc"));

    }

    public void showQueued() {
        titleLabel.setWidth(390);
        titleLabel.setAlignment(Align.right);
        titleLabel.setPosition(0,110);
        waitImage.setVisible(true);
        titleLabel.setText(Assets.getString("start-a-tgcl"));
        running=true;
        startButton.setVisible(false);
        if(GameConfig.gameRoom.isOwner()){
            // The start button is offered only while whole seconds of the countdown remain.
            long elapsed=ElapsedTimer.secondsSince(startTime);
            int r = (int) (targetTime - elapsed);
            if (r > 0) {
                startButton.setVisible(true);
                // The button cannot be touched for one second after it appears, then it is
                // enabled.
                startButton.addAction(Actions.sequence(Actions.touchable(Touchable.disabled), Actions.delay(1), Actions.touchable(Touchable.enabled)));
            }
        }
    }
    /**
     * Applies the same right-aligned layout and the same owner start-button rule as showQueued.
     */
    public void showReady() {
        titleLabel.setWidth(390);
        titleLabel.setAlignment(Align.right);
        titleLabel.setPosition(0,110);
        titleLabel.setText(Assets.getString("start-a-tgcl"));
        waitImage.setVisible(true);
        startButton.setVisible(false);
        if(GameConfig.gameRoom.isOwner()){
            long elapsed=ElapsedTimer.secondsSince(startTime);
            int r = (int) (targetTime - elapsed);
            if (r > 0) {
                startButton.setVisible(true);
                startButton.addAction(Actions.sequence(Actions.touchable(Touchable.disabled), Actions.delay(1), Actions.touchable(Touchable.enabled)));
            }
        }
        running=true;
    }
    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        // Whenever the panel moves, the clock is put back at a fixed place in the panel's local
        // coordinates.
        clock.setPosition(846,543);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Whole seconds since setRemaining, taken from wall time rather than frame deltas.
        long elapsed=ElapsedTimer.secondsSince(startTime);
        // Runs at most once per new second value, and only while the clock is still animating.
        if (elapsed > lastRemaining && clock.isAnimating()) {
            // Example: targetTime 9 and elapsed 4 give r 5, shown as "5s".
            int r = (int) (targetTime - elapsed);
            if(r>0){
                showCountdown(r);
            }else if(r<=0){
                countdownLabel.setVisible(false);
                running=false;
                // Hiding goes through the overridden setVisible, which also clears running.
                setVisible(false);
            }
            lastRemaining = elapsed;
        }

    }

    /**
     * Only ever makes the button visible while time remains; it returns running.
     */
    public boolean refreshStartButton() {
        long elapsed=ElapsedTimer.secondsSince(startTime);
        int r = (int) (targetTime - elapsed);
        if (r > 0) {
            startButton.setVisible(true);
        }
        return running;
    }
    /**
     * While time remains, the toggle is set back to off; it returns running.
     */
    public boolean refreshChoices() {
        long elapsed=ElapsedTimer.secondsSince(startTime);
        int r = (int) (targetTime - elapsed);
        if (r > 0) {
            choiceButtons.setOn(false);
        }
        return running;
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        // Cleared on hide so that refreshStartButton and refreshChoices return false afterwards.
        if(!visible){
            running=false;
        }
    }
}
