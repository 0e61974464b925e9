/*
 * Draws an 820x215 banner row with two overlapping styles: a primary and a secondary background
 * and title, each pair at the same spot but in different colors. showPrimary swaps which
 * background and title are visible. The two subtext labels share one position and are never
 * toggled, so both stay drawn. Until showPrimary is first called, the secondary background shows
 * while both titles are visible.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;

public class StatusBanner extends Group {
    private Image primaryBackground;
    private Image secondaryBackground;
    private Label primaryText, secondaryText;
    private Label primarySubtext, secondarySubtext;
    public StatusBanner(String text, String subText){
        primaryBackground = new Image(Assets.getPatchDrawable("home-row1"));
        primaryBackground.setWidth(820);
        primaryBackground.setHeight(215);
        // The primary background starts hidden, so the secondary one is the default look.
        primaryBackground.setVisible(false);
        addActor(primaryBackground);

        secondaryBackground = new Image(Assets.getPatchDrawable("home-row2"));
        secondaryBackground.setWidth(820);
        secondaryBackground.setHeight(215);
        addActor(secondaryBackground);

        // Titles over 40 characters are cut to 40 plus "...", e.g. a 55-character title becomes 43
        // characters. A null text throws here.
        if(text.length() > 40){
            text = text.substring(0, 40) + "...";
        }
        primaryText = new Label(text, Assets.instance.skin, "default-font", new Color(0xF8D76EFF));
        primaryText.setWidth(721);
        primaryText.setHeight(120);
        primaryText.setPosition(50, 84);
        primaryText.setWrap(true);
        primaryText.setAlignment(Align.left);
        addActor(primaryText);

        secondaryText = new Label(text, Assets.instance.skin, "default-font", new Color(0xE8D6FCFF));
        secondaryText.setWidth(721);
        secondaryText.setHeight(120);
        secondaryText.setPosition(50, 84);
        secondaryText.setWrap(true);
        secondaryText.setAlignment(Align.left);
        addActor(secondaryText);

        primarySubtext = new Label(subText, Assets.instance.skin, "default-font", new Color(0xAF9ECAFF));
        primarySubtext.setWidth(756);
        primarySubtext.setHeight(45);
        primarySubtext.setPosition(50, 25);
        primarySubtext.setWrap(true);
        primarySubtext.setFontScale(0.7f);
        primarySubtext.setAlignment(Align.left);
        addActor(primarySubtext);

        secondarySubtext = new Label(subText, Assets.instance.skin, "default-font", new Color(0x8C78ABFF));
        secondarySubtext.setWidth(756);
        secondarySubtext.setHeight(45);
        secondarySubtext.setPosition(50, 25);
        secondarySubtext.setWrap(true);
        secondarySubtext.setFontScale(0.7f);
        secondarySubtext.setAlignment(Align.left);
        addActor(secondarySubtext);
    }

    /**
     * true shows the primary background and title and hides the secondary ones; false does the
     * reverse.
     */
    public void showPrimary(boolean show){
        if(show){
            primaryBackground.setVisible(true);
            secondaryBackground.setVisible(false);
            primaryText.setVisible(true);
            secondaryText.setVisible(false);
        }else{
            primaryBackground.setVisible(false);
            secondaryBackground.setVisible(true);
            primaryText.setVisible(false);
            secondaryText.setVisible(true);
        }
    }
}
