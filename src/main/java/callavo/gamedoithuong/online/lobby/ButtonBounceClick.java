/*
 * Click handler for a lobby button: it plays a short shrink-and-restore bounce on the owner's
 * highlightGroup, then, gated by GameConfig.allowAward, either switches the app to a new
 * HistoryScreen or shows a toast.
 */
package callavo.gamedoithuong.online.lobby;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.listeners.HistoryScreen;
import callavo.gamedoithuong.online.model2.GameConfig;

class ButtonBounceClick extends ClickListener {
        final LobbyScreen owner;

        ButtonBounceClick(LobbyScreen owner) {
            this.owner = owner;
        }

        @Override
        public void clicked(InputEvent event, float x, float y) {
            try {
                // Alignment 1 is the centre in libGDX, so the 0.95 scale shrinks the group toward
                // its middle rather than its bottom-left corner.
                owner.highlightGroup.setOrigin(1);
                owner.highlightGroup.addAction(Actions.sequence(
                        Actions.scaleTo(0.95f, 0.95f, 0.04f),
                        Actions.scaleTo(1.0f, 1.0f, 0.03f)
                ));
                // Only a allowAward of "1" does anything. An empty allowAwardMessage opens
                // HistoryScreen; any other name is shown as a toast.
                if (GameConfig.allowAward.equals("1") && GameConfig.allowAwardMessage.equals("")) {
                    owner.gameApp.showScreen(new HistoryScreen(owner.gameApp));
                } else if (GameConfig.allowAward.equals("1") && !GameConfig.allowAwardMessage.equals("")) {
                    owner.showToast(GameConfig.allowAwardMessage, 100, 770, true);
                }
            } catch (Exception e) {
                // Any exception, such as one from a null allowAward or allowAwardMessage, is
                // printed and the click ends there; the bounce has already been queued by then.
                e.printStackTrace();
            }
        }
    }
