/*
 * Renders a score as a row of per-character images from the skin: a win uses the plus image set, a
 * loss the lose set. The text comes from GameUtils.formatWithDots; each '.' maps to a dot image
 * and every other character to the set's prefix plus that character. Glyphs go left to right, with
 * posX advancing by each image's width minus a fixed overlap. A nonzero score gets a leading sign
 * image; a zero score has no sign, and its digits start at offset 10.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameUtils;

public class ScoreDisplay extends Group {
	private float x;
	private float y;
	private boolean win;

	public ScoreDisplay(long score, boolean win, float x, float y) {
		this.x = x;
		this.y = y;
		this.win = win;

		// Any exception, such as a character with no matching drawable in the skin, is printed,
		// and the glyphs added so far remain.
		try {
			char[] arr = String.valueOf(GameUtils.formatWithDots(score)).toCharArray();

			if (win) {
				Image img;
				float posX = 10;

				if (score != 0) {
					img = new Image(Assets.instance.skin, "plus");
					img.setX(x);
					img.setY(y + 5);
					// Digits start where the sign ends, less 62; for example, a 100-wide sign puts
					// the first digit at x + 38.
					posX = img.getWidth() - 62;
					addActor(img);
				}

				for (char num : arr) {
					if (num == '.') {
						img = new Image(Assets.instance.skin, "plusdot");
					} else {
						img = new Image(Assets.instance.skin, "plus" + num);
					}

					img.setX(x + posX);
					img.setY(y);
					posX += img.getWidth() - 62;
					addActor(img);
				}
			} else {
				Image img;
				float posX = 10;

				if (score != 0) {
					img = new Image(Assets.instance.skin, "lose");
					img.setX(x);
					img.setY(y + 10);
					posX = img.getWidth() - 35;
					addActor(img);
				}

				for (char num : arr) {
					if (num == '.') {
						img = new Image(Assets.instance.skin, "losedot");
					} else {
						img = new Image(Assets.instance.skin, "lose" + num);
					}

					img.setX(x + posX);
					img.setY(y);
					// Loss glyphs overlap by 50 rather than 62.
					posX += img.getWidth() - 50;
					addActor(img);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public ScoreDisplay(long score, int gameType, int playerChoice, boolean win, float x, float y) {
		this.x = x;
		this.y = y;
		this.win = win;

		// game type 3 shows nothing for a zero score
		if (gameType == 3 && score == 0)
			return;

		try {
			char[] arr = String.valueOf(GameUtils.formatWithDots(score)).toCharArray();

			if (win) {
				Image img;
				float posX = 10;

				if (score != 0) {
					// For game types 5 and 6, a caption chosen by playerChoice (0, 1, or anything
					// else falling back to plus) is placed with its right edge at x, and the plus
					// sign is still added after it.
					if (gameType == 5) {
						if (playerChoice == 0)
							img = new Image(Assets.instance.skin, "taixiu-hoanxiu");
						else if (playerChoice == 1)
							img = new Image(Assets.instance.skin, "taixiu-hoantai");
						else
							img = new Image(Assets.instance.skin, "plus");

						img.setOrigin(Align.center);
						img.setPosition(x - img.getWidth(), y);
						addActor(img);
					} else if (gameType == 6) {
						if (playerChoice == 0)
							img = new Image(Assets.instance.skin, "taixiu-thangxiu");
						else if (playerChoice == 1)
							img = new Image(Assets.instance.skin, "taixiu-thangtai");
						else
							img = new Image(Assets.instance.skin, "plus");

						img.setOrigin(Align.center);
						img.setPosition(x - img.getWidth(), y);
						addActor(img);
					}
					img = new Image(Assets.instance.skin, "plus");
					img.setX(x - 40);
					img.setY(y + 5);
					posX = img.getWidth() - 90;
					addActor(img);
				}
				for (char num : arr) {
					if (num == '.') {
						img = new Image(Assets.instance.skin, "plusdot");
					} else {
						img = new Image(Assets.instance.skin, "plus" + num);
					}

					img.setX(x + posX);
					img.setY(y);
					posX += img.getWidth() - 60;
					addActor(img);
				}
			} else {
				Image img;
				float posX = 10;
				// Loss rows are shifted 170 left of x, sign and digits alike.
				float defaultPosX = x - 170;

				if (score != 0) {
					img = new Image(Assets.instance.skin, "lose");
					img.setX(defaultPosX);
					img.setY(y + 10);
					posX = img.getWidth() - 55;
					addActor(img);
				}

				for (char num : arr) {
					if (num == '.') {
						img = new Image(Assets.instance.skin, "losedot");
					} else {
						img = new Image(Assets.instance.skin, "lose" + num);
					}

					img.setX(defaultPosX + posX);
					img.setY(y);
					posX += img.getWidth() - 62;
					addActor(img);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
