/*
 * Draws one history row as a 1030-wide group: five centred labels in fixed columns, four vertical
 * dividers and a horizontal line along the bottom. The two money values are formatted with
 * GameUtils.formatWithDots and shown in orange; the time, bet and kq text are shown as given, in
 * white. From left to right the columns are time, dat, bet, kq and thuong, which is not the order
 * of the constructor's parameters.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameUtils;
import com.badlogic.gdx.utils.Align;

public class HistoryRow extends Group
{
	private Label nameLabel;
	private Label countLabel;
	private Label infoLabel;
	private Label statusLabel;
	private Label amountLabel;

	/**
	 * HistoryPanel passes win money as thuong and bet money as dat, so the bet amount fills the
	 * second column and the win amount the last.
	 */
	public HistoryRow(String time, long thuong, long dat, String bet, String kq)
	{
		Image divider1 = Assets.getImage("minigame/top-line-1");
		Image divider2 = Assets.getImage("minigame/top-line-1");
		Image divider3 = Assets.getImage("minigame/top-line-1");
		Image divider4 = Assets.getImage("minigame/top-line-1");

		divider1.setPosition(256.0F, 0.0F);
		divider2.setPosition(439.0F, 0.0F);
		divider3.setPosition(579.0F, 0.0F);
		divider4.setPosition(762.0F, 0.0F);

		// Despite its name, this label shows the time string.
		this.nameLabel = new Label(time, Assets.instance.skin, "roboto-font", Color.WHITE);
		this.nameLabel.setFontScale(0.8F);
		this.nameLabel.setPosition(10.0F, 17.0F);
		this.nameLabel.setWidth(250.0F);
		this.nameLabel.setHeight(30.0F);
		this.nameLabel.setAlignment(Align.center);
		addActor(this.nameLabel);
		this.countLabel = new Label(GameUtils.formatWithDots(dat), Assets.instance.skin, "roboto-font",
				Color.ORANGE);
		this.countLabel.setPosition(267.0F, 17.0F);
		this.countLabel.setWidth(175.0F);
		this.countLabel.setHeight(30.0F);
		this.countLabel.setAlignment(Align.center);
		addActor(this.countLabel);
		this.infoLabel = new Label(bet, Assets.instance.skin, "roboto-font", Color.WHITE);
		this.infoLabel.setWidth(130.0F);
		this.infoLabel.setHeight(30.0F);
		this.infoLabel.setAlignment(Align.center);
		this.infoLabel.setPosition(450.0F, 17.0F);
		addActor(this.infoLabel);
		this.statusLabel = new Label(kq, Assets.instance.skin, "roboto-font", Color.WHITE);
		this.statusLabel.setWidth(170.0F);
		this.statusLabel.setHeight(30.0F);
		this.statusLabel.setAlignment(Align.center);
		this.statusLabel.setPosition(590.0F, 17.0F);
		addActor(this.statusLabel);
		this.amountLabel = new Label(GameUtils.formatWithDots(thuong), Assets.instance.skin, "roboto-font", Color.ORANGE);
		this.amountLabel.setWidth(260.0F);
		this.amountLabel.setHeight(30.0F);
		this.amountLabel.setAlignment(Align.center);
		this.amountLabel.setPosition(773.0F, 17.0F);
		addActor(this.amountLabel);
		// The dividers are added after the labels, so they draw on top of them where they overlap.
		addActor(divider1);
		addActor(divider2);
		addActor(divider3);
		addActor(divider4);
		Image bottomLine = Assets.getImage("minigame/line-ngang");
		bottomLine.setWidth(1030.0F);
		bottomLine.setPosition(0.0F, 0.0F);
		addActor(bottomLine);
	}
}
