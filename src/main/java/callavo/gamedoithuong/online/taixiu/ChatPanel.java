/*
 * In-game chat panel built as a scene2d Group. The constructor lays out a backdrop, a close
 * button, an input strip, an emoji toggle, a text field and a hidden emoji bar, and it starts the
 * group shrunk to scale 0.05. setOpen records the direction and raises the animating flag; each
 * draw then advances updateAnimation one step, moving chatTable along a parabola while growing or
 * shrinking the group until a stop condition clears the flag. refresh rebuilds the message rows
 * from the messages list into a lazily created scroll pane and scrolls it to the bottom.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ui.ChatBubble;
import callavo.gamedoithuong.online.ui.ScrollContainer;
import callavo.gamedoithuong.online.ui.TableBackdrop2;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * bang chat ingame
 * 
 */
public class ChatPanel extends Group {

	/**
	 * This is the x position of chatTable during the animation; the arc's y value is computed from
	 * it.
	 */
	private float slideX;
	private ScrollPane messageScrollPane;
	private Table messageTable;
	private Table chatTable;

	private boolean open = false;
	private float slideSpeed = 8.0F;
	private float slideAcceleration = 2.0F;
	private boolean animating = false;
	/**
	 * This is the scale tracked by the animation, stepped by 0.07 per frame. It starts at 0.2
	 * while the group itself sits at 0.05.
	 */
	private float panelScale = 0.2F;
	/**
	 * The arc is y = -300·x²/45² + 600·x/45, so it peaks at y = 300 when x = 45 and comes back to
	 * 0 at x = 90.
	 */
	private float arcMidpoint = 45F;
	private float arcHeight = 300F;
	/**
	 * refresh reads this list in order and turns each bubble into one table row, so a bubble added
	 * here does not show until refresh runs.
	 */
	public LinkedList<ChatBubble> messages = new LinkedList<ChatBubble>();
	Image emojiBackground;
	ScrollPane emojiScrollPane;
	public String emojiNames[];
	private TableBackdrop2 emojiGrid;

	public ChatPanel() {
		Image transparentImage = new Image(Assets
				.getPatchDrawable("tranferent"));
		transparentImage.setWidth(540F);
		transparentImage.setHeight(750F);
		transparentImage.setPosition(90F, -420F);
		addActor(transparentImage);
		emojiNames = new String[7];
		// Each emoji name is the wdc-emo string followed by a suffix from 1 to 7; for example,
		// index 0 gets suffix 1.
		for (int i = 1; i <= emojiNames.length; i++) {
			emojiNames[i - 1] = (new StringBuilder()).append(
					Assets.getString("wdc-emo")).append(i).toString();
		}

		chatTable = new Table();
		emojiGrid = new TableBackdrop2(7);
		chatTable.addActor(emojiGrid);

		Image close = new Image(Assets.instance.skin.getDrawable("db-ic-close"));
		close.addListener(new ChatCloseListener(this));
		close.setPosition(423F, 646F);
		chatTable.addActor(close);

		Image chatArea = new Image(Assets.getPatchDrawable("db-tx-bgchat1"));
		chatArea.setWidth(450F);
		chatArea.setHeight(86F);
		chatArea.setPosition(6F, 6F);
		chatTable.addActor(chatArea);

		Image chatEmoji = new Image(Assets.instance.skin
				.getDrawable("db-chat-emo"));
		chatEmoji.addListener(new EmojiToggleListener(this, chatEmoji));
		chatEmoji.setScale(0.66F);
		chatEmoji.setOrigin(28F, 23F);
		chatEmoji.setPosition(375F, 16F);
		chatTable.addActor(chatEmoji);

		TextField.TextFieldStyle chatFieldStyle = new TextField.TextFieldStyle();
		chatFieldStyle.font = Assets.instance.getFont("roboto-font");
		chatFieldStyle.fontColor = new Color(-1);
		chatFieldStyle.cursor = Assets.instance.skin.newDrawable("text-cusor",
				Color.GREEN);
		chatFieldStyle.cursor.setMinWidth(2F);
		chatFieldStyle.messageFont = Assets.instance.getFont("roboto-font");
		chatFieldStyle.messageFontColor = new Color(2104985599);

		final TextField chatField = new TextField(null, chatFieldStyle);
		chatField.setMessageText(Assets.getString("wdc-nndc"));
		chatField
				.addListener(new ChatFieldFocusListener(this, chatField));
		chatField.setOnscreenKeyboard(new KeyboardShower(this));
		chatField.setWidth(357F);
		chatField.setHeight(74F);
		chatField.setPosition(23F, 12F);
		chatTable.addActor(chatField);

		// buildEmojiBar must run here, before any refresh call, because refresh uses the
		// emojiBackground and emojiScrollPane that it creates.
		buildEmojiBar(chatTable);
		emojiScrollPane.setVisible(false);
		addActor(chatTable);
		setOrigin(1);
		// The starting scale of 0.05 is the same value the closing animation ends on.
		setScale(0.05F);
		slideX = chatTable.getX();
	}

	public void refresh() {
		// messageTable and messageScrollPane are created on the first call and reused afterwards,
		// so the scroll pane is added to chatTable only once.
		if (messageTable == null)
			messageTable = new Table();
		messageTable.clear();
		messageTable.clearChildren();
		ChatBubble chatbubble;
		// Each row's height is the bubble's height plus 20, with a floor of 60; for example, a
		// bubble 25 high gets a 60 row and a bubble 80 high gets a 100 row.
		for (Iterator<ChatBubble> iterator = messages.iterator(); iterator
				.hasNext(); messageTable.row()) {
			chatbubble = iterator.next();
			messageTable
					.add(chatbubble)
					.height(
							chatbubble.getBubble().getHeight() + 20F > 60F ? chatbubble
									.getBubble().getHeight() + 20F : 60F)
					.width(423F).padTop(10F);
		}
		messageTable.add(new Label("", Assets.instance.skin, "roboto-font", new Color(-1))).height(60F).width(423F);
		messageTable.row();
		messageTable.add(new Label("", Assets.instance.skin, "roboto-font", new Color(-1))).height(60F).width(423F);
		messageTable.row();
		if (messageScrollPane == null) {
			messageScrollPane = new ScrollContainer(messageTable, Assets.instance.skin);
			messageScrollPane.setZIndex(1);
			messageScrollPane.setWidth(423F);
			messageScrollPane.setHeight(568F);
			messageScrollPane.setPosition(18F, 93F);
			chatTable.addActor(messageScrollPane);
		}
		// The layout call comes first so that the new content size is known when the pane scrolls
		// to the bottom at 1.0.
		messageScrollPane.layout();
		messageScrollPane.setScrollPercentY(1.0F);
		emojiBackground.setVisible(false);
		emojiScrollPane.setVisible(false);
	}

	private void buildEmojiBar(Table chattable) {
		emojiBackground = new Image(Assets.getPatchDrawable("db-chat-bg3"));
		emojiBackground.setWidth(450F);
		emojiBackground.setHeight(125F);
		emojiBackground.setPosition(6F, 87F);
		emojiBackground.setVisible(false);
		chattable.addActor(emojiBackground);
		Table table = new Table();
		table.padLeft(20F).padRight(20F).padBottom(20F);
		for (int i = 0; i < emojiNames.length; i++) {
			Image image = new Image(Assets.instance.skin.getDrawable(emojiNames[i]));
			image.setName(emojiNames[i]);
			image.setScale(0.8F);
			image.addListener(new ImageClickListener(this, image));
			table.add(image).width(110F).height(85F).padLeft(10F)
					.padRight(10F);
		}

		emojiScrollPane = new ScrollPane(table, Assets.instance.skin);
		emojiScrollPane.setWidth(450F);
		emojiScrollPane.setHeight(125F);
		emojiScrollPane.setPosition(6F, 87F);

		chattable.addActor(emojiScrollPane);
	}

	/**
	 * The animation advances once per drawn frame, after the children are drawn, so its pace
	 * follows the frame rate and it pauses while the panel is not drawn.
	 */
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		updateAnimation();
	}

	public void updateAnimation() {
		if (animating) {
			// move the panel along a parabolic arc while scaling it
			chatTable.setPosition(this.slideX, -this.arcHeight
					* (slideX * slideX)
					/ (arcMidpoint * arcMidpoint)
					+ 2.0F * arcHeight * slideX / arcMidpoint);
			
			// When opening from slideX 0 at speed 8, slideX goes 8 then 18 and the speed goes 10
			// then 12. The scale goes 0.27, 0.34 and so on, and it is held at 1 from step 12 on
			// (0.2 + 12·0.07 = 1.04).
			if (isOpen()) {
				slideX += slideSpeed;
				if (slideX < arcMidpoint)
					slideSpeed += slideAcceleration;
				else
					slideSpeed -= slideAcceleration;
				panelScale += 0.07F;
				setScale(panelScale);
				if (panelScale >= 1.0F)
					setScale(1F);
				// The arc's y drops below -360 once slideX passes about 112, which is past the
				// arc's far end at 90; that ends the opening.
				if (chatTable.getY() < -360F) {
					setScale(1F);
					animating = false;
				}
			} else {
				// Closing runs the arc backwards and stops once chatTable's x turns negative. It
				// then restores slideX 0, speed 8 and panelScale 0.2, so the next opening starts
				// from these values.
				slideX -= slideSpeed;
				if (slideX < arcMidpoint)
					slideSpeed -= slideAcceleration;
				else
					slideSpeed += slideAcceleration;
				panelScale -= 0.07F;
				setScale(panelScale);
				if (panelScale < 0.21F)
					setScale(0.05F);
				if (chatTable.getX() < 0.0F) {
					setScale(0.05F);
					slideX = 0.0F;
					slideSpeed = 8F;
					panelScale = 0.2F;
					animating = false;
				}
			}
		}
	}

	public void setAnimating(boolean flag) {
		animating = flag;
	}

	public boolean isOpen() {
		return open;
	}

	/**
	 * This only sets the direction and restarts stepping; slideX, slideSpeed and panelScale keep
	 * their current values.
	 */
	public void setOpen(boolean flag) {
		open = flag;
		setAnimating(true);
    }
}
