/*
 * Animates one card image that spins a full turn each second forever and, each time step is
 * called, moves along a parabola whose ends are 2*span apart and whose top is peak high. The
 * constructor picks the drawable by pathSize; motion advances only when step is called.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;

public class RotatingCard extends Group {
    private float velocity = 3;
    private float acceleration=0.1f;
    private boolean moving=true;
    private float span;
    private float peak;
    private Image image;
    private float offset;

    /**
     * @param pathSize loai anh the can hien thi
     * */
    public RotatingCard(float span, float peak, int pathSize) {
        this.span=span;
        this.peak=peak;
        switch(pathSize){
            case 1:
                image = new Image(Assets.instance.skin.getDrawable("db-anicard-bottom"));
                break;
            case 2:
                image = new Image(Assets.instance.skin.getDrawable("db-ani-card-bottom-left"));
                break;
            case 3:
                image = new Image(Assets.instance.skin.getDrawable("db-ani-card-botton-left-2"));
                break;
            case 4:
                image = new Image(Assets.instance.skin.getDrawable("db-ani-card-top-left"));
                break;
            default:
                image = new Image(Assets.instance.skin.getDrawable("db-ani-card-top-right"));
                break;
        }

        // rotation
        image.addAction(Actions.forever(Actions.rotateBy(-360,1)));
        image.setOrigin(Align.center);
        offset=image.getX();
        addActor(image);
    }


    /**
     * The curve y = -h*x*x/(d*d) + 2*h*x/d is 0 at x 0, h at x d, and 0 again at x 2d. With span
     * 100 and peak 50, offset 50 gives y 37.5 and offset 100 gives 50.
     */
    public void step() {

        if(moving) {
            //y=(-h/d2)x2+(2h/d)x
            float d = span;//pixel
            float h = peak;//pixel
            image.setPosition(offset, -h * (offset * offset) / (d * d) + 2 * h * (offset) / d);
            offset += velocity;

            // Speed grows by 0.1 per call until offset reaches span, then shrinks, but never drops
            // below 1 pixel per call.
            if (offset < span) {
                velocity += acceleration;
            } else {
                velocity -= acceleration;
            }
            if (velocity < 1) velocity = 1;
        }

        // Past 2*span the curve keeps falling. With span 100 and peak 50, y drops under -200 near
        // offset 324, and the card restarts at the origin.
        if(image.getY() < -200){
            image.setPosition(0,0);
            offset=0;
        }
    }
}
