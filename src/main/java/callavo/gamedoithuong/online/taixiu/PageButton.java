/*
 * Numbered page button built from two overlapping image-and-label pairs. setSelected shows one
 * pair, hides the other, writes the number into the visible label and stores it in value.
 * isSelected reads the selected image's visibility back.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;

public class PageButton extends Group {
	/**
	 * Page number last passed to setSelected; it starts at 0 and is the value the page listeners
	 * read and send.
	 */
	public int value;

	private Image selectedImage = new Image(Assets.instance.skin.getDrawable("taixiu-page-select"));
	private Image unselectedImage = new Image(Assets.instance.skin.getDrawable("taixiu-page-unselect"));
	private Label selectedLabel = new Label("-", Assets.instance.skin, "helvet-font", new Color(0x01000CFF));
	private Label unselectedLabel = new Label("-", Assets.instance.skin, "helvet-font", new Color(0x6A5687FF));

	public PageButton() {
		selectedLabel.setAlignment(Align.center);
		unselectedLabel.setAlignment(Align.center);

		selectedLabel.setWidth(34);
		selectedLabel.setHeight(40);

		unselectedLabel.setWidth(34);
		unselectedLabel.setHeight(40);

		selectedLabel.setFontScale(0.6f);
		unselectedLabel.setFontScale(0.6f);

		selectedImage.setPosition(0, 3);
		unselectedImage.setPosition(0, 3);

		this.addActor(selectedImage);
		this.addActor(unselectedImage);
		this.addActor(selectedLabel);
		this.addActor(unselectedLabel);
	}

	/**
	 * Until setSelected is first called, both pairs are visible, so this returns true for a new
	 * button.
	 */
	public boolean isSelected() {
		return this.selectedImage.isVisible();
	}

	public void setSelected(boolean selected, int value) {
		if (selected) {
			selectedImage.setVisible(true);
			unselectedImage.setVisible(false);
			selectedLabel.setVisible(true);
			unselectedLabel.setVisible(false);
			// Only the shown label is updated, so the hidden one can still hold an older number.
			selectedLabel.setText(value + "");
		} else {
			selectedImage.setVisible(false);
			unselectedImage.setVisible(true);
			selectedLabel.setVisible(false);
			unselectedLabel.setVisible(true);
			unselectedLabel.setText(value + "");
		}

		this.value = value;
	}
}
