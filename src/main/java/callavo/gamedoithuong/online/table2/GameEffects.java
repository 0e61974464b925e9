/*
 * Drives table animations on a libGDX Stage: it reorders card actors by id, shows a floating
 * amount popup, plays a timed effect chosen by a numeric type, and maps hand codes to labels. Each
 * animation is a scene2d action sequence ending in removeActor, so the stage drops the actor once
 * its sequence finishes and callers keep no reference. Both show methods call stage.addActor last,
 * after the actions are attached.
 */
package callavo.gamedoithuong.online.table2;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.ui.EffectGroup;
import callavo.gamedoithuong.online.ui.ScoreDisplay;

import java.util.List;

public class GameEffects {

    /**
     * Mutates and returns the same list. When the first card's id equals type, the first two ids
     * swap and the cards are moved to follow that order; otherwise the list is left as it was. The
     * list must be non-empty, hold at least two cards in the swap case, and support remove and
     * add.
     */
    public static List<CardActor> reorderByValue(List<CardActor> cards, int type) {
        final int[] order = new int[cards.size()];
        for (int i = 0; i < cards.size(); i++) {
            order[i] = cards.get(i).getCardId();
        }
        if (order[0] == type) {
            final int temp = order[0];
            order[0] = order[1];
            order[1] = temp;
            // For ids [7, 4, 9] and type 7 the order becomes [4, 7, 9], so the card with id 4 is
            // removed from index 1 and inserted at 0.
            for (int i = 0; i < order.length; i++) {
                final int val = order[i];
                for (int j = 0; j < cards.size(); j++) {
                    final CardActor card = cards.get(j);
                    if (card.getCardId() == val) {
                        cards.remove(j);
                        cards.add(i, card);
                    }
                }
            }
        }
        return cards;
    }

    /**
     * Zero shows nothing; a negative amount is shown by its absolute value, with isWin passed
     * through to the display.
     */
    public static void showAmountPopup(Stage stage, long amount, boolean isWin, int x, int y, int offsetX, int offsetY) {
        if (amount != 0L) {
            long abs = amount < 0L ? -amount : amount;
            final ScoreDisplay scoreDisplay = new ScoreDisplay(abs, isWin, x, y);
            scoreDisplay.setScale(0.8f);
            scoreDisplay.setOrigin(Align.center);
            // Fades to full opacity over 0.8s, holds 3s, then fades out while moving by the
            // offsets over 1s, 4.8s in all, and removes itself.
            scoreDisplay.addAction(Actions.sequence(
                    Actions.alpha(1f, 0.8f),
                    Actions.delay(3f),
                    Actions.parallel(
                            Actions.alpha(0f, 1f),
                            Actions.moveBy(offsetX, offsetY, 1f, Interpolation.swingIn)
                    ),
                    Actions.removeActor(scoreDisplay)
            ));
            stage.addActor(scoreDisplay);
        }
    }

    public static void showEffect(Stage stage, int x, int y, int offsetX, int offsetY, int effectType) {
        EffectGroup groupEffect = new EffectGroup();
        EffectGroup effect = null;

        // Only types 0, 1, 3, 131, 132 and 133 build an effect; any other type leaves effect null
        // and nothing reaches the stage.
        switch (effectType) {
            case 0:
                effect = groupEffect.chatBonDoiThongEffect();
                break;
            case 1:
                effect = groupEffect.chatBaDoiThongEffect();
                break;
            case 3:
                effect = groupEffect.centerGlowEffect();
                break;
            case 131:
                effect = groupEffect.chatHaiEffect();
                break;
            case 132:
                effect = groupEffect.winEffect();
                break;
            case 133:
                effect = groupEffect.loseEffect();
                break;
        }

        if (effect != null) {
            effect.setPosition(x, y);
            // Alpha starts at 0 so the effect is invisible until its fade-in actions run.
            effect.getColor().a = 0;
            switch (effectType) {
                case 0:
                    effect.setTouchable(Touchable.enabled);
                    // Both parallel fades head to full opacity, so the fade-in ends after the
                    // longer 1s one; then come a 3.2s hold, a 0.7s fade-out alongside a 1s move,
                    // and removal.
                    effect.addAction(Actions.sequence(
                            Actions.parallel(
                                    Actions.alpha(1f, 0.3f),
                                    Actions.fadeIn(1f)
                            ),
                            Actions.delay(3.2f),
                            Actions.parallel(
                                    Actions.alpha(0f, 0.7f),
                                    Actions.moveBy(offsetX, offsetY, 1f, Interpolation.swingIn)
                            ),
                            Actions.removeActor(effect)
                    ));
                    break;
                case 1:
                    effect.setTouchable(Touchable.enabled);
                    // Same timeline as type 0 but with a 3s hold.
                    effect.addAction(Actions.sequence(
                            Actions.parallel(
                                    Actions.alpha(1f, 0.3f),
                                    Actions.fadeIn(1f)
                            ),
                            Actions.delay(3f),
                            Actions.parallel(
                                    Actions.alpha(0f, 0.7f),
                                    Actions.moveBy(offsetX, offsetY, 1f, Interpolation.swingIn)
                            ),
                            Actions.removeActor(effect)
                    ));
                    break;
                case 2:
                    effect.addAction(Actions.sequence(
                            Actions.parallel(
                                    Actions.alpha(1f, 0.3f),
                                    Actions.fadeIn(1f)
                            ),
                            Actions.delay(5f),
                            Actions.parallel(
                                    Actions.alpha(0f, 0.7f),
                                    Actions.moveBy(offsetX, offsetY, 1f, Interpolation.swingIn)
                            ),
                            Actions.removeActor(effect)
                    ));
                    break;
                case 3:
                    // Scaled to 0.7 around its centre, it waits 0.7s, appears in 0.05s, grows to
                    // full size in 0.4s with a swing-out overshoot, holds 4s and fades out in 0.5s
                    // without moving.
                    effect.getColor().a = 0;
                    effect.setOrigin(Align.center);
                    effect.setTouchable(Touchable.enabled);
                    effect.setScale(0.7f);
                    final ScaleToAction scale = Actions.scaleTo(1f, 1f, 0.4f, Interpolation.swingOut);
                    effect.addAction(Actions.sequence(
                            Actions.delay(0.7f),
                            Actions.alpha(1f, 0.05f),
                            scale,
                            Actions.delay(4f),
                            Actions.alpha(0, 0.5f),
                            Actions.removeActor(effect)
                    ));
                    break;
                // Types 131, 132 and 133 take this shorter path of a 0.3s fade-in, a 1.7s hold, a
                // fade-out with the move and removal; unlike 0, 1 and 3 they do not call
                // setTouchable.
                default:
                    effect.addAction(Actions.sequence(
                            Actions.alpha(1f, 0.3f),
                            Actions.delay(1.7f),
                            Actions.parallel(
                                    Actions.alpha(0f, 0.7f),
                                    Actions.moveBy(offsetX, offsetY, 1f, Interpolation.swingIn)
                            ),
                            Actions.removeActor(effect)
                    ));
                    break;
            }
            stage.addActor(effect);
        }
    }

    /**
     * Maps each code from 53 to 60 to a fixed Vietnamese label written as Unicode escapes, which
     * the compiler turns into accented characters; every other code, including 0 and negatives,
     * gets the default label.
     */
    public static String getLabel(int type) {
        String label;
        switch (type) {
            case 53:
                label = "\u0110\u00F4i";
                break;
            case 54:
                label = "Th\u00FA";
                break;
            case 55:
                label = "S\u00E1m C\u00F4";
                break;
            case 56:
                label = "S\u1EA3nh";
                break;
            case 57:
                label = "Th\u00F9ng";
                break;
            case 58:
                label = "C\u00F9 L\u0169";
                break;
            case 59:
                label = "T\u1EE9 Qu\u00FD";
                break;
            case 60:
                label = "Th\u00F9ng Ph\u00E1 S\u1EA3nh";
                break;
            default:
                label = "M\u1EADu th\u1EA7u";
                break;
        }
        return label;
    }

}
