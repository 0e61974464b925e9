/*
 * Advances the session-history paging by one. It finds the selected button's number, requests the
 * next page for the last session, selects the following button, and scrolls the strip once the
 * page is 7 or more.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;

class PageListListener extends ClickListener {

  final TaiXiuHistoryPanel owner;

  PageListListener(TaiXiuHistoryPanel owner) {
    this.owner = owner;
  }

  public void clicked(InputEvent event, float x, float y) {
    super.clicked(event, x, y);

    // Stays 1 when no button is selected, so the click then moves to page 2.
    int selectedPage = 1;
    for (int i = 0; i < owner.sessionCount; i++) {
      if (owner.sessionButtons.get(i).isSelected()) {
        selectedPage = owner.sessionButtons.get(i).value;
      }

      // Buttons are cleared only while the selected number is below sessionCount. Once the last
      // page is found selected, that button and later ones keep their state and nothing is sent.
      if (selectedPage < owner.sessionCount) {
        owner.sessionButtons.get(i).setSelected(false, owner.sessionButtons.get(i).value);
      }
    }

    // request and select the page after the currently selected one
    if (selectedPage < owner.sessionCount) {
      ScreenTransitionGame.NetworkSender.send(
              RequestFactory.buildBetDetail(9, 0, 0, 1, owner.lastSessionId, selectedPage + 1));
    }

    if (selectedPage < owner.sessionCount) {
      owner.sessionButtons.get(selectedPage).setSelected(true, selectedPage + 1);
    }

    // keep the selected page button visible in the scroll pane
    if (selectedPage >= 7) {
      // With sessionCount 12 and page 8 this gives (8 - 6) * (1 / 4) = 0.5.
      owner.sessionScroll.setScrollPercentX((selectedPage - 6) * (1 / ((float) owner.sessionCount - 8)));
    }
  }
}
