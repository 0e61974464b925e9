/*
 * Builds a framed panel as a group: a nine-patch background stretched to fixed dimensions, a
 * horizontal edge image with a flipped copy for the opposite edge, and a vertical edge image with
 * a mirrored copy for the other side. The constructor's index picks one of two layouts, each with
 * its own textures, sizes and positions. Layout 2 also adds a jackpot image scaled by 10 as the
 * last child, so it draws above the frame. Any index other than 1 or 2 leaves the group empty.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;

public class BackgroundFrame extends Group {
	private Image background;
	private TextureRegion backgroundRegion;

	private Image topLine;
	private TextureRegion topLineRegion;
	private Image bottomLine;

	private TextureRegion leftSideRegion;
	private Image leftSide;
	private TextureRegion rightSideRegion;
	private Image rightSide;

	/**
	 * Children are added in the order background, horizontal lines, vertical lines, so the edges
	 * draw over the background.
	 */
	public BackgroundFrame(int index) {
		switch (index) {
		case 1:
			background = new Image(Assets.getPatchDrawable("db-back1"));
			background.setWidth(1560);
			background.setHeight(783);
			addActor(background);

			backgroundRegion = Assets.instance.skin.getRegion("db-bg-light-ngang");
			topLine = new Image(backgroundRegion);
			// The region is copied before flipping so the skin's shared region stays unflipped for
			// its other users; only the copy gets the vertical flip for the bottom edge.
			topLineRegion = new TextureRegion(backgroundRegion);
			topLineRegion.flip(false, true);
			bottomLine = new Image(topLineRegion);
			topLine.setPosition(43, 756);
			bottomLine.setPosition(43, 8);
			addActor(topLine);
			addActor(bottomLine);

			leftSideRegion = Assets.instance.skin.getRegion("db-bg-light-doc");
			leftSide = new Image(leftSideRegion);
			// The same copy-then-flip, here horizontal, lets the right edge mirror the left
			// without changing the skin's region.
			rightSideRegion = new TextureRegion(leftSideRegion);
			rightSideRegion.flip(true, false);
			rightSide = new Image(rightSideRegion);
			leftSide.setPosition(9, 45);
			rightSide.setPosition(1533, 45);
			addActor(leftSide);
			addActor(rightSide);
			break;
		case 2:
			background = new Image(Assets.getPatchDrawable("db_bg_home_hu"));
			background.setWidth(410);
			background.setHeight(700);
			addActor(background);

			backgroundRegion = Assets.instance.skin.getRegion("line_ngang_home");
			topLine = new Image(backgroundRegion);
			topLineRegion = new TextureRegion(backgroundRegion);
			topLineRegion.flip(false, true);
			bottomLine = new Image(topLineRegion);
			topLine.setPosition(43, 680);
			bottomLine.setPosition(43, 8);
			addActor(topLine);
			addActor(bottomLine);

			leftSideRegion = Assets.instance.skin.getRegion("line_doc_home");
			leftSide = new Image(leftSideRegion);
			rightSideRegion = new TextureRegion(leftSideRegion);
			rightSideRegion.flip(true, false);
			rightSide = new Image(rightSideRegion);
			leftSide.setPosition(9, 22);
			rightSide.setPosition(378, 22);
			addActor(leftSide);
			addActor(rightSide);

			Image imgPotJackpot = new Image(Assets.instance.skin.getDrawable("mini/db_background_hu"));
			imgPotJackpot.setScale(10);
			imgPotJackpot.setPosition(25, 25);
			addActor(imgPotJackpot);
			break;
		}
	}
}
