package callavo.gamedoithuong.online.lobby;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.listeners.TabbedLobbyScreen;
import callavo.gamedoithuong.online.model2.GameConfig;

class CardPopupClick extends ClickListener {
	    final LobbyScreen owner;

	    CardPopupClick(LobbyScreen owner) {
	        this.owner = owner;
	    }

	    @Override
	    public void clicked(InputEvent event, float x, float y) {
	        try {
	            // A player5Score of "1" with an empty player5Name opens TabbedLobbyScreen; a
	            // non-empty name is shown as a toast instead. Exceptions, including one from a
	            // null field, are printed and the click is dropped.
	            if (GameConfig.player5Score.equals("1") && GameConfig.player5Name.equals("")) {
	                owner.gameApp.showScreen(new TabbedLobbyScreen(owner.gameApp));
	            } else if (GameConfig.player5Score.equals("1") && !GameConfig.player5Name.equals("")) {
	                owner.showToast(GameConfig.player5Name, 100, 770, true);
	            }
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }
	}
