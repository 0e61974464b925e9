package callavo.gamedoithuong.online.lobby;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameConfig;

class CategoryThirdClick extends ClickListener {
	final LobbyScreen owner;
	final Interpolation interpolation;

	CategoryThirdClick(final LobbyScreen owner, final
						   Interpolation interpolation) {
		this.owner = owner;
		this.interpolation = interpolation;
	}

	/**
	 * Third category: the level button moves to x 653, level 6 is requested, score becomes 3 and
	 * the options flip over. The sparkle label fades out, jumps to its new spot and fades back in.
	 */
	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		owner.levelButton2.addAction(Actions.moveTo(653f, 968f, 0.5f,
				interpolation));
		owner.levelButton2.setLevelText(Assets.getString("b-tb-dg"));
		owner.bettingOptions.enabled = true;
		owner.bettingOptions.setSelectedLevel(0);
		owner.sparkleLabel.showLabel("ALL", 0.8f, 0.0f, -2472705);
		owner.bettingOptions.setBettingMode(false);
		owner.bettingOptions.setOptionsVisible(true);
		owner.sparkleLabel.setSparkleScale(1.0f);
		owner.sparkleLabel.addAction(Actions.sequence(
				Actions.alpha(0.0f, 0.2f),
				Actions.moveTo(1657f, 955f),
				Actions.alpha(1.0f, 0.2f)));
		owner.requestLevel(6);
		owner.toastMenu.setLoading(true);
		GameConfig.score = 3;
	}
}
