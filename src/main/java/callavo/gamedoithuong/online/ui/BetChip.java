/*
 * Builds a fixed-layout slot card out of child actors, added in this draw order: a frame, a
 * numbered title, a cost strip with the dot-formatted cost, an item picture and a lock icon.
 * unlock hides the lock and the picture and sets the unlocked flag. highlight and unhighlight
 * replace the title with a new label, white or gold, and set the highlighted flag. All sizes and
 * positions are absolute pixels inside the group.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameUtils;

/**
 * An item slot with a title, a cost and a lock overlay.
 *
 */
public class BetChip extends Group {
    private Image chipIcon;
    private Image itemImage;
    public Label title;
    public Label costLabel;
    public FlipButton frame;
    public int slot;
    public int cost;
    private Image lockIcon;
    public boolean unlocked = false;
    public boolean highlighted = false;

    public BetChip (int slot, int cost) {
        this.slot = slot;
        this.cost = cost;
        frame = new FlipButton("db-bgitemut-usl","db-bgitemut-sl", true);
        frame.setPosition(8, 7);
        // With touch disabled the frame never takes hits itself, so touches go to other actors
        // under that point.
        frame.setTouchable(Touchable.disabled);
        frame.setOrigin(Align.center);
        addActor(frame);

        title = new Label(Assets.getString("play-in-a-v")+" "+slot, Assets.instance.skin, "helvet-font", new Color(0xF0CD42FF));
        title.setPosition(0, 74);
        title.setWidth(192);
        title.setHeight(37);
        title.setAlignment(Align.center);
        addActor(title);

        Image bgCost = new Image(Assets.getPatchDrawable("db-bgut-bgc"));
        bgCost.setWidth(151);
        bgCost.setHeight(35);
        bgCost.setPosition(20, 20);
        addActor(bgCost);

        costLabel = new Label(GameUtils.formatWithDots(cost), Assets.instance.skin, "avobold-font", new Color(0xD3DAFFFF));
        costLabel.setPosition(26,24);
        costLabel.setWidth(141);
        costLabel.setHeight(27);
        costLabel.setFontScale(0.7f);
        costLabel.setAlignment(Align.center);
        addActor(costLabel);

        chipIcon = new Image(Assets.instance.skin.getDrawable("db-iap-chip"));
        chipIcon.setScale(0.7f);
        chipIcon.setPosition(140,20);

        // Added after the cost strip, so this picture is drawn over it until unlock hides it.
        itemImage = new Image(Assets.getPatchDrawable("db-bgut-item"));
        itemImage.setWidth(175);
        itemImage.setHeight(124);
        itemImage.setPosition(8,9);
        addActor(itemImage);


        // The lock is the last child added, so it draws above everything else in the slot.
        lockIcon = new Image(Assets.instance.skin.getDrawable("db-ic-lock"));
        lockIcon.setPosition(70,50);
        lockIcon.setOrigin(Align.center);
        addActor(lockIcon);
    }

    public void unlock(){
        lockIcon.setVisible(false);
        itemImage.setVisible(false);
        unlocked = true;
    }

    public void highlight(){
        // The old title leaves through an action, so it is removed on the group's next act pass
        // rather than at once; the new label is added right away, and both exist briefly.
        title.addAction(Actions.removeActor());
        // Same text and layout as the constructor's title; only the colour differs, white here.
        title = new Label(Assets.getString("play-in-a-v")+" "+slot, Assets.instance.skin, "helvet-font", new Color(0xFFFFFFFF));
        title.setPosition(0, 74);
        title.setWidth(192);
        title.setHeight(37);
        title.setAlignment(Align.center);
        addActor(title);
        highlighted = true;
    }

    public void unhighlight(){
        title.addAction(Actions.removeActor());
        // Rebuilds the gold title the constructor made, so an unhighlighted slot looks as it did
        // at first.
        title = new Label(Assets.getString("play-in-a-v")+" "+slot, Assets.instance.skin, "helvet-font", new Color(0xF0CD42FF));
        title.setPosition(0, 74);
        title.setWidth(192);
        title.setHeight(37);
        title.setAlignment(Align.center);
        addActor(title);
        highlighted = false;
    }
}
