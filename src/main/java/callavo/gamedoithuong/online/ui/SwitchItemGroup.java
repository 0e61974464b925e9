/*
 * Wraps a FlipButton built from two LabeledButtons with the same text, one per state, and keeps a
 * selected flag and an index for the code that owns the group.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.Group;

class SwitchItemGroup extends Group {
    private FlipButton toggle;

    /**
     * Starts false; setSelected keeps this flag and the FlipButton's flipped state in step.
     */
    private boolean selected;
    private int index;

    public SwitchItemGroup(String text, int index) {
        this.selected = false;
        this.setIndex(index);
        this.toggle = new FlipButton(
                new LabeledButton(text, "db-nc-unactive", 233, "roboto-font", 1.2f, 0xECEBFFFF, 0f),
                new LabeledButton(text, "db-nc-active", 233, "roboto-font", 1.2f, 0xECEBFFFF, 0f)
                , true);
        this.addActor(toggle);
    }

    public FlipButton getToggle() {
        return toggle;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        // Reads the flag back after storing it, so the button shows the stored state.
        this.getToggle().setFlipped(this.isSelected());
    }

    /**
     * Index given at construction, for callers to tell items apart.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
