/*
 * Hosts one tab of the mini game's side area: chat, history, top lists or guide, each as a child
 * panel. Requests follow a show-then-apply pattern: a show method creates a fresh panel in its
 * loading state, and the matching apply method fills it from the response's history and re-enables
 * the controller's buttons. clear hides the current panels and schedules their removal so another
 * tab can be shown.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.response.ChatResponse;
import callavo.gamedoithuong.online.response.FiveReelsResponse;
import callavo.gamedoithuong.online.response.HistoryChatResponse;

public class MiniGamePanel extends Group {

   private MiniGameScreen controller;
   private HistoryPanel historyPanel;
   private TopRankPanel statsPanel;
   private TopWinnerPanel rankPanel;
   private GuidePanel guidePanel;
   /**
    * Built only in the constructor and never replaced; clear hides it rather than removing it, so
    * showResults can bring it back.
    */
   public ChatPanel resultsPanel;

   public MiniGamePanel(MiniGameScreen controller) {
      this.controller = controller;
      // allowChat must be non-null; when it is "1" the chat panel opens first, otherwise the guide
      // does.
      if (GameConfig.allowChat.equals("1")) {
         this.resultsPanel = new ChatPanel(this.controller);
         this.addActor(this.resultsPanel);
      } else {
         this.guidePanel = new GuidePanel();
         this.addActor(this.guidePanel);
      }

   }

   @Override
   public void clear() {
      if (this.resultsPanel != null) {
         this.resultsPanel.setVisible(false);
      }

      if (this.statsPanel != null) {
         this.statsPanel.setVisible(false);
         this.statsPanel.addAction(Actions.removeActor());
      }

      if (this.guidePanel != null) {
         this.guidePanel.setVisible(false);
         this.guidePanel.addAction(Actions.removeActor());
      }

      if (this.rankPanel != null) {
         this.rankPanel.setVisible(false);
         this.rankPanel.addAction(Actions.removeActor());
      }

      if (this.historyPanel != null) {
         this.historyPanel.setVisible(false);
         this.historyPanel.addAction(Actions.removeActor());
      }

   }

   public void showHistory() {
      // A new panel is made on each call; the indicator stays on until applyResponse arrives.
      this.historyPanel = new HistoryPanel();
      this.addActor(this.historyPanel);
      this.historyPanel.setResultVisible(true);
   }

   public void applyResponse(FiveReelsResponse response) {
      // A response with no history panel open is ignored, and the buttons stay as they were.
      if (this.historyPanel != null) {
         this.historyPanel.setRecords(response.getHistory());
         this.historyPanel.setResultVisible(false);
         this.controller.setButtonsEnabled(true);
      }

   }

   public void showStats() {
      this.statsPanel = new TopRankPanel();
      this.addActor(this.statsPanel);
      this.statsPanel.toggleHeader(true);
   }

   public void applyStatsResponse(FiveReelsResponse response) {
      if (this.statsPanel != null) {
         // Fills from response.getHistory(), the same accessor the history and rank tabs read.
         this.statsPanel.setEntries(response.getHistory());
         this.statsPanel.toggleHeader(false);
         this.controller.setButtonsEnabled(true);
      }

   }

   public void showRank() {
      this.rankPanel = new TopWinnerPanel();
      this.addActor(this.rankPanel);
      this.rankPanel.toggleHeader(true);
   }

   public void applyRankResponse(FiveReelsResponse response) {
      if (this.rankPanel != null) {
         this.rankPanel.setEntries(response.getHistory());
         this.rankPanel.toggleHeader(false);
         this.controller.setButtonsEnabled(true);
      }

   }

   public void showGuide() {
      // The guide needs no server data, so buttons are enabled at once.
      this.guidePanel = new GuidePanel();
      this.addActor(this.guidePanel);
      this.controller.setButtonsEnabled(true);
   }

   /**
    * Needs the chat panel built in the constructor, which happens only when allowChat is "1".
    */
   public void showResults() {
      this.resultsPanel.setVisible(true);
      // Re-adding moves the chat panel to the end of the child list, so it draws above other tabs.
      this.addActor(this.resultsPanel);
      this.controller.setButtonsEnabled(true);
   }

   public void setMessages(HistoryChatResponse response) {
      if (this.resultsPanel != null) {
         this.resultsPanel.setMessages(response);
      }

   }

   public void addMessage(ChatResponse response) {
      if (this.resultsPanel != null) {
         this.resultsPanel.addMessage(response);
      }

   }
}
