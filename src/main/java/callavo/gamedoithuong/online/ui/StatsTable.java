/*
 * Shows a stats panel: a background, a header image that depends on the game mode, and a scroll
 * pane over a table. The table lists the first rows of a pool of seven StatsRow objects, plus a
 * totals row in chuong mode. updateStats updates every row whose id equals chipType, or fills the
 * first free row (id -1). It then sums all seven rows into totalRow, rebuilds the table and swaps
 * in a new scroll pane. The mode is read from GameConfig.gameRoom on each call.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameConfig;

import java.util.ArrayList;
import java.util.List;

public class StatsTable  extends Group {

	private StatsRow totalRow = new StatsRow(-1,"T\u1ed5ng",0,0,-1);
	/**
	 * A pool of seven rows; only the first 4 (or 5 in chuong mode) are laid out.
	 */
	List<StatsRow> rows = new ArrayList<StatsRow>();
	private Image background = Assets.getPatchImage("db-ib-bg2");
	private Image chartImage;
	private Table table;
	private ScrollPane scrollPane;
	public StatsTable(){

		// Chuong mode makes the background 10 taller: 260 against 250.
		if(GameConfig.gameRoom.isChuongMode()) {
			chartImage = new Image(Assets.instance.skin.getDrawable("chuong-total"));
			background.setWidth(559f);
			background.setHeight(260f);
		}
		else {
			chartImage = new Image(Assets.instance.skin.getDrawable("bacay-thongke"));
			background.setWidth(559f);
			background.setHeight(250f);
		}
		addActor(background);

		chartImage.setPosition(0,180);
		addActor(chartImage);

		table = new Table();
		table.setHeight(350);
		scrollPane = new ScrollPane(table, Assets.instance.skin);
		scrollPane.setWidth(559);
		scrollPane.setHeight(350);
		addActor(scrollPane);

		// The pool starts with seven free rows, each with id -1.
		for(int i=0;i<7;i++) {
			StatsRow row = new StatsRow(-1, "", 0, 0, -1);
			rows.add(row);
		}
	}


	/**
	 * kind 0 or 1 sets the amount. kind 2 adds a per-id total in chuong mode and overwrites the
	 * total otherwise. Rows are keyed by chipType, while id identifies the contributor for
	 * addTotal.
	 */
	public void updateStats(String displayName, long amount,int kind, long chipType, long id){
		String display = displayName;
		if(displayName != null && displayName.length() >10){
			display = displayName.substring(0,10);
		}

		boolean flag = false;
		for(StatsRow row : rows){
			if(row.getId() == chipType){
				flag = true;
				if(kind == 0){
					row.setAmount(amount);
					// continue moves on to the next row, so every row sharing this chipType is
					// updated.
					continue;
				}
				if(kind == 1){
					row.setAmount(amount);
					continue;
				}
				if(kind == 2){
					if(GameConfig.gameRoom.isChuongMode()){
						row.addTotal(amount,id);
					}
					else{
						row.setTotal(amount);
					}
				}
			}
		}

		// No row for this entry yet: fill the first free one
		if(!flag){
			for(StatsRow row : rows){
				if(row.getId() == -1){
					if(kind == 0){
						row.setData(chipType,display,amount,0,kind);
					}
					else if(kind == 1) {
						row.setData(chipType, display, amount, 0, kind);
					}
					else{
						row.setData(chipType,display,0,amount,kind);
					}
						// Only the first free row is filled. If none is free the entry is not
						// shown.
						break;
				}
			}
		}

		// All seven rows are summed, including those not laid out. The (int) casts keep the low 32
		// bits, so sums past Integer.MAX_VALUE wrap.
		int total = 0;
		int totalAmount = 0;
		for(StatsRow row : rows){
			totalAmount = (int)(totalAmount + row.getTotal());
			total = (int)(total + row.getAmount());
		}
		totalRow.setData(-1,"T\u1ed5ng",total,totalAmount,-1);
		// Clears all cells so the rows can be added again without duplicates.
		table.reset();

		if(!GameConfig.gameRoom.isChuongMode()) {
			for (int i = 0; i < 4; i++) {
				StatsRow row = rows.get(i);
				table.add(row).width(558).height(30);
				table.row();
			}
		}
		else {
			for (int i = 0; i < 5; i++) {
				StatsRow row = rows.get(i);
				table.add(row).width(558).height(30);
				table.row();
			}

			// The totals row is laid out only in chuong mode.
			table.add(totalRow).width(558).height(30);
		}
		scrollPane.clearChildren();
		removeActor(scrollPane);
		// A new pane replaces the old one on each update and is 190 tall, against 350 in the
		// constructor.
		scrollPane = new ScrollPane(table, Assets.instance.skin);
		scrollPane.setWidth(558);
		scrollPane.setHeight(190);
		addActor(scrollPane);
	}

	@Override
	
	public void setVisible(boolean visible) {
		// When the panel is shown, the header is rebuilt for the current mode at y 190 in chuong
		// mode or 180 otherwise, so a mode change between showings is picked up.
		if(visible){
			addActor(background);
			if(chartImage != null) {
				removeActor(chartImage);
			}

			if(GameConfig.gameRoom.isChuongMode()) {
				chartImage = new Image(Assets.instance.skin.getDrawable("chuong-total"));
				chartImage.setPosition(0,190);
				addActor(chartImage);
			}
			else{
				chartImage = new Image(Assets.instance.skin.getDrawable("bacay-thongke"));
				chartImage.setPosition(0,180);
				addActor(chartImage);
			}
		}
		super.setVisible(visible);
	}

	public void clearRows(){
		// Replaces the pool with seven free rows and empties the table. totalRow and the scroll
		// pane stay as they are until the next updateStats.
		rows.clear();
		table.reset();
		for(int i=0;i<7;i++) {
			StatsRow row = new StatsRow(-1, "", 0, 0, -1);
			rows.add(row);
		}

	}
}
