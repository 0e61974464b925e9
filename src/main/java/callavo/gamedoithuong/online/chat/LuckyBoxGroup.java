/*
 * Full-screen lucky-box overlay: a 70% opaque backdrop, two captioned buttons, a countdown, a
 * count label and nine RewardBox slots in a 3x3 grid. Slots are numbered 0 to 8 row by row from
 * the top left, and getSlotX, getSlotY and addReward all use that number. Each addReward adds a
 * win to the shared balance, accumulates it on a TotalWinPanel and opens one box. When the
 * reported count reaches 0, the total is shown and faded out. The close button calls close(),
 * which hides the overlay, restarts the scene's auto-rotation and queues its removal.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.GameUtils;
import callavo.gamedoithuong.online.ui.LabeledButton;
import callavo.gamedoithuong.online.ui.ImageFactory;

public class LuckyBoxGroup extends Group {

    private int count;
    /**
     * Orthographic camera sized to the design resolution, passed to the CountdownGroup.
     */
    public OrthographicCamera camera = new OrthographicCamera();
    private RewardBox slotTopLeft;
    private RewardBox slotTopMid;
    private RewardBox slotTopRight;
    private RewardBox slotMidLeft;
    private RewardBox slotMidMid;
    private RewardBox slotMidRight;
    private RewardBox slotBottomLeft;
    private RewardBox slotBottomMid;
    private RewardBox slotBottomRight;
    private Label countLabel;
    private CountdownGroup spinner;
    private TotalWinPanel resultBanner;

    public LuckyBoxGroup() {

        // Passing false keeps y pointing up, so the grid's y values count from the bottom: row y
        // 705 is the top row.
        camera.setToOrtho(false, AppConfig.designWidth, AppConfig.designHeight);

        Image imgBg = new Image(Assets.getPatchDrawable("blackbg"));
        imgBg.getColor().a = 0.7f;
        imgBg.setPosition(0, 0);
        imgBg.setZIndex(10);
        imgBg.setWidth(AppConfig.designWidth);
        imgBg.setHeight(AppConfig.designHeight);
        addActor(imgBg);

        LabeledButton clockButton2 = new LabeledButton("Th\u1eddi gian", "dragonball/go1", 200, "helvet-font", 1f, 0xFFFEA8FF, -100, -3);
        clockButton2.setPosition(500, 80);
        addActor(clockButton2);

        LabeledButton clockButton3 = new LabeledButton("S\u1ed1 l\u01b0\u1ee3t c\u00f2n", "dragonball/go1", 200, "helvet-font", 1f, 0xFFFEA8FF, -80, -3);
        clockButton3.setPosition(1020, 80);
        addActor(clockButton3);

        CloudBackdrop cloudsBg = new CloudBackdrop();
        cloudsBg.setScale(0.9f);
        cloudsBg.setPosition(450, 150);
        addActor(cloudsBg);

        Image imgs2 = Assets.getImage("dragonball/luckybox");
        imgs2.setPosition(AppConfig.designWidth / 2f - imgs2.getWidth() / 2, 940);
        addActor(imgs2);


        // Box ids run left to right, top row first, matching the slot numbers the switches below
        // use.
        slotTopLeft = new RewardBox(0);
        slotTopMid = new RewardBox(1);
        slotTopRight = new RewardBox(2);
        slotMidLeft = new RewardBox(3);
        slotMidMid = new RewardBox(4);
        slotMidRight = new RewardBox(5);
        slotBottomLeft = new RewardBox(6);
        slotBottomMid = new RewardBox(7);
        slotBottomRight = new RewardBox(8);

        ImageButton btnClose = ImageFactory.createPulseButton("dragonball/thoat");
        btnClose.setPosition(1410, 915);
        btnClose.addListener(new CloseButtonListener(this));
        addActor(btnClose);

        // Columns sit at x 555, 846 and 1146, and rows at y 705, 455 and 205, each row 250 apart.
        slotTopLeft.setPosition(555, 705);
        slotTopMid.setPosition(846, 705);
        slotTopRight.setPosition(1146, 705);

        slotMidLeft.setPosition(555, 455);
        slotMidMid.setPosition(846, 455);
        slotMidRight.setPosition(1146, 455);

        slotBottomLeft.setPosition(555, 205);
        slotBottomMid.setPosition(846, 205);
        slotBottomRight.setPosition(1146, 205);

        addActor(slotTopLeft);
        addActor(slotTopMid);
        addActor(slotTopRight);

        addActor(slotMidLeft);
        addActor(slotMidMid);
        addActor(slotMidRight);

        addActor(slotBottomLeft);
        addActor(slotBottomMid);
        addActor(slotBottomRight);


        countLabel = new Label("", Assets.instance.skin, "avobold-font", Color.WHITE);
        // setCount writes to countLabel, so it must run after the label is created; the starting
        // value is the scene's free-spin count.
        setCount(BallGameScene.getInstance().getFreeSpinCount());
        countLabel.setWidth(100);
        countLabel.setHeight(30);
        countLabel.setFontScale(.9f);
        countLabel.setAlignment(Align.right);
        countLabel.setPosition(1274, 113);

        addActor(countLabel);


        spinner = new CountdownGroup(0, camera, this);
        spinner.setVisible(true);
        spinner.setPosition(740, 116);

        addActor(spinner);
        spinner.reset(15);

        resultBanner = new TotalWinPanel();
        resultBanner.setPosition(500, 470);
        addActor(resultBanner);
    }

    /**
     * Maps a slot number to that box's x minus 50; for example, slot 4 gives 846 - 50 = 796. The
     * case 4 | -1 evaluates to -1, so -1 also maps to the centre box. Any other unmatched value
     * leaves x at 0 and returns -50.
     */
    public int getSlotX(int boxState) {
        float x = 0;
        switch (boxState) {
            case 0: {
                x = slotTopLeft.getX();
                break;
            }
            case 1: {
                x = slotTopMid.getX();
                break;
            }
            case 2: {
                x = slotTopRight.getX();
                break;
            }
            case 3: {
                x = slotMidLeft.getX();
                break;
            }
            case 4: {
                x = slotMidMid.getX();
                break;
            }
            case 5: {
                x = slotMidRight.getX();
                break;
            }
            case 6: {
                x = slotBottomLeft.getX();
                break;
            }
            case 7: {
                x = slotBottomMid.getX();
                break;
            }
            case 8: {
                x = slotBottomRight.getX();
                break;
            }
            case 4 | -1: {
                x = slotMidMid.getX();
                break;
            }
        }
        return (int) x - 50;
    }

    /**
     * Same mapping for y, offset by +50: slot 4 gives 455 + 50 = 505, -1 maps to the centre box,
     * and other unmatched values return 50.
     */
    public int getSlotY(int boxState) {
        float y = 0;
        switch (boxState) {
            case 0: {
                y = slotTopLeft.getY();
                break;
            }
            case 1: {
                y = slotTopMid.getY();
                break;
            }
            case 2: {
                y = slotTopRight.getY();
                break;
            }
            case 3: {
                y = slotMidLeft.getY();
                break;
            }
            case 4: {
                y = slotMidMid.getY();
                break;
            }
            case 5: {
                y = slotMidRight.getY();
                break;
            }
            case 6: {
                y = slotBottomLeft.getY();
                break;
            }
            case 7: {
                y = slotBottomMid.getY();
                break;
            }
            case 8: {
                y = slotBottomRight.getY();
                break;
            }

            case 4 | -1: {
                y = slotMidMid.getY();
                break;
            }
        }
        return (int) y + 50;
    }

    /**
     * Adds multiplier to the shared room balance and mirrors it on the scene's dot-formatted
     * balance label and on the player card. count is the remaining count reported with this
     * reward. boxNo picks which slot opens to show boxState; values outside 0 to 8 open none.
     */
    public void addReward(int boxNo, int boxState, int count, long multiplier) {
        GameConfig.roomDetails.balance += multiplier;
        BallGameScene.getInstance().getBalanceLabel().setText(GameUtils.formatWithDots(GameConfig.roomDetails.balance));
        GameConfig.roomDetails.playerCard.setGold(GameConfig.roomDetails.balance);
        // Wins accumulate on the banner until count is 0. For example, an earlier total of 100
        // plus 50 is shown as 150, and the total is then reset to 0 for the next round.
        resultBanner.setTotal(resultBanner.getTotal() + multiplier);
        if (count == 0) {
            resultBanner.getColor().a = 0;
            resultBanner.showTotal(true, resultBanner.getTotal());
            // The banner fades in over 4 seconds, stays for 5, fades out over 1, and then removes
            // itself from the overlay.
            resultBanner.addAction(Actions.sequence(Actions.alpha(1, 4), Actions.delay(5), Actions.parallel(Actions.alpha(0, 1)), Actions.removeActor()));
            resultBanner.setTotal(0);
        }
        setCount(count);

        if (boxNo == 0)
            slotTopLeft.open(boxState);
        if (boxNo == 1)
            slotTopMid.open(boxState);
        if (boxNo == 2)
            slotTopRight.open(boxState);

        if (boxNo == 3)
            slotMidLeft.open(boxState);
        if (boxNo == 4)
            slotMidMid.open(boxState);
        if (boxNo == 5)
            slotMidRight.open(boxState);

        if (boxNo == 6)
            slotBottomLeft.open(boxState);
        if (boxNo == 7)
            slotBottomMid.open(boxState);
        if (boxNo == 8)
            slotBottomRight.open(boxState);
    }

    /**
     * Hiding first stops the overlay drawing at once, since the queued removal only runs on the
     * next act.
     */
    public void close() {
        setVisible(false);
        BallGameScene.getInstance().startAutoRotate();
        addAction(Actions.removeActor());
    }

    public int getCount() {
        return count;
    }

    /**
     * Updates the label and the field together, so getCount matches what is shown.
     */
    public void setCount(int count) {
        getCountLabel().setText("" + count);
        this.count = count;
    }

    public Label getCountLabel() {
        return countLabel;
    }
}
