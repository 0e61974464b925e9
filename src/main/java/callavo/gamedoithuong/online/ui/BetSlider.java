/*
 * Slider actor that serves either of two host panels: the constructor used sets the mode, and a
 * touch-up on the bar calls moveSlider on that host. buildLayout must run before the getters
 * return anything but null; it stacks the bar, a transparent overlay and the touch handle, which
 * is drawn on top.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;

/**
 * The slider component.
 *
 */
public class BetSlider extends Group {
    private Image touchArea;
    private Image bar;
    private Image overlay;
    BetPanel parentHost;
    BetPanel2 betPanel;

    // mode 1:betPanel mode 2:BetPanel2
    int mode = 1;

    public BetSlider (BetPanel parentHost) {
        this.parentHost = parentHost;
        mode = 1;
    }

    public BetSlider (BetPanel2 betPanel) {
        this.betPanel = betPanel;
        mode = 2;
    }

    public void buildLayout () {
        bar = new Image(Assets.getPatchDrawable("db-xito-money-bar"));
        bar.addListener(new SliderTouchListener(this));
        bar.setWidth(700);
        bar.setHeight(52);
        bar.setPosition(15,0);
        addActor(bar);

        overlay = new Image(Assets.getPatchDrawable("tranferent"));
        overlay.addListener(new TouchListener(this));
        overlay.setWidth(700);
        overlay.setHeight(52);
        // The overlay spans x -685 to 15, ending exactly where the bar begins, so it covers the
        // area left of the bar.
        overlay.setPosition(-685,0);
        addActor(overlay);

        touchArea = new Image(Assets.instance.skin.getDrawable("db-xito-touch"));
        touchArea.setPosition(0,0);
        addActor(touchArea);
    }
    public Image getTouchArea () { return touchArea;}
    public  Image getBar () { return bar;}
    public  Image getOverlay () { return overlay;}



}
