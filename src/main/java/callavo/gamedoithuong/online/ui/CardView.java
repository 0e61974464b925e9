/*
 * Builds one stake card as a scene2d group: a background panel with a pattern, an arrow strip
 * holding the stake label, a randomly chosen chip image, the formatted value label across the top
 * and, when staking is enabled, a bet button. The caller's click listener goes only to that
 * button, next to a PulseClickListener that animates it. The public kind, stake and value fields
 * keep the constructor's inputs for whoever handles the click.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameUtils;

import java.util.Random;

public class CardView extends Group {
    public int kind;
    public int stake;
    public int value;
    public boolean highlighted=false;
    public Label valueLabel;
    public Label stakeLabel;
    private Image chipImage;
    /**
     * args must hold at least three ints in the order kind, stake, value; fewer throws
     * ArrayIndexOutOfBoundsException. clickListener is attached only when isStakeAbled is true.
     */
    public CardView(final ClickListener clickListener,boolean isStakeAbled,int... args) {
        this.kind=args[0];
        this.stake=args[1];
        this.value=args[2];
        Image bg = new Image(Assets.getPatchDrawable("wdnv-bg-1"));
        bg.setWidth(193);
        bg.setHeight(250);
        bg.setPosition(0,60);
        addActor(bg);

        Image part = new Image(Assets.instance.skin.getDrawable("wdnv-bg-parttern"));
        part.setPosition(0,60);
        addActor(part);

        Image shadow = new Image(Assets.getPatchDrawable("db-nvdd-arrow"));
        shadow.setWidth(150);
        shadow.setHeight(36);
        shadow.setPosition(22,80);
        addActor(shadow);

        Image arrow = new Image(Assets.instance.skin.getDrawable("db-nvdd-arrow"));
        arrow.setPosition(35,86);
        addActor(arrow);
        // Counts the characters of the stake as text, so 999 gives 3 and 1000 gives 4; a minus
        // sign also counts, so -100 gives 4.
        int chipValue = String.valueOf(stake).length();
        // Four or more characters widen the shadow strip from 150 to 180 and move it and the arrow
        // left, so the longer stake text still fits.
        if(chipValue >= 4) {
            shadow.setWidth(200-20);
            shadow.setHeight(36);
            shadow.setPosition(6,80);
            arrow.setPosition(6+9,86);
        }
        // nextInt(6) returns 0 to 5. Values 1 to 5 map to chip01 to chip05, and 0 falls to the
        // default chip06, so each chip has a one in six chance per card.
        int chip=  new Random().nextInt(6);
        switch(chip){
            case 1:
                chipImage= new Image(Assets.instance.skin.getDrawable("chip01"));
                break;
            case 2:
                chipImage= new Image(Assets.instance.skin.getDrawable("chip02"));
                break;
            case 3:
                chipImage= new Image(Assets.instance.skin.getDrawable("chip03"));
                break;
            case 4:
                chipImage= new Image(Assets.instance.skin.getDrawable("chip04"));
                break;
            case 5:
                chipImage= new Image(Assets.instance.skin.getDrawable("chip05"));
                break;
            default:
                chipImage= new Image(Assets.instance.skin.getDrawable("chip06"));
                break;
        }
        chipImage.setPosition(35,118);
        addActor(chipImage);

        valueLabel = new Label(GameUtils.formatWithDots(value), Assets.instance.skin,"helvet-font", new com.badlogic.gdx.graphics.Color(0xf1cd43ff));
        valueLabel.setPosition(5,253);
        valueLabel.setWidth(186);
        valueLabel.setHeight(40);
        valueLabel.setAlignment(Align.center);
        addActor(valueLabel);

        stakeLabel = new Label(GameUtils.formatWithDots(stake) + " " + Assets.getString("str-d").toLowerCase(), Assets.instance.skin,"helvet-font", new com.badlogic.gdx.graphics.Color(0xd4d9ffff));
        stakeLabel.setFontScale(0.8f);
        stakeLabel.setPosition(55,82);
        stakeLabel.setWrap(true);
        stakeLabel.setWidth(120);
        stakeLabel.setHeight(30);
        stakeLabel.setAlignment(Align.center);
        addActor(stakeLabel);

        if(isStakeAbled) {
            // add place bet// listener
            LabeledButton betButton = new LabeledButton(Assets.getString("nv-d"), "db-btn-5", 1.2f, -1);
            betButton.setOrigin(Align.center);
            // 0.68 is the resting scale that PulseClickListener shrinks from and returns to, so
            // the two values must change together.
            betButton.setScale(0.68f);
            betButton.addListener(clickListener);
            betButton.addListener(new PulseClickListener(this, betButton));
            betButton.setPosition(15, 0);
            addActor(betButton);
        }
    }
}
