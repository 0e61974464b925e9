/*
 * Clickable event banner. A background image turns 1 degree per act call about its centre, since
 * origin 1 is Align.center. A pulsing image from ImageFactory sits above it, and a gold label
 * shows the given time text. A click anywhere on the group is handled by EventBannerClickListener.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ui.ImageFactory;
import com.badlogic.gdx.utils.Align;

public class RotatingEventBanner extends Group {
	private float angle = 0.0F;

	private Image background;

	public RotatingEventBanner(String time) {
		Image pulse = ImageFactory.createPulseImage(
				"dragonball/flexible_event", 0.9F, 0.05F);
		this.background = Assets.getImage("minigame/flexible_event_bg");
		this.background.setOrigin(1);
		addActor(this.background);
		// Added after the background, so the pulse image draws over the turning background.
		addActor(pulse);
		addListener(new EventBannerClickListener(this));
		Label timeLabel = new Label(time, Assets.instance.skin,
				"helvet-font", Color.GOLD);
		timeLabel.setWidth(120.0F);
		timeLabel.setHeight(30.0F);
		timeLabel.setFontScale(0.75F);
		timeLabel.setAlignment(Align.center);
		timeLabel.setPosition(67.0F, 82.0F);
		addActor(timeLabel);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		this.angle -= 1.0F;
		this.background.setRotation(this.angle);
	}
}
