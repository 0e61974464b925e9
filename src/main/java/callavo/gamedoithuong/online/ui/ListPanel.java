/*
 * Holds ranking rows and shows them as a scrollable grid of cards. load turns a TopResponse's
 * player list into RoomInfo entries without touching the display. refresh then rebuilds the grid
 * from entries, so refresh must follow load for new data to appear.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model.RoomInfo;
import callavo.gamedoithuong.online.response.TopResponse;
import callavo.gamedoithuong.online.response.UserInfo;
import callavo.gamedoithuong.online.lobby.LobbyScreen;

import java.util.Vector;

public class ListPanel extends Group {

    ScrollPane listScroll;
	int itemCount = 0;
	public Vector<RoomInfo>entries = new Vector<RoomInfo>();
	
	public ListPanel(LobbyScreen lobby, String groupTitle ,int index)
	{
	}
	
	private ScrollPane buildTopOne() {
		
		 // Drop the previous list before building a new one
		 if (listScroll !=null)
		 {
			 // Removal is queued as an action, so the old pane leaves the group only when it next
			 // acts.
			 listScroll.addAction(Actions.removeActor(listScroll));
		 }
		  	
		  	
	          Table grid = new Table();
	          grid.setHeight(632);
	          int column = 0;
	          // i is the rank index passed to each card, while column counts the cells in the
	          // current row.
	          int i = 0;
	          if (entries !=null) {
	          	for(RoomInfo item : entries) {
	          		ScrollingRankCard card = new ScrollingRankCard(item, i);
	          		// Only the first row, the first three cards, gets the 30-pixel top padding.
	          		if (i==0 || i==1 || i==2)
	          			grid.add(card).width(228).height(210).padTop(30).align(Align.top);
	          		else
	          			grid.add(card).width(228).height(210).align(Align.top);
	          		column++;
	          		i++;
	          		// Three cards per row, so 7 entries give rows of 3, 3 and 1.
	          		if (column==3)
	          		{
	          			grid.row();
	                      column = 0;
	          		}   
	          	}
	          }
	          listScroll = new ScrollPane(grid, Assets.instance.skin);
	          listScroll.setZIndex(1);
	          // Layout runs first so the scroll range is known before the percentage is set, and 0
	          // starts the list at the top.
	          listScroll.layout();
	          listScroll.setScrollPercentY(0);
		      
		      
		      Table t2 = new Table();
		      t2.setWidth(687);
		      t2.setHeight(652);
		      t2.add(listScroll).expand().align(Align.top);
		      addActor(t2);
		      
		      
		      
	          return listScroll;
	          
	  
	}
	public void refresh()
	{
		buildTopOne();
	}
	public void load(TopResponse topResponse) {
		
		 try {
			Vector<UserInfo> list  = topResponse.getPlayerList();
			// Entries are cleared before the list size is read. A null list therefore leaves
			// entries empty, and a failing element leaves only the rows read before the error.
			entries.removeAllElements();
			 for (long i = 0, nd = list.size(); i < nd; i++) 
			 {
				UserInfo game = list.get((int)i);
				RoomInfo roomInfo = new RoomInfo();
				// The profile class RoomInfo is reused for a ranking row; entryFee holds the play
				// count.
				roomInfo.userId = game.getUid();
				roomInfo.nickname = game.getName();
				roomInfo.level = game.getLevel();
				roomInfo.money  = game.getMoney(); 
				roomInfo.entryFee = game.getNumPlays(); // Win
				roomInfo.avatar = game.getAvatar(); // Avatar Id
				roomInfo.vipLevel = game.getVip();
				entries.add(roomInfo); 
			 }
		} catch (Exception e) { 
			e.printStackTrace();
		}
		
	}
	 

}
