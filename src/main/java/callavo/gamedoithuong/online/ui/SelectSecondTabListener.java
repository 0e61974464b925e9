/*
 * Selects the second tab; 0.5 of the 700-pixel scroll range (the 1050-wide strip minus the
 * 350-wide viewport) is x 350, the start of the middle column.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SelectSecondTabListener extends ClickListener {
  final JackpotPanel panel;

  SelectSecondTabListener(JackpotPanel panel) {
    this.panel = panel;
  }

  public void clicked(InputEvent inputEvent, float f, float f2) {
    super.clicked(inputEvent, f, f2);
    this.panel.tabFirst.setFlipped(false);
    this.panel.tabSecond.setFlipped(true);
    this.panel.tabThird.setFlipped(false);
    this.panel.scrollPane.setScrollPercentX(0.5f);
  }
}
