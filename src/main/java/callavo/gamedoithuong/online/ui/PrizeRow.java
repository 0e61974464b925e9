/*
 * One row of a prize table: an 890-wide horizontal rule and three vertical dividers at x 220, 421
 * and 630 that split it into four columns for the name, two amount labels, a status text and an
 * optional action button. The trangthai value drives both the status text and the button. A value
 * of 1 gives an active button whose click sends a request for id, 0 gives a dimmed disabled one,
 * and 2 or any other value gives no button.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;

public class PrizeRow extends Group {
	public PrizeRow(int type, String ten, String soDu, String bet, int trangthai, int id) {
		Image i3 = new Image(Assets.getPatchDrawable("db-tx-line-ngang"));
		i3.setWidth(890);
		addActor(i3);

		Image i1 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
		Image i2 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
		Image i4 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
		i1.setHeight(70);
		i2.setHeight(70);
		i4.setHeight(70);
		// type 1 stretches the dividers from 70 to 200 so they span a taller row.
		if (type == 1) {
			i1.setHeight(200);
			i2.setHeight(200);
			i4.setHeight(200);
		}
		i1.setPosition(220, 0);
		i2.setPosition(421, 0);
		i4.setPosition(630, 0);
		addActor(i1);
		addActor(i2);
		addActor(i4);

		Label lb6 = new Label(soDu, Assets.instance.skin, "roboto-font", new Color(0xd5c8e9ff));
		Label lb5 = new Label(bet, Assets.instance.skin, "roboto-font", new Color(0xd5c8e9ff));

		lb6.setFontScale(0.7f);
		lb5.setFontScale(0.7f);
		lb5.setPosition(282, 30);
		lb6.setPosition(262, 2);

		addActor(lb6);
		addActor(lb5);

		// Status values other than 0, 1 and 2 leave the status label empty.
		String ntr = "";
		if (trangthai == 0) {
			ntr = Assets.getString("p-tb-ttntcddk");
		} else if (trangthai == 1) {
			ntr = Assets.getString("p-tb-ttntddk");
		} else if (trangthai == 2) {
			ntr = Assets.getString("p-tb-dnt");
		}
		Label lb2 = new Label(ten, Assets.instance.skin, "roboto-font", new Color(0xd5c8e9ff));
		Label lb3 = new Label(ntr, Assets.instance.skin, "roboto-font", new Color(0xd5c8e9ff));

		lb2.setWidth(220);
		lb3.setWidth(210);

		lb2.setHeight(70);
		lb3.setHeight(70);

		lb2.setAlignment(Align.center);
		lb3.setAlignment(Align.center);

		lb2.setFontScale(0.9f);
		lb2.setWrap(true);
		lb3.setFontScale(0.7f);
		lb3.setWrap(true);

		lb2.setPosition(0, 0);
		lb3.setPosition(421, 0);

		addActor(lb2);
		addActor(lb3);

		if (trangthai == 1) {
			LabeledButton r1 = new LabeledButton(Assets.getString("p-tb-mgt-nt"), "db-btn-13", 0.7f, -1);
			r1.addListener(new PrizeRowClickListener(this, id));
			r1.setPosition(690, 15);

			addActor(r1);
		} else if (trangthai == 0) {
			LabeledButton r3 = new LabeledButton(Assets.getString("p-tb-mgt-nt"), "db-btn-13", 0.7f, -1);
			r3.setPosition(690, 15);

			addActor(r3);
			// Touch is disabled and alpha is set to 0.4, so the button shows but cannot be
			// pressed; no listener is attached to it.
			r3.setTouchable(Touchable.disabled);
			r3.getColor().a = 0.4f;
		}

	}
}
