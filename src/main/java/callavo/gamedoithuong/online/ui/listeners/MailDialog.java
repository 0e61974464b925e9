/*
 * Builds and runs a full-screen scene2d mail window with a list view (viewState 1) and a detail
 * view (viewState 2). createWindow adds a persistent set of actors: pager, close icon, title,
 * background, title bar, count label, dimmer and footer. buildView then adds the actors for the
 * current view. A view switch removes every non-persistent child through deferred removeActor
 * actions, sets viewState and calls buildView again. rebuildList fills rows from messages and
 * needs the shadow and selectModeButton that the list view creates. The package listeners read and
 * change the package-private fields directly.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.listeners.BaseGameScreen;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model.LobbyEntry;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.GameUtils;
import callavo.gamedoithuong.online.ui.DeleteDialog;
import callavo.gamedoithuong.online.ui.FlipButton;
import callavo.gamedoithuong.online.ui.LabeledButton;
import callavo.gamedoithuong.online.ui.NotificationRow;
import callavo.gamedoithuong.online.ui.TableBackdrop2;
import callavo.gamedoithuong.online.ui.TopBanner;
import callavo.gamedoithuong.online.ui.ImageFactory;

public class MailDialog {
	private Stage stage;
	BaseGameScreen owner;
	private Stage dialogStage;
	private Label bodyLabel;
	private Image shadow;
	private ScrollPane listScroll, detailScroll;
	private Table listContainer, detailContainer;
	 /**
	  * The rows built by the last rebuildList, in the same order as messages. The delete and
	  * select-all listeners walk these rows.
	  */
	 ArrayList<NotificationRow> items;
	Window window;
	TableBackdrop2 pager;
	private Image backButton;
	LabeledButton attachButton, copyButton;
	private LabeledButton cancelButton;
	FlipButton autoDeleteToggle, selectModeButton;
	private Label emptyLabel;
	boolean selectionMode = false;
	/**
	 * 1 is the list view and 2 is the detail view. It picks what buildView lays out and what
	 * goBack sends.
	 */
	int viewState = 1;
	private LobbyEntry selectedMessage = null;
	private String countText = "";
	/**
	 * Number of messages whose enabled flag is false. It is recounted in rebuildList and
	 * decremented when an unread message is opened or deleted.
	 */
	int unreadCount;
	Label countLabel;
	Label titleLabel;
	String url;
	DeleteDialog footer;
	Image dimmer;
	/**
	 * Comma-separated types of the ticked rows, built by DeleteListener and sent by goBack in the
	 * list view.
	 */
	String selectedIds = "";
	public boolean allSelected = false;
	Image background, titleBar, closeButton;
	/**
	 * Source entries for the list. Callers fill this vector and then call refresh to rebuild the
	 * rows.
	 */
	public Vector<LobbyEntry> messages = new Vector<LobbyEntry>();

	/**
	 * Only the stages and screen are kept. url and name are not stored, and the window is built
	 * lazily by show.
	 */
	public MailDialog(BaseGameScreen screen, String url, String name, Stage stage, Stage dialogStage) {
		this.stage = stage;
		owner = screen;
		this.dialogStage = dialogStage;

	}

	/**
	 * Builds the window and persistent actors, then lays out the current view. This must run
	 * before buildView, rebuildList or updateCount, which all use the actors made here.
	 */
	public Window createWindow() {
		items = new ArrayList<NotificationRow>();
		window = new Window("", Assets.instance.skin);
		window.setWidth(1920);
		window.setHeight(1080);
		TopBanner banner = new TopBanner();
		// The banner goes on the main stage, not the window, so show removes it by scanning that
		// stage for TopBanner actors.
		banner.setPosition(-300, -100);
		stage.addActor(banner);
		window.setBackground(new TextureRegionDrawable(Assets.instance.textures.background));
		window.pack();
		window.setTouchable(Touchable.enabled);

		pager = new TableBackdrop2(4);
		pager.setPosition(199, 38);
		window.addActor(pager);

		closeButton = ImageFactory.createImage("db-ic-close");
		closeButton.addListener(new CloseListener(this));
		closeButton.setPosition(1670, 850);
		window.addActor(closeButton);

		titleLabel = new Label(Assets.getString("wdim-tt"), Assets.instance.skin, "avobold-font", new Color(0xf5dc52ff));
		titleLabel.setFontScale(1.7f);
		titleLabel.setWidth(570);
		titleLabel.setHeight(70);
		titleLabel.setAlignment(Align.center);
		titleLabel.setPosition(680, 785);
		window.addActor(titleLabel);

		background = new Image(Assets.getPatchDrawable("db-tx-background-bxh"));
		background.setWidth(1379);
		background.setHeight(660);
		background.setPosition(282, 85);
		window.addActor(background);

		titleBar = new Image(Assets.instance.skin.getDrawable("db-tx-bar"));
		titleBar.setWidth(1379);
		titleBar.setPosition(282, 645);
		window.addActor(titleBar);

		countLabel = new Label(countText, Assets.instance.skin, "roboto-font", new Color(0xd5c8e9ff));
		countLabel.setWidth(473);
		countLabel.setHeight(54);
		countLabel.setPosition(320, 670);
		window.addActor(countLabel);
		dimmer = new Image(Assets.getPatchDrawable("blackbg"));
		dimmer.setWidth(AppConfig.designWidth);
		dimmer.setHeight(AppConfig.designHeight);
		dimmer.setVisible(false);
		dimmer.setPosition(0, 0);
		footer = new DeleteDialog(this);
		// The footer is parked one screen height up and hidden. The delete listeners slide it to y
		// 0.
		footer.setPosition(0, AppConfig.designHeight);
		footer.setVisible(false);
		window.addActor(dimmer);
		window.addActor(footer);
		buildView();
		return window;
	}

	/**
	 * Replaces the list rows with one row per message and recounts unread entries. It needs the
	 * list view to be built first, since it uses shadow and selectModeButton.
	 */
	private void rebuildList() {
		items.clear();
		if (emptyLabel != null)
			emptyLabel.remove();
		if (listScroll != null)
			listScroll.addAction(Actions.removeActor(listScroll));
		Table table = new Table();
		table.padBottom(150);
		if (messages != null) {
			// With an empty vector the old unreadCount is kept rather than reset to zero.
			if (messages.size() != 0)
				unreadCount = 0;
			for (LobbyEntry message : messages) {
				if (!message.enabled)
					unreadCount++;
				// indexOf returns the first equal entry, so equal messages get the same index, and
				// openMessage picks by that index.
				NotificationRow item = new NotificationRow(MailDialog.this, message, messages.indexOf(message));
				table.add(item).width(1379).height(145).align(Align.top);
				items.add(item);
				table.row();
			}
		}
		if (viewState == 1 && items.isEmpty()) {
			emptyLabel = new Label(Assets.getString("wdim-htt"), Assets.instance.skin, "roboto-font",
					new Color(0xd5c8e9ff));
			emptyLabel.setPosition(340, 550);
			emptyLabel.setFontScale(1.3f);
			window.addActor(emptyLabel);
		} else if (viewState == 1 && !items.isEmpty()) {
			selectModeButton.setVisible(true);
		}
		listScroll = new ScrollPane(table, Assets.instance.skin);
		listContainer = new Table();
		listContainer.setPosition(282, 80);
		listContainer.setWidth(1379);
		listContainer.setHeight(564);
		listContainer.add(listScroll).expand().align(Align.top);
		window.addActor(listContainer);
		// These are raised after the new list container so the shadow overlays the rows and the
		// dimmer and footer stay on top.
		shadow.toFront();
		dimmer.toFront();
		footer.toFront();
	}

	/**
	 * Opens the message at index idx. It sends a status request with its count, shows the loading
	 * overlay and switches to the detail view. If no index matches, selectedMessage keeps its
	 * earlier value.
	 */
	public void openMessage(int idx) {
		for (LobbyEntry message : messages) {
			if (messages.indexOf(message) == idx) {
				selectedMessage = message;
				ScreenTransitionGame.NetworkSender
						.send(RequestFactory.buildSetStatus(selectedMessage.count));
				setOverlayVisible(true);
			}
		}
		viewState = 2;
		for (Actor actor : window.getChildren()) {
			if (!(actor instanceof TopBanner) && actor != pager && actor != this.closeButton && actor != background
					&& actor != titleBar && actor != this.titleLabel && actor != this.countLabel && actor != dimmer
					&& actor != footer) {

				actor.addAction(Actions.removeActor(actor));
			}
		}
		buildView();
	}

	/**
	 * Entering selection mode clears every row's tick and shows its checkbox. Leaving it collapses
	 * rows and hides the checkboxes without clearing ticks.
	 */
	void applySelectionMode() {
		if (selectionMode) {
			for (NotificationRow item : items) {
				item.selected = false;
				item.toggle.setImagesFlipped(false);
				item.setExpanded(true);
				item.toggle.setVisible(true);
			}
		} else {
			for (NotificationRow item : items) {
				item.setExpanded(false);
				item.toggle.setVisible(false);
			}
		}
	}

	/**
	 * Adds the actors for the current viewState on top of the persistent ones. Callers must first
	 * remove the previous view's actors, since nothing here removes them.
	 */
	final void buildView() {
		if (viewState == 1) {
			titleLabel.setPosition(140, 785);
			background.setHeight(660);
			background.setPosition(282, 85);
			countLabel.setPosition(320, 670);
			// A new shadow is made on each list build. rebuildList brings it to the front over the
			// rows.
			shadow = new Image(Assets.getPatchDrawable("db-tx-shadow"));
			shadow.setWidth(1462);
			shadow.setPosition(240, 80);
			shadow.setTouchable(Touchable.disabled);
			window.addActor(shadow);

			Image text = Assets.getImage("db-text-autoxoathu");
			text.setPosition(950, 800);
			window.addActor(text);

			autoDeleteToggle = new FlipButton("homthu-checkbox-false", "homthu-checkbox-true", true);
			autoDeleteToggle.addListener(new SelectAllListener(this));
			autoDeleteToggle.setVisible(false);
			autoDeleteToggle.setPosition(1550, 665);
			window.addActor(autoDeleteToggle);

			selectModeButton = new FlipButton(
					new LabeledButton(Assets.getString("wdim-x"), "db-btn-7", 1.0f, -1),
					new LabeledButton(Assets.getString("wdim-xh"), "db-btn-7", 1.0f, -1), true);
			selectModeButton.addListener(new DeleteListener(this));
			selectModeButton.setPosition(1450, 665);
			selectModeButton.setVisible(false);
			window.addActor(selectModeButton);
			dimmer.toFront();
			footer.toFront();
		} else if (viewState == 2) {
			titleLabel.setPosition(680, 785);
			countLabel.setPosition(1200, 670);
			background.setHeight(500);
			background.setPosition(282, 170);
			LabeledButton attachLabel = new LabeledButton(Assets.getString("wdim-tl"), "db-btn-7", 1.0F, -1);
			attachLabel.addListener(new NoOpListener(this));
			attachLabel.setPosition(1180, 665);
			attachLabel.setVisible(false);
			window.addActor(attachLabel);

			backButton = ImageFactory.createImage("quaylai-btn");
			backButton.addListener(new BackListener(this));
			backButton.setPosition(275, 781);
			window.addActor(backButton);

			cancelButton = new LabeledButton(Assets.getString("wdim-x"), "db-btn-7", 1.0f, -1);
			cancelButton.addListener(new ShowFooterListener(this));
			cancelButton.setPosition(1480, 100);
			window.addActor(cancelButton);

			Image mailIcon = new Image(Assets.instance.skin.getDrawable("db-ib-icthu"));
			mailIcon.setPosition(298, 652);
			window.addActor(mailIcon);

			Label date = new Label(Assets.getString("wdim-tnt") + " ", Assets.instance.skin, "avobold-font",
					new Color(0xd5c8e9ff));
			date.setWidth(170);
			date.setHeight(36);
			date.setFontScale(0.7f);
			date.setAlignment(Align.left);
			date.setPosition(415, 695);
			window.addActor(date);

			// A null title falls back to a localized default string.
			String title = selectedMessage.title != null ? selectedMessage.title : Assets.getString("wdim-ht");
			Label titleLabel = new Label(title, Assets.instance.skin, "roboto-font", new Color(0x9c8abfff));
			titleLabel.setWrap(true);
			titleLabel.setWidth(580);
			titleLabel.setHeight(35);
			titleLabel.setAlignment(Align.left);
			titleLabel.setPosition(415, 660);
			window.addActor(titleLabel);

			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date dt = new Date();
			try {
				// value is parsed as "yyyy-MM-dd HH:mm:ss". If parsing fails, dt stays the current
				// time and the error is only printed.
				dt = df.parse(selectedMessage.value);
			} catch (ParseException e) {
				e.printStackTrace();
			}

			Label dateLabel = new Label(
					Assets.getString("wdim-dn") + " " + GameUtils.formatTime(dt) + "   " + GameUtils.formatDate(dt),
					Assets.instance.skin, "roboto-font", new Color(0x67587fff));
			dateLabel.setFontScale(0.8f);

			Label messageLabel = new Label(selectedMessage.description, Assets.instance.skin, "roboto-font",
					new Color(0xffdf45ff));
			messageLabel.setFontScale(0.9f);

			Table detailTable = new Table();
			detailTable.padBottom(150);
			url = null;
			if (selectedMessage.name != null) {
				url = selectedMessage.name;
				// name is split on "|". For example, "text|a|b|2" shows "text" as the body and
				// adds a reward button holding all four parts, which RewardListener reads at
				// indexes 1 to 3. A name without "|" is shown whole with only the copy button.
				String[] val = url.split("\\|");
				if (val.length > 1) {
					url = val[0];
					attachButton = new LabeledButton(Assets.getString("wdim-nvg"), "db-btn-9", 1.0f, -1);
					attachButton.addListener(new RewardListener(this, val));
					attachButton.setPosition(486, 100);
					window.addActor(attachButton);
				}
				copyButton = new LabeledButton(Assets.getString("wdim-cpt"), "db-btn-8", 1.0F, -1);
				copyButton.addListener(new MenuBounceClickListener(this));
				copyButton.setPosition(284, 100);
				window.addActor(copyButton);
			}
			// url is null when the message has no name, and the label is created with that value.
			bodyLabel = new Label(url, Assets.instance.skin, "roboto-font", new Color(0xb1a5c4ff));
			bodyLabel.setWidth(1379);
			bodyLabel.setWrap(true);
			bodyLabel.setAlignment(Align.topLeft);
			detailTable.add(messageLabel).width(1349).height(45).padTop(12).padLeft(12).padRight(12).align(Align.top);
			detailTable.row();
			detailTable.add(dateLabel).width(1349).height(45).padLeft(12).padRight(12).align(Align.top);
			detailTable.row();
			// The row height is taken from the label's preferred height after wrapping at 1379, so
			// long bodies scroll inside detailScroll.
			detailTable.add(bodyLabel).width(1349).height(bodyLabel.getPrefHeight()).padTop(20).padLeft(12).padRight(12)
					.align(Align.top);
			detailScroll = new ScrollPane(detailTable, Assets.instance.skin);
			detailContainer = new Table();
			detailContainer.setPosition(283, 170);
			detailContainer.setWidth(1379);
			detailContainer.setHeight(475);
			detailContainer.add(detailScroll).expand().align(Align.top);
			window.addActor(detailContainer);
			// Opening an unread message lowers the count by one. updateCount clamps the shown
			// count at zero.
			if (selectedMessage != null && !selectedMessage.enabled)
				unreadCount--;
			updateCount(unreadCount);
			dimmer.toFront();
			footer.toFront();
		}
	}

	/**
	 * Rebuilds the rows from messages and resets selection mode, the select-all toggle and the
	 * delete button to their starting state. It needs the list view built.
	 */
	public void refresh() {
		rebuildList();
		updateCount(unreadCount);
		selectionMode = false;
		applySelectionMode();
		autoDeleteToggle.setImagesFlipped(false);
		autoDeleteToggle.setVisible(false);
		selectModeButton.addAction(Actions.moveTo(1450, 665, 0.3f));
		selectModeButton.setFlipped(false);
	}

	/**
	 * Clamps negatives to 0: for example, -2 shows as 0. The text is built as str1, then the
	 * count, then str2. The clamped count is also written to GameConfig.stageIndex and to the top
	 * bar badge.
	 */
	public void updateCount(int count) {
		if (count < 0)
			count = 0;
		countText = Assets.getString("wdim-str1") + " " + String.valueOf(count) + " "
				+ Assets.getString("wdim-str2");
		countLabel.setText(countText);
		GameConfig.stageIndex = count;
		owner.topBar.getBadge().setCount(GameConfig.stageIndex);
	}

	public void hideDimmer() {
		// Fades the dimmer out over 0.1 s and only then runs ResetOverlayRunnable.
		dimmer.addAction(Actions.sequence(Actions.alpha(0, 0.1f), Actions.run(new ResetOverlayRunnable(this))));
	}

	/**
	 * Called from the footer. In the detail view it returns to the list and sends the opened
	 * message's count as text. In the list view it sends selectedIds. Both paths fade the dimmer
	 * and show the loading overlay.
	 */
	public void goBack() {
		if (viewState == 2) {
			hideDimmer();
			viewState = 1;
			for (Actor actor : window.getChildren()) {
				if (!(actor instanceof TopBanner) && actor != pager && actor != this.closeButton && actor != background
						&& actor != titleBar && actor != this.titleLabel && actor != this.countLabel
						&& actor != dimmer && actor != footer) {
					actor.addAction(Actions.removeActor(actor));
				}
			}
			buildView();
			ScreenTransitionGame.NetworkSender
					.send(RequestFactory.buildSetNickname(selectedMessage.count + ""));
			setOverlayVisible(true);
		} else if (viewState == 1) {
			hideDimmer();
			ScreenTransitionGame.NetworkSender.send(RequestFactory.buildSetNickname(selectedIds));
			setOverlayVisible(true);
		}
	}

	/**
	 * Any window on dialogStage is removed and banners on the main stage are dropped before
	 * showing. A visible call reuses the existing window or builds one, then scales it from 0.8 to
	 * 1 about the screen centre over 0.2 s, or at once when animate is false.
	 */
	public void show(boolean visible, boolean animate) {
		for (Actor actor : stage.getActors()) {
			if (actor instanceof TopBanner) {
				actor.setVisible(false);
				actor.addAction(Actions.removeActor(actor));
			}
		}
		for (Actor actor : dialogStage.getActors().toArray()) {
			if (actor instanceof Window) {
				dialogStage.getActors().removeValue(actor, true);
			}
		}
		if (visible) {
			if (window == null) {
				window = createWindow();
				setOverlayVisible(true);
			}
			window.setVisible(true);
			dialogStage.addActor(window);
			float duration = animate ? 0.2f : 0f;
			Touchable touchable = visible ? Touchable.enabled : Touchable.disabled;
			Interpolation easing = Interpolation.swingOut;
			window.setOrigin(960, 540);
			window.setScale(0.8f);
			ScaleToAction action = Actions.scaleTo(1, 1, duration, easing);
			window.addAction(Actions.sequence(Actions.touchable(touchable), action));
		} else {
			close();
		}
	}

	/**
	 * Empties and drops the window, so the next show(true, …) rebuilds everything through
	 * createWindow.
	 */
	public void close() {
		selectionMode = false;
		window.clear();
		window.clearChildren();
		window.clearActions();
		window = null;
		System.gc();
	}

	/**
	 * Moves the shared toast menu into this window at a fixed spot and sets both its loading state
	 * and its visibility to show. When no window exists it is only positioned and toggled.
	 */
	public void setOverlayVisible(boolean show) {
		owner.toastMenu.setPosition(850, 400);
		if (window != null)
			window.addActor(owner.toastMenu);
		owner.toastMenu.setLoading(show);
		owner.toastMenu.setVisible(show);
		owner.toastMenu.toFront();
	}
}
