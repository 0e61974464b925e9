/*
 * Draggable, closable how-to-play panel kept as one lazily created instance. getInstance builds it
 * on first use, and buildLayout adds the frame, heading, close button and scrolling guide image.
 * GuideTouchListener records the press point in dragOffsetX and dragOffsetY, and GuideDragListener
 * moves the panel relative to that point. close clears the instance, so the next getInstance
 * builds a fresh panel.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.ui.ImageFactory;

public class DragonGuide extends Group {
    private static DragonGuide instance = null;
    float dragOffsetX;
    float dragOffsetY;

    public static DragonGuide getInstance() {
        if (instance == null) {
            instance = new DragonGuide();
        }
        return instance;
    }

    private DragonGuide() {

        addListener(new GuideTouchListener(this));
        addListener(new GuideDragListener(this));
        buildLayout();
    }

    public void buildLayout() {
        Image heading = Assets.getImage("dragon/dragon_huongdan");
        // Centres the heading horizontally on the design width, at height 860.
        heading.setPosition(AppConfig.designWidth / 2f - heading.getWidth() / 2, 860);
        Image bg = Assets.getImage("dragon/rongthieng-bg2");
        bg.setSize(1260, 854);
        bg.setPosition(345, 150);
        addActor(bg);


        addActor(heading);

        Image closeButton = ImageFactory.createImage("dragon/close");
        closeButton.setScale(1.3f);
        closeButton.addListener(new CloseGuideListener(this));
        closeButton.setPosition(1449f, 760);
        addActor(closeButton);



        Image content =  Assets.getImage("dragon/db-huongdan-dragon");

        Table contentTable = new Table();
        contentTable.add(content).width(965).height(580);

        // The guide image sits in a 965 by 580 table cell inside a scroll pane of the same size,
        // placed at (470, 215) within the background.
        ScrollPane scrollPane = new ScrollPane(contentTable, Assets.instance.skin);
        scrollPane.setWidth(965);
        scrollPane.setHeight(580);
        scrollPane.setPosition(470, 215);
        addActor(scrollPane);

    }

    /**
     * Removal is queued as an action, so the old panel leaves its parent on its next act; instance
     * is cleared at once, so a getInstance call made before then already builds a new panel.
     */
    public static void close() {
        if (instance != null) {
            instance.addAction(Actions.removeActor());
        }
        instance = null;
    }

}
