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
	            // A allowCashTransfer of "1" with an empty allowCashTransferMessage opens
	            // TabbedLobbyScreen; a non-empty name is shown as a toast instead. Exceptions,
	            // including one from a null field, are printed and the click is dropped.
	            if (GameConfig.allowCashTransfer.equals("1") && GameConfig.allowCashTransferMessage.equals("")) {
	                owner.gameApp.showScreen(new TabbedLobbyScreen(owner.gameApp));
	            } else if (GameConfig.allowCashTransfer.equals("1") && !GameConfig.allowCashTransferMessage.equals("")) {
	                owner.showToast(GameConfig.allowCashTransferMessage, 100, 770, true);
	            }
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }
	}
