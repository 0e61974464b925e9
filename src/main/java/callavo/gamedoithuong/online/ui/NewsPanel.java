/*
 * Builds a news screen: three category tabs over a scrollable list of announcement banners, with a
 * detail popup for the selected entry on the right. The constructor lays out the fixed frame, tabs
 * and decoration. Each tab listener sets selectedTab and then calls rebuildList, which starts
 * background downloads for images missing from external storage, fills the list with the chosen
 * category's announcements and replaces the detail popup. newsCategories must be assigned from
 * outside before rebuildList for any content to appear.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.response.Announcement;
import callavo.gamedoithuong.online.response.LetterResponse;

import java.util.ArrayList;
import java.util.Vector;

public class NewsPanel extends Group {

    /**
     * 1, 2 and 3 select the Sk, Tt and Hd tabs; rebuildList maps them to the category strings
     * wdtb-sk, wdtb-tb and wdtn-hd.
     */
    int selectedTab = 1;
    /**
     * Kept across rebuilds: cleared and refilled with the new scroll pane each time.
     */
    private Table scrollContainer = new Table();
    private ScrollPane listScroll;
    private Table listTable;
    /**
     * Banners in the current list, in order; the first one decides what the detail popup shows
     * initially.
     */
    ArrayList<StatusBanner> entryButtons = new ArrayList<StatusBanner>();
    public Vector<LetterResponse> newsCategories;
    TabButton skTab, ttTab, hdTab;

    private Image backgroundGlow;
    private Image shadowImage;
    private Image leftBar;
    private Image slideBackground;
    OrbitingSprite sparkleEffect;
    /**
     * The current detail popup; each rebuild that creates a new one removes the old one through a
     * removeActor action.
     */
    NewsPopup detailPanel;

    public NewsPanel() {
        Image frameImg = new Image(Assets.getPatchDrawable("home-background-listtin"));
        frameImg.setWidth(825f);
        frameImg.setHeight(580f);
        frameImg.setPosition(0, 45);
        addActor(frameImg);

        // Sk starts active, matching the default selectedTab of 1.
        skTab = new TabButton(true, Assets.getString("home-sk"));
        skTab.addListener(new SkTabListener(this));
        ttTab = new TabButton(false, Assets.getString("home-tt"));
        ttTab.addListener(new TtTabListener(this));
        hdTab = new TabButton(false, Assets.getString("home-hd"));
        hdTab.addListener(new HdTabListener(this));

        skTab.setPosition(45, 625);
        ttTab.setPosition(297, 625);
        hdTab.setPosition(549, 625);
        addActor(skTab);
        addActor(ttTab);
        addActor(hdTab);

        backgroundGlow = new Image(Assets.instance.skin.getDrawable("home-bongguong-listtin"));
        backgroundGlow.setTouchable(Touchable.disabled);
        backgroundGlow.setPosition(5, 434);
        addActor(backgroundGlow);

        shadowImage = new Image(Assets.getPatchDrawable("home-shadow"));
        shadowImage.setTouchable(Touchable.disabled);
        shadowImage.setWidth(825f);
        shadowImage.setHeight(300f);
        shadowImage.setPosition(0, 48);
        addActor(shadowImage);

        leftBar = new Image(Assets.instance.skin.getDrawable("left-bar-tintuc"));
        leftBar.setPosition(-25, 47);
        addActor(leftBar);

        slideBackground = new Image(Assets.getPatchDrawable("home-background-slide-tintuc"));
        slideBackground.setWidth(1000f);
        slideBackground.setHeight(700f);
        slideBackground.setPosition(825, 0);
        addActor(slideBackground);

        // Sparkle overlay over the slide area; rebuildList brings it back to the front after
        // adding each popup so it stays visible.
        sparkleEffect = new OrbitingSprite(1000f, 700f, 50f, 10f, "mini/db-tx-sparkle", Align.center, Align.center);
        sparkleEffect.setPosition(1275, 300);
        addActor(sparkleEffect);
    }

    /**
     * Works in two phases: first it queues image downloads for every announcement in every
     * category, whatever the selected tab; then it builds banners for the matching category only.
     */
    public void rebuildList() {
        if (listScroll != null) {
            listScroll.addAction(Actions.removeActor(listScroll));
        }

        scrollContainer.clear();
        entryButtons.clear();
        listTable = new Table();
        listTable.defaults().expandX().padBottom(3f);

        try {
            // If newsCategories is null this loop throws, the outer catch prints it and no
            // downloads start; the second phase does its own null check.
            for (LetterResponse lr : newsCategories) {
                // imgName is everything after the last '/', so an image URL ending in /news/a.jpg
                // gives a.jpg, and one with no '/' gives the whole string.
                for (Announcement ann : lr.getItems()) {
                    // Tải ảnh về nếu chưa có trong bộ nhớ ngoài
                    String imgName = ann.getImageUrl().substring(ann.getImageUrl().lastIndexOf('/') + 1);
                    try {
                        // Looks for the file at the "filename" path string followed directly by
                        // imgName; each missing file gets its own new Thread running
                        // ImageDownloadTask on every rebuild.
                        FileHandle getImg = Gdx.files.external(Assets.getString("filename") + imgName);
                        if (!getImg.exists()) {
                            Thread t = new Thread(new ImageDownloadTask(this, ann, imgName));
                            t.start();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            try {
                // Tải ảnh mặc định
                FileHandle getImg = Gdx.files.external(Assets.getString("filename") + Assets.getString("db-default-img"));
                if (!getImg.exists()) {
                    // While the default image file is missing, each rebuild starts another
                    // DefaultImageLoader thread for it.
                    Thread t = new Thread(new DefaultImageLoader(this));
                    t.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (newsCategories != null) {
                for (LetterResponse lr : newsCategories) {
                    // A category is shown only when its name equals the string for the selected
                    // tab; categories that match none of the three are never listed.
                    if ((selectedTab == 1 && lr.getCategory().equals(Assets.getString("wdtb-sk")))
                            || (selectedTab == 2 && lr.getCategory().equals(Assets.getString("wdtb-tb")))
                            || (selectedTab == 3 && lr.getCategory().equals(Assets.getString("wdtn-hd")))) {

                        for (Announcement ann : lr.getItems()) {
                            // Each matching announcement becomes one banner row of 820 by 215,
                            // with a listener bound to that banner and its announcement.
                            StatusBanner button = new StatusBanner(ann.getTitle(), ann.getSummary());
                            button.addListener(new SelectItemListener(this, button, ann));
                            listTable.add(button).width(820f).height(215f);
                            entryButtons.add(button);
                            // Only the first banner is marked primary and opened in the detail
                            // popup; if several categories match, the first banner across all of
                            // them wins.
                            if (entryButtons.size() == 1) {
                                button.showPrimary(true);
                                if (detailPanel != null) {
                                    detailPanel.addAction(Actions.removeActor());
                                }
                                detailPanel = new NewsPopup(ann.getTitle(), ann.getSummary(), ann.getContent(), ann.getImageUrl());
                                detailPanel.setPosition(833, 5);
                                addActor(detailPanel);
                                // The new popup is added above the sparkle, so the sparkle is
                                // brought forward again.
                                sparkleEffect.toFront();
                            }
                            listTable.row();
                        }
                    }
                }

                try {
                    // With no matching announcements, a popup titled with the wdtb-dldcn string
                    // and empty body is shown instead; when newsCategories is null this block is
                    // skipped and the previous popup stays.
                    if (entryButtons.size() == 0) {
                        if (detailPanel != null) {
                            detailPanel.addAction(Actions.removeActor());
                        }

                        detailPanel = new NewsPopup(Assets.getString("wdtb-dldcn"), "", "", "");
                        detailPanel.setPosition(833, 5);
                        addActor(detailPanel);
                        sparkleEffect.toFront();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The 800-wide pane sits top-aligned in the 820-wide container, so a short list starts at
        // the top.
        listScroll = new ScrollPane(listTable, Assets.instance.skin);
        listScroll.setWidth(800f);
        listScroll.setHeight(575f);

        scrollContainer.setWidth(820f);
        scrollContainer.setHeight(575f);
        scrollContainer.add(listScroll).expand().align(Align.top);
        scrollContainer.setPosition(5, 50);
        // scrollContainer is added after the overlays, so the toFront calls below lift them back
        // above it.
        addActor(scrollContainer);

        backgroundGlow.toFront();
        shadowImage.toFront();
        leftBar.toFront();
        skTab.toFront();
        sparkleEffect.toFront();

        // Unlocks the tabs that the tab listeners disabled before calling rebuildList.
        skTab.setTouchable(Touchable.enabled);
        ttTab.setTouchable(Touchable.enabled);
        hdTab.setTouchable(Touchable.enabled);
    }
}
