/*
 * One table row drawn as fixed-position labels over vertical dividers and a 1408-wide horizontal
 * rule, with a nine-patch highlight behind the sixth column. The varargs constructor lays out
 * seven columns. The four-string constructor merges the second to fifth columns into one wide cell
 * and keeps only the dividers around it.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;

public class ScoreRow extends Group {
	private Label cell0, cell1, cell2, cell3, cell4, cell5, cell6;
	private Image divider1, divider2, divider3, divider4, divider5, divider6;
	/**
	 * Each instance builds its own highlight in this initializer. Both constructors add it first,
	 * so it draws beneath every divider and label.
	 */
	private Image percentBackground = new Image(Assets.getPatchDrawable("db-nv-background-phantram"));

	/**
	 * cells needs at least seven entries; fewer throws ArrayIndexOutOfBoundsException, and any
	 * extras are ignored.
	 */
	public ScoreRow(String... cells) {
		percentBackground.setWidth(229);
		percentBackground.setHeight(47);
		percentBackground.setPosition(959, 30);
		addActor(percentBackground);
		divider1 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
		divider2 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
		divider3 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
		divider4 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
		divider5 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
		divider6 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
		divider1.setHeight(110);
		divider2.setHeight(110);
		divider3.setHeight(110);
		divider4.setHeight(110);
		divider5.setHeight(110);
		divider6.setHeight(110);
		// Divider x positions mark the column edges, and each label starts just past its divider:
		// divider1 is at 256 and cell1 starts at 267.
		divider1.setPosition(256, 0);
		divider2.setPosition(426, 0);
		divider3.setPosition(596, 0);
		divider4.setPosition(765, 0);
		divider5.setPosition(935, 0);
		divider6.setPosition(1206, 0);
		addActor(divider1);
		addActor(divider2);
		addActor(divider3);
		addActor(divider4);
		addActor(divider5);
		addActor(divider6);
		// The rule lies at y 0 under all columns and is added after the dividers, so it draws over
		// them.
		Image template = new Image(Assets.getPatchDrawable("db-tx-line-ngang"));
		template.setWidth(1408);
		addActor(template);
		// Every cell is a wrapping, centred label 60 high at y 20, so long text breaks onto more
		// lines within its column width.
		cell0 = new Label(cells[0], Assets.instance.skin, "roboto-font", new Color(0xd6c6ebff));
		cell0.setFontScale(1f);
		cell0.setWrap(true);
		cell0.setWidth(261);
		cell0.setHeight(60);
		cell0.setAlignment(Align.center);
		cell0.setPosition(0, 20);
		addActor(cell0);
		cell1 = new Label(cells[1], Assets.instance.skin, "roboto-font", new Color(0xd6c6ebff));
		cell1.setFontScale(1f);
		cell1.setWrap(true);
		cell1.setWidth(171);
		cell1.setHeight(60);
		cell1.setAlignment(Align.center);
		cell1.setPosition(267, 20);
		addActor(cell1);
		cell2 = new Label(cells[2], Assets.instance.skin, "roboto-font", new Color(0xd6c6ebff));
		cell2.setFontScale(1f);
		cell2.setWrap(true);
		cell2.setWidth(171);
		cell2.setHeight(60);
		cell2.setAlignment(Align.center);
		cell2.setPosition(431, 20);
		addActor(cell2);
		cell3 = new Label(cells[3], Assets.instance.skin, "roboto-font", new Color(0xd6c6ebff));
		cell3.setFontScale(1f);
		cell3.setWrap(true);
		cell3.setWidth(171);
		cell3.setHeight(60);
		cell3.setAlignment(Align.center);
		cell3.setPosition(601, 20);
		addActor(cell3);
		cell4 = new Label(cells[4], Assets.instance.skin, "roboto-font", new Color(0xd6c6ebff));
		cell4.setFontScale(1f);
		cell4.setWrap(true);
		cell4.setWidth(171);
		cell4.setHeight(60);
		cell4.setAlignment(Align.center);
		cell4.setPosition(770, 20);
		addActor(cell4);
		cell5 = new Label(cells[5], Assets.instance.skin, "roboto-font", new Color(0xd6c6ebff));
		cell5.setFontScale(1.f);
		cell5.setWrap(true);
		cell5.setWidth(272);
		cell5.setHeight(60);
		cell5.setAlignment(Align.center);
		// Column six spans 940 to 1212, which covers the highlight at 959 to 1188.
		cell5.setPosition(940, 20);
		addActor(cell5);
		cell6 = new Label(cells[6], Assets.instance.skin, "roboto-font", new Color(0xd6c6ebff));
		cell6.setFontScale(1.f);
		cell6.setWrap(true);
		cell6.setWidth(198);
		cell6.setHeight(60);
		cell6.setAlignment(Align.center);
		cell6.setPosition(1211, 20);
		addActor(cell6);
	}

	/**
	 * Four-cell layout: the first and last two columns keep the same positions and widths as in
	 * the seven-column row.
	 */
	public ScoreRow(String first, String second, String third, String fourth, boolean check) {
		percentBackground.setWidth(229);
		percentBackground.setHeight(47);
		percentBackground.setPosition(959, 30);
		addActor(percentBackground);
		// Here the rule is added before the dividers, so the dividers draw over it.
		Image template = new Image(Assets.getPatchDrawable("db-tx-line-ngang"));
		template.setWidth(1408);
		addActor(template);
		divider1 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
		divider5 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
		divider6 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
		divider1.setHeight(110);
		divider5.setHeight(110);
		divider6.setHeight(110);
		divider1.setPosition(256, 0);
		divider5.setPosition(935, 0);
		divider6.setPosition(1206, 0);
		addActor(divider1);
		addActor(divider5);
		addActor(divider6);
		cell0 = new Label(first, Assets.instance.skin, "roboto-font", new Color(0xd6c6ebff));
		cell0.setFontScale(1f);
		cell0.setWrap(true);
		cell0.setWidth(261);
		cell0.setHeight(60);
		cell0.setAlignment(Align.center);
		cell0.setPosition(0, 20);
		addActor(cell0);
		cell1 = new Label(second, Assets.instance.skin, "roboto-font", new Color(0xd6c6ebff));
		cell1.setFontScale(1f);
		cell1.setWrap(true);
		// At 680 wide, starting at 267, this cell reaches 947, past divider5 at 935. It covers the
		// space the four middle columns and their dividers use in the seven-column row.
		cell1.setWidth(680);
		cell1.setHeight(60);
		cell1.setAlignment(Align.center);
		cell1.setPosition(267, 20);
		addActor(cell1);

		cell5 = new Label(third, Assets.instance.skin, "roboto-font", new Color(0xd6c6ebff));
		cell5.setFontScale(1.f);
		cell5.setWrap(true);
		cell5.setWidth(272);
		cell5.setHeight(60);
		cell5.setAlignment(Align.center);
		cell5.setPosition(940, 20);
		addActor(cell5);
		cell6 = new Label(fourth, Assets.instance.skin, "roboto-font", new Color(0xd6c6ebff));
		cell6.setFontScale(1.f);
		cell6.setWrap(true);
		cell6.setWidth(198);
		cell6.setHeight(60);
		cell6.setAlignment(Align.center);
		cell6.setPosition(1211, 20);
		addActor(cell6);
	}
}
