/*
 * Extends a player seat with announcement and result banner images and the fade and spin
 * animations that reveal them. The six-argument constructor builds each image once, hidden, and
 * adds it as a child; the two-argument one builds none, and the setters' null tests make them do
 * nothing in that case. Every reveal follows one pattern: set alpha to 0, make the image visible,
 * raise it to the front, then queue alpha actions that fade it in. playResultEffect maps a numeric
 * result code to one overlay paired with a spinning backing image from the parent seat. Each such
 * sequence ends by raising the message button again.
 */
package callavo.gamedoithuong.online.card3;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.lobby.PlayerSeat;
import callavo.gamedoithuong.online.model.PlayerState;

import java.util.Vector;

public class SpecialEffectGroup extends PlayerSeat {
    public Vector<CardActor> cards = new Vector<CardActor>();
    public Image baoSam;
    public Image baoMot;
    protected Image endGameBg;
    public Image denLang;
    public Image thoiHai;
    protected Image baSamCo;
    protected Image namDoi;
    protected Image mauThau;

    /**
     * Builds no images, so every image field declared here stays null for seats made this way.
     */
    public SpecialEffectGroup(int tag, Stage stage) {
        super(tag, stage);
    }

    public SpecialEffectGroup(long playerId, int tag, String playerName, long balance, OrthographicCamera camera, PlayerState playerState) {
        super(playerId, tag, playerName, balance, camera, playerState);

        baoSam = new Image(Assets.instance.skin.getDrawable("sam-baosam"));
        // Centres the image on (getX()+80, getY()+160); for example, a 100×40 image with the seat
        // at (0,0) lands at (30,140). The other banners below use the same anchor.
        baoSam.setPosition(getX() - baoSam.getWidth() / 2 + 80, getY() - baoSam.getHeight() / 2 + 160);

        baoMot = new Image(Assets.instance.skin.getDrawable("sam-baomot"));
        baoMot.setPosition(getX() - baoMot.getWidth() / 2 + 80, getY() - baoMot.getHeight() / 2 + 160);

        endGameBg = new Image(Assets.instance.skin.getDrawable("thang-end-game-bg"));
        // Alignment 1 is the centre, so the endless rotation in setBaoMotVisible spins this image
        // about its middle.
        endGameBg.setOrigin(1);
        endGameBg.setPosition(getX() - baoMot.getWidth() / 2 + 50, getY() - baoMot.getHeight() / 2 + 60);

        denLang = new Image(Assets.instance.skin.getDrawable("sam-denlang"));
        denLang.setPosition(getX() - denLang.getWidth() / 2 + 80, getY() - denLang.getHeight() / 2 + 160);

        thoiHai = new Image(Assets.instance.skin.getDrawable("sam-thoihai"));
        thoiHai.setPosition(getX() - thoiHai.getWidth() / 2 + 80, getY() - thoiHai.getHeight() / 2 + 160);

        baSamCo = new Image(Assets.instance.skin.getDrawable("sam-basamco"));
        baSamCo.setPosition(getX() - baSamCo.getWidth() / 2 + 80, getY() - baSamCo.getHeight() / 2 + 160);

        namDoi = new Image(Assets.instance.skin.getDrawable("sam-namdoi"));
        namDoi.setPosition(getX() - namDoi.getWidth() / 2 + 80, getY() - namDoi.getHeight() / 2 + 160);

        mauThau = new Image(Assets.instance.skin.getDrawable("sam-mauthau"));
        mauThau.setPosition(getX() - mauThau.getWidth() / 2 + 80, getY() - mauThau.getHeight() / 2 + 160);

        // Every image starts hidden, and child order decides stacking, with later additions drawn
        // on top, until toFront reorders them.
        mauThau.setVisible(false);
        baSamCo.setVisible(false);
        addActor(mauThau);
        addActor(baSamCo);

        baoMot.setVisible(false);
        endGameBg.setVisible(false);

        baoSam.setVisible(false);
        denLang.setVisible(false);


        thoiHai.setVisible(false);
        namDoi.setVisible(false);

        addActor(thoiHai);
        addActor(namDoi);

        addActor(baoSam);
        addActor(baoMot);

        addActor(endGameBg);
        addActor(denLang);

    }

    /**
     * Alpha is reset to 0 only when the image was hidden, so calling again while it is shown just
     * queues another one-second fade to full opacity.
     */
    public void setBaoSamVisible(boolean visible) {
        if (baoSam != null) {
            if (visible) {
                if (!baoSam.isVisible()) {
                    baoSam.getColor().a = 0f;
                    baoSam.setVisible(true);
                    baoSam.toFront();
                }
                baoSam.addAction(Actions.sequence(Actions.alpha(1f, 1f)));

            } else {
                if (!baoSam.isVisible()) {
                    baoSam.getColor().a = 0f;
                    baoSam.setVisible(true);
                }
                // The image is hidden at once rather than after the queued one-second fade to
                // alpha 0.
                baoSam.setVisible(false);
                baoSam.addAction(Actions.sequence(Actions.alpha(0f, 1f)));
            }
        }
    }

    /**
     * Nothing is shown while baoSam or baoMot is already visible, so baoSam takes precedence and a
     * repeat call does not restart the animation.
     */
    public void setBaoMotVisible(boolean visible) {
        if (baoMot != null) {
            if (visible) {
                if (!baoMot.isVisible() && !baoSam.isVisible()) {
                    baoMot.getColor().a = 0f;
                    baoMot.setVisible(true);
                    endGameBg.getColor().a = 0f;

                    endGameBg.setVisible(true);
                    endGameBg.toFront();
                    baoMot.toFront();
                    baoMot.addAction(Actions.sequence(Actions.alpha(1f, 0.5f)));
                    // Clearing earlier actions first keeps a previous fade or spin from stacking
                    // with the new endless one.
                    endGameBg.clearActions();
                    // endGameBg fades in over 0.5 s, then turns -360 degrees every 15 s forever
                    // behind baoMot.
                    endGameBg.addAction(Actions.sequence(Actions.alpha(1f, 0.5f), Actions.forever(Actions.rotateBy(-360, 15))));

                }
            } else {
                if (!baoMot.isVisible()) {
                    baoMot.getColor().a = 0f;
                    baoMot.setVisible(true);
                    endGameBg.getColor().a = 0f;
                    endGameBg.setVisible(true);
                }
                baoMot.setVisible(false);
                baoMot.addAction(Actions.sequence(Actions.alpha(0f, 1f)));
                endGameBg.setVisible(false);
                endGameBg.addAction(Actions.sequence(Actions.alpha(0f, 1f)));
            }
        }
    }

    /**
     * Each call plays the full cycle. denLang fades in for 1 s, holds 6 s and fades out for 1 s;
     * rankBanner fades in for 0.5 s, turns to an absolute 1000 degrees over 7 s and fades out for
     * 0.5 s. Both finish after 8 s.
     */
    public void setDenLangVisible(boolean visible) {
        if (denLang != null) {
            // Alpha is reset and both images are raised only while denLang is hidden; after a
            // cycle, denLang stays visible at alpha 0.
            if (!denLang.isVisible()) {
                denLang.getColor().a = 0f;
                denLang.setVisible(true);
                rankBanner.getColor().a = 0f;
                rankBanner.setVisible(true);
                rankBanner.toFront();
                denLang.toFront();
            }
            denLang.addAction(Actions.sequence(Actions.alpha(1f, 1f), Actions.delay(6), Actions.alpha(0f, 1f)));
            rankBanner.addAction(Actions.sequence(Actions.alpha(1f, 0.5f), Actions.rotateTo(1000, 7), Actions.alpha(0f, 0.5f)));
        }
    }

    // Shows the banner animation matching the given result type
    @Override
    public void playResultEffect(int payResultType) {


        // Invite slots show no result effects at all.
        if(!this.isInviteSlot) {
            // The chip stack, baoMot and baoSam are turned off before any result banner appears.
            setChipStackActive(false);
            baoMot.setVisible(false);
            baoSam.setVisible(false);

            // The parent seat's own result handling runs before the overlays below.
            super.playResultEffect(payResultType);
            // Codes 5 and 6 both play thoiHai over rankBanner with the same 8-second timing as
            // setDenLangVisible; only the runnable class differs.
            if (payResultType == 5) {
                if (!thoiHai.isVisible()) {
                    thoiHai.getColor().a = 0f;
                    thoiHai.setVisible(true);

                    rankBanner.getColor().a = 0f;
                    rankBanner.setVisible(true);
                    rankBanner.toFront();
                    thoiHai.toFront();

                }

                thoiHai.addAction(Actions.sequence(Actions.alpha(1f, 1f), Actions.delay(6), Actions.alpha(0f, 1f)));
                // Once rankBanner's sequence ends, FrontRunnableOne lifts messageButton back above
                // the effect images.
                rankBanner.addAction(Actions.sequence(Actions.alpha(1f, 0.5f), Actions.rotateTo(1000, 7), Actions.alpha(0f, 0.5f), Actions.run(new FrontRunnableOne(this))));
            }
            if (payResultType == 6) {
                if (!thoiHai.isVisible()) {
                    thoiHai.getColor().a = 0f;
                    thoiHai.setVisible(true);

                    rankBanner.getColor().a = 0f;
                    rankBanner.setVisible(true);
                    rankBanner.toFront();
                    thoiHai.toFront();

                }

                thoiHai.addAction(Actions.sequence(Actions.alpha(1f, 1f), Actions.delay(6), Actions.alpha(0f, 1f)));
                rankBanner.addAction(Actions.sequence(Actions.alpha(1f, 0.5f), Actions.rotateTo(1000, 7), Actions.alpha(0f, 0.5f), Actions.run(new FrontRunnableTwo(this))));
            }

            // Codes 7, 12, 11, 10, 9 and 13 each pair one overlay with winGlow as the spinning
            // backing, using the same timing. The ifs are independent, but one code matches at
            // most one of them.
            if (payResultType == 7) {
                // tuquybaEffect, tuquyhaiEffect, emptyEffect, winGlow and rankBanner are not
                // declared here; they are inherited from the parent seat.
                if (!tuquybaEffect.isVisible()) {
                    tuquybaEffect.getColor().a = 0f;
                    tuquybaEffect.setVisible(true);

                    winGlow.getColor().a = 0f;
                    winGlow.setVisible(true);
                    winGlow.toFront();
                    tuquybaEffect.toFront();

                }

                tuquybaEffect.addAction(Actions.sequence(Actions.alpha(1f, 1f), Actions.delay(6), Actions.alpha(0f, 1f)));
                winGlow.addAction(Actions.sequence(Actions.alpha(1f, 0.5f), Actions.rotateTo(1000, 7), Actions.alpha(0f, 0.5f), Actions.run(new FrontRunnableThree(this))));
            }

            if (payResultType == 12) {
                if (!tuquyhaiEffect.isVisible()) {
                    tuquyhaiEffect.getColor().a = 0f;
                    tuquyhaiEffect.setVisible(true);

                    winGlow.getColor().a = 0f;

                    winGlow.setVisible(true);
                    winGlow.toFront();
                    tuquyhaiEffect.toFront();

                }

                tuquyhaiEffect.addAction(Actions.sequence(Actions.alpha(1f, 1f), Actions.delay(6), Actions.alpha(0f, 1f)));
                winGlow.addAction(Actions.sequence(Actions.alpha(1f, 0.5f), Actions.rotateTo(1000, 7), Actions.alpha(0f, 0.5f), Actions.run(new FrontRunnableFour(this))));
            }

            if (payResultType == 11) {
                if (!baSamCo.isVisible()) {
                    winGlow.getColor().a = 0f;
                    winGlow.setVisible(true);
                    baSamCo.getColor().a = 0f;
                    baSamCo.setVisible(true);
                    winGlow.toFront();
                    baSamCo.toFront();
                }

                baSamCo.addAction(Actions.sequence(Actions.alpha(1f, 1f), Actions.delay(6), Actions.alpha(0f, 1f)));
                winGlow.addAction(Actions.sequence(Actions.alpha(1f, 0.5f), Actions.rotateTo(1000, 7), Actions.alpha(0f, 0.5f), Actions.run(new FrontRunnableFive(this))));
            }

            if (payResultType == 10) {
                if (!namDoi.isVisible()) {
                    winGlow.getColor().a = 0f;
                    winGlow.setVisible(true);
                    namDoi.getColor().a = 0f;
                    namDoi.setVisible(true);
                    winGlow.toFront();
                    namDoi.toFront();

                }
                namDoi.addAction(Actions.sequence(Actions.alpha(1f, 1f), Actions.delay(6), Actions.alpha(0f, 1f)));
                winGlow.addAction(Actions.sequence(Actions.alpha(1f, 0.5f), Actions.rotateTo(1000, 7), Actions.alpha(0f, 0.5f), Actions.run(new FrontRunnableSix(SpecialEffectGroup.this))));
            }

            if (payResultType == 9) {
                if (!mauThau.isVisible()) {
                    winGlow.getColor().a = 0f;
                    winGlow.setVisible(true);
                    mauThau.getColor().a = 0f;
                    mauThau.setVisible(true);
                    winGlow.toFront();
                    mauThau.toFront();

                }
                mauThau.addAction(Actions.sequence(Actions.alpha(1f, 1f), Actions.delay(6), Actions.alpha(0f, 1f)));
                winGlow.addAction(Actions.sequence(Actions.alpha(1f, 0.5f), Actions.rotateTo(1000, 7), Actions.alpha(0f, 0.5f), Actions.run(new FrontRunnableSeven(SpecialEffectGroup.this))));
            }
            if (payResultType == 13) {
                if(!emptyEffect.isVisible()) {
                    emptyEffect.getColor().a = 0f;
                    emptyEffect.setVisible(true);
                    winGlow.getColor().a = 0f;
                    winGlow.setVisible(true);
                    winGlow.toFront();
                    emptyEffect.toFront();
                }
                emptyEffect.addAction(Actions.sequence(Actions.alpha(1f, 1f), Actions.delay(6), Actions.alpha(0f, 1f)));
                winGlow.addAction(Actions.sequence(Actions.alpha(1f, 0.5f), Actions.rotateTo(1000, 7), Actions.alpha(0f, 0.5f), Actions.run(new FrontRunnableEight(this))));
            }
        }
    }

    @Override
    public void setPosition(float x, float y) {
        // Keeps the chip stack 50 units left of and 10 below the seat's position, so a seat at
        // (200,100) puts it at (150,90); when chipStack is null, only the seat moves.
        super.setPosition(x, y);
        if (chipStack != null) {
            chipStack.setPosition(x - 50, y - 10);
        }
    }
}
