/*
 * Runnable that centers the room view's scroll pane horizontally, then sends one reset-state
 * request followed by four room-detail requests, in fixed order, through the shared network
 * sender.
 */
package callavo.gamedoithuong.online.listeners;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;

class PreloadTask implements Runnable {
     final HomeScreen homeScreen;

     PreloadTask(HomeScreen homeScreen) {
          super();
          this.homeScreen = homeScreen;
     }

     @Override
     public void run() {
          // 0.5 puts the horizontal scroll at the midpoint of its range, between 0 for the start
          // and 1 for the end.
          this.homeScreen.roomView.getScrollPane().setScrollPercentX(0.5f);
          ScreenTransitionGame.NetworkSender.send(RequestFactory.buildResetState());
          ScreenTransitionGame.NetworkSender.send(RequestFactory.buildRoomDetailTwo(15L, 2, 0, ""));
          ScreenTransitionGame.NetworkSender.send(RequestFactory.buildRoomDetailText(8L, 2, 0, ""));
          ScreenTransitionGame.NetworkSender.send(RequestFactory.buildRoomDetailThree(11L, 2, 0, ""));
          ScreenTransitionGame.NetworkSender.send(RequestFactory.buildRoomDetail(2L, 2, 0));
     }
}
