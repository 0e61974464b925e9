package callavo.gamedoithuong.online.lobby;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model2.GameConfig;

class PopupClick extends ClickListener {
	    final LobbyScreen owner;

	    PopupClick(LobbyScreen owner) {
	        this.owner = owner;
	    }

	    @Override
	    public void clicked(InputEvent event, float x, float y) {
	        // Acts only when allowAdvanceCash is "1". An empty allowAdvanceCashMessage opens the
	        // table panel; any other name is shown as a toast.
	        if (GameConfig.allowAdvanceCash.equals("1") && GameConfig.allowAdvanceCashMessage.equals("")) {
	            owner.tablePanel.show(true, true);
	        } else if (GameConfig.allowAdvanceCash.equals("1") && !GameConfig.allowAdvanceCashMessage.equals("")) {
	            owner.showToast(GameConfig.allowAdvanceCashMessage, 100, 770, true);
	        }
	    }
	}
