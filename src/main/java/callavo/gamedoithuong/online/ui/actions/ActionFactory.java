/*
 * Each step gets half the duration, so 0.4 seconds gives 0.2 to fade to half alpha and 0.2 to come
 * back.
 */
package callavo.gamedoithuong.online.ui.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Press feedback: the actor dims to half alpha and back to full over the given seconds.
 */
public class ActionFactory {
    public static Action createPulse(float duration) {
        return Actions.sequence(Actions.alpha(0.5f, duration / 2), Actions.alpha(1f, duration / 2));
    }
}
