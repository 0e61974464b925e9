/*
 * Builds and drives a betting control strip: five preset buttons, an amount readout, and a
 * horizontal slider whose x offset from 0 to 515 maps linearly onto an amount between
 * selectedAmount and maxAmount. Either of two table screens can own the panel, and the constructor
 * chosen sets mode so that preset and slider changes are copied into that screen's raise and call
 * button labels. buildControls must run before update, refresh or any preset, because those
 * methods use the slider, track and label it creates. Presets and slider moves each write both
 * balance and the readout text, so the two stay in step.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.card2.PokerTableScreen;
import callavo.gamedoithuong.online.lieng.card.GameTableScreen;
import callavo.gamedoithuong.online.model2.GameUtils;
import com.badlogic.gdx.utils.Align;

public class BetPanel extends Group {
    LabeledButton minButton;
    LabeledButton quarterButton;
    LabeledButton halfButton;
    LabeledButton threeQuarterButton;
    LabeledButton allInButton;
    private Image background;
    private Image sliderTrack;
    private Label amountLabel;
    BetSlider slider;
    /**
     * Cleared by onDrag when the slider is found past either end and snapped back; onDrag never
     * sets it back to true.
     */
    boolean canDrag;
    /**
     * onDrag moves the slider by the new x minus this value, so it must hold the x of the previous
     * drag event.
     */
    float lastDragX;
    private long maxAmount;
    private long startAmount;
    /**
     * Lower bound of the slider range: slider x 0 maps to this amount, and it is always what the
     * call button label shows.
     */
    private long selectedAmount;
    /**
     * Amount currently chosen; presets and slider moves set it, and update and refresh reset it to
     * selectedAmount.
     */
    private long balance;
    /**
     * When true, the preset button listeners also make the slider's bar visible.
     */
    boolean sliderEnabled;
    /**
     * 1 means gameState owns the panel and 2 means gameStateAlt does; at 0, updateLabels writes
     * nothing.
     */
    int mode = 0;
    GameTableScreen gameState;
    PokerTableScreen gameStateAlt;

    /**
     * Only records the owning screen and zeroes the amounts; no actors exist until buildControls
     * runs.
     */
    public BetPanel(GameTableScreen gameTableState) {
        this.canDrag = true;

        this.maxAmount = 0L;
        this.startAmount = 0L;
        this.selectedAmount = 0L;
        this.balance = 0L;

        this.sliderEnabled = false;

        this.gameState = gameTableState;
        mode = 1;
    }

    /**
     * Same as the other constructor, but for the poker screen, which gets mode 2.
     */
    public BetPanel(PokerTableScreen gameTableState) {
        this.canDrag = true;

        this.maxAmount = 0L;
        this.startAmount = 0L;
        this.selectedAmount = 0L;
        this.balance = 0L;

        this.sliderEnabled = false;

        this.gameStateAlt = gameTableState;
        mode = 2;
    }

    /**
     * Add order sets draw order: the buttons are added first and the scroll pane holding the
     * slider is added last, so later actors draw over earlier ones.
     */
    public void buildControls() {

        this.minButton = new LabeledButton("MIN", "db-xito-btn1", (110.0F), "helvet-font", 1f, (int) 0x27ACD4FF, 0.0F);
        this.minButton.addListener(new MinBetListener(this));
        this.minButton.setPosition(166.0f, 70.0f);
        addActor(this.minButton);

        this.quarterButton = new LabeledButton("1/4", "db-xito-btn1", (110.0F), "helvet-font", 1f, (int) 0x27ACD4FF, 0.0F);
        this.quarterButton.addListener(new QuarterBetListener(this));
        this.quarterButton.setPosition(300.0f, 70.0f);
        addActor(this.quarterButton);

        this.halfButton = new LabeledButton("1/2", "db-xito-btn1", (110.0F), "helvet-font", 1f, (int) 0x27ACD4FF, 0.0F);
        this.halfButton.addListener(new HalfBetListener(this));
        this.halfButton.setPosition(430.0f, 70.0f);
        addActor(this.halfButton);

        this.threeQuarterButton = new LabeledButton("3/4", "db-xito-btn1", (110.0F), "helvet-font", 1f, (int) 0x27ACD4FF, 0.0F);
        this.threeQuarterButton.addListener(new ThreeQuarterBetListener(this));
        this.threeQuarterButton.setPosition(564.0f, 70.0f);
        addActor(this.threeQuarterButton);

        this.allInButton = new LabeledButton("ALL IN", "db-xito-btn2", (110.0F), "helvet-font", 1f, (int) 0xFDC337FF, 0.0F);
        this.allInButton.addListener(new ScaleClickListener(this));
        this.allInButton.setPosition(696.0f, 70.0f);
        addActor(this.allInButton);

        this.background = new Image(Assets.getPatchDrawable("db-xito-bg2"));
        this.background.setWidth(837.0f);
        this.background.setHeight(80.0f);
        addActor(this.background);

        Image sliderBg = new Image(Assets.getPatchDrawable("db-xito-money-bar"));
        sliderBg.setWidth(212.0f);
        sliderBg.setHeight(60.0f);
        sliderBg.setPosition(11.0f, 6.0f);
        addActor(sliderBg);

        this.amountLabel = new Label("", Assets.instance.skin, "helvet-font", new Color(-19778561));
        this.amountLabel.setAlignment(Align.center);
        this.amountLabel.setWidth(200.0f);
        this.amountLabel.setHeight(45.0f);
        this.amountLabel.setPosition(15.0f, 15.0f);
        addActor(this.amountLabel);

        Image sliderFrame = new Image(Assets.getPatchDrawable("db-xito-money-bar"));
        sliderFrame.setWidth(589.0f);
        sliderFrame.setHeight(52.0f);
        sliderFrame.setPosition(234.0f, 10.0f);
        addActor(sliderFrame);

        this.sliderTrack = new Image(Assets.instance.skin.getDrawable("db-xito-money-bgbar"));
        this.sliderTrack.setPosition(234.0f, 10.0f);
        addActor(this.sliderTrack);

        // The slider sits in a Table inside a ScrollPane placed at the frame's origin (234,10), so
        // slider x 0 is the frame's left edge and 515 is the right stop used throughout.
        Table sliderTable = new Table();
        this.slider = new BetSlider(this);
        this.slider.buildLayout();
        this.slider.addListener(new TouchDownListener(this));
        this.slider.addListener(new SlideDragListener(this));
        sliderTable.addActor(this.slider);

        ScrollPane sliderScroll = new ScrollPane(sliderTable, Assets.instance.skin);
        sliderScroll.setWidth(580.0f);
        sliderScroll.setHeight(55.0f);
        sliderScroll.setPosition(234.0f, 10.0f);
        addActor(sliderScroll);
    }

    /**
     * Sets the range and the floor, then resets to the floor. For example, update(1000, c, s, 100)
     * leaves balance 100, the readout showing 100, and the slider at x 0.
     */
    public void update(long maxAmount, long currentAmount, long startAmount, long selectedAmount) {
        setMaxAmount(maxAmount);
        setStartAmount(startAmount);
        setSelectedAmount(selectedAmount);
        setBalance(selectedAmount);
        refresh();
    }

    /**
     * Resets everything to the minimum: readout and balance go to selectedAmount, the slider goes
     * to x 0, the track is hidden, and both screen labels are refreshed.
     */
    final void refresh() {
        setAmountText(getSelectedAmount());
        setBalance(getSelectedAmount());
        this.slider.setPosition(0.0f, 0.0f);
        this.sliderTrack.setVisible(false);
        updateLabels();
    }

    /**
     * The track is shown even when nothing else changes. The slider moves only if the floor is
     * below a quarter of the maximum, which is found by integer division: a max of 1003 gives 250.
     * x 128 is about 515/4.
     */
    final void setQuarter() {
        this.sliderTrack.setVisible(true);
        long value = this.maxAmount / 4L;
        if (getSelectedAmount() < value) {
            setAmountText(value);
            this.slider.setPosition(128.0f, 0.0f);
            setBalance(value);
            updateLabels();
        }
    }

    /**
     * Same pattern as setQuarter. A max of 1001 gives 500, and x 258 is about 515/2.
     */
    final void setHalf() {
        this.sliderTrack.setVisible(true);
        long value = this.maxAmount / 2L;
        if (getSelectedAmount() < value) {
            setAmountText(value);
            this.slider.setPosition(258.0F, 0.0f);
            setBalance(value);
            updateLabels();
        }
    }

    final void setThreeQuarters() {
        this.sliderTrack.setVisible(true);
        // Multiplying before dividing keeps the fraction: a max of 1000 gives 3000/4 = 750,
        // whereas 1000/4*3 would lose any remainder. The product overflows once maxAmount exceeds
        // Long.MAX_VALUE / 3.
        long value = this.maxAmount * 3L / 4L;
        if (getSelectedAmount() < value) {
            setAmountText(value);
            this.slider.setPosition(386.0F, 0.0f);
            setBalance(value);
            updateLabels();
        }
    }

    /**
     * Unlike the fractional presets, this step has no comparison with the floor, so it always
     * jumps to the maximum and the right stop at x 515.
     */
    final void setAll() {
        this.sliderTrack.setVisible(true);
        setAmountText(this.maxAmount);
        setBalance(this.maxAmount);
        this.slider.setPosition(515.0F, 0.0f);
        updateLabels();
    }

    /**
     * The raise label copies the readout text, so setAmountText must already have run; the call
     * label shows the floor, not the chosen amount.
     */
    private void updateLabels() {
        switch (mode) {
            case 1:
                gameState.raiseButton.getButton().getLabel().setText(amountLabel.getText().toString());
                gameState.callButton.getButton().getLabel().setText(GameUtils.formatWithDots(this.selectedAmount));
                break;
            case 2:
                gameStateAlt.raiseButton.getButton().getLabel().setText(amountLabel.getText().toString());
                gameStateAlt.callButton.getButton().getLabel().setText(GameUtils.formatWithDots(this.selectedAmount));
                break;
        }
    }

    /**
     * The ends are pinned exactly. In between, amount = (int)x * (max - floor) / 515 + floor,
     * computed in long. For example, floor 100, max 1100, x 257.5: 257 * 1000 / 515 = 499, plus
     * 100 gives 599. An x outside 0..515 matches no branch, leaves the amount unchanged, and still
     * refreshes the labels.
     */
    final void onSliderMoved() {
        if (this.slider.getX() == 0.0F) {
            setBalance(getSelectedAmount());
            setAmountText(getSelectedAmount());
        } else if (this.slider.getX() == 515.0F) {
            setBalance(this.maxAmount);
            setAmountText(this.maxAmount);
        } else if ((this.slider.getX() > 0.0F) && (this.slider.getX() < 515.0F)) {
            setBalance((int) this.slider.getX() * (this.maxAmount - getSelectedAmount()) / 515L + getSelectedAmount());
            setAmountText((int) this.slider.getX() * (this.maxAmount - getSelectedAmount()) / 515L + getSelectedAmount());
        }
        updateLabels();
    }

    /**
     * Moves only while the current x is inside 0..515, so a single move may overshoot. The next
     * call then snaps the slider to the nearer end and clears canDrag. y is ignored, and the
     * amount is not recomputed here.
     */
    void onDrag(float x, float y) {
        // Alignment 1 is Align.center, which puts the slider's origin at its centre.
        this.slider.setOrigin(1);
        if ((this.slider.getX() >= 0.0F) && (this.slider.getX() <= 515.0F)) {
            this.slider.moveBy(x - this.lastDragX, 0.0F);
            // The track appears once the slider is more than 5 px from the left end.
            if (this.slider.getX() > 5.0F)
                this.sliderTrack.setVisible(true);
            else
                this.sliderTrack.setVisible(false);
        } else if (this.slider.getX() < 0.0F) {
            this.canDrag = false;
            this.slider.setPosition(0.0F, 0.0F);
        } else if (this.slider.getX() > 515.0F) {
            this.slider.setPosition(515.0f, 0.0f);
            this.canDrag = false;
        }
    }

    /**
     * Direction 1 steps right by width, clamped at 515. Direction 2 steps left by 700 - width,
     * clamped at 5 rather than 0. For example, x 300 with width 650 goes to 250, and x 30 goes to
     * 5. Any other direction leaves the slider in place, but the amount is still recomputed.
     */
    public void moveSlider(float width, int direction) {
        switch (direction) {
            case 1:
                if (this.slider.getX() + width > 515.0F) {
                    this.slider.setPosition(515.0F, 0.0F);
                    this.sliderTrack.setVisible(true);
                } else {
                    this.slider.setPosition(this.slider.getX() + width, 0.0F);
                    this.sliderTrack.setVisible(true);
                }
                break;
            case 2:
                if (this.slider.getX() - (700.0F - width) < 5.0F) {
                    this.slider.setPosition(5.0F, 0.0F);
                    this.sliderTrack.setVisible(true);
                } else {
                    this.slider.setPosition(this.slider.getX() - (700.0F - width), 0.0F);
                    this.sliderTrack.setVisible(true);
                }
                break;
        }
        onSliderMoved();
    }

    public void setMaxAmount(long max) {
        this.maxAmount = max;
    }

    public long getSelectedAmount() {
        return this.selectedAmount;
    }

    public void setSelectedAmount(long selected) {
        this.selectedAmount = selected;
    }

    public void setStartAmount(long start) {
        this.startAmount = start;
    }

    public long getBalance() {
        return this.balance;
    }

    public void setBalance(long v) {
        this.balance = v;
    }

    /**
     * Only the readout text changes here; balance must be set separately.
     */
    public void setAmountText(long amount) {
        this.amountLabel.setText(GameUtils.formatWithDots(amount));
    }
}
