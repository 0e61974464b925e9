/*
 * Pop-up group, normally reached as a lazily created singleton, that lists mini poker bet history
 * as rows in a scroll pane. The constructor attaches DragStartListener and DragMoveListener and
 * then calls build, which places the background, title, close button, five column headers with
 * dividers, and a bottom shadow at fixed coordinates. Each showRecords call replaces the previous
 * scroll pane with a new one that holds one ResultRow per record. setPanelVisible toggles a
 * loading indicator, and dismiss queues removal and resets the singleton.
 */
package callavo.gamedoithuong.online.minipoker;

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
import callavo.gamedoithuong.online.model2.GameUtils;
import callavo.gamedoithuong.online.response.MinigamePlayer;
import callavo.gamedoithuong.online.ui.ImageFactory;
import callavo.gamedoithuong.online.ui.LoadingIndicator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

public class HistoryPanel extends Group {

	/**
	 * Created by getInstance and reset to null by dismiss; the public constructor can still make
	 * panels that this field does not hold.
	 */
	private static HistoryPanel instance = null;

	private Image dividerOne, dividerTwo, dividerThree, dividerFour;
	private Label stateLabel, timeLabel, matchLabel, resultLabel, numberLabel;
	/**
	 * Created in build, then positioned, attached and shown or hidden by setPanelVisible.
	 */
	private LoadingIndicator entryList;
	/**
	 * Fixed-size outer container that is reused across showRecords calls: its children are cleared
	 * and refilled, and the table itself is never replaced.
	 */
	private Table historyTable = new Table();
	/**
	 * Null until the first showRecords call; once it is set, the next call must remove this pane
	 * before adding a new one.
	 */
	private ScrollPane historyPane;

	/**
	 * Kept so that showRecords can raise it above the history table it adds later, which keeps the
	 * shadow drawn over the rows.
	 */
	private Image shadow;

	float dragOffsetX;
	float dragOffsetY;

	public HistoryPanel() {
		this.addListener(new DragStartListener(this));
		this.addListener(new DragMoveListener(this));
		this.build();

	}

	/**
	 * Creates the panel on the first call and returns the same one until dismiss. There is no
	 * locking, so calls must stay on one thread.
	 */
	public static HistoryPanel getInstance() {
		if (instance == null) {
			instance = new HistoryPanel();
		}
		return instance;
	}



	/**
	 * The constructor runs this once. Calling it again would add a second copy of every actor and
	 * replace the field references.
	 */
	public void build() {

		entryList = new LoadingIndicator();

		Image background = new Image(Assets.getPatchDrawable("home-background-slide-tintuc"));
		background.setWidth(1282);
		background.setHeight(680);
		background.setPosition(311, 205);

		this.addActor(background);

		Image glass = new Image(Assets.instance.skin.getDrawable("db-tx-glass"));
		glass.setScale(2.11f);
		glass.setPosition(316, 538);
		this.addActor(glass);

		Image shadowMain = new Image(Assets.getPatchDrawable("db-tx-background-bxh"));
		shadowMain.setWidth(1219);
		shadowMain.setHeight(542);
		shadowMain.setPosition(342, 223);
		this.addActor(shadowMain);
		
		Image closeButton = ImageFactory.createImage("db-ic-close");
		closeButton.addListener(new PanelCloseListener(this));
		closeButton.setPosition(1550,840);
		
		Label text = new Label(Assets.getString("mini-lstitle-pk"), 
				Assets.instance.skin, "avobold-font", new Color(0xF3D74DFF));
		text.setWidth(1224);
		text.setHeight(85);
		text.setAlignment(Align.center);
		text.setFontScale(1.3f);
		text.setPosition(339, 774);
		this.addActor(text);

		Image titleBar = new Image(Assets.instance.skin.getDrawable("db-tx-bar"));
		titleBar.setPosition(342, 665);
		this.addActor(titleBar);

		dividerOne 		= new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
		dividerTwo 		= new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
		dividerThree 	= new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
		dividerFour 	= new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));

		stateLabel 		= new Label(Assets.getString("pk-ls-ac-stt"), Assets.instance.skin, "roboto-font", new Color(0xE1D2F2FF));
		timeLabel 		= new Label(Assets.getString("str-tg"), 	Assets.instance.skin, "roboto-font", new Color(0xE1D2F2FF));
		matchLabel 		= new Label(Assets.getString("pk-ls-ac-mc"), 	Assets.instance.skin,	"roboto-font", new Color(0xE1D2F2FF));
		resultLabel 	= new Label(Assets.getString("tx-ls-ac-kq"), 	Assets.instance.skin, "roboto-font", new Color(0xE1D2F2FF));
		numberLabel 	= new Label(Assets.getString("tx-ls-ac-n"), 	Assets.instance.skin, "roboto-font", new Color(0xE1D2F2FF));

		// Each divider sits at the left edge of a header label, so a label's x plus its width
		// lands on the next divider: 315+167=482, then 482+260≈741, 741+248≈988, and 988+306≈1293.
		dividerOne.setPosition(482, 	665);
		dividerTwo.setPosition(741, 	665);
		dividerThree.setPosition(988, 	665);
		dividerFour.setPosition(1293, 	665);

		stateLabel.setPosition(315, 	665);
		timeLabel.setPosition(482,		665);
		matchLabel.setPosition(741, 	665);
		resultLabel.setPosition(988, 	665);
		numberLabel.setPosition(1293, 	665);

		stateLabel.setWidth(167);
		timeLabel.setWidth(260);
		matchLabel.setWidth(248);
		resultLabel.setWidth(306);
		numberLabel.setWidth(247);

		stateLabel.setHeight(107);
		timeLabel.setHeight(107);
		matchLabel.setHeight(107);
		resultLabel.setHeight(107);
		numberLabel.setHeight(107);

		stateLabel.setAlignment(Align.center);
		timeLabel.setAlignment(Align.center);
		matchLabel.setAlignment(Align.center);
		resultLabel.setAlignment(Align.center);
		numberLabel.setAlignment(Align.center);


		addActor(closeButton);
		addActor(dividerOne);
		addActor(dividerTwo);
		addActor(dividerThree);
		addActor(dividerFour);
		addActor(stateLabel);
		addActor(timeLabel);
		addActor(matchLabel);
		addActor(resultLabel);
		addActor(numberLabel);
		
		shadow = new Image(Assets.getPatchDrawable("db-tx-shadow"));
		shadow.setWidth(1272);
		shadow.setHeight(82);
		shadow.setPosition(316, 210);
		// It is not touchable, so taps on the bottom strip fall through to the scroll pane under
		// it.
		shadow.setTouchable(Touchable.disabled);
		this.addActor(shadow);
		
	}

	/**
	 * A null list does nothing, while an empty list still swaps in an empty pane. A record whose
	 * bet time fails to parse is skipped with a printed stack trace. Any other exception stops the
	 * rebuild part-way and is printed.
	 */
	public void showRecords(Vector<MinigamePlayer> historyList) 
	{

		if (historyList != null) {
			try {
				if (historyPane != null) {
					// The previous pane is queued for removal, and its cell is cleared from the table
					// now.
					historyPane.addAction(Actions.removeActor(historyPane));
					historyTable.clearChildren();
				}

				Table table = new Table();
				table.setHeight(437);
				table.defaults().expandX();

				Date date;

				date = new Date();

				for (MinigamePlayer rplayer: historyList) 
				{
					try {
						// while a spin is still pending, the first record is left out
						if (MiniPokerScreen.getInstance().state == GameState.STATE_ROTATE && MiniPokerScreen.getInstance().isResultPending()) {
							// The comparison is by reference, so only the list's first object is
							// skipped.
							if (rplayer == historyList.firstElement()) {
								continue;
							}
						}
						// The bet time must match yyyy-MM-dd HH:mm:ss.S; a new formatter is built
						// for each record.
						date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S")
								.parse(rplayer.getBetTime());
						// The row number is the record's 1-based position from indexOf, so when
						// the first record is skipped numbering starts at 2. indexOf uses equals,
						// so equal records share the first one's number.
						table.add(new ResultRow(
								historyList.indexOf(rplayer) + 1, GameUtils.formatTime(date) + "   "
										+ GameUtils.formatDate(date),
										GameUtils.formatWithDots(rplayer
												.getBetMoney()), rplayer
												.getDescription(), GameUtils
												.formatWithDots(rplayer
														.getWinMoney()))).width(1219).height(90).align(Align.top);
						table.row();
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}

				// The field is set before the pane is shown, so the next call will remove this
				// pane.
				historyPane = new ScrollPane(table, Assets.instance.skin);
				historyPane.setZIndex(1);
				// Laying out first gives the pane its content size, so the scroll reset below
				// takes effect at once.
				historyPane.layout();
				historyPane.setScrollPercentY(0.0f);
				historyPane.setDebug(false);
				historyPane.setWidth(1219);
				historyPane.setHeight(437);

				historyTable.setWidth(1219);
				historyTable.setHeight(437);
				historyTable.setPosition(342, 228);
				historyTable.add(historyPane).expand().align(Align.top);
				// Adding an actor that is already a child moves it to the end, so on repeat calls
				// the table is drawn over earlier children. The shadow is then raised above it.
				this.addActor(historyTable);
				shadow.toFront();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Removal is queued as an action and happens on the panel's next act, but the field is nulled
	 * at once, so getInstance builds a new panel even before the old one leaves.
	 */
	public static void dismiss() {
		if (instance != null) {
			instance.addAction(Actions.removeActor());
		}
		instance = null;
	}

	/**
	 * The indicator is attached to the shared instance rather than to this panel, and it is only
	 * updated, not attached, when no instance exists.
	 */
	public void setPanelVisible(boolean b) {
		entryList.setPosition(840, 400);
		if (instance != null) {
			instance.addActor(entryList);
		}
		entryList.setLoading(b);
		entryList.setVisible(b);
		// Raised so it draws over the actors already in the panel; a later showRecords call puts
		// the history table above it again.
		entryList.toFront();
	}

}
