/*
 * Prize card group with two ways to build it. The first constructor picks a labeled icon button
 * from a category string and shows the price in compact form twice, once large and once after a
 * short label, plus the ratio with dots in a LabeledFrame. The second constructor shows the price
 * in a LabeledFrame, a remote photo loaded from a link or else an error image, and a wrapped name
 * label.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model2.GameUtils;

public class PrizeCard extends Group {
	public LabeledButton icon;
	public RemoteImageView photo;
	public String label;
	int slot = 0;
	public Image errorImage;
	public boolean placeholder = false;

	/**
	 * c is compared with lowercased asset strings. The cpmbb and cpmb keys give the same button
	 * and label, and a value that matches none sets placeholder and uses an empty button built
	 * with false. The shortened labels take the first four characters, so those asset strings need
	 * at least four.
	 */
	public PrizeCard(String c, int price, int ratio) {
		if (c.equals(Assets.getString("cpvt").toLowerCase())) {
			icon = new LabeledButton(Assets.getString("cpvt"), true);
			label = Assets.getString("cpvt");

		} else if (c.equals(Assets.getString("cpmbb").toLowerCase())) {
			icon = new LabeledButton(Assets.getString("cpmb"), true);
			label = Assets.getString("cpmb").substring(0, 4);

		} else if (c.equals(Assets.getString("cpmb").toLowerCase())) {
			icon = new LabeledButton(Assets.getString("cpmb"), true);
			label = Assets.getString("cpmb").substring(0, 4);

		} else if (c.equals(Assets.getString("cpvn").toLowerCase())) {
			icon = new LabeledButton(Assets.getString("cpvn"), true);
			label = Assets.getString("cpvn").substring(0, 4);

		} else {
			placeholder = true;
			icon = new LabeledButton("", false);
		}

		icon.setPosition(58, 124);
		addActor(icon);

		Label lb1 = new Label(GameUtils.formatCompactAmount(price),
				Assets.instance.skin, "avobold-font", new Color(0xf9b953ff));
		lb1.setFontScale(1.4f);
		lb1.setWidth(237);
		lb1.setHeight(52);
		lb1.setAlignment(Align.center);
		lb1.setPosition(60, 184);
		addActor(lb1);

		label = label + " "	+ GameUtils.formatCompactAmount(price);

		Label lb2 = new Label(label, Assets.instance.skin, "roboto-font",
				new Color(0xf9b953ff));
		lb2.setWidth(355);
		lb2.setHeight(50);
		lb2.setAlignment(Align.center);
		lb2.setPosition(0, 45);
		addActor(lb2);

		LabeledFrame lf4 = new LabeledFrame(
				GameUtils.formatWithDots(ratio));
		// Formatted values nine characters or longer get a slightly smaller font so they fit the
		// frame.
		if (GameUtils.formatWithDots(ratio).length() >= 9) {
			lf4.setFontScale(0.95f);
		}
		lf4.setPosition(75, 0);
		lf4.setScale(0.65f);
		addActor(lf4);

		setOrigin(Align.center);
	}

	public PrizeCard(String name, String link1, int price, int ratio, ScreenTransitionGame frameBufferHelper) {		

		LabeledFrame lf4 = new LabeledFrame(
				GameUtils.formatWithDots(price));
		if (GameUtils.formatWithDots(price).length() >= 9) {
			lf4.setFontScale(0.95f);
		}
		lf4.setPosition(75, 0);
		lf4.setScale(0.65f);
		addActor(lf4);
		try {
			if (link1 == null || link1.equals("")) {
				errorImage = ImageFactory.createImage("db-img-errowload");
				errorImage.setPosition(90, 120);
				addActor(errorImage);
			} else {
				String namePhoto;
				// The photo name is the text after the last slash, so "img/p/42.png" gives
				// "42.png"; with no slash, lastIndexOf returns -1 and the whole link is used.
				namePhoto=link1.substring(link1.lastIndexOf('/') + 1);

				// If building the remote view fails, the card falls back to the same error image
				// used for a missing link.
				try {
					photo = new RemoteImageView(namePhoto, link1, 236, 151);
					photo.setPosition(58, 140);
					addActor(photo);
				} catch (Exception e) {
					errorImage = ImageFactory.createImage("db-img-errowload");
					errorImage.setPosition(90, 120);
					addActor(errorImage);
					e.printStackTrace();
				}
				
			}
		} catch (Exception e) {
			e.printStackTrace();

		}

		Label lb2 = new Label(name, Assets.instance.skin, "roboto-font",new Color(0xf9b953ff));
		lb2.setWidth(286);
		lb2.setHeight(40);
		lb2.setWrap(true);
		lb2.setAlignment(Align.center);
		lb2.setPosition(35, 65);
		addActor(lb2);
		setOrigin(Align.center);

	}

}
