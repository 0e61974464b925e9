/*
 * Handles a click on the 1/4 button: it plays a short press animation, shows the slider bar if the
 * panel enables it, and asks the panel to set a quarter of the maximum.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class QuarterBetListener extends ClickListener
{
  final BetPanel betPanel;

  QuarterBetListener(BetPanel betPanel)
  {
    this.betPanel = betPanel;
  }

  @Override
  public void clicked(InputEvent event, float x, float y)
  {
    super.clicked(event, x, y);
    // Scaling to 0.87 and back over 0.1 s in total pivots on this origin, giving a press effect
    // centred on the button.
    betPanel.quarterButton.setOrigin(62.0F, 34.0F);
    betPanel.quarterButton.addAction(Actions.sequence(Actions.scaleTo(0.87F, 0.87F, 0.05F), Actions.scaleTo(1.0F, 1.0F, 0.05F)));
    if (betPanel.sliderEnabled)
      betPanel.slider.getBar().setVisible(true);
    betPanel.setQuarter();
  }
}
