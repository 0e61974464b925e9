/*
 * Shows a player's spin history as a scrollable list of rows under fixed column headers, with a
 * loading indicator over it while data is fetched. The constructor draws the static header, frame,
 * column titles and dividers through buildLayout; setResultVisible toggles the indicator;
 * setRecords rebuilds the list from a Vector of MinigamePlayer records, one RecordRow each.
 * MiniGamePanel drives the order: it shows the indicator when the tab opens, then fills the
 * records and hides the indicator once the response arrives.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.response.MinigamePlayer;
import callavo.gamedoithuong.online.ui.LoadingIndicator;

import java.util.Iterator;
import java.util.Vector;
import com.badlogic.gdx.utils.Align;

public class HistoryPanel extends Group {

   public boolean visible = true;
   /**
    * Holds the current scroll pane as its only cell; setRecords empties and refills it on each
    * call.
    */
   Table recordTable;
   public boolean loaded;
   private LoadingIndicator resultPanel;
   private ScrollPane historyScroll;

   public HistoryPanel() {
      this.recordTable = new Table();
      this.loaded = false;
      // buildLayout is where resultPanel gets created, which setResultVisible relies on.
      this.buildLayout();
   }

   public void buildLayout() {
      this.resultPanel = new LoadingIndicator();
      Image header = Assets.getImage("minigame/tab-header");
      header.setPosition(604.0F - header.getWidth() / 2.0F, 941.0F);
      this.addActor(header);
      BorderFrame frame = new BorderFrame();
      frame.setScale(2.0F);
      frame.getBackground().getColor().a = 0.5F;
      frame.setPosition(75.0F, 26.0F);
      this.addActor(frame);
      Image title = Assets.getImage("minigame/tab-ichsu");
      title.setPosition(400.0F, 930.0F);
      this.addActor(title);
      Image timeHeader = Assets.getImage("minigame/top-time");
      timeHeader.setPosition(201.0F, 848.0F);
      this.addActor(timeHeader);
      Image betHeader = Assets.getImage("minigame/top-muccuoc");
      betHeader.setPosition(408.0F, 844.0F);
      this.addActor(betHeader);
      Image lineCountHeader = Assets.getImage("minigame/top-soline");
      lineCountHeader.setPosition(585.0F, 848.0F);
      this.addActor(lineCountHeader);
      Image winLineHeader = Assets.getImage("minigame/top-linetrung");
      winLineHeader.setPosition(725.0F, 848.0F);
      this.addActor(winLineHeader);
      Image winMoneyHeader = Assets.getImage("minigame/top-win-money");
      winMoneyHeader.setPosition(905.0F, 848.0F);
      this.addActor(winMoneyHeader);
      Image divider1 = Assets.getImage("minigame/top-line");
      // The four column dividers at x 378, 562, 702 and 884 separate the five column titles placed
      // between them.
      divider1.setPosition(378.0F, 826.0F);
      this.addActor(divider1);
      Image divider2 = Assets.getImage("minigame/top-line");
      divider2.setPosition(562.0F, 826.0F);
      this.addActor(divider2);
      Image divider3 = Assets.getImage("minigame/top-line");
      divider3.setPosition(702.0F, 826.0F);
      this.addActor(divider3);
      Image divider4 = Assets.getImage("minigame/top-line");
      divider4.setPosition(884.0F, 826.0F);
      this.addActor(divider4);
      Image separator = Assets.getImage("minigame/line-ngang");
      separator.setPosition(148.0F, 820.0F);
      this.addActor(separator);
   }

   /**
    * Builds a new scroll pane from records to replace the current one. A null argument changes
    * nothing. The old pane and its cell are cleared from the table before the new pane is added.
    */
   public void setRecords(Vector<MinigamePlayer> records) {
         if (records != null) {
            if (this.historyScroll != null) {
               this.historyScroll.addAction(Actions.removeActor());
            }

            Table recordList = new Table();
            recordList.setHeight(735.0F);
            Iterator<MinigamePlayer> iterator = records.iterator();

            while (iterator.hasNext()) {
               MinigamePlayer record = iterator.next();

               try {
                  // While a spin is running, the newest record is not listed yet
                  if (MiniGameView.getInstance().state == RotateState.STATE_ROTATE && MiniGameView.getInstance().isPaused()) {
                     // Identity check against the Vector's first element, so only that one record
                     // is dropped even if another equals it; an empty Vector never enters the
                     // loop.
                     if (record != records.firstElement()) {
                        recordList.add(new RecordRow(record.getBetTime(), record.getWinMoney(), record.getBetMoney(), record.getBets(), record.getDice())).width(905.0F).height(58.0F).align(Align.top);
                        recordList.row();
                     }
                  } else {
                     recordList.add(new RecordRow(record.getBetTime(), record.getWinMoney(), record.getBetMoney(), record.getBets(), record.getDice())).width(905.0F).height(58.0F).align(Align.top);
                     recordList.row();
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }

            this.historyScroll = new ScrollPane(recordList);
            this.historyScroll.setZIndex(1);
            this.historyScroll.setScrollPercentY(100.0F);
            this.historyScroll.setWidth(906.0F);
            this.historyScroll.setHeight(735.0F);
            this.historyScroll.setPosition(150.0F, 90.0F);
            this.recordTable.setWidth(906.0F);
            this.recordTable.setHeight(735.0F);
            // Pane and table share one 906 by 735 box at (150, 90), whose top edge at y 825 meets
            // the separator at y 820.
            this.recordTable.setPosition(150.0F, 90.0F);
            this.recordTable.clearChildren();
            this.recordTable.add(this.historyScroll).expand().align(Align.top);
            // addActor on a table that is already a child moves it to the end of the child list,
            // so the list draws above the static layout after every refresh.
            this.addActor(this.recordTable);
         }

   }

   public void setResultVisible(boolean show) {
      // Positioned and re-added on every call; with toFront this keeps the indicator drawn over a
      // record list that setRecords may have just re-added.
      this.resultPanel.setPosition(500.0F, 360.0F);
      if (this != null) {
         this.addActor(this.resultPanel);
      }

      // true puts the indicator into its loading state and shows it; false hides it.
      this.resultPanel.setLoading(show);
      this.resultPanel.setVisible(show);
      this.resultPanel.toFront();
   }
}
