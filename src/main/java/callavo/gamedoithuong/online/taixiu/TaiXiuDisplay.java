/*
 * Shows a round's outcome as a tai image, a xiu image, or neither. When built for "-", a dice slot
 * sits behind them. Clicks on either image go to TaiClickListener or XiuClickListener, which bet
 * with the round number stored by setResult. startAnimations starts the images bouncing and picks
 * the dice face from whichever image is showing; resetState stops the animations and puts
 * everything back at rest.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ui.FlipButton;

public class TaiXiuDisplay extends Group {
	private Action taiAction;
	private Action xiuAction;
	private Action diceAction;

    /**
     * Round number set by setResult; 0 until that is called.
     */
    int result;

    private Image taiImage;
    private Image xiuImage;

    private FlipButton diceSlot;

    public TaiXiuDisplay(String result) {
        this.taiImage = new Image(Assets.instance.skin.getDrawable("taixiu-tai"));
        this.xiuImage = new Image(Assets.instance.skin.getDrawable("taixiu-xiu"));
        this.taiImage.addListener(new TaiClickListener(this));
        this.xiuImage.addListener(new XiuClickListener(this));
        // diceSlot exists only for "-", so startAnimations and resetState need a display built
        // that way.
        if(result.equals("-")) {
			// Added before the images, so it draws beneath them.
			diceSlot = new FlipButton("taixiu-empty", "taixiu-empty");
			diceSlot.setFrontVisible(true);
			diceSlot.setOrigin(Align.center);
			diceSlot.setPosition(-1.5f, -2.2f);

			addActor(diceSlot);
		}
        showResult(result);
        this.taiImage.setOrigin(Align.center);
        this.xiuImage.setOrigin(Align.center);
        this.addActor(this.taiImage);
        this.addActor(this.xiuImage);
    }

    public void attachToStage(Stage stage) {
    }

    // "1" shows tai, "0" shows xiu, "-1" or "-" shows neither
    public void showResult(String result) {
        // Because it starts with both images visible, any string not listed below leaves both
        // shown.
        this.showAll();
        if(result.equals("1")) {
            this.xiuImage.setVisible(false);
            this.taiImage.setVisible(true);
        } else if(result.equals("0")) {
            this.taiImage.setVisible(false);
            this.xiuImage.setVisible(true);
        } else if(result.equals("-1") || result.equals("-")) {
            this.taiImage.setVisible(false);
            this.xiuImage.setVisible(false);
        }
    }

    public void setResult(String result, int roundId) {
        this.result = roundId;
        // A null result keeps the current images and only updates the round number.
        if(result != null) {
            this.showResult(result);
        }
    }

    public void showAll() {
        this.taiImage.setVisible(true);
        this.xiuImage.setVisible(true);
    }

	public void startAnimations() {
		Interpolation startY = Interpolation.swing;
		// Each cycle rises 50 over 0.5 s with a swing, falls back in 0.3 s, and rests 0.5 s, for
		// 1.3 s in all.
		this.taiAction = Actions.forever(Actions.sequence(Actions.moveTo( 0, 50, 0.5f, startY), Actions.moveTo(0, 0, 0.3f), Actions.delay(0.5f)));
		this.xiuAction = Actions.forever(Actions.sequence(Actions.moveTo( 0, 50, 0.5f, startY), Actions.moveTo(0, 0, 0.3f), Actions.delay(0.5f)));
		// The slot moves the same 50 up from its rest point (-1.5, -2.2), so 47.8 keeps it in step
		// with the images.
		this.diceAction = Actions.forever(Actions.sequence(Actions.moveTo( -1.5f, 47.8f, 0.5f, startY), Actions.moveTo(-1.5f, -2.2f, 0.3f), Actions.delay(0.5f)));

		this.taiImage.addAction(this.taiAction);
		this.xiuImage.addAction(this.xiuAction);
		this.diceSlot.addAction(this.diceAction);

		if(this.taiImage.isVisible()) this.diceSlot.setFrontVisible(true);
		// If both images are visible, this later check wins and the back face is shown.
		if(this.xiuImage.isVisible()) this.diceSlot.setFrontVisible(false);
	}

	public void resetState() {
		this.taiImage.clearActions();
		this.xiuImage.clearActions();
		this.diceSlot.clearActions();

		this.taiImage.setPosition(0, 0);
		this.xiuImage.setPosition(0, 0);
		this.diceSlot.setPosition(-1,-1);
		this.diceSlot.setFrontVisible(true);
	}
}
