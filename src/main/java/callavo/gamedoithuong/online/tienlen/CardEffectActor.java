/*
 * Shows a seat's end-of-game result as a timed picture with a spinning glow behind it, on top of
 * whatever the parent seat does for the same result. The six-argument constructor builds three
 * extra pictures, centres them near the seat and hides them. playResultEffect then picks one
 * picture by result code and runs matched eight-second fade and rotation sequences on it and on
 * winGlow. Each glow sequence ends with one of the FrontRunnable classes, which brings the seat's
 * message button back above the effect, and setPosition keeps the chip stack placed relative to
 * the seat.
 */
package callavo.gamedoithuong.online.tienlen;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.lobby.PlayerSeat;
import callavo.gamedoithuong.online.model.PlayerState;

import java.util.Vector;

public class CardEffectActor extends PlayerSeat {
    /**
     * Cards for this seat, kept in a Vector, whose methods are synchronized.
     */
    public Vector<TienlenCard> hand = new Vector<TienlenCard>();
    /**
     * Created only by the six-argument constructor; a seat built with the two-argument constructor
     * leaves them null, so result codes 5, 9 and 12 need a seat built the six-argument way.
     */
    protected Image bonsamcoEffect, mauthauEffect, dutmuEffect;


    /**
     * Passes only slot and stage to the parent and builds none of the three result pictures.
     */
    public CardEffectActor(int slot, Stage stage) {
        super(slot, stage);
    }

    public CardEffectActor(long playerId, int slot, String caption, long chipNum, OrthographicCamera camera, PlayerState state) {
        super(playerId, slot, caption, chipNum, camera, state);
        bonsamcoEffect = new Image(Assets.skin.getDrawable("sam-bonsamco"));
        // Each picture is centred 80 right of and 160 above the seat's position at construction.
        // With the seat at (100, 50) and a 200 by 100 picture, the corner lands at (80, 160) and
        // the centre at (180, 210); this class's setPosition does not recompute it.
        bonsamcoEffect.setPosition(getX() - bonsamcoEffect.getWidth() / 2 + 80, getY() - bonsamcoEffect.getHeight() / 2 + 160);
        mauthauEffect = new Image(Assets.skin.getDrawable("sam-mauthau"));
        mauthauEffect.setPosition(getX() - mauthauEffect.getWidth() / 2 + 80, getY() - mauthauEffect.getHeight() / 2 + 160);
        dutmuEffect = new Image(Assets.skin.getDrawable("db-dutmu-effect"));
        dutmuEffect.setPosition(getX() - dutmuEffect.getWidth() / 2 + 80, getY() - dutmuEffect.getHeight() / 2 + 160);
        // Hidden at start; playResultEffect uses this visibility to tell a first showing, which
        // needs an alpha reset and raising, from a repeat.
        dutmuEffect.setVisible(false);
        mauthauEffect.setVisible(false);
        bonsamcoEffect.setVisible(false);
        addActor(dutmuEffect);
        addActor(mauthauEffect);
        addActor(bonsamcoEffect);
    }

    @Override
    public void playResultEffect(int result) {
        // Invite slots skip everything, including the parent's handling and the chip-stack change.
        if (!isInviteSlot) {
            setChipStackActive(false);

            super.playResultEffect(result);
        /* tien len effects */
            if (result == 5) {
                // Only for a hidden picture are the alphas set to 0 and the glow raised before the
                // picture, so the picture draws over the glow. A finished sequence leaves the
                // picture visible at alpha 0, so a later call skips this block yet still fades in
                // from zero.
                if (!dutmuEffect.isVisible()) {
                    dutmuEffect.getColor().a = 0f;
                    dutmuEffect.setVisible(true);
                    winGlow.getColor().a = 0f;
                    winGlow.setVisible(true);
                    winGlow.toFront();
                    dutmuEffect.toFront();
                }
                // The picture takes 1 s to fade in, holds 6 s and takes 1 s to fade out, 8 s in
                // all. The glow also totals 8 s (0.5 s in, 7 s turning to 1000 degrees, 0.5 s
                // out), so both fade out together before the runnable raises the message button.
                dutmuEffect.addAction(sequence(alpha(1f, 1f), delay(6f), alpha(0f, 1f)));
                winGlow.addAction(sequence(alpha(1f, 0.5f), rotateTo(1000f, 7f), alpha(0f, 0.5f), run(new FrontRunnable1(this))));
            }
            if (result == 7) {
                if (!tuquybaEffect.isVisible()) {
                    tuquybaEffect.getColor().a = 0f;
                    tuquybaEffect.setVisible(true);
                    winGlow.getColor().a = 0f;
                    winGlow.setVisible(true);
                    winGlow.toFront();
                    tuquybaEffect.toFront();
                }
                tuquybaEffect.addAction(sequence(alpha(1f, 1f), delay(6f), alpha(0f, 1f)));
                winGlow.addAction(sequence(alpha(1f, 0.5f), rotateTo(1000f, 7f), alpha(0f, 0.5f), run(new FrontRunnable2(this))));
            }
            if (result == 8) {
                if (!tuquyhaiEffect.isVisible()) {
                    tuquyhaiEffect.getColor().a = 0f;
                    tuquyhaiEffect.setVisible(true);
                    winGlow.getColor().a = 0f;
                    winGlow.setVisible(true);
                    winGlow.toFront();
                    tuquyhaiEffect.toFront();
                }
                tuquyhaiEffect.addAction(sequence(alpha(1f, 1f), delay(6f), alpha(0f, 1f)));
                winGlow.addAction(sequence(alpha(1f, 0.5f), rotateTo(1000f, 7f), alpha(0f, 0.5f), run(new FrontRunnable3(this))));
            }
            if (result == 9) {
                if (!bonsamcoEffect.isVisible()) {
                    winGlow.getColor().a = 0f;
                    winGlow.setVisible(true);
                    bonsamcoEffect.getColor().a = 0f;
                    bonsamcoEffect.setVisible(true);
                    winGlow.toFront();
                    bonsamcoEffect.toFront();
                }
                bonsamcoEffect.addAction(sequence(alpha(1f, 1f), delay(6f), alpha(0f, 1f)));
                winGlow.addAction(sequence(alpha(1f, 0.5f), rotateTo(1000f, 7f), alpha(0f, 0.5f), run(new FrontRunnable4(this))));
            }
            if (result == 10) {
                if (!saudoiEffect.isVisible()) {
                    winGlow.getColor().a = 0f;
                    winGlow.setVisible(true);
                    saudoiEffect.getColor().a = 0f;
                    saudoiEffect.setVisible(true);
                    winGlow.toFront();
                    saudoiEffect.toFront();
                }
                saudoiEffect.addAction(sequence(alpha(1f, 1f), delay(6f), alpha(0f, 1f)));
                winGlow.addAction(sequence(alpha(1f, 0.5f), rotateTo(1000f, 7f), alpha(0f, 0.5f), run(new FrontRunnable5(this))));
            }
            if (result == 11) {
                if (!namdoiEffect.isVisible()) {
                    winGlow.getColor().a = 0f;
                    winGlow.setVisible(true);
                    namdoiEffect.getColor().a = 0f;
                    namdoiEffect.setVisible(true);
                    winGlow.toFront();
                    namdoiEffect.toFront();
                }
                namdoiEffect.addAction(sequence(alpha(1f, 1f), delay(6f), alpha(0f, 1f)));
                winGlow.addAction(sequence(alpha(1f, 0.5f), rotateTo(1000f, 7f), alpha(0f, 0.5f), run(new FrontRunnable6(this))));
            }
            if (result == 12) {
                if (!mauthauEffect.isVisible()) {
                    winGlow.getColor().a = 0f;
                    winGlow.setVisible(true);
                    mauthauEffect.getColor().a = 0f;
                    mauthauEffect.setVisible(true);
                    winGlow.toFront();
                    mauthauEffect.toFront();
                }
                mauthauEffect.addAction(sequence(alpha(1f, 1f), delay(6f), alpha(0f, 1f)));
                winGlow.addAction(sequence(alpha(1f, 0.5f), rotateTo(1000f, 7f), alpha(0f, 0.5f), run(new FrontRunnable7(this))));
            }
            if (result == 13) {
                if (!emptyEffect.isVisible()) {
                    emptyEffect.getColor().a = 0f;
                    emptyEffect.setVisible(true);
                    winGlow.getColor().a = 0f;
                    winGlow.setVisible(true);
                    winGlow.toFront();
                    emptyEffect.toFront();
                }
                emptyEffect.addAction(sequence(alpha(1f, 1f), delay(6f), alpha(0f, 1f)));
                winGlow.addAction(sequence(alpha(1f, 0.5f), rotateTo(1000f, 7f), alpha(0f, 0.5f), run(new FrontRunnable8(this))));
            }

        }

    }

    @Override
    public void setPosition(float x, float y){
        // Moves the seat, then puts the chip stack 50 left of and 10 below the new point, so (300,
        // 200) places it at (250, 190); the step is skipped while chipStack is null.
        super.setPosition(x,y);
        if (chipStack!=null){
            chipStack.setPosition(x-50,y-10);
        }
    }
}
