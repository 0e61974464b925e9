/*
 * Click handler for the chat emoji icon: it pulses the icon, then shows or hides ChatPanel's emoji
 * scroll pane and its background together, using the scroll pane's current visibility to decide
 * which.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class EmojiToggleListener extends ClickListener {

    final ChatPanel chatPanel;
    final Image image;
    
    EmojiToggleListener(ChatPanel chatpanel, Image image1) {
        chatPanel = chatpanel;
        image = image1;
	}

    @Override
    public void clicked(InputEvent inputevent, float f, float f1) {
        super.clicked(inputevent, f, f1);
        // The pulse goes from the icon's resting scale of 0.66 down to 0.6 and back, pivoting on
        // the same point (28,23) that ChatPanel sets.
        image.setOrigin(28F, 23F);
        image.addAction(Actions.parallel(Actions.scaleTo(0.6F, 0.6F, 0.05F), Actions.sequence(Actions.delay(0.05F), Actions.scaleTo(0.66F, 0.66F, 0.05F))));
       
        if(chatPanel.emojiScrollPane.isVisible())
        {
            chatPanel.emojiScrollPane.setVisible(false);
            chatPanel.emojiBackground.setVisible(false);
        } else
        {
            chatPanel.emojiScrollPane.setVisible(true);
            chatPanel.emojiBackground.setVisible(true);
            // The background is brought to the front first and the pane second, so the emoji
            // images are drawn above their backdrop and above chatTable's other children.
            chatPanel.emojiBackground.toFront();
            chatPanel.emojiScrollPane.toFront();
        }
	}
}
