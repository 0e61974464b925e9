package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;

/**
 * Hiệu ứng label hình ngôi sao lấp lánh.
 */
public class SparkleLabel extends Group {
    /**
     * Rotating star image with a text label centered over it.
     */
    private Image sparkle = new Image(Assets.instance.skin.getDrawable("moc-sparkle"));
    private Label label;

    /**
     * Tạo sparkle mới.
     */
    public SparkleLabel(){
        // Centered origin makes the rotation spin in place, and scaling keeps the label centered.
        // The loop is one full turn every 3 seconds.
        sparkle.setOrigin(Align.center);
        sparkle.addAction(Actions.forever(Actions.rotateBy(360, 3f)));
        addActor(sparkle);
        label = new Label("ALL", Assets.instance.skin, "helvet-font", new Color(0xffda44ff));
        label.setFontScale(0.6f);
        label.setWidth(60);
        // Centers the label using the sparkle's unscaled size.
        label.setPosition(sparkle.getWidth()/2-label.getWidth()/2,
                sparkle.getHeight()/2-label.getHeight()/2);
        label.setAlignment(Align.center);
        addActor(label);
    }

    /**
     * Hiển thị label tuỳ ý text.
     * @param text nội dung Text sẽ hiển thị.
     * @param fontScale tỉ lệ scale font chữ.
     * @param labelWidth Chiều rộng Label.
     * @param color màu Text.
     */
    public void showLabel(String text, float fontScale, float labelWidth, int color){
        if (label != null){
            // The old label leaves on its next act, so for that frame both labels may draw.
            label.addAction(Actions.removeActor());
        }
        label = new Label(text, Assets.instance.skin, "helvet-font", new Color(color));
        label.setFontScale(fontScale);
        label.setWidth(60);
        label.setPosition(sparkle.getWidth()/2-label.getWidth()/2,
                sparkle.getHeight()/2-label.getHeight()/2);
        label.setAlignment(Align.center);
        addActor(label);
    }

    /**
     * Thiết lập scale cho sparkle.
     * @param scale scale cho sparkle.
     */
    public void setSparkleScale(float scale) {
        sparkle.setScale(scale);
    }
}
