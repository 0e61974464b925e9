package callavo.gamedoithuong.online.lobby;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameConfig;

class CategorySecondClick extends ClickListener {
	    final LobbyScreen owner;
	    final Interpolation interpolation;

	    CategorySecondClick(LobbyScreen owner, Interpolation interpolation) {
	        this.owner = owner;
	        this.interpolation = interpolation;
	    }

	    /**
	     * Second category: the title slides to x 403, tab 5 opens and GameConfig.score becomes 2.
	     * Tab 0 is reselected first, so the tab bar always restarts on its first tab.
	     */
	    @Override
	    public void clicked(InputEvent event, float x, float y) {
	        owner.titleLabel.addAction(Actions.moveTo(403f, 968f, 0.5f, interpolation));
	        owner.titleLabel.setText(Assets.getString("b-tb-ct"));
	        owner.tabBar.active = true;
	        owner.tabBar.selectTab(0);
	        owner.balanceWidget.setGroup("ALL", 0.8f, 0.0f, -2472705);
	        owner.tabBar.setLeftLight(false);
	        owner.tabBar.setRightLight(true);
	        owner.balanceWidget.setAlpha(1.0f);
	        // Alpha reaches 0 before the move, so the jump to 1657, 955 happens while the widget
	        // is invisible.
	        owner.balanceWidget.addAction(Actions.sequence(
	                Actions.alpha(0.0f, 0.2f),
	                Actions.moveTo(1657f, 955f),
	                Actions.alpha(1.0f, 0.2f)
	        ));
	        owner.switchTab(5);
	        owner.overlay.setShown(true);
	        GameConfig.score = 2;
	    }
	}
