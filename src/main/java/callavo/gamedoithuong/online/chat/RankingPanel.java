/*
 * Ranking view group: the constructor draws a fixed backdrop, character art and column headers,
 * and setRankingList fills a scrolling table with one RankingRow per player. Each call to
 * setRankingList discards the previous scroll pane and builds a new one inside the same
 * rankingTable, so the list can be refreshed any number of times. setDialogVisible shows or hides
 * a loading indicator above everything else in the group.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.response.MinigamePlayer;
import callavo.gamedoithuong.online.ui.LoadingIndicator;

import java.util.Iterator;
import java.util.Vector;

public class RankingPanel extends Group{
	private Image characterImage;
	private LoadingIndicator rankingDialog;
	public boolean visible = true;
	public boolean active = false;
	
	Table rankingTable = new Table();
	private ScrollPane rankingScroll;
	public RankingPanel() {
		super();
		initLayout();
	}
	public void initLayout(){
		rankingDialog = new LoadingIndicator();
		
		// The backdrop's alpha is lowered to 0.7 so that whatever lies behind the group shows
		// through.
		CloudBackdrop tranTange = new CloudBackdrop();
		tranTange.setPosition(70, 50);
		tranTange.getBackdrop().getColor().a = 0.7f;
		addActor(tranTange);
		
		Image ranking = Assets.getImage("dragonball/tab-xephang");
		ranking.setPosition(450, 930);
		this.addActor(ranking);
		
		characterImage = Assets.getImage("dragonball/sogoku");
		characterImage.setPosition(0f, 53f);
		this.addActor(characterImage);
		
		Image stt = Assets.getImage("dragon/dragon-stt");
		stt.setScale(1.3f);
		stt.setPosition(210, 860);
		this.addActor(stt);
		
		Image topnam = Assets.getImage("dragon/top-nam");
		topnam.setScale(1.3f);
		topnam.setPosition(525, 860);
		this.addActor(topnam);
		
		Image topwin = Assets.getImage("minigame/top-win-money");
		topwin.setScale(1.3f);
		topwin.setPosition(886, 860);
		this.addActor(topwin);
		
		Image line = Assets.getImage("minigame/top-line");
		line.setPosition(350, 835f);
		this.addActor(line);
		
		Image line2 = Assets.getImage("minigame/top-line");
		line2.setPosition(770, 835f);
		this.addActor(line2);
		
		Image lineNgang = Assets.getImage("minigame/line-ngang");
		lineNgang.setWidth(1035);
		lineNgang.setPosition(120, 830f);
		this.addActor(lineNgang);
	}
	
	public void setRankingList(Vector<MinigamePlayer> rankingList){
		// A null list leaves the current rows untouched.
		if(rankingList != null){
		if(rankingScroll != null){
			// The old pane and its cell are cleared from rankingTable, so the new pane takes a
			// fresh cell.
			rankingScroll.addAction(Actions.removeActor());
			rankingTable.clearChildren();
		}
		
		Table scrollTable = new Table();
		scrollTable.setHeight(735);
		try {
			Iterator<MinigamePlayer> it =  rankingList.iterator();
			// Ranks start at 1 and follow list order: players A, B and C become rows 1, 2 and 3.
			int index = 1;
			while(it.hasNext()){
				MinigamePlayer p = it.next();
				// Each row is 1030 by 58 in a pane 735 high, so about 12 rows fit before scrolling
				// is needed.
				scrollTable.add(new RankingRow(index, p.getWinMoney(),p.getUsername())).width(1030).height(58).align(Align.top);
				scrollTable.row();
				index ++;
			
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		rankingScroll = new ScrollPane(scrollTable);	
		rankingScroll.setZIndex(1);
		rankingScroll.setScrollPercentY(100);
		rankingScroll.setWidth(1030);
		rankingScroll.setHeight(735);
		
		
		rankingTable.setWidth(1030);
		rankingTable.setHeight(745);
		rankingTable.setPosition(123, 90);
		rankingTable.add(rankingScroll).expand().align(Align.top);


		
		// addActor first detaches an actor from its current parent, so re-adding rankingTable on
		// every refresh never adds it twice.
		addActor(rankingTable);
		
		// Keeps the character art drawn over the newly added list.
		characterImage.toFront();
		}
	}
	
	public void setDialogVisible(boolean visible) {
		rankingDialog.setPosition(500, 360);
		if (this != null) {
			addActor(rankingDialog);
		}

		rankingDialog.setLoading(visible);
		rankingDialog.setVisible(visible);
		rankingDialog.toFront();
	}
}
