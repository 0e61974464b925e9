/*
 * Draws one player seat's table decorations on top of PlayerSeat: action badges, an all-in marker,
 * hand result effects with a spinning background, and a turn countdown. The full constructor
 * builds and places every image, adds them as hidden children and picks the countdown spot from
 * seatPosition. The stage constructor builds none of them, so setBet creates the countdown on
 * demand and clearAction and resetSeat skip null images. showLabel, setAllIn and playResultEffect
 * fade images in with scene2d actions, and resetSeat or clearAction queue the badges to hide.
 */
package callavo.gamedoithuong.online.table2;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.MusicManager;
import callavo.gamedoithuong.online.model.PlayerState;
import callavo.gamedoithuong.online.lobby.PlayerSeat;
import callavo.gamedoithuong.online.ui.CountdownGroup;

import java.util.Vector;

public class XitoTable extends PlayerSeat {

	public Image bobaiImage;
	public Image upbaiImage;
	public Image theoImage;
	public Image toImage;
	public Image allinImage;
	public Image hoaEffect;
	public Image doiEffect;
	public Image mauthauEffect;
	public Image thuEffect;
	public Image thungEffect;
	public Image xamEffect;
	public Image sanhEffect;
	public Image culuEffect;
	public Image tuquyEffect;
	public Image thungPhaSanhEffect;
	public Image endGameBg;
	/**
	 * Written by setAllIn and cleared by resetSeat, which does so without playing setAllIn's
	 * sound.
	 */
	public boolean allIn;
	public boolean isLeaving;
	public int numHand;
	public String visibleCards;
	public int count;
	/**
	 * Created empty by both constructors, so it is never null after construction.
	 */
	public Vector<CardActor> cards;
	public String message;
	/**
	 * Stays null after the stage constructor until the first setBet call creates it.
	 */
	public CountdownGroup countdown;

	/**
	 * This constructor creates no images and no countdown, so those fields stay null. That is why
	 * setBet and the hide methods check for null.
	 */
	public XitoTable(int seatPosition, Stage stage) {
		super(seatPosition, stage);
		this.cards = new Vector<CardActor>();
		this.message = "";
	}

	/**
	 * Builds every image from the shared skin and positions it relative to this seat's x and y. It
	 * adds most of them as hidden children, so later calls only need to fade them in.
	 */
	public XitoTable(long id, int seatPosition, String nickname, long balance, OrthographicCamera camera,
			PlayerState statePanel) {
		super(id, seatPosition, nickname, balance, camera, statePanel);
		this.cards = new Vector<CardActor>();
		this.message = "";
		bobaiImage = new Image(Assets.instance.skin.getDrawable("db-xito-bobai"));
		// All five badges are placed using bobaiImage's width and height, so they share one anchor
		// centered on a point 75 right and 123 up from the seat origin.
		bobaiImage.setPosition(getX() - bobaiImage.getWidth() / 2 + 75, getY() - bobaiImage.getHeight() / 2 + 123);
		upbaiImage = new Image(Assets.instance.skin.getDrawable("db-xito-upbai"));
		upbaiImage.setPosition(getX() - bobaiImage.getWidth() / 2 + 75, getY() - bobaiImage.getHeight() / 2 + 123);
		theoImage = new Image(Assets.instance.skin.getDrawable("db-xito-theo"));
		theoImage.setPosition(getX() - bobaiImage.getWidth() / 2 + 75, getY() - bobaiImage.getHeight() / 2 + 123);
		toImage = new Image(Assets.instance.skin.getDrawable("db-xito-to"));
		toImage.setPosition(getX() - bobaiImage.getWidth() / 2 + 75, getY() - bobaiImage.getHeight() / 2 + 123);
		allinImage = new Image(Assets.instance.skin.getDrawable("db-xito-allin"));
		allinImage.setPosition(getX() - bobaiImage.getWidth() / 2 + 75, getY() - bobaiImage.getHeight() / 2 + 123);
		hoaEffect = new Image(Assets.instance.skin.getDrawable("db-hoa-effect"));
		doiEffect = new Image(Assets.instance.skin.getDrawable("db-doi-effect"));
		mauthauEffect = Assets.getImage("db-xito-mauthau-effect");
		thuEffect = new Image(Assets.instance.skin.getDrawable("db-thu-effect"));
		thungEffect = new Image(Assets.instance.skin.getDrawable("db-thung-effect"));
		xamEffect = new Image(Assets.instance.skin.getDrawable("db-xam-effect"));
		sanhEffect = new Image(Assets.instance.skin.getDrawable("db-sanh-effect"));
		culuEffect = new Image(Assets.instance.skin.getDrawable("db-culu-effect"));
		tuquyEffect = new Image(Assets.instance.skin.getDrawable("db-tuquy-effect"));
		thungPhaSanhEffect = new Image(Assets.instance.skin.getDrawable("db-xito-thungphasanh-effect"));
		endGameBg = new Image(Assets.instance.skin.getDrawable("thang-end-game-bg"));
		// The center origin makes the rotateBy in playResultEffect spin the background around its
		// middle.
		endGameBg.setOrigin(Align.center);
		countdown = new CountdownGroup(0);
		// Seat 0 offsets from the countdown's own default position, while seats 1 to 4 are placed
		// relative to this seat: 200 left, 10 below for seats 2 and 3, and 200 right. Any other
		// seat keeps the default.
		switch (seatPosition) {
		case 0:
			countdown.setPosition(countdown.getX() + 300, countdown.getY() + 240);
			break;
		case 1:
			countdown.setPosition(getX() - 200, getY());
			break;
		case 2:
			countdown.setPosition(getX(), getY() - 10);
			break;
		case 3:
			countdown.setPosition(getX(), getY() - 10);
			break;
		case 4:
			countdown.setPosition(getX() + 200, getY());
			break;
		default:
			break;
		}
		// The countdown starts hidden. setBet shows it only for a non-zero time.
		countdown.setVisible(false);
		addActor(countdown);
		doiEffect.setOrigin(Align.center);
		// Effect images use half the seat's y plus 70, so a seat at (400, 300) puts them at (360,
		// 220); mauthauEffect sits 20 further right.
		doiEffect.setPosition(getX() - 40, getY() / 2 + 70);
		thuEffect.setPosition(getX() - 40, getY() / 2 + 70);
		xamEffect.setPosition(getX() - 40, getY() / 2 + 70);
		sanhEffect.setPosition(getX() - 40, getY() / 2 + 70);
		thungEffect.setPosition(getX() - 40, getY() / 2 + 70);
		culuEffect.setPosition(getX() - 40, getY() / 2 + 70);
		tuquyEffect.setPosition(getX() - 40, getY() / 2 + 70);
		thungPhaSanhEffect.setPosition(getX() - 40, getY() / 2 + 70);
		mauthauEffect.setPosition(getX() - 20, getY() / 2 + 70);
		hoaEffect.setPosition(getX() - 40, getY() / 2 + 70);
		endGameBg.setPosition(getX() - 50, getY() / 2);
		hoaEffect.setVisible(false);
		doiEffect.setVisible(false);
		thuEffect.setVisible(false);
		xamEffect.setVisible(false);
		sanhEffect.setVisible(false);
		thungEffect.setVisible(false);
		culuEffect.setVisible(false);
		tuquyEffect.setVisible(false);
		thungPhaSanhEffect.setVisible(false);
		mauthauEffect.setVisible(false);
		endGameBg.setVisible(false);
		// endGameBg is added first because scene2d draws children in insertion order, so it stays
		// behind the effects added after it.
		addActor(endGameBg);
		addActor(hoaEffect);
		addActor(mauthauEffect);
		addActor(doiEffect);
		addActor(thuEffect);
		addActor(xamEffect);
		addActor(sanhEffect);
		addActor(thungEffect);
		addActor(culuEffect);
		addActor(tuquyEffect);
		addActor(thungPhaSanhEffect);
		theoImage.setVisible(false);
		toImage.setVisible(false);
		allinImage.setVisible(false);
		upbaiImage.setVisible(false);
		addActor(theoImage);
		addActor(toImage);
		addActor(allinImage);
		addActor(upbaiImage);
	}

	@Override
	public void playResultEffect(int type) {
		setChipStackActive(false);
		// Type 0 picks hoaEffect, 53 to 60 each pick one image in field order from doiEffect to
		// thungPhaSanhEffect, and any other value, such as 61 or -1, falls to mauthauEffect.
		switch (type) {
		case 0:
			hoaEffect.getColor().a = 0;
			hoaEffect.setVisible(true);
			hoaEffect.addAction(Actions.sequence(Actions.alpha(1, 1), Actions.delay(6), Actions.alpha(0, 1)));
			break;
		case 53:
			doiEffect.getColor().a = 0;
			doiEffect.setVisible(true);
			doiEffect.addAction(Actions.sequence(Actions.alpha(1, 1), Actions.delay(6), Actions.alpha(0, 1)));
			break;
		case 54:
			thuEffect.getColor().a = 0;
			thuEffect.setVisible(true);
			thuEffect.addAction(Actions.sequence(Actions.alpha(1, 1), Actions.delay(6), Actions.alpha(0, 1)));
			break;
		case 55:
			xamEffect.getColor().a = 0;
			xamEffect.setVisible(true);
			xamEffect.addAction(Actions.sequence(Actions.alpha(1, 1), Actions.delay(6), Actions.alpha(0, 1)));
			break;
		case 56:
			sanhEffect.getColor().a = 0;
			sanhEffect.setVisible(true);
			sanhEffect.addAction(Actions.sequence(Actions.alpha(1, 1), Actions.delay(6), Actions.alpha(0, 1)));
			break;
		case 57:
			thungEffect.getColor().a = 0;
			thungEffect.setVisible(true);
			thungEffect.addAction(Actions.sequence(Actions.alpha(1, 1), Actions.delay(6), Actions.alpha(0, 1)));
			break;
		case 58:
			culuEffect.getColor().a = 0;
			culuEffect.setVisible(true);
			culuEffect.addAction(Actions.sequence(Actions.alpha(1, 1), Actions.delay(6), Actions.alpha(0, 1)));
			break;
		case 59:
			tuquyEffect.getColor().a = 0;
			tuquyEffect.setVisible(true);
			tuquyEffect.addAction(Actions.sequence(Actions.alpha(1, 1), Actions.delay(6), Actions.alpha(0, 1)));
			break;
		case 60:
			thungPhaSanhEffect.getColor().a = 0;
			thungPhaSanhEffect.setVisible(true);
			thungPhaSanhEffect.addAction(Actions.sequence(Actions.alpha(1, 1), Actions.delay(6), Actions.alpha(0, 1)));
			break;
		default:
			mauthauEffect.getColor().a = 0;
			mauthauEffect.setVisible(true);
			mauthauEffect.addAction(Actions.sequence(Actions.alpha(1, 1), Actions.delay(6), Actions.alpha(0, 1)));
			break;
		}
		// The background runs alongside the chosen effect: 0.5 s fade in, a -360 degree turn over
		// 6 s, then 1 s fade out, 7.5 s in all, ending half a second before the effect.
		endGameBg.getColor().a = 0;
		endGameBg.setVisible(true);
		endGameBg.addAction(
				Actions.sequence(Actions.alpha(1, .5f), Actions.rotateBy(-360f, 6), Actions.alpha(0, 1f)));
	}

	/**
	 * Maps a label code to a badge: "1" and "2" play sound 106 with theoImage and toImage, "3"
	 * shows allinImage silently, and "4" and any other text play 107 with bobaiImage. Null or
	 * empty labels do nothing.
	 */
	public void showLabel(String label) {
		if (label == null || label.equals(""))
			return;

		if (label.equals("1")) {
			MusicManager.INSTANCE.playSoundForEvent(106);
			// Alpha is reset to 0 only when the image is hidden, so a visible badge starts its
			// fade from its current alpha. The 6.5 s sequence ends at alpha 0 but leaves the image
			// visible.
			if (!theoImage.isVisible()) {
				theoImage.getColor().a = 0;
				theoImage.setVisible(true);
			}
			// addAction adds to any running sequence rather than replacing it, so two quick calls
			// run both sequences at once.
			theoImage.addAction(Actions.sequence(Actions.alpha(1, 1.5f), Actions.delay(2), Actions.alpha(0, 3f)));
		} else if (label.equals("2")) {
			MusicManager.INSTANCE.playSoundForEvent(106);
			if (!toImage.isVisible()) {
				toImage.getColor().a = 0;
				toImage.setVisible(true);
			}
			toImage.addAction(Actions.sequence(Actions.alpha(1, 1.5f), Actions.delay(2), Actions.alpha(0, 3f)));
		} else if (label.equals("3")) {
			if (!allinImage.isVisible()) {
				allinImage.getColor().a = 0;
				allinImage.setVisible(true);
			}
			allinImage.addAction(Actions.sequence(Actions.alpha(1, 1.5f), Actions.delay(2), Actions.alpha(0, 3f)));
		} else if (label.equals("4")) {
			MusicManager.INSTANCE.playSoundForEvent(107);
			if (!bobaiImage.isVisible()) {
				bobaiImage.getColor().a = 0;
				bobaiImage.setVisible(true);
			}
			bobaiImage.addAction(Actions.sequence(Actions.alpha(1, 1.5f), Actions.delay(2), Actions.alpha(0, 3f)));
		} else {
			MusicManager.INSTANCE.playSoundForEvent(107);
			if (!bobaiImage.isVisible()) {
				bobaiImage.getColor().a = 0;
				bobaiImage.setVisible(true);
			}
			// This branch ends with bobaiImage hidden, so the queued fade changes its alpha while
			// it is not drawn.
			bobaiImage.setVisible(false);
			bobaiImage.addAction(Actions.sequence(Actions.alpha(1, 1.5f), Actions.delay(2), Actions.alpha(0, 3f)));
		}
	}

	/**
	 * Plays sound 115 on every call, whether true or false, then stores the flag. It uses
	 * upbaiImage without a null check, so it needs the full constructor.
	 */
	public void setAllIn(boolean val) {
		MusicManager.INSTANCE.playSoundForEvent(115);
		if (val) {
			if (!upbaiImage.isVisible()) {
				upbaiImage.getColor().a = 0;
				upbaiImage.setVisible(true);
			}
			// Fades the marker in over 1 s and leaves it at full alpha until resetSeat or
			// clearAction hides it.
			upbaiImage.addAction(Actions.sequence(Actions.alpha(1, 1)));
		} else {
			if (!upbaiImage.isVisible()) {
				upbaiImage.getColor().a = 0;
				upbaiImage.setVisible(true);
			}
			// The marker is hidden at once, and the fade to 0 that follows runs while it is not
			// drawn.
			upbaiImage.setVisible(false);
			upbaiImage.addAction(Actions.sequence(Actions.alpha(0, 1)));
		}
		this.allIn = val;
	}

	/**
	 * The time is passed to the countdown only when it is non-zero, so setBet(0) just hides it. A
	 * negative value still counts as non-zero and shows the countdown.
	 */
	public void setBet(long time) {
		// Builds the countdown lazily for seats made by the stage constructor, with the same
		// per-seat placement as the full constructor.
		if (countdown == null) {
			countdown = new CountdownGroup(0);
			switch (seatPosition) {
			case 0:
				countdown.setPosition(countdown.getX() + 300, countdown.getY() + 240);
				break;
			case 1:
				countdown.setPosition(getX() - 200, getY());
				break;
			case 2:
				countdown.setPosition(getX(), getY() - 10);
				break;
			case 3:
				countdown.setPosition(getX(), getY() - 10);
				break;
			case 4:
				countdown.setPosition(getX() + 200, getY());
				break;
			default:
				break;
			}
			countdown.setVisible(true);
			addActor(countdown);
		}
		if (time != 0) {
			countdown.setVisible(true);
			countdown.setTime(time, true);
		} else {
			countdown.setVisible(false);
		}
	}

	/**
	 * Queues a hide on each badge instead of hiding it now, so the hide takes effect on the next
	 * act pass. The null checks cover seats made by the stage constructor.
	 */
	public void clearAction() {
		if (upbaiImage != null)
			upbaiImage.addAction(Actions.sequence(Actions.visible(false)));
		if (bobaiImage != null)
			bobaiImage.addAction(Actions.sequence(Actions.visible(false)));
		if (theoImage != null)
			theoImage.addAction(Actions.sequence(Actions.visible(false)));
		if (toImage != null)
			toImage.addAction(Actions.sequence(Actions.visible(false)));
		if (allinImage != null)
			allinImage.addAction(Actions.sequence(Actions.visible(false)));
	}

	/**
	 * Hides the countdown, clears allIn, stops the wait effect and hides the badges after 3 s. A
	 * badge shown by showLabel just before this call still has about 3.5 s of its 6.5 s sequence
	 * left when it is hidden.
	 */
	public void resetSeat() {
		// For a seat made by the stage constructor, this also creates the countdown, which then
		// stays hidden.
		setBet(0);
		this.allIn = false;
		setWaitEffect(false);
		if (upbaiImage != null)
			upbaiImage.addAction(Actions.sequence(Actions.delay(3), Actions.visible(false)));
		if (bobaiImage != null)
			bobaiImage.addAction(Actions.sequence(Actions.delay(3), Actions.visible(false)));
		if (theoImage != null)
			theoImage.addAction(Actions.sequence(Actions.delay(3), Actions.visible(false)));
		if (toImage != null)
			toImage.addAction(Actions.sequence(Actions.delay(3), Actions.visible(false)));
		if (allinImage != null)
			allinImage.addAction(Actions.sequence(Actions.delay(3), Actions.visible(false)));
	}
}
