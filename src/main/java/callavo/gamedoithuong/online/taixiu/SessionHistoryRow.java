/*
 * One session history row. The constructor turns the result code and the '#'-joined dice detail
 * into display text and formats session, time, round, amounts and balance into eight centred
 * labels. It lays them out at fixed x positions in a 1219-wide row with six vertical dividers.
 * Result and balance use the bold font and the highlight colour.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameUtils;

public class SessionHistoryRow extends Group {
	private Label timeLabel;
	private Label sessionLabel;
	private Label roundLabel;
	private Label detailLabel;
	private Label resultLabel;
	private Label amountLabel;
	private Label betLabel;
	private Label balanceLabel;

	/**
	 * These stay empty when the result code or the detail falls outside the handled cases, which
	 * gives blank labels.
	 */
	private String resultText = "";
	private String detailText = "";
	private Image horizontalLine = new Image(Assets.getPatchDrawable("db-tx-line-ngang"));
	private Image divider1 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
	private Image divider2 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
	private Image divider3 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
	private Image divider4 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
	private Image divider5 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
	private Image divider6 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));

	public SessionHistoryRow(int s, long sessionId, String timeValue, String roundNo, int result, String detail, long amount, long buy, long balance) {

		// Codes 1 and 0 take localized strings, -1 shows a placeholder run of dashes, and any
		// other code leaves the result blank.
		if (result == 1) {
			resultText = Assets.getString("tx-lsp-t");
		} else if (result == 0) {
			resultText = Assets.getString("tx-lsp-x");
		} else if (result == -1) {
			resultText = "- - -";
		}
		// detail holds three dice values and a total separated by '#'
		if (detail != null && !detail.equals("")) {
			// The limit of 4 keeps any extra '#' in the last part, so "1#2#3#4#5" gives "1-2-3
			// 4#5". Fewer than three separators makes the indexing throw
			// ArrayIndexOutOfBoundsException.
			String[] xucxac = detail.split("#",4);
			detailText = xucxac[0] + "-" + xucxac[1] + "-" + xucxac[2] + "    " + xucxac[3];
		}

		// The session id is prefixed with "# ", so 1024 shows as "# 1024".
		this.sessionLabel = new Label("# " + sessionId, Assets.instance.skin, "roboto-lightfont", new Color(0x998DADFF));
		this.timeLabel = new Label(timeValue, Assets.instance.skin, "roboto-lightfont", new Color(0x998DADFF));
		this.roundLabel = new Label(roundNo, Assets.instance.skin, "roboto-lightfont", new Color(0x998DADFF));

		this.resultLabel = new Label(resultText, Assets.instance.skin, "roboto-font", new Color(0xFDF25AFF));
		this.detailLabel = new Label(detailText, Assets.instance.skin, "roboto-lightfont", new Color(0x998DADFF));
		// Amounts are grouped with GameUtils.formatWithDots; time and round are shown as given.
		this.amountLabel = new Label(GameUtils.formatWithDots(amount), Assets.instance.skin, "roboto-lightfont", new Color(0x998DADFF));
		this.betLabel = new Label(GameUtils.formatWithDots(buy), Assets.instance.skin, "roboto-lightfont", new Color(0x998DADFF));
		this.balanceLabel = new Label(GameUtils.formatWithDots(balance), Assets.instance.skin, "roboto-font", new Color(0xFDF25AFF));

		this.sessionLabel.setWidth(120);
		this.timeLabel.setWidth(92);
		this.roundLabel.setWidth(150);
		this.resultLabel.setWidth(109);
		this.detailLabel.setWidth(160);
		this.amountLabel.setWidth(150);
		this.betLabel.setWidth(143);
		this.balanceLabel.setWidth(155);

		this.sessionLabel.setHeight(43);
		this.timeLabel.setHeight(43);
		this.roundLabel.setHeight(43);
		this.resultLabel.setHeight(43);
		this.detailLabel.setHeight(43);
		this.amountLabel.setHeight(43);
		this.betLabel.setHeight(43);
		this.balanceLabel.setHeight(43);

		// Every label is 43 high at y 22 inside the 89-high row. The columns start at x 5, 140,
		// 240, 410, 535, 710, 880 and 1046.
		this.sessionLabel.setPosition(5, 22);
		this.timeLabel.setPosition(140, 22);
		this.roundLabel.setPosition(240, 22);
		this.resultLabel.setPosition(410, 22);
		this.detailLabel.setPosition(535, 22);
		this.amountLabel.setPosition(710, 22);
		this.betLabel.setPosition(880, 22);
		this.balanceLabel.setPosition(1046, 22);

		// Each divider sits just left of the time, result, detail, amount, bet and balance
		// columns; the round column at x 240 has none before it.
		this.divider1.setPosition(136, 0);
		this.divider2.setPosition(398, 0);
		this.divider3.setPosition(529, 0);
		this.divider4.setPosition(704, 0);
		this.divider5.setPosition(871, 0);
		this.divider6.setPosition(1027, 0);

		this.divider1.setHeight(89);
		this.divider2.setHeight(89);
		this.divider3.setHeight(89);
		this.divider4.setHeight(89);
		this.divider5.setHeight(89);
		this.divider6.setHeight(89);

		// Only session, time and round are shrunk to 0.9.
		this.sessionLabel.setFontScale(0.9f);
		this.timeLabel.setFontScale(0.9f);
		this.roundLabel.setFontScale(0.9f);

		this.sessionLabel.setAlignment(Align.center);
		this.timeLabel.setAlignment(Align.center);
		this.roundLabel.setAlignment(Align.center);
		this.resultLabel.setAlignment(Align.center);
		this.detailLabel.setAlignment(Align.center);
		this.amountLabel.setAlignment(Align.center);
		this.betLabel.setAlignment(Align.center);
		this.balanceLabel.setAlignment(Align.center);

		this.horizontalLine.setWidth(1219);
		this.addActor(horizontalLine);
		this.addActor(timeLabel);
		this.addActor(roundLabel);
		this.addActor(sessionLabel);
		this.addActor(resultLabel);
		this.addActor(detailLabel);
		this.addActor(amountLabel);
		this.addActor(betLabel);
		this.addActor(balanceLabel);

		// The dividers are added after the labels, so they draw on top.
		this.addActor(divider1);
		this.addActor(divider2);
		this.addActor(divider3);
		this.addActor(divider4);
		this.addActor(divider5);
		this.addActor(divider6);
	}
}
