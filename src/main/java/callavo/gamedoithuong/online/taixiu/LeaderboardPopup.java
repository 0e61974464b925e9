/*
 * Leaderboard window held as a lazily created singleton. getInstance builds it once, buildLayout
 * places the fixed frame, headers and close button at absolute coordinates, and setRankings swaps
 * in a scrollable list of RankRow entries. The drag listeners write dragOffsetX/Y and move the
 * whole group. close detaches the popup through a removal action and clears the singleton, so the
 * next getInstance builds a fresh popup.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.response.MinigamePlayer;
import callavo.gamedoithuong.online.ui.ImageFactory;

import java.util.Vector;

public class LeaderboardPopup extends Group {
	/**
	 * Shared by getInstance and close; null means the next getInstance constructs a new popup.
	 */
	private static LeaderboardPopup instance = null;

	private Image closeButton;
	private Image titleBar;
	private Image lineBar1;
	private Image lineBar2;
	private Image shadow;
	private Label rankHeader;
	private Label nameHeader;
	private Label scoreHeader;
	private Table table;

	private ScrollPane scrollPane;

	/**
	 * Local touch-down point, written by DragStartListener and read by DragMoveListener on the
	 * drag events that follow.
	 */
	float dragOffsetX;
	float dragOffsetY;

	private LeaderboardPopup() {
		super();
		this.table = new Table();
		// Both listeners sit on the group itself, so dragging anywhere on the popup moves it, not
		// only its title.
		this.addListener(new DragStartListener(this));

		this.addListener(new DragMoveListener(this));
		buildLayout();
	}

	public static LeaderboardPopup getInstance() {
		if (instance == null) {
			instance = new LeaderboardPopup();
		}

		return instance;
	}

	/**
	 * The removal action runs on the stage's next act, not immediately. The reference is dropped
	 * at once, so a getInstance call in between already returns a new popup.
	 */
	public static void close() {
		if (instance != null) {
			instance.addAction(Actions.removeActor());
		}
		instance = null;
	}

	public void buildLayout() {
		Image bg = new Image(Assets.getPatchDrawable("home-background-slide-tintuc"));
		bg.setWidth(1282);
		bg.setHeight(680);
		bg.setPosition(311, 205);
		this.addActor(bg);

		Image glass = new Image(Assets.instance.skin.getDrawable("db-tx-glass"));
		glass.setScale(2.11f);
		glass.setPosition(316, 538);
		this.addActor(glass);

		Image bg1 = new Image(Assets.getPatchDrawable("db-tx-background-bxh"));
		bg1.setWidth(1219);
		bg1.setHeight(542);
		bg1.setPosition(342, 223);
		this.addActor(bg1);

		closeButton = ImageFactory.createImage("db-ic-close");
		closeButton.addListener(new CloseListener(this));
		Label title = new Label(Assets.getString("mini-xhtitle-tx"), Assets.instance.skin, "avobold-font", new Color(0xF3D74DFF));
		title.setWidth(1224);
		title.setHeight(85);
		title.setAlignment(Align.center);
		title.setFontScale(1.3f);
		title.setPosition(339, 774);
		titleBar = new Image(Assets.instance.skin.getDrawable("db-tx-bar"));
		lineBar1 = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
		lineBar2 = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
		rankHeader = new Label(Assets.getString("txxh-h"), Assets.instance.skin, "roboto-font", new Color(0xE1D2F2FF));
		nameHeader = new Label(Assets.getString("txxh-tk"), Assets.instance.skin, "roboto-font", new Color(0xE1D2F2FF));
		scoreHeader = new Label(Assets.getString("txxh-ct"), Assets.instance.skin, "roboto-font", new Color(0xE1D2F2FF));

		closeButton.setPosition(1550, 840);
		titleBar.setPosition(342, 663);
		lineBar1.setPosition(562, 670);
		lineBar2.setPosition(1047, 670);
		rankHeader.setPosition(365, 694);
		nameHeader.setPosition(633, 694);
		scoreHeader.setPosition(1114, 694);

		rankHeader.setWidth(174);
		nameHeader.setWidth(350);
		scoreHeader.setWidth(403);

		rankHeader.setHeight(34);
		nameHeader.setHeight(34);
		scoreHeader.setHeight(34);

		rankHeader.setAlignment(Align.center);
		nameHeader.setAlignment(Align.center);
		scoreHeader.setAlignment(Align.center);

		this.addActor(closeButton);
		this.addActor(title);
		this.addActor(titleBar);
		this.addActor(lineBar1);
		this.addActor(lineBar2);
		this.addActor(rankHeader);
		this.addActor(nameHeader);
		this.addActor(scoreHeader);

		shadow = new Image(Assets.getPatchDrawable("db-tx-shadow"));
		shadow.setWidth(1272);
		shadow.setHeight(82);
		// Disabled touch lets drags and scrolls pass through this overlay to the list beneath.
		shadow.setTouchable(Touchable.disabled);
		shadow.setPosition(316, 210);
		this.addActor(shadow);
	}

	public void setRankings(Vector<MinigamePlayer> rankings) {
		if (this.scrollPane != null) {
			this.scrollPane.addAction(Actions.removeActor());
		}
		Table list = new Table();
		list.setHeight(437);
		list.defaults().expandX();

		try {

			for (MinigamePlayer lb: rankings) {
				// Rank comes from indexOf, which finds the first equal entry. With 3 players the
				// rows get indexes 0, 1, 2 and parity 0, 1, 0, and RankRow shows ranks 1 to 3.
				RankRow row = new RankRow(rankings.indexOf(lb) % 2, rankings.indexOf(lb), lb.getWinMoney(), lb.getUsername());
				list.add(row).width(1219).height(90).align(Align.top);
				list.row();
			}
		} catch (Exception e) {
			// An exception stops the loop, but the rows built so far are still shown.
			e.printStackTrace();
		}

		scrollPane = new ScrollPane(list, Assets.instance.skin);
		scrollPane.setZIndex(1);

		// Layout runs first so the scroll bounds are known; zero percent then puts the top row in
		// view.
		scrollPane.layout();
		scrollPane.setScrollPercentY(0f);
		scrollPane.setWidth(1219);
		scrollPane.setHeight(437);
		table.setWidth(1219);
		table.setHeight(437);
		table.setPosition(342, 228);
		// clearChildren drops the previous pane before the new one is added, so only one list sits
		// in the holder.
		table.clearChildren();
		table.add(scrollPane).expand().align(Align.top);

		// addActor moves the holder to the top of this group, so the shadow is raised again
		// afterwards to stay above the rows.
		addActor(table);
		this.shadow.toFront();
	}
}
