/*
 * Scrolling ticker built from a background, a left icon and a ScrollPane holding one markup label.
 * draw moves the label left each frame and wraps it back to the right. toMarkup converts the
 * incoming text to libGDX colour markup before the label is made, and style picks one of three
 * widths.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MarqueeLabel extends Group {
	private Label label;
	private ScrollPane scrollPane;
	private int scrollSpeed = 5;
	private HashMap<String, String> regex = new HashMap<String, String>();
	private String super1 = "";

	public MarqueeLabel(String text, int style) {
		Image background = new Image(Assets.getPatchDrawable("nhiemvu-background"));
		background.setHeight(50);
		background.setPosition(33, 0);
		addActor(background);
		Skin skin = Assets.instance.skin;
		// Turns on markup for the skin's shared default font, which affects every label that draws
		// with that font, not just this one.
		skin.get("default-font", BitmapFont.class).getData().markupEnabled = true;
		label = new Label(toMarkup(text), skin);
		label.setAlignment(Align.center);
		// The label starts at x 1600, to the right, so the text scrolls in from that side.
		label.setPosition(1600f, 0);
		label.setFontScale(0.9f);
		Table table = new Table();
		// The table cell is fixed at the label's preferred width so long text is laid out on one
		// line.
		table.add(label).width(label.getPrefWidth());
		scrollPane = new ScrollPane(table, Assets.instance.skin);
		scrollPane.setTouchable(Touchable.disabled);
		scrollPane.setHeight(40);
		scrollPane.setPosition(57, 5);
		addActor(scrollPane);
		Image icon = new Image(Assets.instance.skin.getDrawable("nhiemvu1"));
		icon.setPosition(0, 0);
		addActor(icon);
		// Any style other than 1, 2 or 3 leaves the background and the pane at their default
		// widths.
		switch (style) {
		case 1:
			background.setWidth(940);
			scrollPane.setWidth(900);
			break;
		case 2:
			background.setWidth(1272);
			scrollPane.setWidth(1230);
			break;
		case 3:
			background.setWidth(1450);
			scrollPane.setWidth(1408);
			break;
		}
	}

	/**
	 * Each [colour]text[/] segment is rewritten as [colour + "ff"]text and appended to super1, so
	 * "[#ff8800]Win[/]" gives "[#ff8800ff]Win". Text outside such segments is not copied. If no
	 * segment matches, the whole line gets the default colour prefix instead.
	 */
	public String toMarkup(String line) {
		boolean nomark = true;
		try {
			Pattern pattern = Pattern.compile("\\[([^\\]]+)\\](.+?)\\[\\/\\]");
			Matcher matcher = pattern.matcher(line);
			while (matcher.find()) {
				super1 += "[" + matcher.group(1) + "ff]" + matcher.group(2);
				nomark = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (nomark)
			super1 = "[#d0bcf1ff]" + line;
		return super1;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Scrolling is driven from draw, so the speed is per rendered frame.
		super.draw(batch, parentAlpha);
		scrollStep();
	}

	/**
	 * Moves the label 5 units left per call. Once x falls below minus (preferred width + 100), for
	 * example below -500 for a 400-wide label, it jumps back to 1600.
	 */
	public void scrollStep() {
		if (label.getX() < -label.getPrefWidth() - 100) {
			label.setPosition(1600, 0);
		} else {
			label.setPosition(label.getX() - scrollSpeed, 0);
		}
	}
}
