/*
 * Shows a chat message either as an emoticon image, when the text equals a name in
 * ChatDialog.emoticonNames, or otherwise as a TextBubble.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ui.listeners.ChatDialog;

public class MessageBubble extends Group {
	private boolean checkCode = true;
	private Image emoti;
	private TextBubble textBubble;

	public MessageBubble(String msg, String gameId, String nickname) {
		for (int i = 0; i < ChatDialog.emoticonNames.length; i++) {
			if (ChatDialog.emoticonNames[i].equals(msg)) {
				Image emotimg = new Image(Assets.instance.skin.getDrawable(ChatDialog.emoticonNames[i]));
				this.emoti = emotimg;
				this.emoti.setScale(0.8f);
				this.emoti.setOrigin(Align.center);

				// Pop-in effect: grow from 0.8 to full size in 0.2 s, then return to 0.8 in 0.1 s.
				this.emoti.addAction(
						Actions.sequence(Actions.scaleTo(1f, 1f, 0.2f), Actions.scaleTo(0.8f, 0.8f, 0.1f)));
				addActor(this.emoti);
				// The loop keeps going after a match, so a name listed twice adds two images; the
				// flag only suppresses the text bubble.
				this.checkCode = false;
			}
		}

		if (this.checkCode) {
			this.textBubble = new TextBubble(msg, 0.7f, 300, nickname);
			this.textBubble.setPosition(30, 30);
			addActor(this.textBubble);
		}

	}
}
