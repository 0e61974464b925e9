/*
 * Static helpers that play short Scene2D animations on a given stage: chip images flying to a
 * seat, a floating money amount and result badges. Each helper adds new actors with an action
 * sequence that ends in removeActor, so the caller has nothing to clean up. The number of chips
 * and their target come from the room's betAmount, the receiving seat's position and owner, and
 * the bet type. A badge's look and timing come from its type.
 */
package callavo.gamedoithuong.online.table;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.ui.EffectGroup;
import callavo.gamedoithuong.online.ui.ScoreDisplay;

public class TableEffects
{
    /**
     * Holds the simple class name, set once by the static initializer.
     */
    static String TAG;
    
    static
    {
        TAG = TableEffects.class.getSimpleName();
    }
    
    /**
     * Sends one bacay-x1 image for each whole bet, starting 50,50 inside fromSeat. Each image
     * starts 0.03 s after the one before, moves for 0.3 s, fades over 0.2 s and is removed. For
     * example, 250 with betAmount 100 sends 2 images.
     */
    public static void animateChipTransfer(final Stage stage, final SeatView fromSeat, final SeatView toSeat, long amount, final int type) {
        final float startX = fromSeat.getX() + 50.0f;
        final float startY = fromSeat.getY() + 50.0f;
        float targetX = toSeat.getX();
        float targetY = toSeat.getY();
        // Seats 3 to 5 share one offset table. Other seats use one table for the local user and
        // another for everyone else. For example, type 4 to another player's seat at position 1
        // adds 170,245. Types other than 2, 4 and 5 aim at the seat's own x,y.
        if (toSeat.seatPosition != 3 && toSeat.seatPosition != 4 && toSeat.seatPosition != 5) {
            if (toSeat.playerId == GameConfig.roomDetails.userId) {
                if (type == 2) {
                    targetX += 150.0f;
                    targetY += 245.0f;
                }
                if (type == 4) {
                    targetX += 180.0f;
                    targetY += 245.0f;
                }
                if (type == 5) {
                    targetX += 10.0f;
                    targetY += 245.0f;
                }
            }
            else {
                if (type == 2) {
                    targetX -= 280.0f;
                    targetY += 135.0f;
                }
                if (type == 4) {
                    targetX += 170.0f;
                    targetY += 245.0f;
                }
                if (type == 5) {
                    targetX += 5.0f;
                    targetY += 245.0f;
                }
            }
        }
        else {
            if (type == 2) {
                targetX += 390.0f;
                targetY += 135.0f;
            }
            if (type == 4) {
                targetX += 170.0f;
                targetY += 245.0f;
            }
            if (type == 5) {
                targetX += 10.0f;
                targetY += 245.0f;
            }
        }
        // The count is truncated, so an amount below one bet sends nothing.
        int count = (int)(amount / GameConfig.gameRoom.betAmount);
        for (int i = 0; i < count; ++i) {
            final Image image = Assets.getImage("bacay-x1");
            image.setName("totalBien");
            image.setPosition(startX, startY);
            stage.addActor(image);
            image.addAction(Actions.sequence(Actions.delay((float)(0.03 * i)), Actions.moveTo(targetX, targetY, 0.3f), Actions.alpha(0.0f, 0.2f), Actions.removeActor()));
        }
    }
    
    /**
     * Zero returns at once. A negative amount is shown as its absolute value with positive set to
     * false. The popup fades in over 0.8 s, holds for 3 s, then fades while moving by offsetY with
     * swingIn, and is removed.
     */
    public static void showAmountPopup(final Stage stage, long amount, final int seat) {
        if (amount == 0L) {
            return;
        }
        boolean positive = true;
        if (amount < 0L) {
            positive = false;
            amount = -amount;
        }
        float offsetY;
        float posX;
        float posY;
        // Seats 0 to 5 each get a fixed screen point and a rise of 80, except seat 3, which moves
        // down by 80. The zero defaults from the else branch remain only for seats outside 0 to 5,
        // because the ifs below overwrite them for seats 1 to 5.
        if (seat == 0) {
            offsetY = 80.0f;
            posX = 980.0f;
            posY = 320.0f;
        }
        else {
            posX = 0.0f;
            offsetY = 0.0f;
            posY = 0.0f;
        }
        if (seat == 1) {
            posX = 1700.0f;
            posY = 420.0f;
            offsetY = 80.0f;
        }
        if (seat == 2) {
            posX = 1600.0f;
            posY = 785.0f;
            offsetY = 80.0f;
        }
        if (seat == 3) {
            offsetY = -80.0f;
            posX = 1050.0f;
            posY = 775.0f;
        }
        if (seat == 4) {
            posX = 430.0f;
            posY = 785.0f;
            offsetY = 80.0f;
        }
        if (seat == 5) {
            posX = 335.0f;
            posY = 420.0f;
            offsetY = 80.0f;
        }
        final ScoreDisplay scoreDisplay = new ScoreDisplay(amount, positive, posX, posY);
        scoreDisplay.setScale(0.8f);
        scoreDisplay.setOrigin(1);
        scoreDisplay.addAction(Actions.sequence(Actions.alpha(1.0f, 0.8f), Actions.delay(3.0f), Actions.parallel(Actions.alpha(0.0f, 1.0f), Actions.moveBy(0.0f, offsetY, 1.0f, Interpolation.swingIn)), Actions.removeActor()));
        stage.addActor(scoreDisplay);
    }
    
    /**
     * Only types 0, 1, 2, 3 and 13 get an effect from the factory. For any other type, effect
     * stays null and nothing is added to the stage.
     */
    public static void showResultBadge(final Stage stage, final int x, final int y, final int moveX, final int moveY, final int type) {
        final EffectGroup factory = new EffectGroup();
        EffectGroup effect = null;
        switch (type) {
            case 0: {
                effect = factory.winEffect();
                break;
            }
            case 1: {
                effect = factory.loseEffect();
                break;
            }
            case 2: {
                effect = factory.congEffect();
                break;
            }
            case 3: {
                effect = factory.emptyEffect();
                break;
            }
            case 13: {
                effect = factory.sanhRongEffect();
                break;
            }
            default: {
                break;
            }
        }
        if (effect == null) {
            return;
        }
        effect.setPosition((float)x, (float)y);
        effect.getColor().a = 0.0f;
        // Types 0 and 13 appear after 0.7 s, grow from scale 0.7 to 1 with swingOut, hold for 4 s
        // and fade out where they are. Type 1 fades in, holds for 3 s, then fades while moving by
        // moveX,moveY. Types 2 and 3 do the same with a 5 s hold. Only the 0, 13 and 1 paths set
        // the badge to take touches.
        switch (type) {
            case 0:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13: {
                final Interpolation.SwingOut swingOut = Interpolation.swingOut;
                effect.getColor().a = 0.0f;
                effect.setOrigin(1);
                effect.setTouchable(Touchable.enabled);
                effect.setScale(0.7f);
                final ScaleToAction scaleTo = Actions.scaleTo(1.0f, 1.0f, 0.4f, swingOut);
                effect.addAction(Actions.sequence(Actions.delay(0.7f), Actions.alpha(1.0f, 0.05f), scaleTo, Actions.delay(4.0f), Actions.alpha(0.0f, 0.5f), Actions.removeActor(effect)));
                break;
            }
            case 1: {
                effect.setTouchable(Touchable.enabled);
                effect.addAction(Actions.sequence(Actions.parallel(Actions.alpha(1.0f, 0.3f), Actions.fadeIn(1.0f)), Actions.delay(3.0f), Actions.parallel(Actions.alpha(0.0f, 0.7f), Actions.moveBy((float)moveX, (float)moveY, 1.0f, Interpolation.swingIn)), Actions.removeActor(effect)));
                break;
            }
            case 2:
            case 3: {
                effect.addAction(Actions.sequence(Actions.parallel(Actions.alpha(1.0f, 0.3f), Actions.fadeIn(1.0f)), Actions.delay(5.0f), Actions.parallel(Actions.alpha(0.0f, 0.7f), Actions.moveBy((float)moveX, (float)moveY, 1.0f, Interpolation.swingIn)), Actions.removeActor(effect)));
                break;
            }
            default: {
                effect.addAction(Actions.sequence(Actions.alpha(1.0f, 0.3f), Actions.delay(1.7f), Actions.parallel(Actions.alpha(0.0f, 0.7f), Actions.moveBy((float)moveX, (float)moveY, 1.0f, Interpolation.swingIn)), Actions.removeActor(effect)));
                break;
            }
        }
        // The actions are queued before the badge is added, and it starts at alpha 0, so it stays
        // hidden until its fade-in runs.
        stage.addActor(effect);
    }
}
