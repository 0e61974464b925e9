/*
 * Shows three bet-amount buttons at x 0, 190 and 380, with a larger selector button drawn over the
 * chosen one. The click listeners move the selector, set betSelection to 10, 11 or 12, and copy
 * the chosen button's label. refreshLabels and getBetValue map the selector's x and betSelection
 * back to the stored texts. The text setters only store a string, so nothing on screen changes
 * until refreshLabels runs.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import callavo.gamedoithuong.online.ui.FlipButton;
import callavo.gamedoithuong.online.ui.LabeledButton;

public class BetPanel extends Group {
	/**
	 * 10, 11 and 12 are set by the low, mid and high listeners. The same value is sent to the
	 * server and read by getBetValue.
	 */
	int betSelection = 10;
	FlipButton lowButton;
	FlipButton midButton;
	FlipButton highButton;
	/**
	 * Its x (0, 190 or 380) also records which button is selected.
	 */
	FlipButton selectorButton;

	private String lowText = "";
	private String midText = "";
	private String highText = "";

	public BetPanel() {
		lowButton = new FlipButton(
				new LabeledButton(lowText, "dragon/disable-button-small", 233, "avobold-font", 1, 0xd88b16ff, 0),
				new LabeledButton(lowText, "dragon/bet-button-inactive", 233, "avobold-font", 1, 0xfcb64cff, 0), true);
		lowButton.addListener(new BetLowClickListener(this));

		midButton = new FlipButton(
				new LabeledButton(midText, "dragon/disable-button-small", 233, "avobold-font", 1, 0xd88b16ff, 0),
				new LabeledButton(midText, "dragon/bet-button-inactive", 233, "avobold-font", 1, 0xfcb64cff, 0), true);
		midButton.addListener(new BetMidClickListener(this));

		highButton = new FlipButton(
				new LabeledButton(highText, "dragon/disable-button-small", 233, "avobold-font", 1, 0xd88b16ff, 0),
				new LabeledButton(highText, "dragon/bet-button-inactive", 233, "avobold-font", 1, 0xfcb64cff, 0), true);

		highButton.addListener(new BetHighClickListener(this));

		selectorButton = new FlipButton(
				new LabeledButton(midText, "dragon/db-disable-button-big", 233, "avobold-font", 1, 0xd88b16ff, 0),
				new LabeledButton(midText, "dragon/bet-button-active", 233, "avobold-font", 1, 0xfcb64cff, 0), true);
		// Every button starts flipped, the same state setButtonsEnabled(true) produces.
		highButton.setFlipped(true);
		lowButton.setFlipped(true);
		midButton.setFlipped(true);
		selectorButton.setFlipped(true);

		lowButton.setPosition(0, 0);
		midButton.setPosition(190, 0);
		highButton.setPosition(380, 0);
		selectorButton.setPosition(0, 0);

		addActor(lowButton);
		addActor(highButton);
		addActor(midButton);
		// Added last, so the selector draws above the three buttons.
		addActor(selectorButton);
	}

	/**
	 * Pushes the stored texts to both faces of every button, so call it after the setters.
	 * Example: after setMidText("500") with the selector at x 190, the mid button and both
	 * selector faces read 500.
	 */
	public void refreshLabels() {
		lowButton.getBackActor().getLabel().setText(lowText);
		lowButton.getFrontActor().getLabel().setText(lowText);

		midButton.getBackActor().getLabel().setText(midText);
		midButton.getFrontActor().getLabel().setText(midText);

		highButton.getBackActor().getLabel().setText(highText);
		highButton.getFrontActor().getLabel().setText(highText);

		// the selector shows the text of the button it currently sits on
		if (selectorButton.getX() == 0) {
			// The exact float comparisons hold because the listeners and resetBet only place the
			// selector at these three whole-number x values. Any other x leaves the selector text
			// unchanged.
			selectorButton.getBackActor().getLabel().setText(lowText);
			selectorButton.getFrontActor().getLabel().setText(lowText);
		} else if (selectorButton.getX() == 190) {
			selectorButton.getBackActor().getLabel().setText(midText);
			selectorButton.getFrontActor().getLabel().setText(midText);
		} else if (selectorButton.getX() == 380) {
			selectorButton.getBackActor().getLabel().setText(highText);
			selectorButton.getFrontActor().getLabel().setText(highText);
		}

	}

	/**
	 * Disabling flips all four buttons to their other face and blocks touches on them, so the bet
	 * cannot change. Enabling restores the constructor's flipped state and touch.
	 */
	public void setButtonsEnabled(boolean enabled) {
		if (enabled) {
			lowButton.setFlipped(true);
			midButton.setFlipped(true);
			highButton.setFlipped(true);
			selectorButton.setFlipped(true);
			lowButton.setTouchable(Touchable.enabled);
			midButton.setTouchable(Touchable.enabled);
			highButton.setTouchable(Touchable.enabled);
			selectorButton.setTouchable(Touchable.enabled);

		} else {
			lowButton.setFlipped(false);
			midButton.setFlipped(false);
			highButton.setFlipped(false);
			selectorButton.setFlipped(false);
			lowButton.setTouchable(Touchable.disabled);
			midButton.setTouchable(Touchable.disabled);
			highButton.setTouchable(Touchable.disabled);
			selectorButton.setTouchable(Touchable.disabled);
		}
	}

	public int getBetSelection() {
		return betSelection;
	}

	/**
	 * Stores the text only; labels change on the next refreshLabels, or resetBet for the selector.
	 */
	public void setLowText(String lowText) {
		this.lowText = lowText;
	}

	public void setMidText(String midText) {
		this.midText = midText;
	}

	public void setHighText(String highText) {
		this.highText = highText;
	}

	/**
	 * Restores the button flips, sets betSelection to low and moves the selector back over the
	 * low button with its label.
	 */
	public void resetBet() {
		highButton.setFlipped(true);
		lowButton.setFlipped(true);
		midButton.setFlipped(true);
		selectorButton.setPosition(0, 0);
		selectorButton.getBackActor().getLabel().setText(lowText);
		selectorButton.getFrontActor().getLabel().setText(lowText);

		betSelection = 10;

	}

	/**
	 * Parses the text of the selected button. It returns 100 when betSelection is outside 10 to 12
	 * or the text is not an integer. Example: betSelection 12 with highText "2000" gives 2000;
	 * with "2k", parseInt throws, the trace is printed and 100 is returned.
	 */
	public int getBetValue() {
		int betValue;
		betValue = 100;
		try {
			if (betSelection == 10) {
				betValue = Integer.parseInt(lowText);
			} else if (betSelection == 11) {
				betValue = Integer.parseInt(midText);
			} else if (betSelection == 12) {
				betValue = Integer.parseInt(highText);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return betValue;
	}
}
