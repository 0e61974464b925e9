/*
 * Click handler that sets the selected side panel's amount to 0, checking xiuPanel's isSelected
 * first; it does nothing when neither panel reports being selected.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ZeroBetAmountListener extends ClickListener {

    final BetPanel panel;

    ZeroBetAmountListener(BetPanel betpanel) {
        panel = betpanel;
	}

    @Override
    public void clicked(InputEvent inputevent, float f, float f1) {
        super.clicked(inputevent, f, f1);
        if(panel.controller.xiuPanel.isSelected())
			panel.controller.xiuPanel.setAmount(0L);
		else
		if(panel.controller.taiPanel.isSelected())
			panel.controller.taiPanel.setAmount(0L);
	}
}
