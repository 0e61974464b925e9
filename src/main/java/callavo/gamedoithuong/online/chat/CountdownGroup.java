/*
 * Shows a whole-second countdown in a centred label and acts once when it reaches zero. act only
 * stores the frame delta; draw adds it to the elapsed time and fires onTick whenever the truncated
 * remaining seconds fall below the last value shown, so the count advances only while the group is
 * drawn. reset sets the start value; until then lastSecond is 0, so no tick can fire. At zero it
 * may send a request, then closes the owner five seconds later.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;

public class CountdownGroup extends Group {
	private float elapsedTime = 0;
	private float totalTime = 15;
	private Label timerLabel;
	private float frameDelta;
	private int lastSecond = 0;
	private LuckyBoxGroup owner;


	public CountdownGroup(int totalSecond, OrthographicCamera camera,LuckyBoxGroup owner) {
		this.setOwner(owner);

		timerLabel = new Label("", Assets.instance.skin, "avobold-font",Color.WHITE);
		timerLabel.setAlignment(Align.center);

		timerLabel.setWidth(148);
		timerLabel.setHeight(78);
		timerLabel.setFontScale(0.9f);
		timerLabel.setVisible(false);
		// Local coordinates: the label sits 30 below the group's own origin.
		timerLabel.setPosition(getX(), getY()-30);

		addActor(timerLabel);
	}

	private void onTick(int second) {
		timerLabel.setVisible(true);
		timerLabel.setText(second + "s");
		if (second == 0) {
			// A request is sent only when the owner's count is non-zero; the delayed close is
			// scheduled either way.
			if (getOwner().getCount() != 0) {
				ScreenTransitionGame.NetworkSender.send(RequestFactory
						.buildRoomCountTwo(5, -1));
			}
			addAction(Actions.sequence(Actions.delay(5), Actions.run(new CountdownFinishRunnable(this))));
		}
	}

	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
	}

	/**
	 * lastSecond starts at the full value, so the first tick is one below it: after reset(10), the
	 * first draw gives (int)(10 - delta) = 9 and shows 9s, never 10s.
	 */
	public void reset(int second) {
		totalTime = second;
		lastSecond = second;
		elapsedTime = 0;
	}

	@Override
	public void act(float delta) {
		this.frameDelta = delta;
		super.act(delta);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		elapsedTime += frameDelta;
		// Example: totalTime 15, elapsed 0.4 gives (int)14.6 = 14, which is below lastSecond 15,
		// so 14s is shown; once elapsed passes 15, seconds goes negative and no more ticks fire.
		int seconds = (int) (totalTime - elapsedTime);
		if (lastSecond > seconds && seconds >= 0) {
			onTick(seconds);
			lastSecond = seconds;
		}
	}

	public LuckyBoxGroup getOwner() {
		return owner;
	}

	public void setOwner(LuckyBoxGroup owner) {
		this.owner = owner;
	}
}
