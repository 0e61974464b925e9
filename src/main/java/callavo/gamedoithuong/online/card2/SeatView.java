/*
 * Extends PlayerSeat with the overlays a poker seat needs: a countdown group, dealer and blind
 * markers, action badges and hand-result effects. The full constructor builds every overlay hidden
 * and adds it as a child, and later calls reveal one by fading its alpha with scene2d actions.
 * showBlind records blindType, which settleBlind then reads to decide how much to deduct and
 * display, so showBlind must come first in a hand. reset hides the markers at once but leaves the
 * action badges up for three more seconds.
 */
package callavo.gamedoithuong.online.card2;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.visible;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.MusicManager;
import callavo.gamedoithuong.online.lobby.PlayerSeat;
import callavo.gamedoithuong.online.model.PlayerState;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.ui.CountdownGroup;

import java.util.Vector;

public class SeatView extends PlayerSeat {
    public int chipsLabelValue;
    public Vector<Card> cards = new Vector<>();
    public boolean folded = false;
    /**
     * 3 matches no branch in showBlind or settleBlind, so a seat that never got showBlind settles
     * nothing.
     */
    public int blindType = 3;
    public boolean actionPending = false;


    public Label titleLabel = new Label("", Assets.instance.skin, "avobold-font", new Color(0xffffffff));
    /**
     * Built by the full constructor or lazily by showBet; settleBlind uses it directly.
     */
    protected CountdownGroup countdown;
    /**
     * Action badges; the full constructor stacks all five at one spot, and showActionChoice and
     * animateOpenCard fade them in and out.
     */
    public Image foldImage;
    public Image openImage;
    public Image callImage;
    public Image raiseImage;
    public Image allInImage;
    public Image drawEffect;
    /**
     * Dealer and blind markers, revealed by showBlind and hidden at once by reset.
     */
    public Image dealerButton;
    public Image smallBlindChip;
    public Image bigBlindChip;
    /**
     * Result effects chosen by playResultEffect; each one stays visible at alpha 0 after its
     * fade-out.
     */
    public Image pairEffect;
    public Image twoPairEffect;
    public Image highCardEffect;
    public Image threeOfAKindEffect;
    public Image straightEffect;
    public Image flushEffect;
    public Image fullHouseEffect;
    public Image fourOfAKindEffect;
    public Image straightFlushEffect;
    public Image winBackground2;

    /**
     * Builds none of the overlays, so only seats made by the other constructor have markers,
     * badges and effects to show.
     */
    public SeatView(int seatIndex, Stage stage) {
        super(seatIndex, stage);
    }
    public SeatView(long userId, int seatIndex, String userName, long chips, OrthographicCamera camera, PlayerState state) {
        super(userId, seatIndex, userName, chips, camera, state);


        // The countdown is placed per seat index 0 to 6, relative to this group; other indices
        // leave it at (0,0). showBet repeats the same table when it builds the countdown lazily.
        countdown = new CountdownGroup(0);
        switch (seatIndex) {
            case 0:
                countdown.setPosition(200, 220);
                break;
            case 1:
                countdown.setPosition(250, 135f);
                break;
            case 2:
                countdown.setPosition(200, 0);
                break;
            case 3:
                countdown.setPosition(70, -40);
                break;
            case 4:
                countdown.setPosition(0, -40);
                break;
            case 5:
                countdown.setPosition(-160, 0);
                break;
            case 6:
                countdown.setPosition(-191, 135f);
                break;
            default:
                break;
        }
        countdown.setVisible(false);
        addActor(countdown);


        // Marker positions add fixed offsets to this group's own x and y as set by the superclass
        // constructor.
        dealerButton = new Image(Assets.instance.skin.getDrawable("dealer"));
        dealerButton.setPosition(getX() + 5, getY() + 200);
        smallBlindChip = new Image(Assets.instance.skin.getDrawable("poker-sb"));
        smallBlindChip.setPosition(getX() + 50, getY() + 223);
        bigBlindChip = new Image(Assets.instance.skin.getDrawable("poker-bb"));
        bigBlindChip.setPosition(getX() - 20, getY() + 155);

        foldImage = new Image(Assets.instance.skin.getDrawable("db-xito-bobai"));
        // Places foldImage so its center is at (getX() + 80, getY() + 123); the other four badges
        // reuse foldImage's width and height, so they share its lower-left corner and line up when
        // their sizes match.
        foldImage.setPosition(getX() - foldImage.getWidth() / 2 + 80, getY() - foldImage.getHeight() / 2 + 123);
        openImage = new Image(Assets.instance.skin.getDrawable("db-xito-upbai"));
        openImage.setPosition(getX() - foldImage.getWidth() / 2 + 80, getY() - foldImage.getHeight() / 2 + 123);
        callImage = new Image(Assets.instance.skin.getDrawable("db-xito-theo"));
        callImage.setPosition(getX() - foldImage.getWidth() / 2 + 80, getY() - foldImage.getHeight() / 2 + 123);
        raiseImage = new Image(Assets.instance.skin.getDrawable("db-xito-to"));
        raiseImage.setPosition(getX() - foldImage.getWidth() / 2 + 80, getY() - foldImage.getHeight() / 2 + 123);
        allInImage = new Image(Assets.instance.skin.getDrawable("db-xito-allin"));
        allInImage.setPosition(getX() - foldImage.getWidth() / 2 + 80, getY() - foldImage.getHeight() / 2 + 123);

        dealerButton.setVisible(false);
        smallBlindChip.setVisible(false);
        bigBlindChip.setVisible(false);
        addActor(dealerButton);
        addActor(smallBlindChip);
        addActor(bigBlindChip);

        callImage.setVisible(false);
        raiseImage.setVisible(false);
        allInImage.setVisible(false);
        openImage.setVisible(false);
        foldImage.setVisible(false);
        addActor(callImage);
        addActor(raiseImage);
        addActor(allInImage);
        addActor(openImage);
        addActor(foldImage);

        drawEffect =new Image(Assets.instance.skin.getDrawable("db-hoa-effect"));
        pairEffect =new Image(Assets.instance.skin.getDrawable("db-doi-effect"));
        highCardEffect =new Image(Assets.instance.skin.getDrawable("db-xito-mauthau-effect"));
        twoPairEffect =new Image(Assets.instance.skin.getDrawable("db-thu-effect"));
        threeOfAKindEffect =new Image(Assets.instance.skin.getDrawable("db-xam-effect"));
        straightEffect =new Image(Assets.instance.skin.getDrawable("db-sanh-effect"));
        flushEffect =new Image(Assets.instance.skin.getDrawable("db-thung-effect"));
        fullHouseEffect =new Image(Assets.instance.skin.getDrawable("db-culu-effect"));
        fourOfAKindEffect =new Image(Assets.instance.skin.getDrawable("db-tuquy-effect"));
        straightFlushEffect =new Image(Assets.instance.skin.getDrawable("db-xito-thungphasanh-effect"));
        winBackground2=new Image(Assets.instance.skin.getDrawable("thang-end-game-bg"));
        // Origin alignment 1 is Align.center, so the rotateBy in playResultEffect spins
        // winBackground2 about its middle rather than its corner.
        winBackground2.setOrigin(1);

        pairEffect.setOrigin(1); // Đặt gốc quay giữa ảnh

        // Vị trí cho các effect
        pairEffect.setPosition(getX() - 40, getY() / 2 + 70);
        // Every effect shares one spot; the y uses half of getY(), so a seat at y 100 puts its
        // effects at y 120, while x is simply getX() - 40.
        twoPairEffect.setPosition(getX() - 40, getY() / 2 + 70);
        threeOfAKindEffect.setPosition(getX() - 40, getY() / 2 + 70);
        straightEffect.setPosition(getX() - 40, getY() / 2 + 70);
        flushEffect.setPosition(getX() - 40, getY() / 2 + 70);
        fullHouseEffect.setPosition(getX() - 40, getY() / 2 + 70);
        fourOfAKindEffect.setPosition(getX() - 40, getY() / 2 + 70);
        straightFlushEffect.setPosition(getX() - 40, getY() / 2 + 70);
        highCardEffect.setPosition(getX() - 40, getY() / 2 + 70);
        drawEffect.setPosition(getX() - 40, getY() / 2 + 70);


        // Also based on half of getY(), 70 units lower and 10 units further left than the effects.
        winBackground2.setPosition(getX() - 50, getY() / 2 );

        drawEffect.setVisible(false);
        pairEffect.setVisible(false);
        twoPairEffect.setVisible(false);
        threeOfAKindEffect.setVisible(false);
        straightEffect.setVisible(false);
        flushEffect.setVisible(false);
        fullHouseEffect.setVisible(false);
        fourOfAKindEffect.setVisible(false);
        straightFlushEffect.setVisible(false);
        highCardEffect.setVisible(false);
        winBackground2.setVisible(false);

        // winBackground2 is added before the effects, and scene2d draws children in the order they
        // were added, so it renders behind whichever effect plays.
        addActor(winBackground2);
        addActor(drawEffect);
        addActor(highCardEffect);
        addActor(pairEffect);
        addActor(twoPairEffect);
        addActor(threeOfAKindEffect);
        addActor(straightEffect);
        addActor(flushEffect);
        addActor(fullHouseEffect);
        addActor(fourOfAKindEffect);
        addActor(straightFlushEffect);

    }

    /**
     * Fades openImage in when openCard is true and ends with it hidden otherwise; a sound event
     * fires either way.
     */
    public void animateOpenCard(boolean openCard) {
        MusicManager.INSTANCE.playSoundForEvent(115);

        if (openCard) {
            // Starting a hidden badge from alpha 0 makes the fade visible; an already shown badge
            // keeps its alpha and fades from there.
            if (!openImage.isVisible()) {
                openImage.getColor().a = 0.0f;
                openImage.setVisible(true);
            }
            openImage.addAction(sequence(
                    alpha(1.0f, 1f)
            ));
        } else {
            if (!openImage.isVisible()) {
                openImage.getColor().a = 0.0f;
                openImage.setVisible(true);
            }
            // The badge ends hidden here, so the queued fade to 0 runs while nothing is drawn.
            openImage.setVisible(false);
            openImage.addAction(sequence(
                    alpha(0.0f, 1f)
            ));
        }

    }

    /**
     * Shows the countdown group and hands it chip through setTime; settleBlind calls this with the
     * blind amount.
     */
    public void showBet(long chip) {

        // Build the countdown lazily if it is missing
        if (countdown == null) {
            // Uses the same per-seat offsets as the full constructor, keyed by the inherited
            // seatPosition.
            countdown = new CountdownGroup(0);
            switch (seatPosition) {
                case 0:
                    countdown.setPosition(200, 220);
                    break;
                case 1:
                    countdown.setPosition(250, 135f);
                    break;
                case 2:
                    countdown.setPosition(200, 0);
                    break;
                case 3:
                    countdown.setPosition(70, -40);
                    break;
                case 4:
                    countdown.setPosition(0, -40);
                    break;
                case 5:
                    countdown.setPosition(-160, 0);
                    break;
                case 6:
                    countdown.setPosition(-191, 135f);
                    break;
                default:
                    break;
            }
            countdown.setVisible(false);
            addActor(countdown);
        }

        countdown.setVisible(true);
        countdown.setTime(chip, true);

    }

    /**
     * 0 shows the dealer button, 1 the small blind and 2 the big blind. Other values are stored
     * but show nothing. Nothing here hides a marker already shown; reset does that.
     */
    public void showBlind(int t) {
        // Stored even when it shows nothing, and read later by settleBlind.
        blindType = t;
        if (t == 0) {
            dealerButton.setVisible(true);
        }
        if (t == 1) {
            smallBlindChip.setVisible(true);
        }
        if (t == 2) {
            bigBlindChip.setVisible(true);
        }
    }

    /**
     * Charges the blind recorded by showBlind: type 1 takes amount / 2 and type 2 the full amount,
     * each removed from this seat's chips and shown through showBet. Example: an amount of 200
     * costs the small blind 100 and the big blind 200; with 25, integer division gives the small
     * blind 12.
     */
    public void settleBlind(long amount) {

        // Made visible even for blind types that charge nothing.
        countdown.setVisible(true);
        addActor(countdown);

        if (blindType == 1) {
            // Only the seat whose playerId equals the local user's id in GameConfig.roomDetails
            // also lowers GameConfig.startTime by the same amount.
            if (playerId == GameConfig.roomDetails.userId) {
                GameConfig.startTime -= amount / 2;
            }
            addChips(-(amount / 2));
            showBet(amount / 2);
        }
        if (blindType == 2) {
            if (playerId == GameConfig.roomDetails.userId) {
                GameConfig.startTime -= amount;
            }
            addChips(-amount);
            showBet(amount);
        }

    }

    /**
     * Maps a choice code to a badge: 1 call, 2 raise, 3 all-in, 4 fold, each with its own sound
     * event; 0 hides those four at once and any other string does nothing.
     */
    public void showActionChoice(String choice) {
        if (choice == null || choice.equals("")) {
            return;
        }
        // chưa click action
        if (choice.equals("0")) {
            // openImage is left alone; it has its own path through animateOpenCard.
            callImage.setVisible(false);
            raiseImage.setVisible(false);
            allInImage.setVisible(false);
            foldImage.setVisible(false);
        } else if (choice.equals("1")) {
            // Earlier fades on the same badge are not cleared, so a repeated choice adds a second
            // sequence that runs alongside the first.
            if (!callImage.isVisible()) {
                callImage.getColor().a = 0.0f;
                callImage.setVisible(true);
            }
            MusicManager.INSTANCE.playSoundForEvent(106);// am action cua người chơi

            // A 1.5s fade in and a 3s fade out leave the badge visible at alpha 0 until reset
            // queues visible(false).
            callImage.addAction(sequence(
                    alpha(1.0f, 1.5f),
                    alpha(0.0f, 3.0f)
            ));

        } else if (choice.equals("2")) {
            MusicManager.INSTANCE.playSoundForEvent(106);// am action cua người chơi
            if (!raiseImage.isVisible()) {
                raiseImage.getColor().a = 0.0f;
                raiseImage.setVisible(true);
            }

            raiseImage.addAction(sequence(
                    alpha(1.0f, 1.5f),
                    alpha(0.0f, 3.0f)
            ));
        } else if (choice.equals("3")) {
            MusicManager.INSTANCE.playSoundForEvent(102);// am action cua người chơi
            if (!allInImage.isVisible()) {
                allInImage.getColor().a = 0.0f;
                allInImage.setVisible(true);
            }

            // Unlike the other badges, all-in settles at 0.7 alpha and stays partly shown.
            allInImage.addAction(sequence(
                    alpha(1.0f, 1.5f),
                    alpha(0.7f, 3.0f)
            ));
        } else if (choice.equals("4")) {
            MusicManager.INSTANCE.playSoundForEvent(107);// am action cua người chơi
            if (!foldImage.isVisible()) {
                foldImage.getColor().a = 0.0f;
                foldImage.setVisible(true);
            }
            foldImage.addAction(sequence(
                    alpha(1.0f, 1.5f),
                    alpha(0.0f, 3.0f)
            ));
        }
    }

    /**
     * Hides the chip stack, then plays one hand effect chosen by effectType together with the
     * spinning winBackground2.
     */
    @Override
    public void playResultEffect(int effectType) {
        setChipStackActive(false);
        // 0 picks drawEffect, 53 to 60 pick the named effects in turn, and any other value falls
        // through to highCardEffect, so an unknown code still shows something.
        switch (effectType) {
            case 0:
                drawEffect.getColor().a = 0.0f;
                drawEffect.setVisible(true);
                // Each effect runs 1s in, a 6s hold and 1s out, 8s in all; none is set invisible
                // afterwards, it just sits at alpha 0.
                drawEffect.addAction(sequence(
                        alpha(1.0f, 1.0f),
                        delay(6.0f),
                        alpha(0.0f, 1.0f)
                ));
                break;
            case 53:
                pairEffect.getColor().a = 0.0f;
                pairEffect.setVisible(true);
                pairEffect.addAction(sequence(
                        alpha(1.0f, 1.0f),
                        delay(6.0f),
                        alpha(0.0f, 1.0f)
                ));
                break;
            case 54:
                twoPairEffect.getColor().a = 0.0f;
                twoPairEffect.setVisible(true);
                twoPairEffect.addAction(sequence(
                        alpha(1.0f, 1.0f),
                        delay(6.0f),
                        alpha(0.0f, 1.0f)
                ));
                break;
            case 55:
                threeOfAKindEffect.getColor().a = 0.0f;
                threeOfAKindEffect.setVisible(true);
                threeOfAKindEffect.addAction(sequence(
                        alpha(1.0f, 1.0f),
                        delay(6.0f),
                        alpha(0.0f, 1.0f)
                ));
                break;
            case 56:
                straightEffect.getColor().a = 0.0f;
                straightEffect.setVisible(true);
                straightEffect.addAction(sequence(
                        alpha(1.0f, 1.0f),
                        delay(6.0f),
                        alpha(0.0f, 1.0f)
                ));
                break;
            case 57:
                flushEffect.getColor().a = 0.0f;
                flushEffect.setVisible(true);
                flushEffect.addAction(sequence(
                        alpha(1.0f, 1.0f),
                        delay(6.0f),
                        alpha(0.0f, 1.0f)
                ));
                break;
            case 58:
                fullHouseEffect.getColor().a = 0.0f;
                fullHouseEffect.setVisible(true);
                fullHouseEffect.addAction(sequence(
                        alpha(1.0f, 1.0f),
                        delay(6.0f),
                        alpha(0.0f, 1.0f)
                ));
                break;
            case 59:
                fourOfAKindEffect.getColor().a = 0.0f;
                fourOfAKindEffect.setVisible(true);
                fourOfAKindEffect.addAction(sequence(
                        alpha(1.0f, 1.0f),
                        delay(6.0f),
                        alpha(0.0f, 1.0f)
                ));
                break;
            case 60:
                straightFlushEffect.getColor().a = 0.0f;
                straightFlushEffect.setVisible(true);
                straightFlushEffect.addAction(sequence(
                        alpha(1.0f, 1.0f),
                        delay(6.0f),
                        alpha(0.0f, 1.0f)
                ));
                break;
            default:
                highCardEffect.getColor().a = 0.0f;
                highCardEffect.setVisible(true);
                highCardEffect.addAction(sequence(
                        alpha(1.0f, 1.0f),
                        delay(6.0f),
                        alpha(0.0f, 1.0f)
                ));
                break;
        }
        // Hiện winBackground
        winBackground2.getColor().a = 0.0f;
        // winBackground2 fades in over 0.5s, makes one full -360 degree turn over 6s, then fades
        // out over 1s, 7.5s in total, so it finishes 0.5s before the effect. rotateBy is relative,
        // so repeated calls leave the angle at a multiple of 360.
        winBackground2.setVisible(true);

        // Create rotation around the center
        winBackground2.addAction(sequence(
                alpha(1.0f, 0.5f),
                Actions.rotateBy(-360.0f, 6.0f),
                alpha(0.0f, 1.0f)

        ));


    }

    /**
     * Clears actionPending and the inherited isOnline flag and hides the dealer and blind markers
     * at once. blindType, the countdown and the result effects are left as they are, so a
     * settleBlind before the next showBlind uses the old type.
     */
    public void reset() {
        actionPending = false;
        isOnline = false;
        dealerButton.setVisible(false);
        smallBlindChip.setVisible(false);
        bigBlindChip.setVisible(false);
        // The five action badges stay up for 3 more seconds before visible(false); the null checks
        // skip badges that were never built.
        if (openImage != null) {
            openImage.addAction(sequence(
                    delay(3.0f),
                    visible(false)
            ));
        }
        if (foldImage != null) {
            foldImage.addAction(sequence(
                    delay(3.0f),
                    visible(false)
            ));
        }
        if (callImage != null) {
            callImage.addAction(sequence(
                    delay(3.0f),
                    visible(false)
            ));
        }
        if (raiseImage != null) {
            raiseImage.addAction(sequence(
                    delay(3.0f),
                    visible(false)
            ));
        }
        if (allInImage != null) {
            allInImage.addAction(sequence(
                    delay(3.0f),
                    visible(false)
            ));
        }

    }
}
