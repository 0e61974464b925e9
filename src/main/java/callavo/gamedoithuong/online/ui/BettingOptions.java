/*
 * Builds a row of four two-sided bet-level buttons next to a caption, fills their labels with
 * amounts and tracks which one the player picked. Each FlipButton holds a front and a back
 * LabeledButton, and bettingMode decides which side setValues writes to and selectOption
 * highlights. Each of the four click listeners copies its button's index into selectedLevel, calls
 * selectOption with 0.3 opacity for the others, and then stores the button in selected. All labels
 * start empty, so setValues is needed before the row shows any amounts.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameUtils;

import java.util.ArrayList;

public class BettingOptions extends Group {

    private boolean bettingMode = true; // true: values and selection use the front actors, otherwise the back actors

	public FlipButton first, second, third, fourth;
	
	/**
	 * Holds first, second, third, fourth in that order, and setValues uses indexOf(v) to pair each
	 * button with the same position in its argument array.
	 */
	private ArrayList<FlipButton> options;

    /**
     * Has five slots, but only indices 0 to 3 are written and read.
     */
    private String[] values = new String[5];

	public BettingOptions()
	{
        options = new ArrayList<FlipButton>();

        Label l = new Label("Mức cược:", Assets.instance.skin, "roboto-font", new Color(0xd2bbffff));
        l.setFontScale(1.1f);
        l.setAlignment(Align.center);
        l.setWidth(183);
        l.setHeight(66);
        l.setPosition(-220, 12);
        this.addActor(l);

        first = new FlipButton(new LabeledButton("", "moc01", 50, "helvet-font", 0.6f, 0xaeaab9ff, 1), new LabeledButton("", "moc1", 70, "helvet-font", 0.8f, 0xaeaab9ff, 2), true);
		second = new FlipButton(new LabeledButton("", "moc02", 50, "helvet-font", 0.6f, 0xaeaab9ff, 3), new LabeledButton("", "moc2", 70, "helvet-font", 0.8f, 0xaeaab9ff, 4), true);
		third = new FlipButton(new LabeledButton("", "moc03", 50, "helvet-font", 0.6f, 0xaeaab9ff, 5), new LabeledButton("", "moc3", 70, "helvet-font", 0.8f, 0xaeaab9ff, 6), true);
		fourth = new FlipButton(new LabeledButton("", "moc05", 50, "helvet-font", 0.64f, 0xaeaab9ff, 9), new LabeledButton("", "moc5", 50, "helvet-font", 1f, 0xaeaab9ff, 10), true);
		
        // Each listener reads its own button back through the owner's public field, so first to
        // fourth must stay assigned to these same buttons.
        first.addListener(new FirstOptionClickListener(this));

        second.addListener(new SecondOptionClickListener(this));

        third.addListener(new ThirdOptionClickListener(this));

        fourth.addListener(new FourthOptionClickListener(this));

        // The buttons step about 125 px to the right and 3 px down, giving a slight slant.
        first.setPosition(0, 12);

        second.setPosition(128, 9);

        third.setPosition(250, 6);

        fourth.setPosition(375, 3);

        this.addActor(first);

        this.addActor(second);

        this.addActor(third);

        this.addActor(fourth);

        // This insertion order sets the index that setValues and selectOption rely on.
        options.add(first);

        options.add(second);

        options.add(third);

        options.add(fourth);
	}

    /**
     * Package-private so the option click listeners can write it directly. It holds the clicked
     * button's getIndex(), not its place in the row, and stays 0 until a click or
     * setSelectedLevel.
     */
    int selectedLevel = 0;
    /**
     * Sets the chosen button's icon alpha to 1 and hides its amount label, and gives every other
     * button icon alpha o with its label shown. Only the side chosen by bettingMode is changed,
     * except that outside betting mode each unselected button's front actor is also hidden. It
     * does not touch selected or selectedLevel, which the listeners set. Example: clicking second
     * with o = 0.3 leaves second at full opacity and first, third and fourth at 0.3.
     */
    public void selectOption(FlipButton button, float o)
    {

        for(FlipButton b : options)
        {
            if(b == button)
            {
                if(bettingMode) {
                    b.getFrontActor().icon.getColor().a = 1;
                    b.getFrontActor().label.setVisible(false);
                }
                else {
                    b.getBackActor().icon.getColor().a = 1;
                    b.getBackActor().label.setVisible(false);
                }
            }
            else
            {
                if(bettingMode) {
                    b.getFrontActor().icon.getColor().a = o;
                    b.getFrontActor().label.setVisible(true);
                }
                else {
                    b.getBackActor().icon.getColor().a = o;
                    b.getBackActor().label.setVisible(true);
                    b.getFrontActor().setVisible(false);
                }
            }
        }
    }

    /**
     * Set by the click listeners after selectOption, and null until the first click.
     */
    public FlipButton selected;

    public boolean enabled = true;

    /**
     * The shared listener runs in addition to the per-button listeners added in the constructor.
     */
    public void addClickListenerToAll(ClickListener l)
    {
        first.addListener(l);
        second.addListener(l);
        third.addListener(l);
        fourth.addListener(l);
    }

    /**
     * The first pass sets indices: a non-empty entry gives the parsed integer to the first three
     * buttons and 0 to fourth, and an empty entry hides that button. Any exception, such as a
     * non-numeric entry or fewer than four arguments, ends this pass and is ignored, so later
     * buttons keep their earlier state.
     */
    public void setValues(String... oc)
    {
        try {
            for (FlipButton v : options)
                if (!(oc[options.indexOf(v)]).equals(""))
                    if (v != null && v != fourth) v.setIndex(Integer.parseInt(oc[options.indexOf(v)]));
                    else
                        v.setIndex(0);
            else
                v.setVisible(false);
        } catch ( Exception e ) {}

        // The second pass builds the label text: entries longer than three characters are parsed
        // as a long and shortened with GameUtils.formatCompactAmount, while shorter or empty
        // entries are used as they are. For example, "500" stays "500" and "10000" goes through
        // formatCompactAmount. An exception is printed, and the entries before it keep their new
        // text.
        try {
            for (int k=0; k<4; k++)
                if (!(oc[k]).equals(""))
                    if (oc[k].length() > 3) values[k] = GameUtils.formatCompactAmount(Long.parseLong(oc[k]));
                    else
                        values[k] = oc[k];
                else
                    values[k] = oc[k];
        } catch ( Exception e ) { e.printStackTrace(); }

        // Only the side matching the current mode gets the new text, so the mode has to be set
        // before this call.
        if(bettingMode == true) {
            first.getFrontActor().label.setText(values[0]);
            second.getFrontActor().label.setText(values[1]);
            third.getFrontActor().label.setText(values[2]);
            fourth.getFrontActor().label.setText(values[3]);
        }
        else
        {
            first.getBackActor().label.setText(values[0]);
            second.getBackActor().label.setText(values[1]);
            third.getBackActor().label.setText(values[2]);
            fourth.getBackActor().label.setText(values[3]);
        }
    }

    public boolean getBettingMode() {
        return bettingMode;
    }

    /**
     * Stores the flag only and relabels nothing, so setValues or selectOption must run afterwards
     * for the change to show.
     */
    public void setBettingMode(boolean bettingMode) {
        this.bettingMode = bettingMode;
    }

    public int getSelectedLevel() {
        return selectedLevel;
    }

    public void setSelectedLevel(int selectedLevel) {
        this.selectedLevel = selectedLevel;
    }

    /**
     * Passes value to setFlipped on every button. When value is true it also hides each front
     * actor, and when false it leaves front visibility as it is.
     */
    public void setOptionsVisible(boolean value)
    {
        for(FlipButton b : options)
        {
            b.setFlipped(value);
            if(value == true) {
                b.getFrontActor().setVisible(!value);
            }
        }
    }

}
