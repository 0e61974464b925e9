/*
 * Builds a modal dialog for entering a name and sending a user search: a dimmed full-screen
 * backdrop, window art, title and hint text, a framed TextField and a send button. A
 * SendClickListener on the button reads the field and stores the sent name through setText. A
 * KeyboardListener on the field opens the on-screen keyboard through keyboardHelper. Children draw
 * in the order they are added, so the field, added last, sits on top of its frame.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ui.listeners.KeyboardHelper;

public class InputDialog extends Group {
	/**
	 * Holds the trimmed name from the last send. It is null until the send button is clicked with
	 * non-blank text.
	 */
	private String text;

	private Image background;
	KeyboardHelper keyboardHelper;
	TextField inputField;

	public InputDialog(Stage mainStage, Stage overlayStage) {
		keyboardHelper = new KeyboardHelper(mainStage, overlayStage);
		background = Assets.getPatchImage("blackbg");

		background.setWidth(1920);
		background.setHeight(1080);
		// Alpha 0.7 lets the screen behind show through dimly.
		background.getColor().a = 0.7f;
		addActor(background);
		addActor(new Image(Assets.instance.textures.windowBackground));

		addActor(new TableBackdrop2(10));

		Label titleLabel = new Label(Assets.getString("ac-tt-tdn"), Assets.instance.skin, "avobold-font", new Color(0xffb93aff));
		titleLabel.setFontScale(1.3f);
		titleLabel.setWidth(541);
		titleLabel.setHeight(60);
		titleLabel.setAlignment(Align.center);
		titleLabel.setPosition(711, 632);

		addActor(titleLabel);

		Label messageLabel = new Label(Assets.getString("ac-tt-tdnct"), Assets.instance.skin, "roboto-font", new Color(0x7d6e98ff));
		messageLabel.setFontScale(.88f);
		messageLabel.setWidth(945);
		messageLabel.setHeight(33);
		messageLabel.setAlignment(Align.center);
		messageLabel.setPosition(497, 599);
		addActor(messageLabel);

		Image inputBg = new Image(Assets.getPatchDrawable("db-form-input"));
		inputBg.setWidth(740);
		inputBg.setHeight(97);
		inputBg.setPosition(613, 476);

		addActor(inputBg);

		LabeledButton sendButton = new LabeledButton(Assets.getString("wdst-x"), "db-btn-1", 1.3f, -1);
		sendButton.setPosition(811, 362);
		sendButton.addListener(new SendClickListener(this));
		addActor(sendButton);

		TextField.TextFieldStyle style = new TextField.TextFieldStyle();
		style.font = Assets.instance.getFont("roboto-font");
		style.fontColor = new Color(Color.WHITE);
		// A green-tinted cursor with a minimum width of 2 keeps the caret visible. messageFont and
		// messageFontColor style the hint shown while the field is empty.
		style.cursor = Assets.instance.skin.newDrawable("text-cusor", Color.GREEN);
		style.cursor.setMinWidth(2);
		style.messageFont = Assets.instance.getFont("roboto-font");
		style.messageFontColor = new Color(0x7d7787ff);

		inputField = new TextField(null, style);

		inputField.setMessageText(Assets.getString("ac-ntnv"));
		inputField.setWidth(730);
		inputField.setHeight(97);
		inputField.setOnscreenKeyboard(new KeyboardListener(this));
		// The field sits 10 px right of its 740-wide frame at 613 and is 730 wide, so both right
		// edges meet at 1353.
		inputField.setPosition(623, 476);
		addActor(inputField);
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

}
