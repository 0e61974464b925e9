/*
 * Builds a chat bubble: a label with colour markup over a nine-patch background sized to the label
 * plus padding. Each constructor measures the label's preferred width, caps it, enables wrapping,
 * then sizes the background from the label and centers the label inside it. The width and height
 * overrides keep their own fields, which the constructors set to the background's size, so
 * getWidth and getHeight report the bubble's extent.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameConfig;

public class TextBubble extends Group {

	private float height = 0;
	private float width = 0;
	private String defaultColor = "#d9d1e3";

	private Label label;
	private Image bubble;

	/**
	 * Sets only the reported size, 150 by 78, and adds no children.
	 */
	public TextBubble() {
		this.setHeight(78);
		this.setWidth(150);
	}

	public TextBubble(String text, String color) {

		Skin skin = Assets.instance.skin;
		// markupEnabled is set on the skin font's shared data, so every label using default-font
		// also parses markup.
		skin.get("default-font", BitmapFont.class).getData().markupEnabled = true;
		String msgColor = color.equals("") ? defaultColor : color;
		// With the default colour, the text becomes "[#d9d1e3ff]text"; the trailing ff is full
		// alpha.
		label = new Label("[" + msgColor + "ff]" + text, skin);

		// Caps the width at 638: a preferred width of 800 gives a 638-wide label and a 678-wide
		// bubble, with 20 of padding on each side. The height is read after wrapping is on, so
		// long text gets a taller bubble.
		label.setWidth(label.getPrefWidth() > 638 ? 638 : label.getPrefWidth());
		label.setHeight(label.getPrefHeight());

		label.setWrap(true);

		bubble = new Image(Assets.getPatchDrawable("db-chat-bg5"));
		bubble.setWidth(label.getWidth() + 40);
		bubble.setHeight(label.getPrefHeight() + 40);

		label.setPosition(bubble.getWidth() / 2f - label.getWidth() / 2f,
				bubble.getHeight() / 2f - label.getHeight() / 2f);
		addActor(bubble);
		addActor(label);

		setHeight(bubble.getHeight());
		setWidth(bubble.getWidth());
	}

	public TextBubble(String msg, float fontScale, int maxWidth, String color) {
		Skin skin = Assets.instance.skin;
		skin.get("default-font", BitmapFont.class).getData().markupEnabled = true;
		String msgColor = color.equals("") ? defaultColor : color;
		label = new Label("[" + msgColor + "ff]" + msg, skin);

		// Same layout as above, with a 390 cap and 30 of padding on each side.
		label.setWidth(label.getPrefWidth() > 390 ? 390 : label.getPrefWidth());

		label.setHeight(label.getPrefHeight());

		label.setWrap(true);

		bubble = new Image(Assets.getPatchDrawable("db-chatingame-bg"));
		bubble.setWidth(label.getWidth() + 60);
		bubble.setHeight(label.getPrefHeight() + 60);

		label.setPosition(bubble.getWidth() / 2f - label.getWidth() / 2f,
				bubble.getHeight() / 2f - label.getHeight() / 2f);
		addActor(bubble);
		addActor(label);

		setHeight(bubble.getHeight());
		setWidth(bubble.getWidth());
	}

	public TextBubble(String msg, float fontScale, long gameId, int maxWidth, String color) {
		Skin skin = Assets.instance.skin;
		skin.get("default-font", BitmapFont.class).getData().markupEnabled = true;
		String msgColor = color.equals("") ? defaultColor : color;

		label = new Label("[" + msgColor + "ff]" + msg, skin);
		// A message whose gameId matches roomDetails.userId aligns right, unless it is wider than
		// maxWidth and will wrap; all others align left.
		if (gameId == GameConfig.roomDetails.userId) {
			if (label.getPrefWidth() > maxWidth) {
				label.setAlignment(Align.left);
			} else {
				label.setAlignment(Align.right);
			}
		} else {
			label.setAlignment(Align.left);
		}

		label.setWidth(label.getPrefWidth() > maxWidth ? maxWidth : label.getPrefWidth());
		label.setHeight(label.getPrefHeight());

		// The width is measured at scale 1, while the bubble height is read after the scale and
		// wrap are applied.
		label.setFontScale(fontScale);
		label.setWrap(true);

		bubble = new Image(Assets.getPatchDrawable("tranferent"));
		bubble.setWidth(label.getWidth() + 10);
		bubble.setHeight(label.getPrefHeight() + 10);

		label.setPosition(bubble.getWidth() / 2f - label.getWidth() / 2f,
				bubble.getHeight() / 2f - label.getHeight() / 2f);
		addActor(bubble);
		addActor(label);

		setHeight(bubble.getHeight());
		setWidth(bubble.getWidth());
	}

	public TextBubble(String msg, float fontScale, long gameId, int maxWidth) {
		Skin skin = Assets.instance.skin;
		skin.get("default-font", BitmapFont.class).getData().markupEnabled = true;

		Label label = new Label(msg, skin);
		if (gameId == GameConfig.roomDetails.userId) {
			if (label.getPrefWidth() > maxWidth) {
				label.setAlignment(Align.left);
			} else {
				label.setAlignment(Align.right);
			}
		} else {
			label.setAlignment(Align.left);
		}

		label.setWidth(label.getPrefWidth() > maxWidth ? maxWidth : label.getPrefWidth());
		label.setHeight(label.getPrefHeight());

		label.setFontScale(fontScale);
		label.setWrap(true);

		// Background with 5 units of padding on each side, as in the constructor above.
		bubble = new Image(Assets.getPatchDrawable("tranferent"));
		bubble.setWidth(label.getWidth() + 10);
		bubble.setHeight(label.getPrefHeight() + 10);

		label.setPosition(bubble.getWidth() / 2f - label.getWidth() / 2f,
				bubble.getHeight() / 2f - label.getHeight() / 2f);
		addActor(bubble);
		addActor(label);

		setHeight(bubble.getHeight());
		setWidth(bubble.getWidth());
	}

	/**
	 * These overrides read and write only their own fields; the actor's own size fields are left
	 * unchanged.
	 */
	@Override
	public float getHeight() {
		return height;
	}

	@Override
	public void setHeight(float height) {
		this.height = height;
	}

	@Override
	public float getWidth() {
		return width;
	}

	@Override
	public void setWidth(float width) {
		this.width = width;
	}
}
