/*
 * Click listener for a ChallengeScreen option that picks type 2. It rebuilds the list section in
 * mode 2 or the grid section in mode 3, shows an empty status in mode 1, then flips thirdOption on
 * and the other two off.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ModeTwoClickListener extends ClickListener {

    final ChallengeScreen owner;

    ModeTwoClickListener(ChallengeScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The type is set before each build so the rebuilt section already sees type 2.
        if (owner.mode == 2) {
            owner.selectedType = 2;
            owner.buildListSection();
        }
        if (owner.mode == 1) {
            owner.showStatus("", 3);
        }
        if (owner.mode == 3) {
            owner.selectedType = 2;
            owner.buildGridSection();
        }
        // The type is set again for every mode, so it is 2 even when no section was rebuilt.
        owner.selectedType = 2;
        owner.thirdOption.setFlipped(true);
        owner.secondOption.setFlipped(false);
        owner.firstOption.setFlipped(false);
    }

}
