/*
 * Small badge that shows a count over a background image. setCount hides the whole badge for zero
 * or negative values and caps the text it shows.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;

public class CountBadge extends Group {
	private Image background;
	private Label countLabel;

	public CountBadge() {
		this.background = new Image(Assets.instance.skin.getDrawable("notification-bg"));
		this.background.setOrigin(Align.center);
		addActor(this.background);
		// The label is 20 wide, centred and placed at (10, 18) over the background; its text is
		// empty until setCount is first called.
		countLabel = new Label("", Assets.instance.skin, "roboto-font", new Color(0x281d34ff));
		countLabel.setFontScale(.85f);
		countLabel.setWidth(20);
		countLabel.setAlignment(Align.center);
		countLabel.setPosition(10, 18);
		addActor(countLabel);
	}

	public void setCount(int supper) {
		if (supper <= 0) {
			countLabel.setVisible(false);
			background.setVisible(false);
		} else {
			countLabel.setVisible(true);
			background.setVisible(true);
		}
		// Counts above 99 display as "99", so 150 shows 99. A negative count still sets its text,
		// such as "-3", but stays hidden by the branch above.
		if (supper > 99)
			countLabel.setText("99");
		else
			countLabel.setText("" + supper);
	}
}
