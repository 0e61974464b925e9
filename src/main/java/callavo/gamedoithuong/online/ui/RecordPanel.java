/*
 * Shows a paged list of invited users under a fixed header with three columns. Pages are requested
 * through the network sender, and showRecords rebuilds the list from each GetInviteInfoResponse;
 * the first response also creates the pager. The info button and hideOverlay open and close a
 * dimming overlay with a popup, and the popup's resting position above the screen is kept in step
 * by HidePopupTask.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.json.JsonException;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model2.GameUtils;
import callavo.gamedoithuong.online.response.GetInviteInfoResponse;
import callavo.gamedoithuong.online.response.UserInvitedResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import com.badlogic.gdx.utils.Align;

public class RecordPanel extends Group
{
  private Vector<UserInvitedResponse> records;
  private PagerGroup infoBar;
  private ScrollPane scrollPane;
  private Table recordTable;
  private LabeledButton infoButton;
  Image overlay;
  ConfirmDialog2 popup;

  public RecordPanel()
  {
    // Positions are absolute within the group: the header band, separators and column titles all
    // sit at y 610 over a background at 651,212.
    Image bg = new Image(Assets.getPatchDrawable("db-bgthe"));
    bg.setWidth(891.0f);
    bg.setHeight(426.0f);
    bg.setPosition(651.0f, 212.0f);
    addActor(bg);
    Image title = new Image(Assets.instance.skin.getDrawable("db-tx-bar"));
    title.setScale(0.73f);
    title.setPosition(651.0f, 610.0f);
    addActor(title);
    Image ed1 = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
    Image ed2 = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
    Image ed3 = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
    ed1.setPosition(870.0f, 610.0f);
    ed2.setPosition(1072.0f, 610.0f);
    ed3.setPosition(1281.0f, 610.0f);
    addActor(ed1);
    addActor(ed2);
    addActor(ed3);
    Label lbl1 = new Label(Assets.getString("p-tb-mgt-nc"), Assets.instance.skin, "roboto-font",
      new Color(-708253185));
    Label lbl2 = new Label(Assets.getString("p-tb-mgt-tg"), Assets.instance.skin, "roboto-font",
      new Color(-708253185));
    Label lbl3 = new Label(Assets.getString("p-tb-mgt-tt"), Assets.instance.skin, "roboto-font",
      new Color(-708253185));
    lbl1.setWidth(187.0f);
    lbl1.setHeight(79.0f);
    lbl2.setWidth(235.0f);
    lbl2.setHeight(79.0f);
    lbl3.setWidth(210.0f);
    lbl3.setHeight(79.0f);
    lbl1.setAlignment(Align.center);
    lbl2.setAlignment(Align.center);
    lbl3.setAlignment(Align.center);
    lbl1.setPosition(670.0f, 610.0f);
    lbl2.setPosition(860.0f, 610.0f);
    lbl3.setPosition(1072.0f, 610.0f);
    addActor(lbl1);
    addActor(lbl2);
    addActor(lbl3);
    this.infoButton = new LabeledButton(Assets.getString("p-tb-mgt-ntc"), "db-btn-13", 0.7f, -1);
    this.infoButton.addListener(new OpenOverlayListener(this));
    this.infoButton.setPosition(1340.0f, 626.0f);
    addActor(this.infoButton);
    // The overlay and popup are added after everything else so they draw on top, and the popup
    // starts hidden at design height, above the visible area.
    this.overlay = new Image(Assets.getPatchDrawable("blackbg"));
    this.overlay.setWidth(AppConfig.designWidth);
    this.overlay.setHeight(AppConfig.designHeight);
    this.overlay.setVisible(false);
    this.overlay.setPosition(0.0f, 0.0f);
    this.popup = new ConfirmDialog2(this);
    this.popup.setPosition(0.0f, AppConfig.designHeight);
    this.popup.setVisible(false);
    addActor(this.overlay);
    addActor(this.popup);
  }

  public void openLobby()
  {
    ScreenTransitionGame.NetworkSender.send(RequestFactory.buildSetRoomMode(0));
  }

  public void hideOverlay() {
    this.overlay.addAction(Actions.sequence(Actions.alpha(0.0f, 0.1f), Actions.run(new HidePopupTask(this))));
  }

  /**
   * infoBar is created only by showRecords, so calling this before the first response arrives
   * throws NullPointerException.
   */
  public void openHistory() {
    ScreenTransitionGame.NetworkSender.send(RequestFactory.buildGetRoomInfo(this.infoBar.getCurrentPage()));
  }

  /**
   * With zero total pages, the info button is hidden, and this method never shows it again.
   */
  public void showRecords(GetInviteInfoResponse invitedInfoResp)
  {
    if (invitedInfoResp.getTotalPages() == 0)
      this.infoButton.setVisible(false);
    // The pager is created only on the first call, so a later response with a different total page
    // count does not change it.
    if (this.infoBar == null) {
      this.infoBar = new PagerGroup(this, invitedInfoResp.getTotalPages());
      this.infoBar.setPosition(650.0f, 215.0f);
      addActor(this.infoBar);
    }
    this.records = invitedInfoResp.getData();
    // Removal runs as an action on the next act, so the old table disappears a frame later rather
    // than immediately.
    if (this.recordTable != null)
      this.recordTable.addAction(Actions.removeActor());
    this.recordTable = new Table();
    for (int i = 0; i < this.records.size(); i++)
      try {
        UserInvitedResponse e = this.records.get(i);
        Date dt = new Date();
        // The expected text looks like 2020-01-31 14:05:00. If parsing fails, dt keeps its initial
        // value, the current time, and the row is still added.
        SimpleDateFormat xdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
          dt = xdf.parse(e.getTime());
        } catch (ParseException e1) {
          e1.printStackTrace();
        }
        String date = GameUtils.formatDate(dt);
        String time = GameUtils.formatTime(dt);
        PrizeRow pr1 = new PrizeRow(i, e.getUsername(), date, time, e.getStatus(), e.getId());
        this.recordTable.add(pr1).width(890.0f).height(70.0f).align(Align.top);
        this.recordTable.row();
      } catch (JsonException e1) {
        e1.printStackTrace();
      }
    if (this.scrollPane != null)
      this.scrollPane.addAction(Actions.removeActor());
    // Each call adds a new wrapper at 651,260, sized 890 by 350, with the scroll pane aligned to
    // its top.
    this.scrollPane = new ScrollPane(this.recordTable, Assets.instance.skin);
    Table recordWrapper = new Table();
    recordWrapper.setPosition(651.0f, 260.0f);
    recordWrapper.setWidth(890.0f);
    recordWrapper.setHeight(350.0f);
    recordWrapper.add(this.scrollPane).expand().align(Align.top);
    addActor(recordWrapper);
  }
}
