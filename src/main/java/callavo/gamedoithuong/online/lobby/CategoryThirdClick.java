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
	 * Third category: the title moves to x 653, tab 6 opens, score becomes 3 and the right light
	 * turns on. The balance widget fades out, jumps to its new spot and fades back in.
	 */
	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		owner.titleLabel.addAction(Actions.moveTo(653f, 968f, 0.5f,
				interpolation));
		owner.titleLabel.setText(Assets.getString("b-tb-dg"));
		owner.tabBar.active = true;
		owner.tabBar.selectTab(0);
		owner.balanceWidget.setGroup("ALL", 0.8f, 0.0f, -2472705);
		owner.tabBar.setLeftLight(false);
		owner.tabBar.setRightLight(true);
		owner.balanceWidget.setAlpha(1.0f);
		owner.balanceWidget.addAction(Actions.sequence(
				Actions.alpha(0.0f, 0.2f),
				Actions.moveTo(1657f, 955f),
				Actions.alpha(1.0f, 0.2f)));
		owner.switchTab(6);
		owner.overlay.setShown(true);
		GameConfig.score = 3;
	}
}
