/*
 * Jackpot panel with three tab buttons over one horizontally scrolled strip. Each tab owns a
 * 350-wide column of four CoinCounterGroup rows, and the tab listeners flip the buttons and scroll
 * the strip to show that column. The rowsFirst, rowsSecond and rowsThird lists hold the rows in
 * column order, and the updateRow overloads and setRowValue reach rows through them by index.
 * updateTotals writes the three header amounts onto the tab buttons. A looping scale animation on
 * the jackpot image also runs EmptyTextRunnable once per cycle.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameUtils;
import callavo.gamedoithuong.online.response.BallResponse;
import callavo.gamedoithuong.online.response.DragonResponse;
import callavo.gamedoithuong.online.response.FiveReelsResponse;
import callavo.gamedoithuong.online.response.MiniPokerTurn;

import java.util.ArrayList;

public class JackpotPanel extends Group {

	FlipButton tabFirst;
	FlipButton tabSecond;
	FlipButton tabThird;

	
	/**
	 * Rows of each column from top to bottom; index row holds the CoinCounterGroup built with i
	 * equal to row plus one.
	 */
	private ArrayList<CoinCounterGroup> rowsFirst = new ArrayList<CoinCounterGroup>();
	private ArrayList<CoinCounterGroup> rowsSecond = new ArrayList<CoinCounterGroup>();
	private ArrayList<CoinCounterGroup> rowsThird = new ArrayList<CoinCounterGroup>();

	ScrollPane scrollPane;


	public JackpotPanel() {	
		rowsFirst.clear();
		rowsSecond.clear();
		rowsThird.clear();
		
		BackgroundFrame bgf = new BackgroundFrame(2);
		addActor(bgf);

		Image hutitle = Assets.getImage("db_bg_home_hutitle");
		hutitle.setScale(1.7f);
		hutitle.setPosition(59, 620);
		addActor(hutitle);

		Interpolation intp = Interpolation.swingOut;
		Image huimg = Assets.getImage("db_top_hu_home");
		huimg.setOrigin(Align.center);
		// Each cycle shrinks the image to 70% over 10 s, springs it back over 0.3 s with swingOut,
		// then runs EmptyTextRunnable, so that check repeats about every 10.3 s while the panel
		// acts.
		huimg.addAction(Actions.forever(Actions.sequence(
				Actions.scaleTo(0.7f, 0.7f, 10f),
				Actions.scaleTo(1f, 1f, 0.3f,intp),
				Actions.run(new EmptyTextRunnable(this))
				)));
		
		huimg.setPosition(81, 586);
		addActor(huimg);

		// Each tab is a FlipButton over two LabeledButtons with empty text; updateTotals fills in
		// both faces later.
		tabFirst = new FlipButton(new LabeledButton("","db_hu_money_unselect",100,"roboto-font",1,0xF6F5FEFF,0),new LabeledButton("","db_hu_money_select",100,"roboto-font",1,0xF6F5FEFF,0),true);
		tabFirst.addListener(new SelectFirstTabListener(this));

		tabSecond = new FlipButton(new LabeledButton("","db_hu_money_unselect",100,"roboto-font",1,0xF6F5FEFF,0),new LabeledButton("","db_hu_money_select",100,"roboto-font",1,0xF6F5FEFF,0),true);
		tabSecond.addListener(new SelectSecondTabListener(this));

		tabThird = new FlipButton(new LabeledButton("","db_hu_money_unselect",100,"roboto-font",1,0xF6F5FEFF,0),new LabeledButton("","db_hu_money_select",100,"roboto-font",1,0xF6F5FEFF,0),true);
		tabThird.addListener(new SelectThirdTabListener(this));

		// The first tab starts selected, which matches the scroll pane's starting x offset of 0.
		tabFirst.setFlipped(true);
		tabSecond.setFlipped(false);
		tabThird.setFlipped(false);


		tabFirst.setPosition(37, 542);
		tabSecond.setPosition(152, 542);
		tabThird.setPosition(272, 542);
		
		addActor(tabFirst);
		addActor(tabSecond);
		addActor(tabThird);


		Table rows = new Table();

		// Builds the three columns side by side in one Table row, each a Table of four 350 by 124
		// rows, which gives a 1050-wide strip behind a 350-wide viewport.
		for (int tab = 1; tab < 4; tab++) {
			Table portions = new Table(); 
			portions.padTop(7);
			for (int i = 1; i < 5; i++) {
				CoinCounterGroup group = new CoinCounterGroup(i);
				portions.add(group).width(350).height(124);

				switch (tab) {
				case 1:
					rowsFirst.add(group);
					break;

				case 2:
					rowsSecond.add(group);
					break;
					
				case 3:
					rowsThird.add(group);
					break;

				default:
					break;
				}

				portions.row();
			}
			
			rows.add(portions).width(350).height(495);
		}

		scrollPane = new ScrollPane(rows, Assets.instance.skin);
		scrollPane.setWidth(350);
		scrollPane.setHeight(495);
		scrollPane.setPosition(30, 36);
		addActor(scrollPane);

		// Added after the scroll pane, so it draws on top of the rows over exactly the same 350 by
		// 495 area.
		Image frame = new Image(Assets.getPatchDrawable("tranferent"));
		frame.setWidth(350);
		frame.setHeight(495);
		frame.setPosition(30, 36);
		addActor(frame);

	}
	
	/**
	 * Table values at indexes 0, 1 and 2 go to the first, second and third column at the same row,
	 * and row must be 0 to 3. The same number goes to both setValue and setTarget, whereas
	 * setRowValue sets only the target. A null response or null table values leaves the rows
	 * unchanged.
	 */
	public void updateRow(FiveReelsResponse values, int row) {
		if (values != null && values.getTableValues() != null) {
				rowsFirst.get(row).setValue(values.getTableValues().valueAt(0));
				rowsSecond.get(row).setValue(values.getTableValues().valueAt(1));
				rowsThird.get(row).setValue(values.getTableValues().valueAt(2));
				
				rowsFirst.get(row).setTarget(values.getTableValues().valueAt(0));
				rowsSecond.get(row).setTarget(values.getTableValues().valueAt(1));
				rowsThird.get(row).setTarget(values.getTableValues().valueAt(2));			
		}
	}
	
	/**
	 * This overload and the two below repeat the FiveReelsResponse mapping for their own response
	 * types.
	 */
	public void updateRow(BallResponse values, int row) {
		if (values != null && values.getTableValues() != null) {
				rowsFirst.get(row).setValue(values.getTableValues().valueAt(0));
				rowsSecond.get(row).setValue(values.getTableValues().valueAt(1));
				rowsThird.get(row).setValue(values.getTableValues().valueAt(2));
				
				rowsFirst.get(row).setTarget(values.getTableValues().valueAt(0));
				rowsSecond.get(row).setTarget(values.getTableValues().valueAt(1));
				rowsThird.get(row).setTarget(values.getTableValues().valueAt(2));			
		}
	}
	
	public void updateRow(DragonResponse values, int row) {
		if (values != null && values.getTableValues() != null) {
				rowsFirst.get(row).setValue(values.getTableValues().valueAt(0));
				rowsSecond.get(row).setValue(values.getTableValues().valueAt(1));
				rowsThird.get(row).setValue(values.getTableValues().valueAt(2));
				
				rowsFirst.get(row).setTarget(values.getTableValues().valueAt(0));
				rowsSecond.get(row).setTarget(values.getTableValues().valueAt(1));
				rowsThird.get(row).setTarget(values.getTableValues().valueAt(2));			
		}
	}

	public void updateRow(MiniPokerTurn values, int row) {
		if (values != null && values.getTableValues() != null) {
				rowsFirst.get(row).setValue(values.getTableValues().valueAt(0));
				rowsSecond.get(row).setValue(values.getTableValues().valueAt(1));
				rowsThird.get(row).setValue(values.getTableValues().valueAt(2));
				
				rowsFirst.get(row).setTarget(values.getTableValues().valueAt(0));
				rowsSecond.get(row).setTarget(values.getTableValues().valueAt(1));
				rowsThird.get(row).setTarget(values.getTableValues().valueAt(2));			
		}
	}
	/**
	 * Each text is parsed as a long. Amounts of 1000 and up use formatCompactAmount and smaller
	 * ones use formatWithDots, so 999 takes the dotted form and 1000 the compact one. Both faces
	 * of each FlipButton get the same text, so the right amount shows whichever face is up. Any
	 * exception, such as a non-numeric or null text, is printed and skips the remaining tabs,
	 * while tabs already updated keep their new text.
	 */
	public void updateTotals(BallResponse values) {
		try {
			if (Long.parseLong(values.getText1()) >= 1000) {
				getTabFirst().getBackActor().setText(GameUtils.formatCompactAmount(Long.parseLong(values.getText1())));
				getTabFirst().getFrontActor().setText(GameUtils.formatCompactAmount(Long.parseLong(values.getText1())));
			} else {
				getTabFirst().getBackActor().setText(GameUtils.formatWithDots(Long.parseLong(values.getText1())));
				getTabFirst().getFrontActor().setText(GameUtils.formatWithDots(Long.parseLong(values.getText1())));
			}
			if (Long.parseLong(values.getText2()) >= 1000) {
				getTabSecond().getBackActor().setText(GameUtils.formatCompactAmount(Long.parseLong(values.getText2())));
				getTabSecond().getFrontActor().setText(GameUtils.formatCompactAmount(Long.parseLong(values.getText2())));
			} else {
				getTabSecond().getBackActor().setText(GameUtils.formatWithDots(Long.parseLong(values.getText2())));
				getTabSecond().getFrontActor().setText(GameUtils.formatWithDots(Long.parseLong(values.getText2())));
			}
			if (Long.parseLong(values.getText3()) >= 1000) {
				getTabThird().getBackActor().setText(GameUtils.formatCompactAmount(Long.parseLong(values.getText3())));
				getTabThird().getFrontActor().setText(GameUtils.formatCompactAmount(Long.parseLong(values.getText3())));
			} else {
				getTabThird().getBackActor().setText(GameUtils.formatWithDots(Long.parseLong(values.getText3())));
				getTabThird().getFrontActor().setText(GameUtils.formatWithDots(Long.parseLong(values.getText3())));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * tab must be 1, 2 or 3 and row 0 to 3; only setTarget is called on the chosen row.
	 */
	public void setRowValue(int tab, int row, long value, int lastLeftDigits) {
		ArrayList<CoinCounterGroup> targetTab = null;
		
		if (tab == 1) {
			targetTab = rowsFirst;
		} else if (tab == 2) {
			targetTab = rowsSecond;
		} else if (tab == 3) {
			targetTab = rowsThird;
		}
		
		
		
		targetTab.get(row).setTarget(value);
	}

	public FlipButton getTabFirst() {
		return tabFirst;
	}

	public FlipButton getTabSecond() {
		return tabSecond;
	}
	
	public FlipButton getTabThird() {
		return tabThird;
	}

	public ScrollPane getScrollPane() {
		return scrollPane;
	}

}
