/*
 * Singleton pop-up that shows the tables of a TableResponse behind a row of tabs. buildLayout adds
 * a backdrop, a close icon and one FlipButton per TableInfo, then selects the first tab. selectTab
 * unflips the other tabs, clears the current content, and shows either the table's rule text in a
 * scrolling label or its columns and rows as a header plus a scroll pane. dismiss queues removal
 * and drops the singleton, so the next getInstance builds a panel from its new arguments.
 */
package callavo.gamedoithuong.online.ui.ranking;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.response.TableInfo;
import callavo.gamedoithuong.online.response.TableResponse;
import callavo.gamedoithuong.online.ui.FlipButton;
import callavo.gamedoithuong.online.ui.ImageFactory;
import callavo.gamedoithuong.online.ui.LabeledButton;
import callavo.gamedoithuong.online.ui.TableBackdrop2;

import java.util.ArrayList;

public class LeaderboardPanel extends Group {

	/**
	 * While this is set, getInstance ignores its arguments and returns this panel with its
	 * original source and drag setting.
	 */
	private static LeaderboardPanel instance = null;

	/**
	 * DragHandler.touchDown sets this grab point, and drag moves the panel by the pointer's offset
	 * from it.
	 */
	float dragOffsetX;
	float dragOffsetY;

	/**
	 * The three content images are kept in fields so that clear can queue their removal when the
	 * tab changes.
	 */
	private Image background;

	private boolean draggable;

	private ArrayList<FlipButton> tabs = new ArrayList<FlipButton>();

	private Image rankingBackground;
	private Image textBackground;
	private TableResponse source;
	
	private LeaderboardPanel(boolean draggable, TableResponse source) {
		this.draggable = draggable;
		// DragHandler is attached only when the caller asks for drag support.
		if (this.draggable) {
			this.addListener(new DragHandler(this));
		}
		this.source = source;
		buildLayout();
	}

	public static LeaderboardPanel getInstance(boolean draggable, TableResponse source) {
		if (instance == null) {
			instance = new LeaderboardPanel(draggable, source);
		}
		return instance;
	}

	public void buildLayout() {
		TableBackdrop2 tb = new TableBackdrop2(1);
		tb.setGlowVisible(false);
		tb.setPosition(AppConfig.designWidth/2f - 652.5f, 170);
		this.addActor(tb);
		
		Image im = ImageFactory.createImage("db-ic-close");
		im.addListener(new CloseClickListener(this));
		im.setPosition(1551, 812);
		this.addActor(im);
		
		//build tabs
		int index = 0;
		int gap = 290;
		float total_tab_width = AppConfig.designWidth/2f;
		// Tags follow list order, so in selectTab a tag is also the index into source.getTables().
		for (TableInfo ti: source.getTables()) {
			FlipButton tab = new FlipButton(new LabeledButton(ti.getTitle(), 
					"btn-usl", 233, "roboto-font", 1, 0x8C80A4FF, 0), new LabeledButton(ti.getTitle(), 
							"btn-sl", 233, "roboto-font", 1, 0xFEFFFFFF, 0), true);
			tab.setTag(index ++);
			tabs.add(tab);
			tab.addListener(new TabClickListener(this, tab));
		}
		// The row starts tabs.size() * gap / 2 left of the design centre, e.g. three tabs start at
		// designWidth/2 - 435 and step 290 px apart.
		float tab_x_position = total_tab_width - tabs.size() * gap / 2;
		for (FlipButton tab: tabs) {
			tab.setPosition(tab_x_position, 747);
			this.addActor(tab);
			tab_x_position += gap;
		}
		// With no tables nothing is selected, and the panel shows only what was added above.
		if (tabs.size() > 0) {
			tabs.get(0).setFlipped(true);
			selectTab(tabs.get(0));
		}
	}

	/**
	 * This does not flip the given tab itself; buildLayout and TabClickListener do that before
	 * calling. The tag must be a valid index into source.getTables().
	 */
	public void selectTab(FlipButton tab) {
		int tag = tab.getTag();
		for (FlipButton fb: tabs) {
			if (fb.getTag() != tag) {
				fb.setFlipped(false);
			}
		}
		
		TableInfo ti = source.getTables().get(tag);
		if (ti != null) {
			// This uses this class's own clear, which removes Table children and the three stored
			// images instead of every child.
			this.clear();
			
			// A table that has rule text shows it as a description, and only tables without a rule
			// show rankings.
			if (ti.getRule() != null) {
				showDescription(ti.getRule());
			} else {
				showRanking(ti);
			}
		}
	}

	/**
	 * Wraps the text at 1100 px inside a 1100x467 scrolling table over a 1156x500 background.
	 */
	public void showDescription(String txt) {
		textBackground = new Image(Assets.getPatchDrawable("db-ung-bg1"));
		textBackground.setWidth(1156);
		textBackground.setHeight(500);
		textBackground.setPosition(385, 214);
		this.addActor(textBackground);
		
		Label lbContent = new Label(txt, 
				Assets.instance.skin, 
				"roboto-font", new Color(0xA195B2FF));
		lbContent.setWrap(true);
		Table mainTable = new Table();
		mainTable.defaults().expandX();
		mainTable.add(lbContent).width(1100f);
		ScrollPane scrollPane = new ScrollPane(mainTable, Assets.instance.skin);
		Table table = new Table();
		table.setWidth(1100);
		table.setHeight(467);
		table.setPosition(410, 225);
		table.add(scrollPane).expand().align(Align.top);
		this.addActor(table);
		
	}

	/**
	 * The field is dropped at once while the actor leaves on its next act, so a new getInstance
	 * call rebuilds from fresh arguments.
	 */
	public static void dismiss() {
		if (instance != null) {
			instance.addAction(Actions.removeActor());
		}
		
		instance = null;
	}

	/**
	 * Removal is queued as actions, so nothing leaves the children list while the loop walks it,
	 * and the old content stays until the next act.
	 */
	public void clear() {
		for (Actor a: this.getChildren()) {
			if (a instanceof Table) {
				a.addAction(Actions.removeActor(a));
			}
		}
		
		if (background != null) {
			background.addAction(Actions.removeActor());
		}
		
		if (rankingBackground != null) {
			rankingBackground.addAction(Actions.removeActor());
		}

		if (textBackground != null) {
			textBackground.addAction(Actions.removeActor());
		}
	}

	public void showRanking(TableInfo ti) {
		background = new Image(Assets.getPatchDrawable("db-tx-background-bxh"));
		background.setWidth(1145);
		background.setHeight(505);
		background.setPosition(390, 213);
		this.addActor(background);
		
		rankingBackground = new Image(Assets.instance.skin.getDrawable("db-tx-bar"));
		rankingBackground.setScale(0.94f);
		rankingBackground.setPosition(390, 620);
		this.addActor(rankingBackground);
		
		
		Table headerTable = new Table();
		for (int i = 0; i < ti.getColumns().size(); i ++) {
			TableInfo.Column column = ti.getColumns().get(i);
			Label lb = new Label(column.getName(), 
					Assets.instance.skin, 
					"roboto-font", Color.WHITE);
			// Column widths are percentages of 1145 px, e.g. 25 gives about 286 px; the label and
			// its cell use the same value.
			lb.setWidth(column.getWidth() * 1145/100);
			lb.setAlignment(Align.center);
			headerTable.add(lb).width(column.getWidth() * 1145/100).align(Align.center);
			// Dividers go only between columns, so n columns get n-1 lines.
			if (i < ti.getColumns().size() - 1) {
				headerTable.add(new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"))).width(1).height(90);
			}
		}
		headerTable.setPosition(963, 674);
		this.addActor(headerTable);
		
		Table rowsTable = new Table();
		rowsTable.setHeight(437);
		rowsTable.defaults().expandX();
		
		// The cells hold the TableInfo's own RowView actors, so selecting the tab again moves
		// those same actors into the new table.
		for (TableInfo.RowView rowView: ti.getRows()) {
			rowsTable.add(rowView).width(1145).height(60);
			rowsTable.row();
		}

		ScrollPane scrollPane = new ScrollPane(rowsTable, Assets.instance.skin);
		scrollPane.setZIndex(1);		
		scrollPane.layout();
		// The scroll position is reset to the top; the layout call above sizes the content so the
		// reset applies.
		scrollPane.setScrollPercentY(0.0f);
		scrollPane.setWidth(1145);
		scrollPane.setHeight(407);

		Table table = new Table();
		table.setWidth(1145);
		table.setHeight(407);
		table.setPosition(390, 213);
		table.add(scrollPane).expand().align(Align.top);
		this.addActor(table);
	}
}
