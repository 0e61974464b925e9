package callavo.gamedoithuong.online.lobby;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.MusicManager;
import callavo.gamedoithuong.online.model2.GameConfig;

/**
 * Pulses the image around the touch point, then opens listeners.LobbyScreen or shows a toast,
 * depending on the slot22 settings.
 */
class ImageScaleClick extends ClickListener {
	    final LobbyScreen owner;
	    final Image image;

	    ImageScaleClick(LobbyScreen owner, Image image) {
	        this.owner = owner;
	        this.image = image;
	    }

	    @Override
	    public void clicked(InputEvent event, float x, float y) {
	        super.clicked(event, x, y);
	        // Putting the origin at the touch point centres the scale pulse on where the user
	        // tapped.
	        image.setOrigin(x, y);
	        image.addAction(Actions.sequence(
	                Actions.scaleTo(0.8f, 0.8f, 0.05f),
	                Actions.scaleTo(1.0f, 1.0f, 0.05f)
	        ));
	        try {
	            // Nothing happens unless showRanking is "1". An empty name opens the screen, and
	            // any other name is shown as the toast text. A null field throws here, and the
	            // exception is only printed.
	            if (GameConfig.showRanking.equals("1") && GameConfig.showRankingMessage.equals("")) {
	                MusicManager.INSTANCE.playSoundForEvent(137);
	                owner.gameApp.showScreen(new callavo.gamedoithuong.online.listeners.LobbyScreen(owner.gameApp));
	            } else if (GameConfig.showRanking.equals("1") && !GameConfig.showRankingMessage.equals("")) {
	                owner.showToast(GameConfig.showRankingMessage, 100, 770, true);
	            }
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }
	}
