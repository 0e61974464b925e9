/*
 * Handles a click on the second lobby category: it slides and relabels levelButton2, resets
 * bettingOptions to level 0 with betting mode off and options shown, repositions the sparkle
 * label, asks the owner for level 5 and turns on the loading indicator.
 */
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
	     * Second category: the level button slides to x 403, level 5 is requested and
	     * GameConfig.score becomes 2. The selected level is reset to 0 first.
	     */
	    @Override
	    public void clicked(InputEvent event, float x, float y) {
	        owner.levelButton2.addAction(Actions.moveTo(403f, 968f, 0.5f, interpolation));
	        owner.levelButton2.setLevelText(Assets.getString("b-tb-ct"));
	        owner.bettingOptions.enabled = true;
	        owner.bettingOptions.setSelectedLevel(0);
	        owner.sparkleLabel.showLabel("ALL", 0.8f, 0.0f, -2472705);
	        // Betting mode off with options visible is the reverse of the first category, which
	        // turns betting mode on and hides the options.
	        owner.bettingOptions.setBettingMode(false);
	        owner.bettingOptions.setOptionsVisible(true);
	        owner.sparkleLabel.setSparkleScale(1.0f);
	        // The label fades out over 0.2 s, jumps to 1657, 955 while hidden, then fades back in,
	        // so the move itself is never seen.
	        owner.sparkleLabel.addAction(Actions.sequence(
	                Actions.alpha(0.0f, 0.2f),
	                Actions.moveTo(1657f, 955f),
	                Actions.alpha(1.0f, 0.2f)
	        ));
	        owner.requestLevel(5);
	        owner.toastMenu.setLoading(true);
	        GameConfig.score = 2;
	    }
	}
