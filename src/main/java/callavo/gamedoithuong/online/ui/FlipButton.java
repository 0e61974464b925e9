/*
 * Group that pairs two faces and shows, hides or pulses them, built in one of three shapes: a pair
 * of LabeledButtons, a pair of skin Images, or an ImageButton with a number label. Each
 * constructor fills only its own fields, so methods work only on the matching shape. setFlipped
 * and setCaption need the LabeledButton pair, setImagesFlipped and the image position and
 * visibility methods need images, and setSelected needs the button and label; otherwise they throw
 * NullPointerException. Click listeners in this package hold the instance and read its
 * package-private fields.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;

public class FlipButton extends Group {
	/**
	 * Caller-assigned value, stored and returned as given.
	 */
	private int index;
	LabeledButton frontActor, backActor;
	Image frontImage, backImage;
	ImageButton button;
	private boolean selected;
	private Label numberLabel;
	/**
	 * Stays -1 unless the icon constructor or setTag sets it.
	 */
	private int tag = -1;

	/**
	 * LabeledButton shape: the back face gets the silent squeeze listener and the front gets the
	 * one that plays a sound.
	 */
	public FlipButton(LabeledButton front, LabeledButton back, boolean frontActive) {
		frontActor = front;
		backActor = back;
		frontActor.setOrigin(Align.center);
		backActor.setOrigin(Align.center);
		backActor.addListener(new CardPressListener(this));
		frontActor.addListener(new PressScaleListener(this));
		// selected still holds its default false here, so the back face starts hidden.
		if (!selected)
			backActor.setVisible(false);
		else
			backActor.setVisible(true);
		// Actors added later draw on top, so frontActive true leaves the back face over the front.
		if (frontActive) {
			addActor(frontActor);
			addActor(backActor);
		} else {
			addActor(backActor);
			addActor(frontActor);
		}
		backActor.setVisible(false);
		frontActor.setOrigin(Align.center);
		backActor.setOrigin(Align.center);
	}

	/**
	 * Image shape with an optional nine-patch frame, 265 by 172 at (4, 9). The frame is built
	 * either way and is passed to both listeners even when it is not added.
	 */
	public FlipButton(String front, float scale1, String back, float scale2,
			boolean frontActive, boolean usingFrame) {
		Image frame = new Image(Assets.getPatchDrawable("ct-bg2"));
		if (usingFrame) {
			frame.setWidth(265);
			frame.setHeight(172);
			frame.setOrigin(Align.center);
			frame.setPosition(4, 9);
			addActor(frame);
		}
		frontImage = new Image(Assets.instance.skin.getDrawable(front));
		frontImage.setScale(scale1);
		frontImage.setOrigin(Align.center);
		// With a frame, the back is a skin image scaled by scale2. Without one, it is a nine-patch
		// stretched to 290 by 160, and scale2 only reaches the listeners.
		if (usingFrame) {
			backImage = new Image(Assets.instance.skin.getDrawable(back));
			backImage.setScale(scale2);
		} else {
			backImage = new Image(Assets.getPatchDrawable(back));
			backImage.setWidth(290);
			backImage.setHeight(160);
		}
		backImage.setOrigin(Align.center);
		backImage.addListener(new PulseBoardClickListener(this, scale2, scale1, frame));
		frontImage.addListener(new PulseBoardLoggedClickListener(this, scale2, scale1, frame));
		if (!selected)
			backImage.setVisible(false);
		else
			backImage.setVisible(true);
		if (frontActive) {
			addActor(frontImage);
			addActor(backImage);
		} else {
			addActor(backImage);
			addActor(frontImage);
		}
		backImage.setVisible(false);
		frontImage.setOrigin(Align.center);
		backImage.setOrigin(Align.center);
		
	}

	/**
	 * Plain image pair: the back draws over the front, and both start hidden until setFrontVisible
	 * or setImagesFlipped shows one.
	 */
	public FlipButton(String front, String back) {
		frontImage = new Image(Assets.instance.skin.getDrawable(front));
		backImage = new Image(Assets.instance.skin.getDrawable(back));
		frontImage.setOrigin(Align.center);
		backImage.setOrigin(Align.center);
		backImage.addListener(new PulseDualClickListener(this));
		frontImage.addListener(new PulseDualLoggedClickListener(this));
		addActor(frontImage);
		addActor(backImage);
		frontImage.setVisible(false);
		backImage.setVisible(false);
	}

	/**
	 * Icon shape: tag becomes number minus one, so number 3 gives tag 2. The up drawable comes
	 * from button; the down and checked drawables both come from icon.
	 */
	public FlipButton(String button, String icon, int number, float scale,
			float alignX, float alignY) {
		this.tag = number - 1;
		Drawable up = Assets.instance.skin.getDrawable(button);
		Drawable down = Assets.instance.skin.getDrawable(icon);
		Drawable check = Assets.instance.skin.getDrawable(icon);
		this.button = new ImageButton(up, down, check);
		this.button.getImage().setOrigin(Align.center);
		this.button.addListener(new PulseButtonIconLoggedListener(this));
		numberLabel = new Label(number + "", Assets.instance.skin, "avobold-font", Color.WHITE);
		numberLabel.setFontScale(scale);
		numberLabel.setAlignment(Align.center);
		numberLabel.setWrap(true);
		// Centres the label across the button: for a button 100 wide and a label 20 wide, x is 40.
		// alignY sets the label's height.
		numberLabel.setPosition(this.button.getWidth() / 2 - numberLabel.getWidth() / 2, alignY);
		numberLabel.addListener(new ButtonBounceListener(this));
		numberLabel.setColor(Color.GOLDENROD);
		// Starts selected, with the same goldenrod label colour that setSelected(true) uses.
		selected = true;
		addActor(this.button);
		addActor(numberLabel);
	}

	public FlipButton(String front, String back, boolean frontActive) {
		frontImage = new Image(Assets.instance.skin.getDrawable(front));
		backImage = new Image(Assets.instance.skin.getDrawable(back));
		frontImage.setOrigin(Align.center);
		backImage.setOrigin(Align.center);
		backImage.addListener(new PulseTwinClickListener(this));
		frontImage.addListener(new PulseTwinLoggedClickListener(this));
		if (!selected)
			backImage.setVisible(false);
		else
			backImage.setVisible(true);
		if (frontActive) {
			addActor(frontImage);
			addActor(backImage);
		} else {
			addActor(backImage);
			addActor(frontImage);
		}
		backImage.setVisible(false);
		frontImage.setOrigin(Align.center);
		backImage.setOrigin(Align.center);
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public LabeledButton getFrontActor() {
		return frontActor;
	}

	public LabeledButton getBackActor() {
		return backActor;
	}

	/**
	 * true shows both faces; false shows only the front. The value is stored as selected, which
	 * isSelected and isActive both return.
	 */
	public void setFlipped(boolean supper) {
		if (supper) {
			frontActor.setVisible(supper);
			backActor.setVisible(supper);
		} else {
			frontActor.setVisible(!supper);
			backActor.setVisible(supper);
		}
		this.selected = supper;
	}

	public boolean isSelected() {
		return selected;
	}

	/**
	 * Same rule as setFlipped, applied to the image pair.
	 */
	public void setImagesFlipped(boolean supper) {
		if (supper) {
			frontImage.setVisible(supper);
			backImage.setVisible(supper);
		} else {
			frontImage.setVisible(!supper);
			backImage.setVisible(supper);
		}
		this.selected = supper;
	}

	public Image getFrontImage() {
		return frontImage;
	}

	/**
	 * x and y are offsets from the group's centre to the image's lower-left corner: in a 200 by
	 * 100 group, (-20, -10) places it at (80, 40).
	 */
	public void setFrontImagePosition(float x, float y) {
		frontImage.setPosition(getWidth() / 2 + x, getHeight() / 2 + y);
	}

	public void setBackImagePosition(float x, float y) {
		backImage.setPosition(getWidth() / 2 + x, getHeight() / 2 + y);
	}

	public boolean isActive() {
		return selected;
	}

	/**
	 * Shows exactly one of the two images and leaves selected unchanged.
	 */
	public void setFrontVisible(boolean visible) {
		if (visible) {
			frontImage.setVisible(true);
			backImage.setVisible(false);
		} else {
			frontImage.setVisible(false);
			backImage.setVisible(true);
		}
	}

	public boolean isFrontVisible() {
		return frontImage.isVisible();
	}

	public void setCaption(String header) {
		frontActor.setText(header);
		backActor.setText(header);
	}

	/**
	 * Checks or unchecks the ImageButton, which switches it to or from its checked drawable. The
	 * label turns goldenrod when selected and white otherwise.
	 */
	public void setSelected(boolean supper) {
		selected = supper;
		if (selected) {
			button.setChecked(true);
			numberLabel.setColor(Color.GOLDENROD);
		} else {
			button.setChecked(false);
			numberLabel.setColor(Color.WHITE);
		}
	}

	public void setTag(int supper) {
		this.tag = supper;
	}

	public int getTag() {
		return this.tag;
	}
}
