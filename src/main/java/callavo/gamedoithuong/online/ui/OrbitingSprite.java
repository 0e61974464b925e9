/*
 * Moves one skin image round a rounded rectangle centred on the group's origin, one step per draw
 * call while GameConfig.soundOn is set; otherwise the image is hidden and stays put.
 * updatePosition maps the state field to moveLinear for an edge or moveCircular for a corner. Each
 * of those sets the next state once its segment ends, so states run 1 through 8 and back to 1. The
 * angle field holds progress round the current corner and is reset at the end of each corner.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameConfig;

public class OrbitingSprite extends Group {

    // States 1..8 go clockwise round a rounded rectangle: odd states follow an edge, even states round a corner
    private int state = 1;
    /**
     * Degrees covered on the current corner, counting up from 0 to 90.
     */
    private float angle = 0;

    private float width;
    private float height;
    private float radius;

    /**
     * Distance per draw call on an edge; also sets the corner's degree step in moveCircular.
     */
    private float speed;

    private Image image;

    /**
     * Creates a new OrbitingSprite.
     *
     * @param width The width
     * @param height The height
     * @param radius The radius
     * @param speed The speed
     * @param imageName The image name
     * @param moveType The move type
     * @param startDirection The start direction
     */
    public OrbitingSprite(float width, float height, float radius, float speed, String imageName, int moveType, int startDirection) {
        this.width = width;
        this.height = height;
        this.radius = radius;
        this.speed = speed;

        image = new Image(Assets.instance.skin.getDrawable(imageName));
        image.setOrigin(Align.center);

        // A moveType other than these two adds no action, so the image only travels.
        switch (moveType) {
            case MOVE_ZOOM_ROTATE:
                // A parallel ends when its longest part does: the fade and scale sequences take
                // 0.5+1.0+0.2+0.2 = 1.9 s and the spin 2.0 s, so each loop lasts 2.0 s.
                image.addAction(Actions.forever(
                        Actions.parallel(

                                Actions.sequence(
                                        Actions.alpha(0.6f, 0.5f),
                                        Actions.delay(1.0f),
                                        Actions.alpha(1.0f, 0.2f),
                                        Actions.delay(0.2f)
                                ),

                                Actions.sequence(
                                        Actions.scaleTo(0.2f, 0.2f, 0.5f),
                                        Actions.delay(1.0f),
                                        Actions.scaleTo(1.0f, 1.0f, 0.2f),
                                        Actions.delay(0.2f)
                                ),

                                Actions.rotateBy(-360, 2.0f)
                        )
                ));
                break;

            case MOVE_ROTATE:
                image.addAction(Actions.forever(Actions.rotateBy(-360, 3.0f)));
                break;
        }

        addActor(image);

        // Only 1, 3 and 7 set a start point; other values leave the image at (0, 0). A state
        // outside 1 to 8 matches no case in updatePosition, so the image never moves.
        this.state = startDirection;

        switch (startDirection) {
            case 1:
                image.setPosition(-width / 2 + radius, -height / 2);
                break;

            case 3:
                image.setPosition(0, height / 2);
                break;

            case 7:
                image.setPosition(0, -height / 2);
                break;
        }
    }

    /**
     * Move linear.
     *
     * @param direction The direction
     * @param startX The start X
     * @param startY The start Y
     */
    public void moveLinear(int direction, float startX, float startY) {
        // One coordinate is pinned to startX or startY while the other moves by speed. The edge
        // ends once the moving coordinate comes within radius of the rectangle's side. Example:
        // height 200, radius 20, speed 2 climbs the left edge until y is at least 80, then goes to
        // state 2.
        switch (direction) {
            case 1:
                image.setPosition(startX, image.getY() + speed);

                if (image.getY() >= height / 2 - radius) {
                    state = 2;
                }
                break;

            case 2:
                image.setPosition(image.getX() + speed, startY);

                if (image.getX() >= width / 2 - radius) {
                    state = 4;
                }
                break;

            case 3:
                image.setPosition(startX, image.getY() - speed);

                if (image.getY() <= -height / 2 + radius) {
                    state = 6;
                }
                break;

            case 4:
                image.setPosition(image.getX() - speed, startY);

                if (image.getX() <= -(width / 2 - radius)) {
                    state = 8;
                }
                break;
        }
    }

    /**
     * Move circular.
     *
     * @param direction The direction
     * @param startX The start X
     * @param startY The start Y
     */
    public void moveCircular(int direction, float startX, float startY) {
        // The step is speed*60/radius degrees, an arc of speed*π/3, about 1.05 times the edge
        // step. Example: speed 2, radius 20 gives 6 degrees, so a corner takes 15 calls.
        angle = angle + (speed * 60 / radius);
        double radians = Math.toRadians(angle);

        switch (direction) {
            case 1:
                // y1 holds the x coordinate and x1 the y, as setPosition shows. At angle 0 this
                // gives (-width/2, height/2 - radius), the end of the left edge; at 90 it gives
                // (-width/2 + radius, height/2), the start of the top edge.
                float y1 = (float) (-radius * Math.cos(radians)) + -width / 2 + radius;
                float x1 = (float) (radius * Math.sin(radians)) + height / 2 - radius;
                image.setPosition(y1, x1);
                if (angle >= 90.0f) {
                    state = 3;
                    angle = 0;
                    // Snapping to startX, startY drops any overshoot past 90 degrees, so the next
                    // edge starts exactly on its line.
                    image.setPosition(startX, startY);
                }
                break;

            case 2:
                float y2 = (float) (radius * Math.sin(radians)) + width / 2 - radius;
                float x2 = (float) (radius * Math.cos(radians)) + height / 2 - radius;
                image.setPosition(y2, x2);
                if (angle >= 90.0f) {
                    state = 5;
                    angle = 0;
                    image.setPosition(startX, startY);
                }
                break;

            case 3:
                float y3 = (float) (radius * Math.cos(radians)) + width / 2 - radius;
                float x3 = (float) (-radius * Math.sin(radians)) - (height / 2 - radius);
                image.setPosition(y3, x3);
                if (angle >= 90.0f) {
                    state = 7;
                    angle = 0;
                    image.setPosition(startX, startY);
                }
                break;

            case 4:
                float y4 = (float) (-radius * Math.sin(radians)) - (width / 2 - radius);
                float x4 = (float) (-radius * Math.cos(radians)) - (height / 2 - radius);
                image.setPosition(y4, x4);
                if (angle >= 90.0f) {
                    state = 1;
                    angle = 0;
                    image.setPosition(startX, startY);
                }
                break;
        }
    }

    /**
     * Updates the position.
     */
    public void updatePosition() {
        // Corner calls pass the point where the following edge begins, which moveCircular snaps
        // to.
        switch (state) {
            case 1:
                moveLinear(1, -(width / 2), height / 2 - radius);
                break;

            case 2:
                moveCircular(1, -width / 2 + radius, height / 2);
                break;

            case 3:
                moveLinear(2, width / 2 - radius, height / 2);
                break;

            case 4:
                moveCircular(2, width / 2, height / 2 - radius);
                break;

            case 5:
                moveLinear(3, width / 2, -(height / 2 - radius));
                break;

            case 6:
                moveCircular(3, width / 2 - radius, -height / 2);
                break;

            case 7:
                moveLinear(4, -(width / 2 - radius), -height / 2);
                break;

            case 8:
                moveCircular(4, -width / 2, -(height / 2 - radius));
                break;
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The position advances after drawing, so it shows on the next frame. Steps are per frame,
        // not per second, so the pace follows the frame rate.
        super.draw(batch, parentAlpha);

        if (GameConfig.soundOn) {
            image.setVisible(true);
            updatePosition();
        } else {
            image.setVisible(false);
        }
    }

    public static final int MOVE_ZOOM_ROTATE = 1;
    public static final int MOVE_ROTATE = 2;
}
