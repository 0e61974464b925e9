/*
 * Builds one row of the results table. It holds a full-width horizontal line, six vertical
 * separators, five centred labels in fixed columns, a send button and an icon. The columns show,
 * in order: the row number, the display name, the username cut to 15 characters, txId, and
 * txNumber cut to 13 characters. The send button gets a ShowDialogClickListener with this row, the
 * screen and the display name. The icon gets a UrlOpenListener with the json string.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.GameUtils;

public class ResultRow extends Group {
	/**
	 * The separators stand at x 87, 288, 528, 789, 1052 and 1191 and mark the column borders.
	 */
	private Image line1, line2, line3, line4, line5,line6;

	public ResultRow(final ScreenTransitionGame screen, int no, String username, String displayName, String txId, String txNumber,String json) {
		Image patch = new Image(Assets.getPatchDrawable("db-tx-line-ngang"));
		// Width 1408 runs the line across the whole row.
		patch.setWidth(1408);
		addActor(patch);
		
		line1 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
		line2 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
		line3 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
		line4 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
		line5 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
		line6 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
				
		Label labelNo = new Label(GameUtils.formatWithDots(no), Assets.instance.skin, "roboto-font",
				new Color(0xd5c8e9ff));

		// Longer than 15 keeps 13 characters plus "..". For example, a 20-character name becomes
		// 15 characters.
		if(username != null && username.length() > 15){
			username = username.substring(0,13) + "..";
		}

		// displayName goes in the column at x 87, and username in the column at x 288.
		Label labelUsername = new Label(displayName, Assets.instance.skin, "roboto-font",
				new Color(0xe1cb51ff));
		Label labelTxId = new Label(username, Assets.instance.skin, "roboto-font",
				new Color(0xd5c8e9ff));
		Label labelDate = new Label(txId, Assets.instance.skin, "roboto-font",
				new Color(0xd5c8e9ff));

		// Longer than 13 keeps 11 characters plus "..", so the result is 13 characters.
		if(txNumber != null && txNumber.length() > 13){
			txNumber = txNumber.substring(0,11) + "..";
		}

		Label labelDisplay = new Label(txNumber, Assets.instance.skin, "roboto-font",
				new Color(0xd5c8e9ff));

		LabeledButton buttonSend = new LabeledButton(Assets.getString("wddl-chuyen"), "bd-btn-6", 0.7f, -1);
		buttonSend.addListener(new ShowDialogClickListener(this, screen,displayName));
		// x 1215 sits just right of the last separator at 1191.
		buttonSend.setPosition(1215,24);

		// The send button appears only when allowCashTransfer is exactly "1". The field must not be
		// null here.
		if(GameConfig.allowCashTransfer.equals("1")) {
			buttonSend.setVisible(true);
		}
		else {
			buttonSend.setVisible(false);
		}

		Image icon = ImageFactory.createImage("db-icon-fb");
		// x 1110 puts the icon between the separators at 1052 and 1191.
		icon.setPosition(1110,30);

		icon.addListener(new UrlOpenListener(this,json));

		labelNo.setAlignment(Align.center);
		labelUsername.setAlignment(Align.center);
		labelTxId.setAlignment(Align.center);
		labelDate.setAlignment(Align.center);
		labelDisplay.setAlignment(Align.center);
		// Each width equals the gap between separators: 288 - 87 = 201, 528 - 288 = 240, 789 - 528
		// = 261, and 789 + 263 = 1052. labelNo keeps position 0,0 with width 87.
		labelNo.setWidth(87);
		labelUsername.setWidth(201);
		labelTxId.setWidth(240);
		labelDate.setWidth(261);
		labelDisplay.setWidth(263);
		// 92 is the row height shared by the labels and separators.
		labelNo.setHeight(92);
		labelUsername.setHeight(92);
		labelTxId.setHeight(92);
		labelDate.setHeight(92);
		labelDisplay.setHeight(92);
		labelUsername.setPosition(87, 0);
		labelTxId.setPosition(288, 0);
		labelDate.setPosition(528, 0);
		labelDisplay.setPosition(789, 0);

		line1.setHeight(92);
		line2.setHeight(92);
		line3.setHeight(92);
		line4.setHeight(92);
		line5.setHeight(92);
		line6.setHeight(92);

		// In the first row the first separator is 150 tall, reaching 58 above the row.
		if(no == 1){
			line1.setHeight(150);
		}
		line1.setPosition(87, 0);
		line2.setPosition(288, 0);
		line3.setPosition(528, 0);
		line4.setPosition(789, 0);
		line5.setPosition(1052, 0);
		line6.setPosition(1191, 0);


		// Children draw in the order they are added, so the button and icon are drawn over the
		// separators and labels.
		addActor(line1);
		addActor(line2);
		addActor(line3);
		addActor(line4);
		addActor(line5);
		addActor(line6);

		addActor(labelNo);
		addActor(labelUsername);
		addActor(labelTxId);
		addActor(labelDate);
		addActor(labelDisplay);
		addActor(buttonSend);
		addActor(icon);
	}
}
