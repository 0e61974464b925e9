/*
 * Builds and drives an events dialog on the overlay stage: a paged row of event banners, indicator
 * dots below them, and a text detail view for one banner. setOpen(true, …) clears earlier dialogs,
 * calls buildWindow and zooms the window in. loadBanners must follow it, because it fills the
 * window and the banners list that buildWindow creates. The package-private fields are shared with
 * the listeners in this package, which switch between list and detail mode and snap the pane to
 * whole cards.
 */
package callavo.gamedoithuong.online.ui.listeners;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.removeActor;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.touchable;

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

import java.util.ArrayList;
import java.util.Vector;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.listeners.BaseGameScreen;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.response.EventInfo;
import callavo.gamedoithuong.online.ui.FlipButton;
import callavo.gamedoithuong.online.ui.ItemCard;
import callavo.gamedoithuong.online.ui.ScrollTextGroup;
import callavo.gamedoithuong.online.ui.TopBanner;
import callavo.gamedoithuong.online.ui.ImageFactory;

public class EventDialog {
	 private ScreenTransitionGame game;

	    private Window window;

	    Image innerBackground;

	    Image divider;

	    Image backButton;

	    Image emptyImage;

	    ScrollPane bannerPane;

	    ScrollPane indicatorPane;

	    private TopBanner eventIcon;
	    
	    private Label titleLabel;

	    private Table bannerTable;

	    private Table indicatorTable;

	    /**
	     * Cards in display order; loadBanners sets each card's speed to the scroll percent where
	     * that card is aligned and its count to its index.
	     */
	    ArrayList<ItemCard> banners;

	    private ArrayList<FlipButton> indicators;

	    private FlipButton currentIndicator;

	    float scrollStartPercent;

	    float scrollPercent;

	    ScrollTextGroup detailView;

	    private Stage mainStage;

	    private Stage overlayStage;

	    public EventDialog(Stage stage, Stage overlay, ScreenTransitionGame game, BaseGameScreen rechargeScreen) {
	        this.mainStage = stage;
	        this.game = game;
	        this.overlayStage = overlay;
	    }

	    /**
	     * Called by setOpen(true, …) on every open: it makes fresh lists and a fresh window, puts
	     * a TopBanner on the main stage rather than in the window, and sends the buildFinish
	     * request each time.
	     */
	    public Window buildWindow() {
	        banners = new ArrayList<>();
	        indicators = new ArrayList<>();

	        window = new Window("", Assets.instance.skin);

	        eventIcon = new TopBanner();
	        eventIcon.setPosition(-300, -100);
	        eventIcon.addListener(new KeyboardHideListener2(this));
	        mainStage.addActor(eventIcon);

	        window.setWidth(1920);
	        window.setHeight(1080);

	        window.setBackground(new TextureRegionDrawable(Assets.instance.textures.popupBackground));

	        // border
	        Image bg = new Image(Assets.getPatchDrawable("poopup-bg"));
	        bg.setWidth(1480);
	        bg.setHeight(896);
	        // Centers the 1480x896 border: x = designWidth/2 - 740, y = designHeight/2 - 448.
	        bg.setPosition(AppConfig.designWidth / 2f - bg.getWidth() / 2, AppConfig.designHeight / 2f - bg.getHeight() / 2);
	        window.addActor(bg);

	        //inner-bg
	        innerBackground = new Image(Assets.getPatchDrawable("inner-bg"));
	        innerBackground.setWidth(1400);
	        innerBackground.setHeight(700);
	        // Its y uses the border's height, so its bottom sits 40 units above the border's
	        // bottom edge.
	        innerBackground.setPosition(AppConfig.designWidth / 2f - innerBackground.getWidth() / 2, AppConfig.designHeight / 2f - bg.getHeight() / 2 + 40);
	        window.addActor(innerBackground);

	        //title
	        titleLabel = new Label(Assets.getString("tb-tb-sk"), Assets.instance.skin, "avobold-font", new Color(0xfbf825ff));
	        innerBackground.setVisible(false);
	        titleLabel.setFontScale(1.3f);
	        titleLabel.setWidth(300);
	        titleLabel.setAlignment(Align.center);
	        titleLabel.setPosition(AppConfig.designWidth / 2f - titleLabel.getWidth() / 2, 870);
	        window.addActor(titleLabel);

	        //line
	        divider = new Image(Assets.getPatchDrawable("line-sukien"));
	        divider.setWidth(1470);
	        divider.setHeight(3);
	        divider.setPosition(AppConfig.designWidth / 2f - divider.getWidth() / 2, 815);
	        window.addActor(divider);

	        //close button
	        Image exitButton = ImageFactory.createImage("db-ic-close");
	        exitButton.addListener(new CloseListener3(this));
	        exitButton.setPosition(1640, 925);
	        window.addActor(exitButton);

	        //back-button
	        backButton = new Image(Assets.instance.skin.getDrawable("homthu-btn-quaylai"));
	        backButton.setPosition(255, 845);
	        window.addActor(backButton);
	        backButton.addListener(new BackListener2(this));

	        backButton.setVisible(false);
	        
	        
	        emptyImage=ImageFactory.createImage("img-empty");
	        emptyImage.setPosition(846, 417);
	        window.addActor(emptyImage);
	        
	        game.NetworkSender.send(RequestFactory.buildFinish());
	        
	        return window;
	    }

	    // ++++++++ BANNER ++++++++
	    public void loadBanners(Vector<EventInfo> eventInfoVector) {
	        // Replaces banners with one card per event, then wires click and snap listeners and
	        // rebuilds the dots; the window must already be built.
	        bannerTable = new Table();
	        bannerTable.defaults().expandX().expandY().space(1f);

	        banners.clear();
	        for (EventInfo item : eventInfoVector) {
	            String image = item.getImage();
	            // a failing banner is skipped, the rest still load
	            try {
	                ItemCard card;
	                if(image!=null) {
	                	// The card key is the text after the last slash: "a/b/c.png" gives
	                	// "c.png"; with no slash, -1 + 1 = 0 keeps the whole string.
	                	card = new ItemCard(image.substring(image.lastIndexOf('/')+1), image, item.getTitle(), item.getContent());
	                }
	                else {
	                	card = new ItemCard("img-empty");
	                }
	                // Cards match the 1398x615 pane, so one card fills the view at each scroll
	                // stop.
	                bannerTable.add(card).width(1398).height(615);
	                banners.add(card);
	            } catch (Exception e) {
	                e.printStackTrace();
	            }
	        }

	        for (ItemCard banner : banners) {
	            // Stops spread evenly from 0 to 1: three cards give 0/2, 1/2 and 2/2. With one
	            // card, 0 * (1f/0) is NaN in float arithmetic, and the snap loop has no pair to
	            // test.
	            banner.setSpeed((banners.indexOf(banner)) * (1f / (banners.size() - 1)));
	            banner.setCount(banners.indexOf(banner));
	            banner.addListener(new BannerClickListener(this, banner));
	        }
	        // Listens on the whole window, so a drag anywhere in it is checked against the banner
	        // pane's scroll.
	        window.addListener(new ScrollListener(this));

	        bannerPane = new ScrollPane(bannerTable, Assets.instance.skin);
	        bannerPane.setHeight(615);
	        bannerPane.setWidth(1398);
	        bannerPane.setPosition(263, 174);
	        window.addActor(bannerPane);

	        buildIndicators();
	    }

	    /**
	     * Selects only the dot at index c; an index outside the list leaves every dot unselected.
	     */
	    public void highlightIndicator(int c) {
	        for (FlipButton indicator : indicators) {
	            if (indicators.indexOf(indicator) == c) indicator.setImagesFlipped(true);
	            else indicator.setImagesFlipped(false);
	        }
	    }

	    /**
	     * One dot per card, with the first selected; an earlier indicator pane is queued for
	     * removal before the new one is added.
	     */
	    public void buildIndicators() {
	        if (indicatorPane != null) indicatorPane.addAction(removeActor());
	        indicatorTable = new Table();
	        indicatorTable.defaults().expandY().space(1f);
	        indicators.clear();
	        for (Actor banner : banners) {
	            currentIndicator = new FlipButton("event-unselect", "event-select", true);
	            if (banners.indexOf(banner) == 0) currentIndicator.setImagesFlipped(true);
	            else currentIndicator.setImagesFlipped(false);
	            indicatorTable.add(currentIndicator).height(45).width(45);
	            indicators.add(currentIndicator);
	        }
	        indicatorPane = new ScrollPane(indicatorTable, Assets.instance.skin);
	        indicatorPane.setTouchable(Touchable.disabled);
	        indicatorPane.setHeight(45);
	        // The pane is 45 units per dot and centered: four cards give a width of 180 at x =
	        // designWidth/2 - 90.
	        indicatorPane.setWidth(banners.size() * 45);
	        indicatorPane.setPosition(AppConfig.designWidth / 2f - indicatorPane.getWidth() / 2, 120);
	        window.addActor(indicatorPane);
	    }

	    /**
	     * Keeps the view in detailView so BackListener2 can remove it; the subtitle goes in as the
	     * first argument and the title as the second.
	     */
	    public void showDetail(ItemCard banner) {
	        detailView = new ScrollTextGroup(banner.getSubtitle(), banner.getTitle());
	        detailView.setPosition(288, 159);

	        window.addActor(detailView);
	    }

	    // ++++++++ OPEN/CLOSE ++++++++

	    public void setOpen(boolean open, boolean animated) {
	        // Whether opening or closing, TopBanner actors on the main stage and Window actors on
	        // the overlay stage are removed first, so reopening never stacks a second dialog.
	        for (Actor actor : mainStage.getActors()) {
	            if (actor instanceof TopBanner) {
	                actor.setVisible(false);
	                // Removal runs as an action, so the stage's actor list is not changed during
	                // this loop.
	                actor.addAction(removeActor(actor));
	            }
	        }

	        // A copied array lets removeValue change the live list during the loop.
	        for (Actor actor : overlayStage.getActors().toArray()) {
	            if (actor instanceof Window) overlayStage.getActors().removeValue(actor, true);
	        }

	        if (open) {
	            window = buildWindow();

	            window.setVisible(true);

	            overlayStage.addActor(window);

	            float outDuration;

	            if(animated) {
	                outDuration = 0.2f;
	            } else {
	                outDuration = 0;
	            }

	            Touchable touchable = open ? Touchable.enabled : Touchable.disabled;
	            Interpolation hideEasing = open ? Interpolation.swingOut : Interpolation.swingOut;

	            // The origin is the window's center, so the window grows from 0.8 to full size
	            // about its middle, over 0.2 s or at once.
	            window.setOrigin(960, 540);
	            window.setScale(0.8f);
	            ScaleToAction zoom = Actions.scaleTo(1, 1, outDuration, hideEasing);

	            window.addAction(sequence(touchable(touchable), zoom));
	        } else {
	            disposeWindow();
	        }
	    }

	    /**
	     * Empties the window of children, listeners and actions and drops the reference, so
	     * loadBanners and showDetail need a new buildWindow; System.gc only requests a collection.
	     */
	    public void disposeWindow() {
	        window.clear();
	        window.clearChildren();
	        window.clearActions();
	        window = null;
	        System.gc();
	    }

	}
