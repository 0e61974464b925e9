/*
 * Opens the record panel's popup: the overlay is raised and faded from transparent to 70% alpha
 * over 0.3 s, and the popup is shown above it and slid into place.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OpenOverlayListener extends ClickListener
{
  final RecordPanel recordPanel;

  OpenOverlayListener(RecordPanel recordPanel)
  {
    this.recordPanel = recordPanel;
  }

  @Override
  public void clicked(InputEvent event, float x, float y)
  {
    super.clicked(event, x, y);
    // The overlay is raised before the popup, so the popup ends up drawn on top of the dimmed
    // backdrop.
    recordPanel.overlay.toFront();
    recordPanel.overlay.setVisible(true);
    recordPanel.overlay.addAction(Actions.sequence(Actions.alpha(0.0f), Actions.alpha(0.7f, 0.3f)));
    recordPanel.popup.setVisible(true);
    recordPanel.popup.toFront();
    Interpolation.Swing action = Interpolation.swing;
    // The popup rests at y = designHeight when hidden, so moving it to 0,0 with swing drops it in
    // from above with a slight overshoot.
    recordPanel.popup.addAction(Actions.moveTo(0.0f, 0.0f, 0.3f, action));
  }
}
