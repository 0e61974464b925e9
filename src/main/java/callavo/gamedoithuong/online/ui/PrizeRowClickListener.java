/*
 * Click listener for a PrizeRow action button: after the base ClickListener handling, it sends a
 * request through ScreenTransitionGame.NetworkSender, built by RequestFactory.buildSetRoomMode
 * from the prize id given at construction.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;

class PrizeRowClickListener extends ClickListener {
  final PrizeRow prizeRow;
  final int prizeId;

  PrizeRowClickListener(PrizeRow prizeRow, int i) {
    this.prizeRow = prizeRow;
    this.prizeId = i;
  }

  public void clicked(InputEvent inputEvent, float f, float f2) {
    super.clicked(inputEvent, f, f2);
    ScreenTransitionGame.NetworkSender.send(RequestFactory.buildSetRoomMode(this.prizeId));
  }
}
