/*
 * Switches the scene between free and paid play according to whether btnQuay is checked. When
 * checked, it shows the title image in place of the logo and sets the jackpot display to 50000.
 * When unchecked, it re-sends the bet panel's selected type to the server and brings the logo
 * back.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;

class ToggleClickListener extends ClickListener {
	final BallGameScene owner;
	ToggleClickListener(BallGameScene owner){
		this.owner = owner;
	}
	 @Override
	 public void clicked (InputEvent event, float x, float y){
		if(owner.btnQuay.isChecked()){
			owner.isPlayFree = true;
			owner.logoImage.setVisible(false);
			// The removeActor action takes effect on the next act, while setVisible hides the logo
			// at once.
			owner.logoImage.addAction(Actions.removeActor(owner.logoImage));
			owner.titleImage.setPosition(680, 899);
			owner.addActor(owner.titleImage);
			owner.titleImage.setVisible(true);
			owner.jackpotBonusButton.setTarget(50000);
			owner.jackpotBonusButton.setValue(50000);
		}else{
			ScreenTransitionGame.NetworkSender.send(RequestFactory.buildRoomDetailTwo(owner.turnPanel.getSelectedType(), 2, 0, ""));
			owner.isPlayFree = false;
			owner.titleImage.addAction(Actions.removeActor(owner.titleImage));
			owner.titleImage.setVisible(false);
			owner.logoImage.setPosition(780, 899);
			owner.addActor(owner.logoImage);
			owner.logoImage.setVisible(true);
		}
	 }
}
