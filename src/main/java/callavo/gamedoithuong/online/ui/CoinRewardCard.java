/*
 * Builds a reward card once, in the constructor: a background panel, a pattern, a coin picture
 * chosen by level, and an amount label, then a bottom strip whose look depends on the complete and
 * active flags. Actors are added in order, so each later child draws over the earlier ones. The
 * active overlay is added last and is independent of complete, so when both flags are true it
 * stacks over the completed strip.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import callavo.gamedoithuong.online.Assets;

public class CoinRewardCard extends Group {

    /**
     * Assigned only in the constructor's level switch and never read again afterwards.
     */
    private Image coinIcon;

    private Label amountLabel;

    /**
     * complete chooses the gold line-and-coin strip over the empty-circle strip; active adds a
     * glow frame and a spinning light on top; level picks the coin art and is printed in the level
     * label; amount is printed with a localized suffix.
     */
    public CoinRewardCard(boolean complete, boolean active, int level, int amount) {

        Image bg1 = new Image(Assets.getPatchDrawable("wdnv-bg-1"));
        bg1.setWidth(193);
        bg1.setHeight(250);
        bg1.setPosition(0, 142);
        addActor(bg1);

        Image pattern = new Image(Assets.instance.skin.getDrawable("wdnv-bg-parttern"));
        pattern.setPosition(0, 142);
        addActor(pattern);

        // Levels 1 to 6 map to coin01..coin06, each with its own offset; every other value,
        // including 0, negatives and 7 or more, falls to coin07, e.g. level 9 gives coin07 at (11,
        // 221).
        switch (level) {

            case 1: {
                coinIcon = new Image(Assets.instance.skin.getDrawable("coin01"));
                coinIcon.setPosition(48, 242);
                break;
            }

            case 2: {
                coinIcon = new Image(Assets.instance.skin.getDrawable("coin02"));
                coinIcon.setPosition(32, 242);
                break;
            }

            case 3: {
                coinIcon = new Image(Assets.instance.skin.getDrawable("coin03"));
                coinIcon.setPosition(44, 233);
                break;
            }

            case 4: {
                coinIcon = new Image(Assets.instance.skin.getDrawable("coin04"));
                coinIcon.setPosition(28, 237);
                break;
            }

            case 5: {
                coinIcon = new Image(Assets.instance.skin.getDrawable("coin05"));
                coinIcon.setPosition(15, 217);
                break;
            }

            case 6: {
                coinIcon = new Image(Assets.instance.skin.getDrawable("coin06"));
                coinIcon.setPosition(5, 221);
                break;
            }

            default: {
                coinIcon = new Image(Assets.instance.skin.getDrawable("coin07"));
                coinIcon.setPosition(11, 221);
                break;
            }

        }

        // The default branch guarantees coinIcon is assigned before it is added.
        addActor(coinIcon);

        // The label is 182 wide and starts at x 6, so its centre (97) sits about on the centre of
        // the 193-wide panel (96.5); amount 500 renders as "500 " plus the localized string.
        amountLabel = new Label(amount + " " + Assets.getString("str-d"), Assets.instance.skin, "helvet-font", new Color(new Color(0xf1cd43ff)));
        amountLabel.setWidth(182);
        amountLabel.setHeight(41);
        amountLabel.setAlignment(Align.center);
        amountLabel.setPosition(6, 160);
        addActor(amountLabel);

        if (complete) {

            // The second background has the same size and position as the first, so it fully
            // replaces its look.
            Image bg2 = new Image(Assets.getPatchDrawable("wdnv-bg-2"));
            bg2.setWidth(193);
            bg2.setHeight(250);
            bg2.setPosition(0, 142);
            addActor(bg2);

            Image line = new Image(Assets.getPatchDrawable("wdnv-line-active"));
            line.setWidth(220);
            line.setPosition(0, 77);
            addActor(line);

            Image coin = new Image(Assets.instance.skin.getDrawable("wdnv-line-coin"));
            coin.setPosition(80, 60);
            addActor(coin);

            Label levelLabel = new Label(Assets.getString("str-n") + " " + level, Assets.instance.skin, "helvet-font", new Color(0xf6cf46ff));
            levelLabel.setAlignment(Align.center);
            levelLabel.setWidth(75);
            levelLabel.setHeight(30);
            levelLabel.setPosition(66, 11);
            addActor(levelLabel);

        } else {

            // Incomplete cards show an empty circle where the coin would be, and the level text
            // uses a muted colour instead of gold.
            Image emptyCoin = new Image(Assets.instance.skin.getDrawable("db-wdnv-vongtron"));
            emptyCoin.setPosition(80, 60);
            addActor(emptyCoin);

            Label levelLabel = new Label(Assets.getString("str-n") + " " + level, Assets.instance.skin, "helvet-font", new Color(0x9583abff));
            levelLabel.setAlignment(Align.center);
            levelLabel.setWidth(75);
            levelLabel.setHeight(30);
            levelLabel.setPosition(66, 11);
            addActor(levelLabel);

        }

        // If both complete and active are true, a second line, coin and level label are drawn at
        // the same spots over the completed ones.
        if (active) {

            Image bgActive = new Image(Assets.getPatchDrawable("wdnv-bg-active"));
            bgActive.setWidth(210);
            bgActive.setHeight(275);
            // The 210x275 frame at (-13, 129) overhangs the 193x250 panel at (0, 142) by 13 px on
            // the left and bottom, 4 px on the right (197 vs 193) and 12 px on the top (404 vs
            // 392).
            bgActive.setPosition(-13, 129);
            addActor(bgActive);

            Image line = new Image(Assets.getPatchDrawable("wdnv-line-active"));
            line.setWidth(110);
            line.setPosition(0, 77);
            addActor(line);

            Image light = new Image(Assets.instance.skin.getDrawable("wdnv-circle-ligh"));
            light.setPosition(68, 46);
            // A centred origin makes the rotation spin the light around its middle; 360 degrees
            // every 5 seconds is 72 degrees per second, repeated forever.
            light.setOrigin(Align.center);
            light.addAction(Actions.forever(Actions.rotateBy(360, 5)));
            addActor(light);

            // Added after the light so the coin draws over the spinning light.
            Image coin = new Image(Assets.instance.skin.getDrawable("wdnv-line-coin"));
            coin.setPosition(80, 60);
            addActor(coin);

            Label levelLabel = new Label(Assets.getString("str-n") + " " + level, Assets.instance.skin, "helvet-font", new Color(0xf6cf46ff));
            levelLabel.setAlignment(Align.center);
            levelLabel.setWidth(75);
            levelLabel.setHeight(30);
            levelLabel.setPosition(66, 11);
            addActor(levelLabel);

        }

    }

}
