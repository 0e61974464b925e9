/*
 * Keypad "000" button handler: it pulses dotButton around (65,30), then appends "000" to the side
 * panel that is the controller's selectedSide, checking xiu first; with neither side selected,
 * only the pulse runs.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SideTripleZeroBetListener extends ClickListener {

    final BetPanel panel;

    SideTripleZeroBetListener(BetPanel betpanel) {
        panel = betpanel;
	}

    @Override
    public void clicked(InputEvent inputevent, float f, float f1) {
        super.clicked(inputevent, f, f1);
        panel.dotButton.setOrigin(65F, 30F);
        panel.dotButton.addAction(Actions.parallel(Actions.scaleTo(0.8F, 0.8F, 0.05F), Actions.sequence(Actions.delay(0.05F), Actions.scaleTo(1.0F, 1.0F, 0.05F))));
        // Here the selection comes from controller.selectedSide by reference, whereas
        // ZeroBetAmountListener asks each panel's isSelected.
        if(panel.controller.selectedSide == panel.controller.xiuSide)
			panel.controller.xiuPanel.appendDigit("000");
		else
		if(panel.controller.selectedSide == panel.controller.taiSide)
			panel.controller.taiPanel.appendDigit("000");
	}
}
