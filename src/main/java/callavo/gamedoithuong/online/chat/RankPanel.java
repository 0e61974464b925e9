/*
 * Leaderboard panel. The constructor draws a translucent cloud backdrop, a title, a character
 * image, and column headers with divider lines. setResults fills a scroll pane with one ResultRow
 * per player and places it inside tableHolder. The character image is brought to the front after
 * each fill, so the list is drawn beneath it. showDialog lays a loading indicator over everything.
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

import java.util.Vector;

public class RankPanel extends Group {

	/**
	 * Holds the one scroll-pane cell. The same holder is reused across fills and placed at (123,
	 * 90), below the header line at y 830.
	 */
	Table tableHolder = new Table();
	private LoadingIndicator dialog;
	private ScrollPane scrollPane;
	private Image sogokuImage;
	public boolean enabled = true;
	public boolean locked = false;

	public RankPanel() {
		buildLayout();
	}

	public void buildLayout() {
		dialog = new LoadingIndicator();
		CloudBackdrop cloudBackdrop = new CloudBackdrop();
		// An alpha of 0.7 lets whatever is behind the panel show through the backdrop.
		cloudBackdrop.getBackdrop().getColor().a = 0.7f;
		cloudBackdrop.setPosition(70, 50);
		addActor(cloudBackdrop);

		Image text = Assets.getImage("dragonball/db_dball_vinhdanh");
		text.setPosition(450, 930);
		addActor(text);

		sogokuImage = Assets.getImage("dragonball/sogoku");
		sogokuImage.setPosition(0, 53);
		addActor(sogokuImage);

		Image tt = Assets.getImage("minigame/top-time");
		tt.setScale(1.1f);
		tt.setPosition(160, 860);
		addActor(tt);

		Image tn = Assets.getImage("dragon/top-nam");
		tn.setScale(1.1f);
		tn.setPosition(425, 860);
		addActor(tn);

		Image tmm = Assets.getImage("minigame/top-muccuoc");
		tmm.setScale(1.1f);
		tmm.setPosition(595, 850);
		addActor(tmm);

		Image twm = Assets.getImage("minigame/top-win-money");
		twm.setScale(1.1f);
		twm.setPosition(800, 860);
		addActor(twm);

		Image line = Assets.getImage("minigame/top-line");
		line.setPosition(320, 835);
		addActor(line);

		line = Assets.getImage("minigame/top-line");
		line.setPosition(563, 835);
		addActor(line);

		line = Assets.getImage("minigame/top-line");
		line.setPosition(733, 835);
		addActor(line);

		line = Assets.getImage("minigame/top-line");
		line.setPosition(993, 835);
		addActor(line);

		line = Assets.getImage("minigame/line-ngang");
		line.setWidth(1035);
		line.setPosition(120, 830);
		addActor(line);
	}

	/**
	 * A null list leaves the current rows on screen. Otherwise the previous scroll pane and its
	 * cell are cleared from the holder at once.
	 */
	public void setResults(Vector<MinigamePlayer> results) {
		if (results != null) {
			if (scrollPane != null) {
				tableHolder.clearChildren();
			}
			Table playerList = new Table();
			// Rows are 58 high, so the 735-high view shows about 12 rows before it needs to
			// scroll.
			playerList.setHeight(735);
			// A failure while building a row is printed, and the rows built before it are still
			// shown.
			try {
				for (MinigamePlayer p : results) {
					ResultRow row = new ResultRow(p.getBetTime(), p.getUsername(), p.getBetMoney(), p.getWinMoney(),
							p.getType());
					playerList.add(row).width(1030).height(58).align(Align.top);
					playerList.row();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			scrollPane = new ScrollPane(playerList);
			scrollPane.setZIndex(1);
			scrollPane.setScrollPercentY(100);
			scrollPane.setWidth(1030);
			scrollPane.setHeight(735);
			tableHolder.setWidth(1030);
			tableHolder.setHeight(745);
			tableHolder.setPosition(123, 90);

			tableHolder.add(scrollPane).expand().align(Align.top);
			// Adding the same holder again keeps a single copy of it in this group.
			addActor(tableHolder);
			sogokuImage.toFront();
		}
	}

	/**
	 * Places the indicator at (500, 360) and brings it to the front. Both its loading animation
	 * and its visibility follow b, so false hides it.
	 */
	public void showDialog(boolean b) {
		dialog.setPosition(500, 360);
		if (this != null) {
			addActor(dialog);
		}
		dialog.setLoading(b);
		dialog.setVisible(b);
		dialog.toFront();
	}

}
