/*
 * Keypad "0" button handler: it pulses digit0Button around (65,30), then appends "0" to the side
 * panel that is the controller's selectedSide, checking xiu first; with neither side selected,
 * only the pulse runs.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SideZeroBetListener extends ClickListener {

    final BetPanel panel;

    SideZeroBetListener(BetPanel betpanel) {
        panel = betpanel;
	}

    @Override
    public void clicked(InputEvent inputevent, float f, float f1) {
        super.clicked(inputevent, f, f1);
        panel.digit0Button.setOrigin(65F, 30F);
        panel.digit0Button.addAction(Actions.parallel(Actions.scaleTo(0.8F, 0.8F, 0.05F), Actions.sequence(Actions.delay(0.05F), Actions.scaleTo(1.0F, 1.0F, 0.05F))));
        // Here the selection comes from controller.selectedSide by reference, whereas
        // ZeroBetAmountListener asks each panel's isSelected.
        if(panel.controller.selectedSide == panel.controller.xiuSide)
			panel.controller.xiuPanel.appendDigit("0");
		else
		if(panel.controller.selectedSide == panel.controller.taiSide)
			panel.controller.taiPanel.appendDigit("0");
	}
}
