/*
 * Builds the Tai Xiu betting pad as a scene2d Group holding two interchangeable input sets: ten
 * chip buttons (1.000 up to 20M plus ALL IN) and a numeric keypad of ten digits, a .000 key and a
 * delete image. Each button gets its own listener object that holds this panel and reads its
 * package-private fields, so a listener can reach both its button, to animate it, and the shared
 * TaiXiuDialog through controller. The 1.000 and ALL IN listeners call placeBet, which changes the
 * tai or xiu panel's amount, while the digit 1 to 9 listeners append text to the panel picked by
 * the dialog's selectedSide. setKeypadMode decides which set is visible.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.ui.ImageFactory;
import callavo.gamedoithuong.online.ui.LabeledButton;
import callavo.gamedoithuong.online.ui.FlipButton;

public class BetPanel
extends Group {
    public static long lastBet = 0L;
    /**
     * Captured once when the panel is built; placeBet and every listener reach taiPanel, xiuPanel
     * and selectedSide through this reference.
     */
    TaiXiuDialog controller = TaiXiuDialog.getInstance();
    /**
     * Chip buttons share the taixiu-btn-muccuoc skin and width 170; the label is display text
     * only, and the value a chip adds comes from its listener, as Bet1kListener passes 1000.
     */
    LabeledButton bet1kButton = new LabeledButton("1.000", "taixiu-btn-muccuoc", 170.0f, "helvet-font", 1.0f, -1, 0.0f);
    LabeledButton bet5kButton = new LabeledButton("5.000", "taixiu-btn-muccuoc", 170.0f, "helvet-font", 1.0f, -1, 0.0f);;
    LabeledButton bet10kButton = new LabeledButton("10.000", "taixiu-btn-muccuoc", 170.0f, "helvet-font", 1.0f, -1, 0.0f);;
    LabeledButton bet50kButton = new LabeledButton("50.000", "taixiu-btn-muccuoc", 170.0f, "helvet-font", 1.0f, -1, 0.0f);;
    LabeledButton bet100kButton = new LabeledButton("100K", "taixiu-btn-muccuoc", 170.0f, "helvet-font", 1.0f, -1, 0.0f);;
    LabeledButton bet500kButton = new LabeledButton("500K", "taixiu-btn-muccuoc", 170.0f, "helvet-font", 1.0f, -1, 0.0f);;
    LabeledButton bet1mButton = new LabeledButton("1M", "taixiu-btn-muccuoc", 170.0f, "helvet-font", 1.0f, -1, 0.0f);;
    LabeledButton bet10mButton = new LabeledButton("10M", "taixiu-btn-muccuoc", 170.0f, "helvet-font", 1.0f, -1, 0.0f);;
    LabeledButton bet20mButton = new LabeledButton("20M", "taixiu-btn-muccuoc", 170.0f, "helvet-font", 1.0f, -1, 0.0f);;
    LabeledButton allInButton = new LabeledButton("ALL IN", "taixiu-btn-muccuoc", 170.0f, "helvet-font", 1.0f, -1, 0.0f);;
    /**
     * Keypad keys use the taixiu-btn-banphim skin and start hidden, because the constructor ends
     * its setup with setKeypadMode(false).
     */
    LabeledButton digit1Button = new LabeledButton("1", "taixiu-btn-banphim", 170.0f, "helvet-font", 1.0f, -1, 0.0f);;
    LabeledButton digit2Button = new LabeledButton("2", "taixiu-btn-banphim", 170.0f, "helvet-font", 1.0f, -1, 0.0f);;
    LabeledButton digit3Button = new LabeledButton("3", "taixiu-btn-banphim", 170.0f, "helvet-font", 1.0f, -1, 0.0f);;
    LabeledButton digit4Button = new LabeledButton("4", "taixiu-btn-banphim", 170.0f, "helvet-font", 1.0f, -1, 0.0f);;
    LabeledButton digit5Button = new LabeledButton("5", "taixiu-btn-banphim", 170.0f, "helvet-font", 1.0f, -1, 0.0f);;
    LabeledButton digit6Button = new LabeledButton("6", "taixiu-btn-banphim", 170.0f, "helvet-font", 1.0f, -1, 0.0f);;
    LabeledButton digit7Button = new LabeledButton("7", "taixiu-btn-banphim", 170.0f, "helvet-font", 1.0f, -1, 0.0f);;
    LabeledButton digit8Button = new LabeledButton("8", "taixiu-btn-banphim", 170.0f, "helvet-font", 1.0f, -1, 0.0f);;
    LabeledButton digit9Button = new LabeledButton("9", "taixiu-btn-banphim", 170.0f, "helvet-font", 1.0f, -1, 0.0f);;
    LabeledButton digit0Button = new LabeledButton("0", "taixiu-btn-banphim", 170.0f, "helvet-font", 1.0f, -1, 0.0f);;
    LabeledButton dotButton = new LabeledButton(".000", "taixiu-btn-banphim", 170.0f, "helvet-font", 1.0f, -1, 0.0f);;
    private FlipButton changeBetModeSwitch;
    private Image deleteButton;
    private Image cancelButton;
    Image confirmButton;
    /**
     * Added to the group last, so it draws above every button; setChipsHidden only changes its
     * visibility.
     */
    KeyboardToggleIcon chipSelector;
    /**
     * Read once by the constructor to set chipSelector's open state; nothing in this class pushes
     * a later change of this flag to the icon.
     */
    public boolean locked = true;

    public void setChipsHidden(boolean hide) {
        this.chipSelector.setVisible(!hide);
    }

    /**
     * Shows one of the two input sets: true reveals the digits, the .000 key and the delete image
     * and hides all ten chips, false does the reverse. The mode switch is flipped only in chip
     * mode, so its visible face follows the current mode; confirm and cancel stay visible in both
     * modes.
     */
    public void setKeypadMode(boolean keypad) {
        this.bet1kButton.setVisible(!keypad);
        this.bet5kButton.setVisible(!keypad);
        this.bet10kButton.setVisible(!keypad);
        this.bet50kButton.setVisible(!keypad);
        this.bet100kButton.setVisible(!keypad);
        this.bet100kButton.setVisible(!keypad);
        this.bet500kButton.setVisible(!keypad);
        this.bet1mButton.setVisible(!keypad);
        this.bet10mButton.setVisible(!keypad);
        this.bet20mButton.setVisible(!keypad);
        this.allInButton.setVisible(!keypad);
        this.deleteButton.setVisible(keypad);
        this.changeBetModeSwitch.setFlipped(keypad ? false : true);
        this.digit0Button.setVisible(keypad);
        this.digit1Button.setVisible(keypad);
        this.digit2Button.setVisible(keypad);
        this.digit3Button.setVisible(keypad);
        this.digit4Button.setVisible(keypad);
        this.digit5Button.setVisible(keypad);
        this.digit6Button.setVisible(keypad);
        this.digit7Button.setVisible(keypad);
        this.digit8Button.setVisible(keypad);
        this.digit9Button.setVisible(keypad);
        this.dotButton.setVisible(keypad);
    }

    /**
     * Places the chips in two rows of five, at y 277 and y 198, with x columns 329, 500, 666, 835
     * and 1004, and binds one listener to each button.
     */
    public BetPanel() {
        this.bet1kButton.setPosition(329.0f, 277.0f);
        this.bet1kButton.addListener(new Bet1kListener(this));
        this.bet5kButton.setPosition(500.0f, 277.0f);
        this.bet5kButton.addListener(new Bet5000Listener(this));
        this.bet10kButton.setPosition(666.0f, 277.0f);
        this.bet10kButton.addListener(new Bet10000Listener(this));
        this.bet50kButton.setPosition(835.0f, 277.0f);
        this.bet50kButton.addListener(new Bet50000Listener(this));
        this.bet100kButton.setPosition(1004.0f, 277.0f);
        this.bet100kButton.addListener(new Bet100000Listener(this));
        this.bet500kButton.setPosition(329.0f, 198.0f);
        this.bet500kButton.addListener(new Bet500000Listener(this));
        this.bet1mButton.setPosition(500.0f, 198.0f);
        this.bet1mButton.addListener(new Bet1000000Listener(this));
        this.bet10mButton.setPosition(666.0f, 198.0f);
        this.bet10mButton.addListener(new Bet10000000Listener(this));
        this.bet20mButton.setPosition(835.0f, 198.0f);
        this.bet20mButton.addListener(new Bet20000000Listener(this));
        this.allInButton.setPosition(1004.0f, 198.0f);
        this.allInButton.addListener(new AllInListener(this));
        this.digit1Button.addListener(new Digit1Listener(this));
        this.digit2Button.addListener(new Digit2Listener(this));
        this.digit3Button.addListener(new Digit3Listener(this));
        this.digit4Button.addListener(new Digit4Listener(this));
        this.digit5Button.addListener(new Digit5Listener(this));
        this.digit6Button.addListener(new Digit6Listener(this));
        this.digit7Button.addListener(new Digit7Listener(this));
        this.digit8Button.addListener(new Digit8Listener(this));
        this.digit9Button.addListener(new Digit9Listener(this));
        this.digit0Button.addListener(new SideZeroBetListener(this));
        this.dotButton.addListener(new SideTripleZeroBetListener(this));
        // The mode switch has two labelled faces taken from the tx-btn-cn and tx-btn-cs strings;
        // its click goes to ClearBetsListener, so a mode change also passes through that handler.
        this.changeBetModeSwitch = new FlipButton(new LabeledButton(Assets.getString("tx-btn-cn"), "taixiu-btn-changebanphim", 210.0f, "helvet-font", 0.85f, -1, 0.0f, 0.0f), new LabeledButton(Assets.getString("tx-btn-cs"), "taixiu-btn-changebanphim", 210.0f, "helvet-font", 0.85f, -1, 0.0f, 0.0f), true);
        this.changeBetModeSwitch.addListener(new ClearBetsListener(this));
        this.changeBetModeSwitch.setPosition(430.0f, 99.0f);
        this.deleteButton = ImageFactory.createImage("taixiu-btn-dell");
        // The delete image, visible only in keypad mode, triggers CancelBetListener, while the
        // cancel image set up next triggers ZeroBetAmountListener.
        this.deleteButton.addListener(new CancelBetListener(this));
        this.deleteButton.setPosition(1035.0f, 202.0f);
        this.cancelButton = ImageFactory.createImage("taixiu-btn-huy");
        this.cancelButton.addListener(new ZeroBetAmountListener(this));
        this.cancelButton.setPosition(867.0f, 99.0f);
        this.confirmButton = Assets.getImage("taixiu-btn-dongy");
        // Alignment 1 is Align.center, so the 1.1 scale set next enlarges the confirm image around
        // its middle instead of its bottom-left corner.
        this.confirmButton.setOrigin(1);
        this.confirmButton.addListener(new ConfirmBetListener(this));
        this.confirmButton.setScale(1.1f);
        this.confirmButton.setPosition(646.0f, 91.0f);
        // Keypad grid: the row at y 273 holds 1 to 6, and the row at y 202 holds 7, 8, 9, 0 and
        // .000, with the delete image ending that row at x 1035.
        this.digit0Button.setPosition(752.0f, 202.0f);
        this.digit1Button.setPosition(327.0f, 273.0f);
        this.digit2Button.setPosition(469.0f, 273.0f);
        this.digit3Button.setPosition(610.0f, 273.0f);
        this.digit4Button.setPosition(752.0f, 273.0f);
        this.digit5Button.setPosition(895.0f, 273.0f);
        this.digit6Button.setPosition(1035.0f, 273.0f);
        this.digit7Button.setPosition(326.0f, 202.0f);
        this.digit8Button.setPosition(469.0f, 202.0f);
        this.digit9Button.setPosition(610.0f, 202.0f);
        this.dotButton.setPosition(895.0f, 202.0f);
        // This call must come after changeBetModeSwitch and deleteButton are created, because
        // setKeypadMode dereferences both. It starts the panel in chip mode.
        this.setKeypadMode(false);
        // Children draw in the order they are added, so where bounds overlap, later actors cover
        // earlier ones; confirmButton, added first, is drawn underneath the rest.
        this.addActor(this.confirmButton);
        this.addActor(this.bet1kButton);
        this.addActor(this.bet5kButton);
        this.addActor(this.bet10kButton);
        this.addActor(this.bet50kButton);
        this.addActor(this.changeBetModeSwitch);
        this.addActor(this.cancelButton);
        this.addActor(this.bet100kButton);
        this.addActor(this.bet500kButton);
        this.addActor(this.bet1mButton);
        this.addActor(this.bet10mButton);
        this.addActor(this.bet20mButton);
        this.addActor(this.allInButton);
        this.addActor(this.deleteButton);
        this.addActor(this.digit0Button);
        this.addActor(this.digit1Button);
        this.addActor(this.digit2Button);
        this.addActor(this.digit3Button);
        this.addActor(this.digit4Button);
        this.addActor(this.digit5Button);
        this.addActor(this.digit6Button);
        this.addActor(this.digit7Button);
        this.addActor(this.digit8Button);
        this.addActor(this.digit9Button);
        this.addActor(this.dotButton);
        this.chipSelector = new KeyboardToggleIcon();
        this.chipSelector.setPosition(328.0f, 90.0f);
        this.chipSelector.setOpen(this.locked);
        this.addActor(this.chipSelector);
    }

    /**
     * Checks taiPanel before xiuPanel, so tai wins if both report selected, and does nothing when
     * neither does. An amount equal to the room balance replaces the stake, while any other amount
     * is added: with balance 50000 and tai at 20000, ALL IN gives 50000, not 70000, and a 10000
     * chip gives 30000.
     */
    public void placeBet(long amount) {
        if (this.controller.taiPanel.isSelected()) {
            if (amount == GameConfig.roomDetails.balance) {
                this.controller.taiPanel.setAmount(GameConfig.roomDetails.balance);
            } else {
                this.controller.taiPanel.setAmount(this.controller.taiPanel.getAmount() + amount);
            }
        } else if (this.controller.xiuPanel.isSelected()) {
            if (amount == GameConfig.roomDetails.balance) {
                this.controller.xiuPanel.setAmount(GameConfig.roomDetails.balance);
            } else {
                this.controller.xiuPanel.setAmount(this.controller.xiuPanel.getAmount() + amount);
            }
        }
    }

}
