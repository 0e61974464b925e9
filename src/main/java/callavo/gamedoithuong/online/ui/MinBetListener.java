/*
 * Handles a click on the MIN button: it plays a press animation, optionally shows the slider bar,
 * and then calls refresh, which resets the chosen amount, readout and slider to the floor.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MinBetListener extends ClickListener
{
  final BetPanel betPanel;

  MinBetListener(BetPanel betPanel)
  {
    this.betPanel = betPanel;
  }

  @Override
  public void clicked(InputEvent event, float x, float y)
  {
    super.clicked(event, x, y);
    // Setting the origin first makes the 0.87 squeeze and restore scale about this point rather
    // than the corner.
    betPanel.minButton.setOrigin(62.0F, 34.0F);
    betPanel.minButton.addAction(Actions.sequence(Actions.scaleTo(0.87F, 0.87F, 0.05F), Actions.scaleTo(1.0F, 1.0F, 0.05F)));
    if (betPanel.sliderEnabled)
      betPanel.slider.getBar().setVisible(true);
    betPanel.refresh();
  }
}
