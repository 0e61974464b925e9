/*
 * On click, this deactivates the jackpot bonus button and gives it a quick scale bounce. It locks
 * the reel buttons, scrolls the reel list back to its start and clears the history panel to its
 * draw state. Finally it sends a request built with codes 14 and 12.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;

class ResetClickListener extends ClickListener {
	final BallGameScene owner;
	ResetClickListener(BallGameScene owner){
		this.owner = owner;
	}
	 @Override
	 public void clicked (InputEvent event, float x, float y){
		super.clicked(event, x, y);
		owner.jackpotBonusButton.getBonusButton().setActive(false, 0);
		owner.jackpotBonusButton.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f,0.02f),Actions.scaleTo(1f, 1f,0.02f)));
		owner.reelController.setButtonsTouchable(false);
		owner.reelController.scrollPane.setScrollPercentX(0);
		owner.reelController.historyPanel.clear();
		owner.reelController.historyPanel.showDraw();
		ScreenTransitionGame.NetworkSender.send(RequestFactory.buildRoomDetailFour(14, 12, 0, ""));
		
	 }	 
}
