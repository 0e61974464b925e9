/*
 * Click handler that calls cancelInput on whichever of the controller's two side panels reports
 * itself selected, checking xiuPanel first; if neither is selected, the click does nothing beyond
 * the base ClickListener handling.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CancelBetListener extends ClickListener {

    final BetPanel panel;

    CancelBetListener(BetPanel betpanel) {
        panel = betpanel;
	}

    @Override
    public void clicked(InputEvent inputevent, float f, float f1) {
        super.clicked(inputevent, f, f1);
        if(panel.controller.xiuPanel.isSelected())
			panel.controller.xiuPanel.cancelInput();
		else
		if(panel.controller.taiPanel.isSelected())
			panel.controller.taiPanel.cancelInput();
	}
}
