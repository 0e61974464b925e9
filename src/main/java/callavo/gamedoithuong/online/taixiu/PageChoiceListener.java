/*
 * Handles a click on one numbered page. Unless its page index is 1, it clears the selection of the
 * buttons up to that index, requests that page's bet detail for the last session, and marks the
 * clicked button selected.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;

class PageChoiceListener extends ClickListener {

  final TaiXiuHistoryPanel owner;
  final int page;
  final PageButton button;

  PageChoiceListener(TaiXiuHistoryPanel owner, int page, PageButton button) {
    this.owner = owner;
    this.page = page;
    this.button = button;
  }

  public void clicked(InputEvent event, float x, float y) {
    super.clicked(event, x, y);
    if (page != 1) {
      // With page 3, the buttons at indexes 0, 1 and 2 are cleared and keep their numbers.
      for (int i = 1; i <= page; i++) {
        owner.sessionButtons.get(i - 1).setSelected(false, owner.sessionButtons.get(i - 1).value);
      }

      ScreenTransitionGame.NetworkSender.send(
          RequestFactory.buildBetDetail(9, 0, 0, 1, owner.lastSessionId, button.value));

      button.setSelected(true, button.value);
    }
  }
}
