/*
 * Lays out five blank card frames in a row, all from the same drawable.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;

public class PokerCardRow extends Group {

	public PokerCardRow() {
		for (int i = 0; i < 5; i++) {
			Image card = new Image(Assets.getPatchDrawable("db-poker-card"));
			card.setWidth(114);
			card.setHeight(153);
			// Cards start every 135 units and are 114 wide, leaving a 21 gap. That gives x = 0,
			// 135, 270, 405 and 540, all at y 132.
			card.setPosition(i * 135, 132);
			addActor(card);
		}
	}
}
