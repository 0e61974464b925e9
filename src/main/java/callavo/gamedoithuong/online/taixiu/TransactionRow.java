/*
 * One 771-wide transaction history row. The constructor parses the timestamp string and reformats
 * it with GameUtils.formatTime. It uses changeType to pick which of the two amount columns gets
 * the number. It lays five centred labels out between four vertical dividers under a horizontal
 * line.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameUtils;

public class TransactionRow extends Group {
	private Label dateLabel;
	private Label descLabel;
	private Label amountLabel;
	private Label valueLabel;
	private Label totalLabel;
	private Image horizontalLine = new Image(Assets.getPatchDrawable("db-tx-line-ngang"));
	private Image divider1 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
	private Image divider2 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
	private Image divider3 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
	private Image divider4 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));

	public TransactionRow(int index, String date, String description, int changeType, long change, long value, long total) {
		// DateFormat.parse reads from the start of the string and need not use all of it, so
		// characters after the matched pattern are ignored.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
		// Falls back to the current time when parsing fails, so the row still shows a date instead
		// of throwing.
		Date realDate = new Date();
		try {
			realDate = formatter.parse(date);

		} catch (ParseException e) {
			e.printStackTrace();
		}
		this.dateLabel = new Label(GameUtils.formatTime(realDate), Assets.instance.skin, "roboto-lightfont", new Color(0xD4C4E9FF));
		this.descLabel = new Label(description, Assets.instance.skin, "roboto-lightfont", new Color(0xD4C4E9FF));
		// a change type of 0 shows the value column, any other type the change column
		if (changeType == 0) {
			// The unused column shows a literal "0" rather than a formatted number.
			this.amountLabel = new Label("0", Assets.instance.skin, "roboto-lightfont", new Color(0xD4C4E9FF));
			this.valueLabel = new Label(GameUtils.formatWithDots(value) + "", Assets.instance.skin, "roboto-lightfont", new Color(0xD4C4E9FF));
		} else {
			this.amountLabel = new Label(GameUtils.formatWithDots(change), Assets.instance.skin, "roboto-lightfont", new Color(0xD4C4E9FF));
			this.valueLabel = new Label("0", Assets.instance.skin, "roboto-lightfont", new Color(0xD4C4E9FF));
		}
		// The total is always shown, with dot grouping.
		this.totalLabel =  new Label(GameUtils.formatWithDots(total) + "", Assets.instance.skin, "roboto-lightfont", new Color(0xD4C4E9FF));

		// All labels sit at y 5 with x 0, 157, 309, 459 and 620, each one or two units right of a
		// divider at 156, 308, 458 and 610.
		this.dateLabel.setPosition(0, 5);
		this.descLabel.setPosition(157, 5);
		this.amountLabel.setPosition(309, 5);
		this.valueLabel.setPosition(459, 5);
		this.totalLabel.setPosition(620, 5);

		this.dateLabel.setFontScale(0.7f);
		this.descLabel.setFontScale(0.7f);
		this.amountLabel.setFontScale(0.7f);
		this.valueLabel.setFontScale(0.7f);
		this.totalLabel.setFontScale(0.7f);

		this.dateLabel.setAlignment(Align.center);
		this.descLabel.setAlignment(Align.center);
		this.amountLabel.setAlignment(Align.center);
		this.valueLabel.setAlignment(Align.center);
		this.totalLabel.setAlignment(Align.center);


		this.horizontalLine.setWidth(771);

		this.divider1.setHeight(89);
		this.divider2.setHeight(89);
		this.divider3.setHeight(89);
		this.divider4.setHeight(89);
		this.divider1.setPosition(156,0);
		this.divider2.setPosition(308,0);
		this.divider3.setPosition(458,0);
		this.divider4.setPosition(610,0);

		this.dateLabel.setWidth(157);
		this.descLabel.setWidth(153);
		this.amountLabel.setWidth(151);
		this.valueLabel.setWidth(162);
		this.totalLabel.setWidth(153);

		// The dividers are added before the labels, so here the text draws over them.
		this.addActor(horizontalLine);
		this.addActor(divider1);
		this.addActor(divider2);
		this.addActor(divider3);
		this.addActor(divider4);
		this.addActor(dateLabel);
		this.addActor(descLabel);
		this.addActor(amountLabel);
		this.addActor(valueLabel);
		this.addActor(totalLabel);
	}
}
