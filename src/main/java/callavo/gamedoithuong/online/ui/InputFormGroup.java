/*
 * Builds an account panel for a room invite flow. The constructor lays out fixed labels and the
 * player's nickname. showResult then adds one of two panels, chosen by the status in the
 * invite-info response, and handleStatus reacts to the confirm response. Status 2 adds a panel
 * naming the inviter, with an image that opens the VIP rules tab. Any other status adds an entry
 * panel with a text field and a confirm FlipButton. inputField and confirmButton are
 * package-private and are read and changed by ConfirmClickListener and KeyboardShowListener.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.response.ConfirmInviteResponse;
import callavo.gamedoithuong.online.response.GetInviteInfoResponse;
import callavo.gamedoithuong.online.ui.listeners.AccountScreen;
import callavo.gamedoithuong.online.ui.listeners.KeyboardHelper;

public class InputFormGroup extends Group {

	/**
	 * Read by KeyboardShowListener to open the keyboard for inputField.
	 */
	private KeyboardHelper controller;
	private AccountScreen screen;
	
	private Table formPanel;
	private Table notePanel;
	
	/**
	 * Both are assigned only when showResult builds the entry panel, so they are null until then.
	 */
	FlipButton confirmButton;
	TextField inputField;
	
	
	public InputFormGroup(AccountScreen scr, KeyboardHelper controller) {
		super();
		this.controller = controller;
		screen = scr;

		Label note = new Label(Assets.getString("p-tb-mgt-mgtcb"), Assets.instance.skin, "roboto-font", new Color(0xe3cfffff));
		note.setFontScale(1.1f);
		note.setWidth(355);
		note.setHeight(53);
		note.setAlignment(Align.center);
		note.setPosition(258, 167);
		addActor(note);
		
		Image user = new Image(Assets.instance.skin.getDrawable("db-pf-mgt"));
		user.setPosition(239f, 85f);
		addActor(user);

		// The nickname is read once here; later changes to roomDetails do not update this label.
		Label usern = new Label(GameConfig.roomDetails.nickname, Assets.instance.skin, "helvet-font", new Color(0xfcf46aff));
		usern.setFontScale(1.1f);
		usern.setWidth(356);
		usern.setHeight(49);
		usern.setAlignment(Align.center);
		usern.setPosition(258, 94);
		addActor(usern);

		Label userCode = new Label(Assets.getString("p-tb-mgt-kcncm"), Assets.instance.skin, "roboto-lightfont", new Color(0x8b78a6ff));
		userCode.setFontScale(0.77f);
		userCode.setWidth(897);
		userCode.setHeight(37);
		userCode.setAlignment(Align.center);
		userCode.setPosition(28, 30);
		addActor(userCode);
	}
	
	public void showResult(final GetInviteInfoResponse res) {
		
		
		
		if(res.getStatus() == 2) {
			
			try {
				// Hides an entry panel shown by an earlier call. It stays among the children but
				// is no longer drawn.
				if(notePanel != null && notePanel.isVisible()) {
					notePanel.setVisible(false);
				}

				
				////////////formPanel///////////////
				formPanel = new Table();
				
				// The input-box nine-patch is stretched to 860×165 as the panel's background.
				Image patch = new Image(Assets.getPatchDrawable("db-form-input"));
				patch.setWidth(860);
				patch.setHeight(165);
				patch.setPosition(20,  265);
				formPanel.addActor(patch);
				
				Label titleLabel = new Label(Assets.getString("p-tb-ngt"), Assets.instance.skin, "roboto-font", new Color(0xe3cfffff));
				titleLabel.setFontScale(1.1f);
				titleLabel.setWidth(266);
				titleLabel.setHeight(44);
				titleLabel.setAlignment(Align.center);
				titleLabel.setPosition(48, 365);
				formPanel.addActor(titleLabel);
				
				// The inviter's name comes from the response and is left-aligned just right of the
				// title.
				Label invName = new Label(res.getUsername(), Assets.instance.skin, "roboto-font", new Color(0x51dd6bff));

				invName.setFontScale(1.2f);
				invName.setWidth(550);
				invName.setHeight(45);
				invName.setAlignment(Align.left);
				invName.setPosition(317, 365);
				formPanel.addActor(invName);
				
				Label formNote = new Label(Assets.getString("p-tb-mgt-ttl"), Assets.instance.skin, "roboto-lightfont", new Color(0x8b78a6ff));
				formNote.setFontScale(0.77f);
				formNote.setWidth(515);
				formNote.setHeight(70);
				formNote.setWrap(true);
				formNote.setAlignment(Align.left);
				formNote.setPosition(50, 288);
				formPanel.addActor(formNote);
				
				// Clicking this image calls AccountScreen.showVipRulesTab through
				// SubmitClickListener.
				Image closeImage = Assets.getImage("db-thele-btn");
				closeImage.setPosition(678, 330);
				closeImage.addListener(new SubmitClickListener(this));
				formPanel.addActor(closeImage);

				
				addActor(formPanel);
				
				// Fades the panel in: alpha starts at 0 and reaches 1 over half a second.
				formPanel.getColor().a = 0;
				formPanel.addAction(Actions.alpha(1,0.5f));
			} catch(Exception e) {
				e.printStackTrace();
			}
			
		} else {
			
			////////////////notePanel/////////////////
			notePanel = new Table();
			
			Label titleLabel = new Label(Assets.getString("p-tb-mgt-ntngt"), Assets.instance.skin, "roboto-font", new Color(0xe3cfffff));
			titleLabel.setFontScale(1.1f);
			titleLabel.setWidth(428);
			titleLabel.setHeight(47);
			titleLabel.setAlignment(Align.center);
			titleLabel.setPosition(0, 410);
			notePanel.addActor(titleLabel);
			
			Label formNote = new Label(Assets.getString("p-tb-mgt-ntngt1"), Assets.instance.skin, "roboto-lightfont", new Color(0x8b78a6ff));
			formNote.setFontScale(0.77f);
			formNote.setWidth(690);
			formNote.setHeight(32);
			formNote.setAlignment(Align.center);
			formNote.setPosition(0, 380);
			notePanel.addActor(formNote);
			
				
			Image inputBackground = new Image(Assets.getPatchDrawable("db-form-input"));
			inputBackground.setWidth(542);
			inputBackground.setHeight(93);
			inputBackground.setPosition(17, 261);
			notePanel.addActor(inputBackground);
			
			// The style is built in code. The cursor is a green tint of the "text-cusor" drawable
			// with at least 2 pixels of width, and the placeholder uses a muted color.
			TextFieldStyle textStyle = new TextFieldStyle();
			textStyle.font = Assets.instance.getFont("roboto-font");
			textStyle.fontColor = new Color(0xffffffff);
			textStyle.cursor = Assets.instance.skin.newDrawable("text-cusor", Color.GREEN);
			textStyle.cursor.setMinWidth(2f);
			textStyle.messageFont = Assets.instance.getFont("roboto-font");
			textStyle.messageFontColor = new Color(0x7d7787ff);
			inputField = new TextField(null, textStyle);
			inputField.setMessageText(Assets.getString("p-tb-mgt-ntngt")); 
			inputField.setWidth(520);
			inputField.setHeight(74);
			
			// Focusing the field calls KeyboardShowListener instead of the default keyboard
			// handling.
			inputField.setOnscreenKeyboard(new KeyboardShowListener(this));
			
			inputField.setPosition(28, 270);
			notePanel.addActor(inputField);
			
			// Both faces carry the same label and differ in background and text color. setFlipped
			// is true here, set to false when a name is submitted, and set back to true on a code
			// 0 response.
			confirmButton = new FlipButton(new LabeledButton(Assets.getString("p-tb-mgt-xn"), "db-btn-2", 233, "helvet-font", 1.2f, 0x8c80a4ff, 0),
											new LabeledButton(Assets.getString("p-tb-mgt-xn"), "db-btn-1", 233, "helvet-font", 1.2f, 0xffffffff, 0), true);
			
			confirmButton.setPosition(570, 265);
			confirmButton.setFlipped(true);
			confirmButton.addListener(new ConfirmClickListener(this));
			notePanel.addActor(confirmButton);
			
		
			addActor(notePanel);
			
			notePanel.getColor().a = 0;
			notePanel.addAction(Actions.alpha(1,0.5f));
	
		}
	}

	/**
	 * Code 1 asks the server for room info with argument 0. Code 0 makes confirm usable again and
	 * clears the field so a new name can be entered. Any other code changes nothing. The code 0
	 * branch uses fields set only by the entry-panel branch of showResult.
	 */
	public void handleStatus(ConfirmInviteResponse res) {
		if(res.getCode() == 1) {
			ScreenTransitionGame.NetworkSender.send(RequestFactory.buildGetRoomInfo(0));
		} else if(res.getCode() == 0) {
			confirmButton.setFlipped(true);
			confirmButton.setTouchable(Touchable.enabled);
			inputField.setText("");
		}
		
	}

	public KeyboardHelper getController() {
		return controller;
	}

	public AccountScreen getScreen() {
		return screen;
	}
	
}
