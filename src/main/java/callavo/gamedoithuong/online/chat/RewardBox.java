/*
 * A clickable chest that first shows only the closed box image; the three reward images and three
 * light effects are added hidden. open(...) sets opened, which stops BoxClickListener from
 * sending. It also hides the closed box, shows and spins the lights, and reveals one reward image
 * chosen by its argument. The constructor's boxType is what clicks send; the argument to open is
 * what picks the image.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;

public class RewardBox extends Group {
    /**
     * Package-private so BoxClickListener can read both fields.
     */
    boolean opened = false;
    int boxType = -1;
    Image boxBase ,boxNgoc,boxDiamond,boxGold;
    Image lightBottom,lightBlue,lightRing;


    public RewardBox(int boxType){
        this.boxType = boxType;
        boxBase = (Assets.getImage("dragonball/box"));
        boxNgoc = Assets.getImage("dragonball/box_ngoc");
        boxDiamond = Assets.getImage("dragonball/box_diamond");
        boxGold = Assets.getImage("dragonball/box_gold");
        lightBottom = Assets.getImage("dragonball/light_botton");
        // The alignment overload of setOrigin sets the pivot for the rotations started in
        // open(...).
        lightBottom.setOrigin(1);
        lightBottom.setPosition(-70,-35);
        lightBlue = Assets.getImage("dragonball/light_circle_blue");
        lightBlue.setOrigin(1);
        lightBlue.setPosition(-35,-35);
        lightRing = Assets.getImage("minigame/light_circle_3");
        lightRing.setOrigin(1);
        lightRing.getColor().a=0.3f;
        lightRing.setPosition(-35,-35);
        boxNgoc.setVisible(false);
        boxDiamond.setVisible(false);
        boxGold.setVisible(false);
        lightBlue.setVisible(false);
        lightRing.setVisible(false);
        lightBottom.setVisible(false);
        // The lights are added before the box images, so they draw behind whichever box is
        // visible.
        addActor(lightBottom);
        addActor(lightRing);
        addActor(lightBlue);
        addActor(boxBase);
        addActor(boxNgoc);
        addActor(boxDiamond);
        addActor(boxGold);
        addListener(new BoxClickListener(this));
    }

    public void open(int boxType){
        opened=true;
        boxBase.setVisible(false);
        lightBlue.setVisible(true);
        lightRing.setVisible(true);
        lightBottom.setVisible(true);
        // The two lights turn in opposite directions and repeat forever: the ring makes one turn
        // every 20 seconds and the blue light one every 4.
        lightRing.addAction(Actions.forever(Actions.rotateBy(-360,20)));
        lightBlue.addAction(Actions.forever(Actions.rotateBy(360,4)));
        // 0 shows boxGold, 1 boxDiamond and 2 boxNgoc; any other value shows only the lights.
        if(boxType==0){
            boxGold.setVisible(true);
        }
        else if(boxType==1){
            boxDiamond.setVisible(true);
        }
        else if(boxType==2){
            boxNgoc.setVisible(true);
        }
    }
}
