/*
 * Builds a layered room icon from skin drawables: a primary image, and a secondary image doubled
 * in size and offset on top of it. Two status images are always created but only become children
 * when the room status asks for them. The constructor picks what is visible from that status.
 * updateSpin starts or stops an endless turn on the secondary image, and rotateIcon runs a single
 * timed turn on the primary. The spinning flag is only stored and returned here; neither spin
 * method reads or sets it.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;

public class AnimatedIconGroup extends Group {
    private Image maintenanceIcon;
    private Image primaryIcon;
    private Image sapramatIcon;
    private Image secondaryIcon;
    private boolean spinning = false;

    public AnimatedIconGroup(String primaryName, String secondaryName, int roomStatus) {
        this.primaryIcon = new Image(Assets.instance.skin.getDrawable(primaryName));
        // Alignment 1 is Align.center, so scaling and rotation pivot around the image's middle
        // rather than its corner.
        this.primaryIcon.setOrigin(1);
        addActor(this.primaryIcon);
        this.secondaryIcon = new Image(Assets.instance.skin.getDrawable(secondaryName));
        this.secondaryIcon.setScale(2.0f);
        this.secondaryIcon.setOrigin(1);
        this.secondaryIcon.setPosition(31.0f, 32.0f);
        addActor(this.secondaryIcon);
        // Both status icons get the same offset so that either one sits in the same spot. The
        // getters return them even when they were never added to the group.
        this.sapramatIcon = new Image(Assets.instance.skin.getDrawable("db_mini_icon_sapramat"));
        this.sapramatIcon.setOrigin(1);
        this.sapramatIcon.setPosition(0.0f, 5.0f);
        this.maintenanceIcon = new Image(Assets.instance.skin.getDrawable("db_mini_icon_baotri"));
        this.maintenanceIcon.setOrigin(1);
        this.maintenanceIcon.setPosition(0.0f, 5.0f);
        // Status 0 hides both base icons and status 1 shows both. Statuses 2 and 3 hide the
        // secondary icon and add one status icon last, so it draws above the primary. Any other
        // value leaves both base icons visible and adds no status icon.
        switch (roomStatus) {
            case 0:
                this.primaryIcon.setVisible(false);
                this.secondaryIcon.setVisible(false);
                return;
            case 1:
                this.primaryIcon.setVisible(true);
                this.secondaryIcon.setVisible(true);
                return;
            case 2:
                this.secondaryIcon.setVisible(false);
                addActor(this.sapramatIcon);
                return;
            case 3:
                this.secondaryIcon.setVisible(false);
                addActor(this.maintenanceIcon);
                return;
            default:
                return;
        }
    }

    public void updateSpin(boolean spin) {
        if (spin) {
            // One full turn every 10 seconds, which is 36 degrees per second, repeated until the
            // actions are cleared.
            this.secondaryIcon.addAction(Actions.forever(Actions.rotateBy(360.0f, 10.0f)));
        } else {
            // This removes every action on the secondary icon, not only the spin. The icon stays
            // at whatever angle it had reached.
            this.secondaryIcon.clearActions();
        }
    }

    public void rotateIcon(int degrees, float duration) {
        // Clearing first stops an unfinished earlier turn from running alongside the new one.
        // rotateBy is relative, so rotateIcon(90, 0.5f) followed by another once it ends leaves
        // the icon at 180 degrees.
        this.primaryIcon.clearActions();
        this.primaryIcon.addAction(Actions.rotateBy((float) degrees, duration));
    }

    public Image getSecondaryIcon() {
        return this.secondaryIcon;
    }

    public boolean isSpinning() {
        return this.spinning;
    }

    public void setSpinning(boolean spinning) {
        this.spinning = spinning;
    }

    public Image getMaintenanceIcon() {
        return this.maintenanceIcon;
    }

    public Image getSapramatIcon() {
        return this.sapramatIcon;
    }
}
