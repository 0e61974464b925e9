/*
 * Handles a click on the 3/4 button: it animates a press, shows the slider bar if the panel
 * enables it, and asks the panel for three quarters of the maximum, which setThreeQuarters applies
 * only when that exceeds the floor.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ThreeQuarterBetListener extends ClickListener
{
  final BetPanel betPanel;

  ThreeQuarterBetListener(BetPanel betPanel)
  {
    this.betPanel = betPanel;
  }

  @Override
  public void clicked(InputEvent event, float x, float y)
  {
    super.clicked(event, x, y);
    // The origin set here is the pivot for the 0.87 scale-down and restore.
    betPanel.threeQuarterButton.setOrigin(62.0F, 34.0F);
    betPanel.threeQuarterButton.addAction(Actions.sequence(Actions.scaleTo(0.87F, 0.87F, 0.05F), Actions.scaleTo(1.0F, 1.0F, 0.05F)));
    if (betPanel.sliderEnabled)
      betPanel.slider.getBar().setVisible(true);
    betPanel.setThreeQuarters();
  }
}
