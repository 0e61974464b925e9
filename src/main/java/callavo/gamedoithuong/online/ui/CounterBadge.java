/*
 * Shows an icon with a numeric count and, in layout 1, slides the badge between two fixed x
 * positions. The constructor builds layout 1 (three images and a label) or layout 2 (one image and
 * a label). setActive shows or hides the top image and count and adds to or clears the total.
 * setMovingRight starts a slide that draw advances 4 px per rendered frame, so the speed depends
 * on frame rate.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import callavo.gamedoithuong.online.Assets;

public class CounterBadge extends Group {

    /**
     * Running total; setActive adds to it and setCount overwrites it.
     */
    private int count = 0;

    /**
     * Set by setMovingRight and cleared by draw once the badge snaps to an edge.
     */
    private boolean moving = false;

    private boolean movingRight = true;

    /**
     * Only 1 and 2 build children; with any other value topImage and countLabel stay null, so
     * setActive and setCount need layout 1 or 2.
     */
    private int layout;

    private Image baseImage;

    private Image midImage;

    private Image topImage;

    private Label countLabel;

    public CounterBadge(String baseIcon, String midIcon, String topIcon, int layout) {

        this.layout = layout;

        switch (layout) {

            case 1: {

                baseImage = new Image(Assets.instance.skin.getDrawable(baseIcon));
                addActor(baseImage);

                midImage = new Image(Assets.instance.skin.getDrawable(midIcon));
                midImage.setPosition(69, 13);
                addActor(midImage);

                topImage = new Image(Assets.instance.skin.getDrawable(topIcon));
                topImage.setPosition(99, 39);
                addActor(topImage);

                countLabel = new Label("", Assets.instance.skin, "roboto-font", new Color(Color.WHITE));
                countLabel.setWidth(19);
                countLabel.setHeight(19);
                countLabel.setPosition(103, 43);
                countLabel.setAlignment(Align.center);
                // Single digits use 0.6 scale in the 19x19 box; setCount raises it to 0.8 once the
                // count reaches 10.
                countLabel.setFontScale(0.6f);
                addActor(countLabel);

                break;

            }

            case 2: {

                topImage = new Image(Assets.instance.skin.getDrawable(topIcon));
                topImage.setPosition(0, 0);
                addActor(topImage);

                countLabel = new Label("", Assets.instance.skin, "roboto-font", new Color(Color.WHITE));
                countLabel.setWidth(19);
                countLabel.setHeight(19);
                countLabel.setPosition(10, 10);
                countLabel.setAlignment(Align.center);
                countLabel.setFontScale(0.9f);
                addActor(countLabel);

                break;

            }

        }

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        switch (layout) {

            case 1: {

                // The range check comes before the step, so from x 1050 moving right the badge
                // reaches 1126, steps to 1130, and on the next frame fails the check and snaps
                // back to 1128. A badge that starts outside the range snaps to the target edge on
                // its first frame.
                if (moving) {

                    // Slide while inside the 1050..1128 range, then snap to the target edge
                    if (!(getX() < 1050) && !(getX() > 1128)) {

                        if (isMovingRight()) {
                            setPosition(getX() + 4, getY());
                        } else {
                            setPosition(getX() - 4, getY());
                        }

                    } else {

                        moving = false;

                        if (isMovingRight()) {
                            setPosition(1128, getY());
                        } else {
                            setPosition(1050, getY());
                        }

                    }

                }

                break;

            }

        }

    }

    /**
     * When active is true, count is added to the current total, e.g. 3 then setActive(true, 2)
     * gives 5. When it is false the total resets to 0 and the count argument is ignored.
     */
    public void setActive(boolean active, int count) {

        getTopImage().setVisible(active);
        getCountLabel().setVisible(active);

        if (active) {
            setCount(getCount() + count);
        } else {
            setCount(0);
        }

    }

    public boolean isMovingRight() {
        return movingRight;
    }

    /**
     * Choosing a direction always starts movement as well; there is no way to set the direction
     * without sliding.
     */
    public void setMovingRight(boolean movingRight) {
        this.movingRight = movingRight;
        this.moving = true;
    }

    public Image getTopImage() {
        return topImage;
    }

    public Label getCountLabel() {
        return countLabel;
    }

    public int getCount() {
        return count;
    }

    /**
     * Below 10, including negatives, only the text changes, so a scale of 0.8 set earlier stays.
     * From 10 to 99 the scale becomes 0.8. At 100 or more the count is stored, but the label keeps
     * showing the last value below 100.
     */
    public void setCount(int count) {
        this.count = count;

        if (this.count < 10) {
            getCountLabel().setText("" + count);
        } else if (count >= 10 && count < 100) {
            getCountLabel().setFontScale(0.8f);
            getCountLabel().setText("" + count);
        }

    }

}
