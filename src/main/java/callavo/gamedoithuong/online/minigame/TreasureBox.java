package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;

/**
 * Shows the closed image until open is called, then a spinning glow behind one of three contents.
 */
public class TreasureBox extends Group {

    //a flag to indicate openned status
    boolean opened = false;

    /**
     * open chooses the content from its own argument, not from this field.
     */
    int boxType = -1;

    //reference to our images
    Image closedImage;
    Image diamondImage;
    Image goldImage;
    Image silverImage;
    Image glowImage;


    public TreasureBox(int type) {
        boxType = type;

        closedImage = Assets.getImage("minigame/box");
        diamondImage = Assets.getImage("minigame/box_diamond");
        goldImage = Assets.getImage("minigame/box_gold");
        silverImage = Assets.getImage("minigame/box_silver");
        glowImage = Assets.getImage("minigame/light_circle_3");

        //the glow is rotated once opened, so its origin
        //is put at the center to rotate around its middle
        glowImage.setOrigin(Align.center);
        glowImage.setPosition(-35, -35f);

        //only the closed box is visible by default
        diamondImage.setVisible(false);
        goldImage.setVisible(false);
        silverImage.setVisible(false);
        glowImage.setVisible(false);

        //we add it to an actor
        addActor(glowImage);
        // The glow is added before the box images so it draws behind them.
        addActor(closedImage);
        addActor(diamondImage);
        addActor(goldImage);
        addActor(silverImage);

        addListener(new ShowHintListener(this));

    }

    /**
     * Types 0, 1 and 2 show silver, gold and diamond. Any other value shows only the glow. Calling
     * open again adds a second endless rotation, doubling the spin, and can leave two content
     * images visible.
     */
    public void open(int openedBoxType) {

        //we set the opened flag to true
        opened = true;
        //then hide the closed image avsset
        closedImage.setVisible(false);
        //show the circle behind
        glowImage.setVisible(true);
        //keep rotating the glow by 1000 degrees every 3 seconds
        glowImage.addAction(Actions.forever(Actions.rotateBy(1000, 3f)));
        //then proceed with specific box
        if (openedBoxType == 0)
            silverImage.setVisible(true);
        else if (openedBoxType == 1)
            goldImage.setVisible(true);
        else if (openedBoxType == 2)
            diamondImage.setVisible(true);
    }
}
