/*
 * Round status badge with a background plate, a status label and a TaixiuSpinAnimation. setState
 * maps codes 0 to 3 to which parts are visible, the text shown and whether the animation runs.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;

public class RoundStatusPanel extends Group {
	private Image background = new Image(Assets.getPatchDrawable("db-tx-bgtime"));
	private Label statusLabel;
	private TaixiuSpinAnimation button;

	public int state = 0;

	public RoundStatusPanel() {

		this.background.setWidth(423);
		this.background.setHeight(116);
		// Negative offsets let the plate extend left of and below the group origin, around the
		// label and the animation.
		this.background.setPosition(-107, -33);

		this.addActor(background);

		this.statusLabel = new Label("", Assets.instance.skin, "helvet-font", new Color(0xFFF000FF));
		this.statusLabel.setWidth(267);
		this.statusLabel.setHeight(47);
		this.statusLabel.setAlignment(Align.center);
		this.statusLabel.setPosition(-22, 26);
		this.statusLabel.setFontScale(1.2f);

		this.addActor(this.statusLabel);

		// The animation must exist before setState below, because state 0 stops it through
		// getButton.
		this.button = new TaixiuSpinAnimation();
		this.button.setPosition(90, -20);
		this.addActor(this.button);

		this.state = 0;
		this.setState(this.state);
	}

	/**
	 * Codes 1 and 3 leave the animation as it was, any other value changes nothing, and the public
	 * state field is not written here.
	 */
	public void setState(int s){
		switch (s) {
			case 0:
				this.getButton().setRunning(false);
				background.setVisible(false);
				statusLabel.setVisible(false);
				break;
			case 1:
				background.setVisible(false);
				statusLabel.setVisible(false);
				break;
			case 2:
				background.setVisible(true);
				statusLabel.setVisible(true);
				statusLabel.setText("ĐANG CÂN CỬA");
				this.getButton().setRunning(true);
				break;
			case 3:
				background.setVisible(true);
				statusLabel.setVisible(true);
				statusLabel.setText("PHIÊN TIẾP THEO");
				break;
		}
	}

	public TaixiuSpinAnimation getButton() {
		return button;
	}
}
