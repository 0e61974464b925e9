/*
 * An empty Group subclass that adds nothing to the behavior of libGDX's Group.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.Group;

public class PlaceholderGroup extends Group {}
