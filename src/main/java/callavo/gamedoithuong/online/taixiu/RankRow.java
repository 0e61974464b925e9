/*
 * One 1219-wide leaderboard row: three centred labels for rank, username and dot-grouped winnings,
 * separated by two vertical lines and topped by a horizontal line.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameUtils;

public class RankRow extends Group {
	private Label rankLabel;
	private Label nameLabel;
	private Label scoreLabel;
	private Image lineHorizontal = new Image(Assets.getPatchDrawable("db-tx-line-ngang"));
	private Image divider1 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
	private Image divider2 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));

	public RankRow(int type, int i, long total, String username) {
		// The index is zero-based, so index 0 is shown as rank 1.
		rankLabel = new Label((i+1) + "", Assets.instance.skin, "roboto-lightfont", new Color(0xFFF555FF));
		nameLabel = new Label(username, Assets.instance.skin, "roboto-lightfont", new Color(0x998DADFF));
		scoreLabel = new Label(GameUtils.formatWithDots(total), Assets.instance.skin, "roboto-font", new Color(0xB3A7C8FF));

		// Dividers 89 high fit the 90-high cells LeaderboardPopup gives each row.
		this.divider1.setHeight(89);
		this.divider2.setHeight(89);

		// Labels are 43 high at y 22, roughly centring them in the row. The columns start at x 0,
		// 239 and 721, and the dividers at x 220 and 706 split rank from name and name from score.
		this.rankLabel.setPosition(0, 22);
		this.nameLabel.setPosition(239, 22);
		this.scoreLabel.setPosition(721, 22);
		this.divider1.setPosition(220,0);
		this.divider2.setPosition(706,0);

		this.nameLabel.setFontScale(1.2f);

		this.rankLabel.setAlignment(Align.center);
		this.nameLabel.setAlignment(Align.center);
		this.scoreLabel.setAlignment(Align.center);

		this.lineHorizontal.setWidth(1219);
		this.rankLabel.setWidth(224);
		this.nameLabel.setWidth(446);
		this.scoreLabel.setWidth(497);

		this.rankLabel.setHeight(43);
		this.nameLabel.setHeight(43);
		this.scoreLabel.setHeight(43);

		// The lines are added last, so they draw over the labels.
		this.addActor(this.lineHorizontal);
		this.addActor(this.rankLabel);
		this.addActor(this.nameLabel);
		this.addActor(this.scoreLabel);
		this.addActor(this.divider1);
		this.addActor(divider2);
	}
}
