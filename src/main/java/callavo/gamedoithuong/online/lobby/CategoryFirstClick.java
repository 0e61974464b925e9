/*
 * Handles a click on the first lobby category: it moves and relabels levelButton2, resets and
 * reconfigures the owner's shared bettingOptions and sparkleLabel, then asks the owner for level 4
 * and turns on the loading indicator. The second and third category handlers write the same owner
 * fields and GameConfig.score with other values, so whichever ran last decides that state.
 */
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
	     * First category: the level button slides to x 157, level 4 is requested and score becomes
	     * 0. Unlike the other two categories, betting mode is on and the sparkle label sits at 1652,
	     * 947 with scale 0.85.
	     */
	    @Override
	    public void clicked(InputEvent event, float x, float y) {
	        // The move runs over half a second with the supplied interpolation, while the label
	        // text on the next line changes at once.
	        owner.levelButton2.addAction(Actions.moveTo(157f, 968f, 0.5f, interpolation));
	        owner.levelButton2.setLevelText(Assets.getString("b-tb-ts"));
	        owner.bettingOptions.enabled = true;
	        owner.bettingOptions.setSelectedLevel(0);
	        owner.sparkleLabel.showLabel("ALL", 0.6f, 0.0f, -1206703617);
	        owner.bettingOptions.setBettingMode(true);
	        owner.bettingOptions.setOptionsVisible(false);
	        owner.sparkleLabel.setSparkleScale(0.85f);
	        // The fade to alpha 0 runs before the move, so the label is hidden while it jumps; the
	        // whole sequence takes 0.4 s.
	        owner.sparkleLabel.addAction(Actions.sequence(
	                Actions.alpha(0.0f, 0.2f),
	                Actions.moveTo(1652f, 947f),
	                Actions.alpha(1.0f, 0.2f)
	        ));
	        owner.requestLevel(4);
	        owner.toastMenu.setLoading(true);
	        GameConfig.score = 0;
	    }
	}
