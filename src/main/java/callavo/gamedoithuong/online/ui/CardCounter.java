/*
 * Shows a running count centered on a tab image: addCount adds to the total, reset zeroes it, and
 * both rewrite the label from the count.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;

public class CardCounter extends Group {
	private int count;
	private Label countLabel;

	public CardCounter() {
		super();

		count = 0;

		Image tab = new Image(Assets.instance.skin.getDrawable("db-nensoquanbai"));
		addActor(tab);
		countLabel = new Label("", Assets.instance.skin, "roboto-font", new Color(0x9b99c0ff));
		countLabel.setWidth(56);
		countLabel.setHeight(56);
		countLabel.setAlignment(Align.center);

		// Centers the 56 by 56 label on the tab, using the tab drawable's size.
		countLabel.setPosition(tab.getWidth() / 2f - countLabel.getWidth() / 2f,
				tab.getHeight() / 2f - countLabel.getHeight() / 2f);

		addActor(countLabel);
	}

	/**
	 * Negative amounts are added as given, so the count can go down or below zero.
	 */
	public void addCount(int count) {
		this.count += count;
		countLabel.setText("" + this.count);
	}

	public void reset() {
		this.count = 0;
		countLabel.setText("" + this.count);
	}

	/**
	 * Only the label changes. count keeps its value, and the next addCount or reset
	 * overwrites the message.
	 */
	public void setMessage(String msg) {
		countLabel.setText(msg);
	}

	/**
	 * Any visibility change, showing or hiding, also zeroes the count and replaces any text set by
	 * setMessage.
	 */
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		reset();
	}

	public int getCount() {
		return count;
	}
}
