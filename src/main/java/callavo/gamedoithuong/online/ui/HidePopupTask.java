/*
 * Runs at the end of the overlay fade-out to hide the overlay and popup, and parks the popup at
 * design height, above the visible area, so the next open slides it down again.
 */
package callavo.gamedoithuong.online.ui;

import callavo.gamedoithuong.online.AppConfig;

class HidePopupTask
  implements Runnable
{
  final RecordPanel recordPanel;

  HidePopupTask(RecordPanel recordPanel)
  {
    this.recordPanel = recordPanel;
  }

  @Override
  public void run()
  {
    recordPanel.overlay.setVisible(false);
    recordPanel.popup.setVisible(false);
    recordPanel.popup.setPosition(0.0f, AppConfig.designHeight);
  }
}
