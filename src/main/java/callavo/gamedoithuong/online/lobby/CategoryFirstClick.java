package callavo.gamedoithuong.online.lobby;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameConfig;

class CategoryFirstClick extends ClickListener {
	    final LobbyScreen owner;
	    final Interpolation interpolation;

	    CategoryFirstClick(LobbyScreen owner, Interpolation interpolation) {
	        this.owner = owner;
	        this.interpolation = interpolation;
	    }

	    /**
	     * First category: the title slides to x 157, tab 4 opens and score becomes 0. Unlike the
	     * other two categories, the left light is on and the widget sits at 1652, 947 with alpha
	     * 0.85.
	     */
	    @Override
	    public void clicked(InputEvent event, float x, float y) {
	        owner.titleLabel.addAction(Actions.moveTo(157f, 968f, 0.5f, interpolation));
	        owner.titleLabel.setText(Assets.getString("b-tb-ts"));
	        owner.tabBar.active = true;
	        owner.tabBar.selectTab(0);
	        owner.balanceWidget.setGroup("ALL", 0.6f, 0.0f, -1206703617);
	        owner.tabBar.setLeftLight(true);
	        owner.tabBar.setRightLight(false);
	        owner.balanceWidget.setAlpha(0.85f);
	        owner.balanceWidget.addAction(Actions.sequence(
	                Actions.alpha(0.0f, 0.2f),
	                Actions.moveTo(1652f, 947f),
	                Actions.alpha(1.0f, 0.2f)
	        ));
	        owner.switchTab(4);
	        owner.overlay.setShown(true);
	        GameConfig.score = 0;
	    }
	}
