/*
 * Collects a phone value when the stored account has none, and otherwise moves to page 2 of the
 * account screen. An accepted value is written into GameConfig.roomDetails.phone before the card
 * request is sent, so the next click takes the switchPage(2) branch. Any exception in the handler
 * is printed and swallowed.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameConfig;
import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;
import callavo.gamedoithuong.online.model.RequestFactory;

class NicknameSubmitListener extends ClickListener {
	final AccountScreen panel;
	final TextField field;
	NicknameSubmitListener(final AccountScreen panel, final TextField field) {
		this.panel = panel;
		this.field = field;
	}

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		try {
			if(GameConfig.roomDetails.phone == null || GameConfig.roomDetails.phone.equals("")){
				String userNameInput = field.getText().toString();
				// The input must be 10 to 13 characters long.
				if (userNameInput == null || userNameInput.length() < 10 || userNameInput.length() > 13) {
					// A 9- or 14-character input lands here, while 10 through 13 characters go on
					// to the request.
					panel.session.showToast(Assets.getString("wdp-mes6"), 100, 770, true);
				} else {
					GameConfig.roomDetails.phone = userNameInput;
					NetworkSender.send(RequestFactory.buildCardRequest("", "", "", userNameInput));
					panel.setLoadingVisible(true);
				}
			} else {
				panel.switchPage(2);
			}
		} catch (Exception e){
			e.printStackTrace();
		}

	}
}
