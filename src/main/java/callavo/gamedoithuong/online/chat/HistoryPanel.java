/*
 * Shows bet history as a list of rows under a fixed column header. buildLayout draws the backdrop,
 * tab title and header images once. showHistory rebuilds the scrolling list from each new Vector
 * of records. setResultVisible toggles a loading indicator over the panel. The list lives in one
 * shared Table, scrollContainer, which is cleared and refilled on every showHistory call, and the
 * character image is then brought to the front so it stays above the list.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.response.MinigamePlayer;
import callavo.gamedoithuong.online.ui.LoadingIndicator;

import java.util.Vector;
import com.badlogic.gdx.utils.Align;

public class HistoryPanel extends Group
{
    private ScrollPane historyScroll;
    private Image footerImage;
    private LoadingIndicator resultDialog;
    public boolean autoRefresh = true;
    /**
     * Shared by every showHistory call; after each call it holds exactly one ScrollPane cell.
     */
    Table scrollContainer = new Table();
    public boolean loading = false;

    public HistoryPanel()
    {
        buildLayout();
    }

    public void buildLayout()
    {
        this.resultDialog = new LoadingIndicator();
        
        CloudBackdrop cloud = new CloudBackdrop();
        cloud.getBackdrop().getColor().a = 0.7F;
        cloud.setPosition(70.0F, 50.0F);
        addActor(cloud);
        Image tab = Assets.getImage("dragonball/tab-ichsu");
        tab.setPosition(450.0F, 930.0F);
        addActor(tab);
        this.footerImage = Assets.getImage("dragonball/sogoku");
        this.footerImage.setPosition(0.0F, 53.0F);
        addActor(this.footerImage);
        // Five header images, each scaled by 1.1, start at x 160, 408, 585, 725 and 940.
        Image topTime = Assets.getImage("minigame/top-time");
        topTime.setScale(1.1F);
        topTime.setPosition(160.0F, 860.0F);
        addActor(topTime);
        Image topMuccuoc = Assets.getImage("minigame/top-muccuoc");
        topMuccuoc.setScale(1.1F);
        topMuccuoc.setPosition(408.0F, 850.0F);
        addActor(topMuccuoc);
        Image topSoline = Assets.getImage("minigame/top-soline");
        topSoline.setScale(1.1F);
        topSoline.setPosition(585.0F, 860.0F);
        addActor(topSoline);
        Image topLinetrung = Assets.getImage("minigame/top-linetrung");
        topLinetrung.setScale(1.1F);
        topLinetrung.setPosition(725.0F, 860.0F);
        addActor(topLinetrung);
        Image topWinMoney = Assets.getImage("minigame/top-win-money");
        topWinMoney.setScale(1.1F);
        topWinMoney.setPosition(940.0F, 860.0F);
        addActor(topWinMoney);
        // These header dividers line up with the HistoryRow dividers shifted by the container's x
        // of 123, for example 439 + 123 = 562 and 579 + 123 = 702.
        Image topLine1 = Assets.getImage("minigame/top-line");
        topLine1.setPosition(378.0F, 835.0F);
        addActor(topLine1);
        Image topLine2 = Assets.getImage("minigame/top-line");
        topLine2.setPosition(562.0F, 835.0F);
        addActor(topLine2);
        Image topLine3 = Assets.getImage("minigame/top-line");
        topLine3.setPosition(702.0F, 835.0F);
        addActor(topLine3);
        Image topLine4 = Assets.getImage("minigame/top-line");
        topLine4.setPosition(884.0F, 835.0F);
        addActor(topLine4);
        Image horizontalLine = Assets.getImage("minigame/line-ngang");
        horizontalLine.setWidth(1035.0F);
        horizontalLine.setPosition(120.0F, 830.0F);
        addActor(horizontalLine);
    }

    /**
     * A null list leaves the current view as it is. The old pane is taken out of the container
     * before the new one is added.
     */
    public void showHistory(Vector<MinigamePlayer> hs) {
		if (hs != null) {
			if (this.historyScroll != null) {
				this.historyScroll.addAction(Actions.removeActor());
			}
			Table table = new Table();
			table.setHeight(735.0F);
			
			for (MinigamePlayer record: hs) {
                try {
                    // While the scene is rotating and a free game is active, the first record is
                    // left out. The test compares references with hs.firstElement(), so only that
                    // exact object is skipped. Otherwise both branches build the same 1030 by 58
                    // row.
                    if ((BallGameScene.getInstance().state == SpinState.STATE_ROTATE) && (BallGameScene.getInstance().getFreeGameActive())) {
                        if (record == hs.firstElement()) {
                            continue;
                        }
                        table.add(new HistoryRow(record.getBetTime(), record.getWinMoney(), record.getBetMoney(), record.getBets(), record.getDice())).width(1030.0F).height(58.0F).align(Align.top);
                        table.row();
                    } else {
                        table.add(new HistoryRow(record.getBetTime(), record.getWinMoney(), record.getBetMoney(), record.getBets(), record.getDice())).width(1030.0F).height(58.0F).align(Align.top);
                        table.row();
                    }
                } catch (Exception e) {

                    // A record whose row fails to build is logged and skipped, so one bad entry
                    // does not stop the rest of the list.
                    e.printStackTrace();
                }
			}
			
			this.historyScroll = new ScrollPane(table);
			this.historyScroll.setZIndex(1);
			this.historyScroll.setScrollPercentY(100.0F);
			this.historyScroll.setWidth(1030.0F);
			this.historyScroll.setHeight(735.0F);
			this.scrollContainer.setWidth(1030.0F);
			this.scrollContainer.setHeight(745.0F);
			this.scrollContainer.setPosition(123.0F, 90.0F);
			// scrollContainer is the same Table on every call, so its old cells are cleared before
			// the new one is added.
			this.scrollContainer.clearChildren();
			this.scrollContainer.add(this.historyScroll).expand().align(Align.top);
			addActor(this.scrollContainer);
			// addActor puts the container last among the children, so the character image must be
			// raised again to draw over it.
			this.footerImage.toFront();
		}
	}

    /**
     * The indicator is placed at 500,360 and added again on each call, then raised so it draws
     * over the list and header; the same flag drives both its loading state and its visibility.
     */
    public void setResultVisible(boolean visible) {
        this.resultDialog.setPosition(500.0F, 360.0F);
        if (this != null) {
            addActor(this.resultDialog);
        }
        this.resultDialog.setLoading(visible);
        this.resultDialog.setVisible(visible);
        this.resultDialog.toFront();
    }
}
