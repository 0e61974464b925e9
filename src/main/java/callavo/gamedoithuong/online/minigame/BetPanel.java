/*
 * Shows three bet-amount tabs in a row with a highlight button laid over the chosen one, and
 * reports which tab is chosen and its amount. Callers set the amount strings with the three
 * setters and then call refreshLabels, because the setters change only the fields. The tab
 * listeners in this package move selectedDisplay, copy a tab's label text onto it and write
 * selectedIndex directly. The index and the highlight's x position together record the choice, and
 * getSelectedAmount parses the string that matches the index.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import callavo.gamedoithuong.online.ui.LabeledButton;
import callavo.gamedoithuong.online.ui.FlipButton;

public class BetPanel extends Group {
    //7, 8 and 9 stand for the first, second and third amount
    int selectedIndex = 7;
    /**
     * Label text for each tab; nothing on screen changes until refreshLabels copies these onto the
     * buttons.
     */
    private String firstValue = "";
    private String secondValue = "";
    private String thirdValue = "";
    FlipButton firstOption;
    FlipButton secondOption;
    FlipButton thirdOption ;
    /**
     * Highlight drawn over the chosen tab; its x (0, 210 or 420) is what refreshLabels reads to
     * decide which value it shows.
     */
    FlipButton selectedDisplay;


    public BetPanel() {
        firstOption = new FlipButton(new LabeledButton(firstValue, "minigame/fm-choose_money-unactive", 233, "avobold-font", 1, 0xd88b16ff, 0), new LabeledButton(firstValue, "minigame/fm-choose_money", 233, "avobold-font", 1, 0xfcb64cff, 0), true);
        firstOption.addListener(new FirstOptionListener(this));
        secondOption = new FlipButton(new LabeledButton(secondValue, "minigame/fm-choose_money-unactive", 233, "avobold-font", 1, 0xd88b16ff, 0), new LabeledButton(secondValue, "minigame/fm-choose_money", 233, "avobold-font", 1, 0xfcb64cff, 0), true);
        secondOption.addListener(new SecondOptionListener(this));
        thirdOption = new FlipButton(new LabeledButton(thirdValue, "minigame/fm-choose_money-unactive", 233, "avobold-font", 1, 0xd88b16ff, 0), new LabeledButton(thirdValue, "minigame/fm-choose_money", 233, "avobold-font", 1, 0xfcb64cff, 0), true);
        thirdOption.addListener(new ThirdOptionListener(this));
        selectedDisplay = new FlipButton(new LabeledButton(secondValue, "minigame/money-unactive", 233, "avobold-font", 1, 0xd88b16ff, 0), new LabeledButton(secondValue, "minigame/money_active", 233, "avobold-font", 1, 0xfcb64cff, 0), true);

        thirdOption.setFlipped(true);
        firstOption.setFlipped(true);
        secondOption.setFlipped(true);

        selectedDisplay.setFlipped(true);

        firstOption.setPosition(0, 0);
        // Tabs sit 210 apart, so the highlight's x for tab n is 210 times (n - 1): 0, 210 and 420.
        secondOption.setPosition(210, 0);
        thirdOption.setPosition(420, 0);

        selectedDisplay.setPosition(0, 0);

        addActor(firstOption);
        addActor(thirdOption);
        addActor(secondOption);

        // Added after the tabs so it draws on top of the tab it covers.
        addActor(selectedDisplay);

    }

    public void refreshLabels(){
        firstOption.getBackActor().getLabel().setText(firstValue);
        firstOption.getFrontActor().getLabel().setText(firstValue);
        secondOption.getBackActor().getLabel().setText(secondValue);
        secondOption.getFrontActor().getLabel().setText(secondValue);
        thirdOption.getBackActor().getLabel().setText(thirdValue);
        thirdOption.getFrontActor().getLabel().setText(thirdValue);
        // Compares against the exact x values the listeners and reset set; for example, after the
        // third tab is picked x is 420 and the highlight gets thirdValue. Any other x leaves the
        // highlight's text as it was.
        if(selectedDisplay.getX() == 0){
            selectedDisplay.getBackActor().getLabel().setText(firstValue);
            selectedDisplay.getFrontActor().getLabel().setText(firstValue);
        }else if(selectedDisplay.getX() == 210){
            selectedDisplay.getBackActor().getLabel().setText(secondValue);
            selectedDisplay.getFrontActor().getLabel().setText(secondValue);
        }else if(selectedDisplay.getX() == 420){
            selectedDisplay.getBackActor().getLabel().setText(thirdValue);
            selectedDisplay.getFrontActor().getLabel().setText(thirdValue);
        }
    }

    /**
     * Passing true flips all four buttons and lets them take touches; passing false unflips them
     * and makes them ignore touches, so no tab can be picked.
     */
    public void setOptionsEnabled(boolean isEnabled) {
        if(isEnabled) {
            firstOption.setFlipped(true);
            secondOption.setFlipped(true);
            thirdOption.setFlipped(true);
            selectedDisplay.setFlipped(true);

            firstOption.setTouchable(Touchable.enabled);
            secondOption.setTouchable(Touchable.enabled);
            thirdOption.setTouchable(Touchable.enabled);
            selectedDisplay.setTouchable(Touchable.enabled);
        }else{
            firstOption.setFlipped(false);
            secondOption.setFlipped(false);
            thirdOption.setFlipped(false);
            selectedDisplay.setFlipped(false);
            firstOption.setTouchable(Touchable.disabled);
            secondOption.setTouchable(Touchable.disabled);
            thirdOption.setTouchable(Touchable.disabled);
            selectedDisplay.setTouchable(Touchable.disabled);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setFirstValue(String firstValue) {
        this.firstValue = firstValue;
    }

    public void setSecondValue(String secondValue) {
        this.secondValue = secondValue;
    }

    public void setThirdValue(String thirdValue) {
        this.thirdValue = thirdValue;
    }

    /**
     * Changes the flip states and selectedIndex, and moves the highlight back over the first tab
     * with the first value's text.
     */
    public void reset(){
        thirdOption.setFlipped(false);
        firstOption.setFlipped(true);
        secondOption.setFlipped(false);
        // Index 7 goes with x 0 here, so refreshLabels and getSelectedAmount both follow the first
        // tab after a reset.
        selectedIndex = 7;
        selectedDisplay.setPosition(0, 0);
        selectedDisplay.getBackActor().getLabel().setText(firstValue);
        selectedDisplay.getFrontActor().getLabel().setText(firstValue);
    }

    /**
     * Returns the chosen tab's amount as an int, or 100 when selectedIndex is outside 7 to 9 or
     * the matching string is not a valid integer; in that case parseInt throws, the stack trace is
     * printed and the default stands. Example: index 8 with secondValue "500" gives 500, while
     * "5,000" gives 100.
     */
    public int getSelectedAmount(){
        int amount = 100;
        try {
            if (selectedIndex == 7) amount = Integer.parseInt(firstValue);
            else if (selectedIndex == 8) amount = Integer.parseInt(secondValue);
            else if (selectedIndex == 9) amount = Integer.parseInt(thirdValue);
        }catch (Exception e){
            e.printStackTrace();
        }
        return amount;
    }
}
