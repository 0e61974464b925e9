/*
 * Draws a money panel from a background, a coin icon and a centered, colored label whose text
 * callers replace through setAmount.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import callavo.gamedoithuong.online.Assets;
import com.badlogic.gdx.utils.Align;

public class MoneyBadge extends Group {

	private Label lblGold;

	public MoneyBadge() {

		Image background = new Image(Assets.instance.skin.getDrawable("db-tx-money-background"));

		addActor(background);

		Image coin = new Image(Assets.instance.skin.getDrawable("db-coindb40x"));
		// The negative x lets the coin stick out past the background's left edge.
		coin.setPosition(-9, 8);
		addActor(coin);

		lblGold = new Label("0", Assets.instance.skin , "helvet-font", new Color(0xFFEB53FF));
		lblGold.setWidth(183);
		lblGold.setHeight(29);
		// With wrap on, text wider than 183 breaks inside that width instead of widening the
		// label.
		lblGold.setWrap(true);
		lblGold.setAlignment(Align.center);
		lblGold.setFontScale(0.9f);
		lblGold.setPosition(30, 12);
		addActor(lblGold);

	}

	/**
	 * The string is shown as given; no number formatting happens here.
	 */
	public void setAmount(String fAmount) {
		lblGold.setText(fAmount);
	}

}
