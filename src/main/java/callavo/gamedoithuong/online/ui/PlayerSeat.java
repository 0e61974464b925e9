/*
 * Builds one seat graphic around a PlayerCard whose card id is picked at random from 0 to 16.
 * leanSeat, from 1 to 10, selects fixed offsets for the card and, in the four-argument form, for a
 * randomly chosen card-back image. Any other leanSeat leaves both at (0, 0). The card is attached
 * only when visible is 1, while the card-back image is always attached.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameConfig;

import java.util.Random;

public class PlayerSeat extends Group {
	
	/**
	 * Public so callers can reach the card after construction; both constructors assign it.
	 */
	public PlayerCard animation;
	/**
	 * Only the four-argument constructor assigns this; after the other one it stays null.
	 */
	public Image image;

	public PlayerSeat(float degress, int leanSeat, int visible) {
		int card_id=new Random().nextInt(17);
		animation = new PlayerCard(card_id, 52, 52, 1, GameConfig.roomDetails.vipLevel , 1,false,0,0,false);

		// Example: leanSeat 3 puts the card at (-25.5, -20), left of and below the group origin.
		switch (leanSeat) {
		case 1:
			animation.setPosition(50.5f, -18.5f);
			break;
		case 2:
			animation.setPosition(198.47f, 0);
			break;
		case 3:
			animation.setPosition(-25.5f, -20);
			break;
		case 4:
			animation.setPosition(7, 92);
			break;
		case 5:
			animation.setPosition(-22.5f, 50.5f);
			break;
		case 6:
			animation.setPosition(118, 26);
			break;
		case 7:
			animation.setPosition(42, 25.5f);
			break;
		case 8:
			animation.setPosition(-32, 26);
			break;
		case 9:
			animation.setPosition(46.5f, 48.5f);
			break;
		case 10:
			animation.setPosition(21f, 92.5f);
			break;
		}

		// For any other value the card is created but never attached, so it is not drawn.
		if (visible == 1) {
			addActor(animation);
		}
	}
	
	public PlayerSeat(String card_1, float degress, int leanSeat, int visible) {
		// Random card back image "bai01".."bai09"
		String card="bai0"+(new Random().nextInt(9)+1);
		image = new Image(Assets.instance.skin.getDrawable(card));
		int id_card=new Random().nextInt(17);
		animation = new PlayerCard(id_card, 52, 52, 1, GameConfig.roomDetails.vipLevel , 1,false,0,0,false);
		// Each case keeps the card offset used by the three-argument constructor and adds a
		// matching offset for the card-back image.
		switch (leanSeat) {
		case 1:
			animation.setPosition(50.5f, -18.5f);
			image.setPosition(47f, -85.5f);
			break;
		case 2:
			animation.setPosition(198.47f, 0);
			image.setPosition(160, -75);
			break;
		case 3:
			animation.setPosition(-25.5f, -20);
			image.setPosition(-94, -87.5f);
			break;
		case 4:
			animation.setPosition(7, 92);
			image.setPosition(-86, 79);
			break;
		case 5:
			animation.setPosition(-22.5f, 50.5f);
			image.setPosition(-96, 66.5f);
			break;
		case 6:
			animation.setPosition(118, 26);
			image.setPosition(76, 52);
			break;
		case 7:
			animation.setPosition(42, 25.5f);
			image.setPosition(1, 53);
			break;
		case 8:
			animation.setPosition(-32, 26);
			image.setPosition(-74, 52);
			break;
		case 9:
			animation.setPosition(46.5f, 48.5f);
			image.setPosition(46f, 63.5f);
			break;
		case 10:
			animation.setPosition(21f, 92.5f);
			image.setPosition(34, 80);
			break;
		}

		if (visible == 1) {
			addActor(animation);
		}

		// Origin 1 is Align.center, so the rotation by degress turns the image about its middle.
		image.setOrigin(1);
		image.rotateBy(degress);
		// Added last, so the card-back image draws over the card.
		addActor(image);
	}
}
