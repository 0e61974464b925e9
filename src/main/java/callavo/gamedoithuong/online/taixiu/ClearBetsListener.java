/*
 * Click handler that zeroes both side amounts, sets the placeholder text of each side according to
 * the selection and the gold amount, and toggles the panel between keypad and chip modes.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.Assets;

class ClearBetsListener extends ClickListener {

    final BetPanel panel;

    ClearBetsListener(BetPanel betpanel) {
        panel = betpanel;
	}

    @Override
    public void clicked(InputEvent inputevent, float f, float f1) {
        super.clicked(inputevent, f, f1);
        panel.controller.taiPanel.setAmount(0L);
        panel.controller.xiuPanel.setAmount(0L);
        // The side opposite the selected one shows "- - -" when the gold amount is non-zero and
        // the txmini-a-dc text otherwise. For example, with taiPanel selected and 0 gold, xiuPanel
        // gets the txmini-a-dc text.
        if(panel.controller.taiPanel.isSelected())
			if(panel.controller.gameState.getGoldAmount() != 0L)
				panel.controller.xiuPanel.setAmountText("- - -");
			else
				panel.controller.xiuPanel.setAmountText(Assets.getString("txmini-a-dc"));
        if(panel.controller.xiuPanel.isSelected())
			if(panel.controller.gameState.getGoldAmount() != 0L)
				panel.controller.taiPanel.setAmountText("- - -");
			else
				panel.controller.taiPanel.setAmountText(Assets.getString("txmini-a-dc"));
        if(!panel.controller.taiPanel.isSelected() && !panel.controller.xiuPanel.isSelected())
        {
        	panel.controller.xiuPanel.setAmountText(Assets.getString("txmini-a-dc"));
        	panel.controller.taiPanel.setAmountText(Assets.getString("txmini-a-dc"));
		}
		// Each click flips locked. A locked panel unlocks with setKeypadMode(true), an unlocked
		// one locks with setKeypadMode(false), and chipSelector is then open exactly when locked
		// is true.
		if(panel.locked)
        {
		    panel.locked = !panel.locked;
		    panel.setKeypadMode(true);
		} else
        {
			panel.locked = !panel.locked;
			panel.setKeypadMode(false);
       }
		panel.chipSelector.setOpen(panel.locked);
	}
}
