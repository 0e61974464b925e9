/*
 * Shows one die face out of six stacked images. All six are scaled alike and start hidden, and
 * setFace makes only the requested one visible. None of the images is positioned, so all share the
 * same spot, which is why the other five must be hidden first.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;

public class DiceView extends Group {
    private Image dice1 = new Image(Assets.instance.skin.getDrawable("dice-01-black"));
    private Image dice2 = new Image(Assets.instance.skin.getDrawable("dice-02-black"));
    private Image dice3 = new Image(Assets.instance.skin.getDrawable("dice-03-black"));
    private Image dice4 = new Image(Assets.instance.skin.getDrawable("dice-04-black"));
    private Image dice5 = new Image(Assets.instance.skin.getDrawable("dice-05-black"));
    private Image dice6 = new Image(Assets.instance.skin.getDrawable("dice-06-black"));

    /**
     * defaultFace is the face shown at start; size is a scale factor applied to every face image.
     */
    public DiceView(int defaultFace, float size){
        dice1.setScale(size);
        dice2.setScale(size);
        dice3.setScale(size);
        dice4.setScale(size);
        dice5.setScale(size);
        dice6.setScale(size);

        dice1.setVisible(false);
        dice2.setVisible(false);
        dice3.setVisible(false);
        dice4.setVisible(false);
        dice5.setVisible(false);
        dice6.setVisible(false);

        // setFace only toggles visibility, so it works before the images are added to the group.
        setFace(defaultFace);

        addActor(dice1);
        addActor(dice2);
        addActor(dice3);
        addActor(dice4);
        addActor(dice5);
        addActor(dice6);
    }

    /**
     * Hides every face and then shows the matching one; a value outside 1 to 6 leaves the die
     * blank, e.g. setFace(0) shows nothing.
     */
    public void setFace(int face){
        hideAll();
        if(face==1){
            dice1.setVisible(true);
        }else if(face==2){
            dice2.setVisible(true);
        }else if(face==3){
            dice3.setVisible(true);
        }else if(face==4){
            dice4.setVisible(true);
        }else if(face==5){
            dice5.setVisible(true);
        }else if(face==6){
            dice6.setVisible(true);
        }
    }

    /**
     * Can also be called alone to blank the die until the next setFace.
     */
    public void hideAll(){
        dice1.setVisible(false);
        dice2.setVisible(false);
        dice3.setVisible(false);
        dice4.setVisible(false);
        dice5.setVisible(false);
        dice6.setVisible(false);
    }
}
