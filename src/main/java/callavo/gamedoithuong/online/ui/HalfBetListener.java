/*
 * Handles a click on the 1/2 button: it plays a short press animation, shows the slider bar when
 * the panel allows it, and asks the panel to jump to half of the maximum.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HalfBetListener extends ClickListener
{
  final BetPanel betPanel;

  HalfBetListener(BetPanel betPanel)
  {
    this.betPanel = betPanel;
  }

  @Override
  public void clicked(InputEvent event, float x, float y)
  {
    super.clicked(event, x, y);
    // With the origin at 62,34, the scale down to 0.87 and back (0.05 s each way) shrinks around
    // that point instead of the bottom-left corner.
    betPanel.halfButton.setOrigin(62.0F, 34.0F);
    betPanel.halfButton.addAction(Actions.sequence(Actions.scaleTo(0.87F, 0.87F, 0.05F), Actions.scaleTo(1.0F, 1.0F, 0.05F)));
    if (betPanel.sliderEnabled)
      betPanel.slider.getBar().setVisible(true);
    betPanel.setHalf();
  }
}
