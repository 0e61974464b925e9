/*
 * Builds the per-seat action bar of a card table: action buttons chosen by seatCount, five
 * multiplier buttons x1 to x5, and one multiplier image showing the chosen result. Listeners in
 * this package drive it: ToggleListener2 flips the shared expanded flag to open or close the
 * multiplier row through layoutMultipliers and setMultipliersVisible, and each Bet listener closes
 * the row, shows the result image and sends a bet. CancelListener swaps the action buttons back.
 * seatCount 2 builds confirmButton, 3 builds changeButton and disabledChangeButton, 5 builds
 * keepButton; cancel and multiplier buttons are built for every count.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.table.SeatView;

public class ActionPanel extends Group {
	/**
	 * True while the multiplier row is open; set by ToggleListener2 and cleared by every call to
	 * setMultipliersVisible, whatever its argument.
	 */
	boolean expanded = false;
	SeatView room;
	/**
	 * Selects which action buttons are built (2, 3 or 5) and is also passed as the index in bet
	 * requests by the Bet and Cancel listeners.
	 */
	int seatCount;
	public Image cancelButton;
	public Image confirmButton;
	public Image changeButton;
	public Image disabledChangeButton;
	public Image keepButton;
	public Image multiplierImage;

	public ActionPanel(SeatView room, int seatCount) {

		this.room = room;
		this.seatCount = seatCount;
		// One listener instance is shared by the confirm, change and keep buttons, so each of them
		// toggles the same multiplier row.
		ToggleListener2 toggleListener = new ToggleListener2(this, room);
		cancelButton = ImageFactory.createImage("bacay-huy");
		cancelButton.addListener(new CancelListener(this));
		cancelButton.setVisible(false);
		addActor(cancelButton);
		if (this.seatCount == 2) {
			// With two seats the cancel button is built but takes no touches; only
			// setWaitingState(false) enables it again.
			cancelButton.setTouchable(Touchable.disabled);
			confirmButton = ImageFactory.createImage("bacay-dat");
			confirmButton.setVisible(false);
			addActor(confirmButton);
			confirmButton.addListener(toggleListener);
		}
		if (this.seatCount == 3) {
			changeButton = ImageFactory.createImage("bacay-bien");
			changeButton.setVisible(false);
			addActor(changeButton);

			changeButton.addListener(toggleListener);

			disabledChangeButton = ImageFactory.createImage("btn-bien-disable");

			disabledChangeButton.setVisible(false);
			addActor(disabledChangeButton);

		}
		if (this.seatCount == 5) {
			keepButton = ImageFactory.createImage("bacay-ke");
			keepButton.setVisible(false);
			addActor(keepButton);
			keepButton.addListener(toggleListener);
		}

		x1Button = ImageFactory.createImage("bacay-x1");
		x1Button.addListener(new Bet1Listener(this));
		x2Button = ImageFactory.createImage("bacay-x2");
		x2Button.addListener(new Bet2Listener(this));
		x3Button = ImageFactory.createImage("bacay-x3");
		x3Button.addListener(new Bet3Listener(this));
		x4Button = ImageFactory.createImage("bacay-x4");
		x4Button.addListener(new Bet4Listener(this));
		x5Button = ImageFactory.createImage("bacay-x5");
		x5Button.addListener(new Bet5Listener(this));
		// Hides all five before they are added, and also resets expanded to false.
		setMultipliersVisible(false);

		addActor(x1Button);
		addActor(x2Button);
		addActor(x3Button);
		addActor(x4Button);
		addActor(x5Button);

	}

	/**
	 * Acts only for seatCount 3: true shows cancel and hides change, false does the reverse; other
	 * counts leave every button as it was.
	 */
	public void setActionsVisible(boolean val) {

		if (seatCount == 3) {
			cancelButton.setVisible(val);
			changeButton.setVisible(!val);
		}

	}

	public void setMultipliersVisible(boolean val) {
		x1Button.setVisible(val);
		x2Button.setVisible(val);
		x3Button.setVisible(val);
		x4Button.setVisible(val);
		x5Button.setVisible(val);
		this.expanded = false;
	}

	private Image x1Button;
	private Image x2Button;
	private Image x3Button;
	private Image x4Button;
	private Image x5Button;

	/**
	 * Hides all five multiplier buttons, then shows the first maxMultiplier of them in a row at
	 * totalEntryHeight minus 5. Values above 5 show all five; 0 or less shows none. Example for a
	 * left-side seat with maxMultiplier 3: rightPad is 240, 160, 80 for i = 0, 1, 2, so x1 sits at
	 * cardsWidth - 240 and x3 nearest the anchor at cardsWidth - 80.
	 */
	public void layoutMultipliers(float cardsWidth, float totalEntryHeight, int maxMultiplier) {
		x1Button.setVisible(false);
		x2Button.setVisible(false);
		x3Button.setVisible(false);
		x4Button.setVisible(false);
		x5Button.setVisible(false);

		for (int i = 0; i < maxMultiplier; i++) {

			float rightPad;

			if (room.seatPosition == 3 || room.seatPosition == 4 || room.seatPosition == 5) {
				// Right side: button i sits (i + 1) * 80 + 90 past the anchor, so x1 at +170 and
				// x2 at +250, each 80 apart growing outward.
				rightPad = (i + 1) * 80 + 90f;
			} else {
				rightPad = (maxMultiplier - i - 1) * 80 + 80f;
			}

			// seats 3-5 place the buttons to the right of the anchor, the others to the left
			if (room.seatPosition == 3 || room.seatPosition == 4 || room.seatPosition == 5) {

				if (i == 0) {
					x1Button.setPosition(cardsWidth + rightPad, totalEntryHeight + -5f);
					x1Button.setVisible(true);
				}

				if (i == 1) {
					x2Button.setPosition(cardsWidth + rightPad, totalEntryHeight + -5f);
					x2Button.setVisible(true);
				}

				if (i == 2) {
					x3Button.setPosition(cardsWidth + rightPad, totalEntryHeight + -5f);
					x3Button.setVisible(true);
				}

				if (i == 3) {
					x4Button.setPosition(cardsWidth + rightPad, totalEntryHeight + -5f);
					x4Button.setVisible(true);
				}

				if (i == 4) {
					x5Button.setPosition(cardsWidth + rightPad, totalEntryHeight + -5f);
					x5Button.setVisible(true);
				}

			} else {

				if (i == 0) {
					x1Button.setPosition(cardsWidth - rightPad, totalEntryHeight + -5f);
					x1Button.setVisible(true);
				}

				if (i == 1) {
					x2Button.setPosition(cardsWidth - rightPad, totalEntryHeight + -5f);
					x2Button.setVisible(true);
				}

				if (i == 2) {
					x3Button.setPosition(cardsWidth - rightPad, totalEntryHeight + -5f);
					x3Button.setVisible(true);
				}

				if (i == 3) {
					x4Button.setPosition(cardsWidth - rightPad, totalEntryHeight + -5f);
					x4Button.setVisible(true);
				}

				if (i == 4) {
					x5Button.setPosition(cardsWidth - rightPad, totalEntryHeight + -5f);
					x5Button.setVisible(true);
				}

			}

		}
	}

	/**
	 * Does nothing until showMultiplier has loaded an image.
	 */
	public void setResultVisible(boolean val) {
		if (multiplierImage != null) {
			multiplierImage.setVisible(val);
		}

	}

	/**
	 * Replaces the shown multiplier image; the old one is removed from the group first so repeated
	 * calls do not stack images. A value of 0 only hides the removed image and keeps the
	 * reference.
	 */
	public void showMultiplier(int val) {

		if (multiplierImage != null) {
			removeActor(multiplierImage);
		}
		if (val == 0) {
			if (multiplierImage != null) {
				multiplierImage.setVisible(false);
			}
			return;
		}
		// Looks up the asset named for the value, for example 3 gives bacay-x3; a null result
		// leaves nothing shown.
		multiplierImage = Assets.getImage("bacay-x" + val);
		if (multiplierImage != null) {
			// Right-side seats add 249 to the offset, so the image lands at x 167 instead of -82.
			if(room.seatPosition == 3 || room.seatPosition == 4 || room.seatPosition == 5){
			multiplierImage.setPosition(-82 + 249f, -7f);
			}else{
		    multiplierImage.setPosition(-82f, -7f);
				
			}
			addActor(multiplierImage);
		}
	}

	/**
	 * true disables and hides cancel and change, shows the disabled change image and closes the
	 * multiplier row; false enables cancel but keeps it hidden, restores change and closes the
	 * row. Both paths touch the change buttons, which are built only when seatCount is 3.
	 */
	public void setWaitingState(boolean val) {

		if (val) {
			cancelButton.setVisible(false);
			changeButton.setVisible(false);
			changeButton.setTouchable(Touchable.disabled);
			cancelButton.setTouchable(Touchable.disabled);
			disabledChangeButton.setVisible(true);
			setMultipliersVisible(false);
		} else {
			cancelButton.setTouchable(Touchable.enabled);
			cancelButton.setVisible(false);
			changeButton.setVisible(true);
			changeButton.setTouchable(Touchable.enabled);
			disabledChangeButton.setVisible(false);
			setMultipliersVisible(false);
		}
	}

}
