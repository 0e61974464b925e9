/*
 * Holds the betting controls for a table screen: six preset buttons, an amount readout and a
 * slider in a scroll pane. buildUi must run before any other method, because every method here
 * uses the actors it creates. loadState stores the player's money, the pot and the call amount.
 * Each preset or slider move then computes an amount, writes it to the readout and copies that
 * text onto the table's raise button, while the call amount goes on the follow button. The stored
 * mode tells applyMultiplier which request to send to the table.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameUtils;
import callavo.gamedoithuong.online.table2.GameTableScreen;

/**
 * Bet amount panel with preset bet buttons and a slider.
 *
 */
public class BetPanel2 extends Group {
    /**
     * Touch x saved on touch-down by PanelTouchListener; dragSlider moves the slider by the
     * finger's offset from it.
     */
    float dragStartX;
    BetSlider slider;
    LabeledButton minButton;
    LabeledButton quarterButton;
    LabeledButton halfButton;
    LabeledButton x1Button;
    LabeledButton x2Button;
    LabeledButton allInButton;
    private Image background;
    /**
     * Cleared when a drag pushes the slider past either end; set again on touch-down, or by
     * SliderDragListener once the finger comes back inside.
     */
    boolean dragEnabled = true;
    /**
     * The player's money: the all-in amount and the value at the slider's right end.
     */
    private long maxAmount = 0;
    private Label amountLabel;
    private Image fillBar;
    private long pot = 0;
    private long minBet = 0;
    private long selectedAmount = 0;
    /**
     * Set by lockBetting; the preset listeners read it to show or hide the slider bar.
     */
    boolean locked = false;
    GameTableScreen gameTable;

    // 1:min 2:1/4 3:1/2 4:x1 5:x2 6:ALL IN
    private int mode = 1;

    public BetPanel2(GameTableScreen gameTable){
        this.gameTable = gameTable;
    }

    /**
     * Order of addActor sets draw order: the background goes in after the buttons, so it is drawn
     * over the ten-pixel band where they overlap it (buttons at y 70, background 80 high).
     */
    public void buildUi() {

        //set up min button
        minButton = new LabeledButton("MIN", "db-xito-btn1", 110, "helvet-font", 1, 0x27ACD4FF, 0);
        minButton.setOrigin(Align.center);
        minButton.addListener(new MinBetListener2(this));
        minButton.setPosition(35, 70);
        addActor(minButton);
        //set up the quarter button
        quarterButton = new LabeledButton("1/4", "db-xito-btn1", 110, "helvet-font", 1, 0x27ACD4FF, 0);
        quarterButton.addListener(new QuarterBetListener2(this));
        quarterButton.setPosition(166, 70);
        addActor(quarterButton);
        //set up the half button
        halfButton = new LabeledButton("1/2", "db-xito-btn1", 110, "helvet-font", 1, 0x27ACD4FF, 0);
        halfButton.addListener(new HalfBetListener2(this));
        halfButton.setPosition(300, 70);
        addActor(halfButton);
        //set up x1 button
        x1Button = new LabeledButton("x1", "db-xito-btn1", 110, "helvet-font", 1, 0x27ACD4FF, 0);
        x1Button.addListener(new X1BetListener(this));
        x1Button.setPosition(430, 70);
        addActor(x1Button);
        //set up x2 button
        x2Button = new LabeledButton("x2", "db-xito-btn1", 110, "helvet-font", 1, 0x27ACD4FF, 0);
        x2Button.addListener(new X2BetListener(this));
        x2Button.setPosition(564, 70);
        addActor(x2Button);



        //set up all in button
        allInButton = new LabeledButton("ALL IN", "db-xito-btn2", 110, "helvet-font", 1, 0xFDC337FF, 0);
        allInButton.addListener(new AllInBetListener(this));
        allInButton.setPosition(696, 70);
        addActor(allInButton);

        //background
        background = new Image(Assets.getPatchDrawable("db-xito-bg2"));
        background.setWidth(837);
        background.setHeight(80);
        addActor(background);

        //money bar bg
        Image moneyBar = new Image(Assets.getPatchDrawable("db-xito-money-bar"));
        moneyBar.setWidth(212);
        moneyBar.setHeight(60);
        moneyBar.setPosition(11, 6);
        addActor(moneyBar);

        //amount label
        amountLabel = new Label("", Assets.instance.skin, "helvet-font", new Color(0xFED233FF));
        amountLabel.setAlignment(Align.center);
        amountLabel.setWidth(200);
        amountLabel.setHeight(45);
        amountLabel.setPosition(15, 15);
        addActor(amountLabel);

        //slider bar bg
        Image moneyBarFill = new Image(Assets.getPatchDrawable("db-xito-money-bar"));
        moneyBarFill.setWidth(589);
        moneyBarFill.setHeight(52);
        moneyBarFill.setPosition(234, 10);
        addActor(moneyBarFill);

        //initial fill bar
        fillBar = new Image(Assets.instance.skin.getDrawable("db-xito-money-bgbar"));
        fillBar.setPosition(234, 10);
        addActor(fillBar);

        // The ScrollPane clips its content to the 580 by 55 track, which hides the slider overlay
        // that extends far to the slider's left.
        Table sliderTable = new Table();
        //slider
        slider = new BetSlider(this);
        slider.buildLayout();
        // Touch-down records the drag start; the drag listener then moves the slider and
        // recomputes the amount.
        slider.addListener(new PanelTouchListener(this));
        slider.addListener(new SliderDragListener(this));
        sliderTable.addActor(slider);

        ScrollPane slidePane = new ScrollPane(sliderTable, Assets.instance.skin);
        slidePane.setWidth(580);
        slidePane.setHeight(55);
        slidePane.setPosition(234, 10);

        addActor(slidePane);

    }

    /**
     * Money, pot and call amount are stored first because resetToMinBet reads minBet to fill the
     * readout and the raise and follow labels; the mode ends at 1 (min).
     */
    public void loadState (long userMoney, long bigBlindAmt, long potAmt, long callAmt){
        setMaxAmount(userMoney);
        setPot(potAmt);
        setMinBet(callAmt);
        setSelectedAmount(callAmt);
        resetToMinBet();
        setMode(1);
    }

    /**
     * Chooses the request from the mode: 1 sends a plain raise, 2 to 5 send pot ratios 0.25, 0.5,
     * 1 and 2, and each of these clears the raise button's user object. Mode 6 matches no case and
     * sends nothing here, because the all-in listener sends its own action.
     */
    public void applyMultiplier(){
        switch (getMode()){
            case 1:
                gameTable.sendRaise();
                gameTable.raiseButton.setUserObject(null);
                break;
            case 2:
                gameTable.sendBetRatio(0.25f);
                gameTable.raiseButton.setUserObject(null);
                break;
            case 3:
                gameTable.sendBetRatio(0.5f);
                gameTable.raiseButton.setUserObject(null);
                break;
            case 4:
                gameTable.sendBetRatio(1f);
                gameTable.raiseButton.setUserObject(null);
                break;
            case 5:
                gameTable.sendBetRatio(2f);
                gameTable.raiseButton.setUserObject(null);
                break;
        }
    }

    /**
     * Puts the slider at its left end, hides the fill and shows the call amount; updateLabels runs
     * last so it copies the text just set.
     */
    final void resetToMinBet(){
        setMode(1);
        showAmount(getMinBet());
        setSelectedAmount(getMinBet());
        slider.setPosition(0,0);
        fillBar.setVisible(false);
        updateLabels();
    }

    /**
     * Amount is a quarter of pot plus call, added to the call, with long division rounding down:
     * pot 600 and minBet 200 give 800/4 + 200 = 400. The slider goes to amount*515/maxAmount,
     * capped at 515, so with maxAmount 2000 it sits at 103. When the money does not exceed the
     * call, the slider jumps to the end but the readout and selected amount keep their previous
     * values.
     */
    final void setQuarterBet(){
        setMode(2);
        fillBar.setVisible(true);
        if (maxAmount > minBet) {
            showAmount((pot+minBet) / 4 + minBet);
            slider.setPosition(Math.min(515, ((pot+minBet) / 4 + minBet) * 515 / maxAmount),0);
            setSelectedAmount((pot+minBet) / 4 + minBet);
        } else {
            slider.setPosition(515,0);
        }
        updateLabels();
    }

    /**
     * Same scheme with a half: pot 600 and minBet 200 give 800/2 + 200 = 600, and with maxAmount
     * 2000 the slider sits at 600*515/2000 = 154 after integer division.
     */
    final void setHalfBet(){
        setMode(3);
        fillBar.setVisible(true);
        if (maxAmount > minBet) {
            showAmount((pot+minBet) / 2 + minBet);
            slider.setPosition(Math.min(515, ((pot+minBet) / 2 + minBet)*515/maxAmount),0);
            setSelectedAmount((pot+minBet) / 2 + minBet);
        } else {
            slider.setPosition(515,0);
        }
        updateLabels();
    }

    /**
     * Amount is pot + 2*minBet; the slider stops at its end. With pot 600 and minBet 200 that
     * gives 1000.
     */
    final void setX1Bet(){
        setMode(4);
        fillBar.setVisible(true);
        if (maxAmount > minBet) {
            showAmount(pot+minBet+minBet);
            slider.setPosition(Math.min(515, (pot+minBet+minBet)*515/maxAmount),0);
            setSelectedAmount(pot+minBet+minBet);
        } else {
            slider.setPosition(515,0);
        }
        updateLabels();
    }

    /**
     * Amount is 2*(pot+minBet) + minBet; the slider stops at its end. With pot 600 and minBet
     * 200 that gives 1800.
     */
    final void setX2Bet(){
        setMode(5);
        fillBar.setVisible(true);
        if (maxAmount > minBet) {
            showAmount((pot + minBet)*2 + minBet);
            slider.setPosition(Math.min(515, ((pot + minBet)*2 + minBet) * 515 / maxAmount),0);
            setSelectedAmount((pot + minBet)*2 + minBet);
        } else {
            slider.setPosition(515,0);
        }
        updateLabels();
    }

    /**
     * Like the other presets, this puts the amount on the raise and follow buttons.
     */
    final void setAllIn(){
        setMode(6);
        fillBar.setVisible(true);
        // Readout and selection are the whole stack whatever minBet is, and there is no money
        // check as in the other presets.
        showAmount(maxAmount);
        setSelectedAmount(maxAmount);
        slider.setPosition(515,0);
        updateLabels();
    }

    /**
     * Copies the readout's text, not selectedAmount, onto the raise button, so callers set the
     * readout first; the follow button always shows the call amount.
     */
    private void updateLabels(){
        gameTable.raiseButton.getButton().getLabel().setText(amountLabel.getText().toString());
        gameTable.followButton.getButton().getLabel().setText(GameUtils.formatWithDots(minBet));
    }

    /**
     * Maps the slider x to an amount: 0 gives minBet, 515 gives maxAmount, and values between are
     * truncated to int and scaled linearly. With minBet 200, maxAmount 2000 and x 257.6:
     * 257*1800/515 = 898, plus 200 gives 1098. A position outside 0 to 515 leaves both values
     * alone, but the labels are still refreshed.
     */
    final void syncSlider(){
        if (slider.getX()==0){
            setSelectedAmount(getMinBet());
            showAmount(getMinBet());
        }
        else if (slider.getX()==515){
            setSelectedAmount(maxAmount);
            showAmount(maxAmount);
        }
        else if (slider.getX()>0 && slider.getX()<515){
            setSelectedAmount((int)slider.getX()*(maxAmount - getMinBet())/515 + getMinBet());
            showAmount((int)slider.getX()*(maxAmount - getMinBet())/515 + getMinBet());
        }
        updateLabels();
    }

    /**
     * Moves the slider by the offset from dragStartX while it is within 0 to 515, so one move can
     * overshoot. The next call then snaps it back to that end and clears dragEnabled, which stops
     * SliderDragListener from moving it until the finger returns.
     */
    void dragSlider(float x, float y){
        slider.setOrigin(Align.center);
        if (slider.getX()>=0 && slider.getX()<=515) {
            slider.moveBy(x - dragStartX, 0);
            if (slider.getX()>5) {
                fillBar.setVisible(true);
            } else {
                fillBar.setVisible(false);
            }
        }
        else if (slider.getX()<0) {
            dragEnabled = false;
            slider.setPosition(0,0);
        }
        else if (slider.getX()>515){
            slider.setPosition(515,0);
            dragEnabled = false;
        }
    }

    /**
     * Touch-up on the bar calls this with originX 1, which moves the slider right by the touch x,
     * capped at 515: a slider at 300 and a touch at 250 give 515. originX 2 moves it left by 700
     * minus x but no lower than 5. Any other value leaves the slider where it is. Every case ends
     * in syncSlider.
     */
    public void moveSlider(float x, int originX){
        switch(originX){
            case 1: //beginning
                if (slider.getX()+x > 515){
                    slider.setPosition(515,0);
                    fillBar.setVisible(true);
                } else {
                    slider.setPosition(slider.getX() + x,0);
                    fillBar.setVisible(true);
                }
            break;
            case 2: // right
                if (slider.getX()-(700-x)<5){
                    slider.setPosition(5,0);
                    fillBar.setVisible(true);
                }
                else {
                    slider.setPosition(slider.getX()-(700-x),0);
                    fillBar.setVisible(true);
                }
            break;
            default:
        }
        syncSlider();
    }

    public void setMaxAmount(long maxAmount) {
        this.maxAmount = maxAmount;
    }

    public long getMinBet() {
        return minBet;
    }

    public void setMinBet(long minBet) {
        this.minBet = minBet;
    }

    public void setPot(long pot) {
        this.pot = pot;
    }

    public void setSelectedAmount(long amt){
        this.selectedAmount = amt;
    }

    /**
     * Changes only the readout; updateLabels must follow to carry the text to the raise button.
     */
    public void showAmount (long amt){
        this.amountLabel.setText(GameUtils.formatWithDots(amt));
    }

    /**
     * Hides the slider's touch handle and stops the bar and overlay from taking touches; the
     * preset listeners also check the locked flag to show or hide the bar.
     */
    public void lockBetting(){
        locked = true;
        slider.getTouchArea().setVisible(false);
        slider.getBar().setTouchable(Touchable.disabled);
        slider.getOverlay().setTouchable(Touchable.disabled);
    }

    // 1:min 2:1/4 3:1/2 4:x1 5:x2 6:ALL IN
    public int getMode (){
        return mode;
    }


    public void setMode (int m){
        mode = m;
    }
}
