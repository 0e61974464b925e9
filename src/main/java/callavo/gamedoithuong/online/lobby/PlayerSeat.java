/*
 * Builds and drives one seat on the table: a Group holding the avatar card, name and chip labels,
 * a countdown ClockAvatar, end-of-round banners and a set of effect images. The player constructor
 * creates all of these, and later calls toggle or animate them. The invite constructor creates
 * only a clickable invite image and sets isInviteSlot, so most members stay null and methods guard
 * on that flag or on null. Result animations end by running a ToFront runnable, so the message
 * button draws above banners that were brought forward.
 */
package callavo.gamedoithuong.online.lobby;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.SnapshotArray;

import java.util.Iterator;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model.PlayerState;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.GameUtils;
import callavo.gamedoithuong.online.ui.ClockAvatar;
import callavo.gamedoithuong.online.ui.MessageBubble;
import callavo.gamedoithuong.online.ui.PlaceholderGroup;
import callavo.gamedoithuong.online.ui.PlayerCard;
import callavo.gamedoithuong.online.ui.ImageFactory;

public class PlayerSeat extends Group {
    public long playerId;
    /**
     * Filled from the constructor's seatIndex argument for a player seat and from capacity for an
     * invite slot. Both constructors leave the seatIndex field at 0.
     */
    public int seatPosition;
    public boolean isOnline;
    public String playerName = "";
    public long chips = 0L;
    protected int avatarId = 0;
    protected int badgeId = 0;
    public int rank = 0;
    public boolean isReady = false;
    /**
     * True only for seats built by the invite constructor, whose banners, labels and clock stay
     * null; methods check it before touching them.
     */
    public boolean isInviteSlot = false;
    protected PlaceholderGroup highlight;
    protected Label chipsLabel;
    public long userId;
    public int seatIndex = 0;
    protected Image winBanner;
    protected Image winGlow;
    protected Image winBackground;
    protected Image loseBanner;
    protected Image rankBanner;
    protected Image ownerIcon;
    protected Image leaveIcon;
    protected Image bobaiEffect;
    protected Image waitEffect;
    protected Image namdoiEffect;
    protected Image saudoiEffect;
    protected Image tuquyhaiEffect;
    protected Image tuquybaEffect;
    protected Image emptyEffect;
    /**
     * Countdown avatar created for each player seat from the given camera, with
     * GameConfig.dealTimeSec as its duration. It is a child of this group and is also moved by
     * setPosition.
     */
    protected ClockAvatar chipStack;
    public Image messageButton;
	protected float innerX;
	protected float innerY;

    /**
     * Passes the request on unless it asks to start a clock that already reports running, so a
     * running countdown is never told setRunning(true) again. A request to stop always goes
     * through.
     */
    public void setChipStackActive(boolean active) {
        if (!isInviteSlot && chipStack != null) {
            if (!chipStack.isRunning() || !active) {
                chipStack.setRunning(active);
            }
        }
    }

    /**
     * Unlike setChipStackActive, sets duration and running state without checking, so it applies
     * even when the clock is already running.
     */
    public void setChipStack(boolean active, int duration) {
        if (!isInviteSlot && chipStack != null) {
            chipStack.setDuration(duration);
            chipStack.setRunning(active);
        }
    }

    /**
     * Stops the clock, then animates the overlays chosen by result: 0 plays the win banner,
     * background and glow; 1 plays the lose banner with the rank banner; 2 plays the rank banner
     * alone. Any other value only stops the clock. Invite slots are skipped because their images
     * are null.
     */
    public void playResultEffect(int result) {
        if (!isInviteSlot) {
            setChipStackActive(false);
            if(result == 0) {
                // Alpha is reset to 0 only when the image is hidden, so the fade-in starts from
                // transparent. After a first call the images stay visible at alpha 0, so later
                // calls skip this block and fade from the current alpha.
                if (!winBanner.isVisible()) {
                    winBanner.getColor().a = 0.0F;
                    winBanner.setVisible(true);
                    winGlow.getColor().a = 0.0F;
                    winGlow.setVisible(true);
                    winBackground.getColor().a = 0.0F;
                    winBackground.setVisible(true);
                    // Raised in this order so the banner ends on top of the glow and the glow on
                    // top of the background.
                    winBackground.toFront();
                    winGlow.toFront();
                    winBanner.toFront();
                }

                // Banner and background each run a 1 s fade-in, a 6 s hold and a 1 s fade-out, 8 s
                // in all, matching the glow's 0.5 + 7 + 0.5 s.
                winBanner.addAction(Actions.sequence(Actions.alpha(1.0F, 1.0F), Actions.delay(6.0F), Actions.alpha(0.0F, 1.0F)));
                winBackground.addAction(Actions.sequence(Actions.alpha(1.0F, 1.0F), Actions.delay(6.0F), Actions.alpha(0.0F, 1.0F)));
                // The glow spins to 1000 degrees while shown. At the end the runnable brings the
                // message button back above the banners raised earlier.
                winGlow.addAction(Actions.sequence(Actions.alpha(1.0F, 0.5F), Actions.rotateTo(1000.0F, 7.0F), Actions.alpha(0.0F, 0.5F), Actions.run(new ToFrontOnWinRunnable(this))));
            }

            if(result == 1) {
                if (!loseBanner.isVisible()) {
                    loseBanner.getColor().a = 0.0F;
                    loseBanner.setVisible(true);
                    rankBanner.getColor().a = 0.0F;
                    rankBanner.setVisible(true);
                    rankBanner.toFront();
                    loseBanner.toFront();
                }

                loseBanner.addAction(Actions.sequence(Actions.alpha(1.0F, 1.0F), Actions.delay(6.0F), Actions.alpha(0.0F, 1.0F)));
                rankBanner.addAction(Actions.sequence(Actions.alpha(1.0F, 0.5F), Actions.rotateTo(1000.0F, 7.0F), Actions.alpha(0.0F, 0.5F), Actions.run(new ToFrontOnLoseRunnable(this))));
            }

            if (result == 2) {
                if(!rankBanner.isVisible()) {
                    rankBanner.getColor().a = 0.0F;
                    rankBanner.setVisible(true);
                }

                rankBanner.addAction(Actions.sequence(Actions.alpha(1.0F, 0.5F), Actions.rotateTo(1000.0F, 7.0F), Actions.alpha(0.0F, 0.5F), Actions.run(new ToFrontOnRankRunnable(this))));
            }
        }
    }

    /**
     * Showing fades the image in over 1 s, starting from alpha 0 if it was hidden. Hiding makes it
     * invisible at once and then runs its alpha to 0 while hidden, so the next show also starts
     * from transparent.
     */
    public void setBobaiEffect(boolean visible) {
        if (bobaiEffect != null) {
            if(visible) {
                if (!bobaiEffect.isVisible()) {
                    bobaiEffect.getColor().a = 0.0F;
                    bobaiEffect.setVisible(true);
                }

                bobaiEffect.addAction(Actions.sequence(Actions.alpha(1.0F, 1.0F)));
            } else {
                if (!bobaiEffect.isVisible()) {
                    bobaiEffect.getColor().a = 0.0F;
                    bobaiEffect.setVisible(true);
                }

                bobaiEffect.setVisible(false);
                bobaiEffect.addAction(Actions.sequence(Actions.alpha(0.0F, 1.0F)));
            }
        }
    }

    /**
     * Follows the same show and hide steps as setBobaiEffect, applied to the wait image.
     */
    public void setWaitEffect(boolean visible) {
        if (waitEffect != null) {
            if(visible) {
                if (!waitEffect.isVisible()) {
                    waitEffect.getColor().a = 0.0F;
                    waitEffect.setVisible(true);
                }

                waitEffect.addAction(Actions.sequence(Actions.alpha(1.0F, 1.0F)));
            } else {
                if (!waitEffect.isVisible()) {
                    waitEffect.getColor().a = 0.0F;
                    waitEffect.setVisible(true);
                }

                waitEffect.setVisible(false);
                waitEffect.addAction(Actions.sequence(Actions.alpha(0.0F, 1.0F)));
            }

            // Whatever the argument, the bobai image fades to alpha 0 over 1 s, while its
            // visibility flag is left as it was.
            if(bobaiEffect != null) {
            	bobaiEffect.addAction(Actions.sequence(Actions.alpha(0.0F, 1.0F)));
            }
        }
    }

    public void setOwnerVisible(boolean visible) {
        if (ownerIcon != null) {
            ownerIcon.setVisible(visible);
        }
    }

    public void setLeaveVisible(boolean visible) {
        if (leaveIcon != null) {
            leaveIcon.setVisible(visible);
        }
    }

    /**
     * Adds a signed delta to chips and redraws the label. Seats without a label, such as invite
     * slots, keep their chip count unchanged. Example: 900,000 plus 200,000 gives 1,100,000, which
     * is above the threshold, so formatShortAmount gets 1 as its second argument.
     */
    public void addChips(long i) {
        if (chipsLabel != null) {
            chips += i;
            String saT = "";
            // The test is strictly greater, so exactly 1,000,000 takes the 0 branch.
            if(chips > 1000000) {
                saT = GameUtils.formatShortAmount(chips, 1);
            } else {
                saT = GameUtils.formatShortAmount(chips, 0);
            }
            chipsLabel.setText(saT);
        }
    }

    /**
     * Redraws the label from the current chips with the same threshold as addChips; it is needed
     * after the public chips field is assigned directly.
     */
    public void refreshChips() {
        if (chipsLabel != null) {
            String saT = "";
            if(chips > 1000000) {
                saT = (GameUtils.formatShortAmount(chips, 1));
            } else {
                saT = (GameUtils.formatShortAmount(chips, 0));
            }
            chipsLabel.setText(saT);
        }
    }


    /**
     * Keeps the chip stack 50 to the left of and 10 below the coordinates passed in. The null
     * check covers invite slots, which have no clock.
     */
    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        if (this.chipStack != null) {
            this.chipStack.setPosition(x - 50.0F, y - 10.0F);
        }
    }

    public void hideHighlight() {
        if (highlight != null) {
            highlight.setVisible(false);
        }
    }

    /**
     * Replaces any bubble already on this seat with a new MessageBubble, places it by the seat's
     * position on the table and removes it after 5 s.
     */
    public void showChatBubble(String role, String bubbleImage, String playerName) {
        // Old bubbles are removed by queued actions, so they still draw until the next act. The
        // loop walks a snapshot copy of the children.
        Iterator iterator = (new SnapshotArray(this.getChildren())).iterator();

        while(iterator.hasNext()) {
            Actor actor = (Actor)iterator.next();
            if (actor instanceof MessageBubble) {
                actor.addAction(Actions.removeActor(actor));
            }
        }

        MessageBubble bubble = new MessageBubble(role, bubbleImage, playerName);
        bubble.setOrigin(1);
        this.addActor(bubble);

        // Seats below y 900 get the bubble to the side: x under 1000 puts it to the right at
        // height 230, and x over 1000 puts it 300 further left at height 150. At x exactly 1000 no
        // position is set. Seats at y 900 or above get it below, at -200.
        if(this.getY() < 900) {
            if(this.getX() < 1000) {
                bubble.setPosition(this.getWidth() - bubble.getWidth() / 2.0F + 80.0F, 230.0F);
            } else if (this.getX() > 1000) {
                bubble.setPosition(this.getWidth() - bubble.getWidth() / 2.0F - 300.0F, 150.0F);
            }
        } else {
            bubble.setPosition(this.getWidth() - bubble.getWidth() / 2.0F + 80.0F, -200.0F);
        }

        bubble.addAction(Actions.sequence(Actions.delay(5.0F), Actions.removeActor()));
        bubble.addAction(Actions.sequence(Actions.alpha(1.0F, 0.1F), Actions.delay(5.0F), Actions.alpha(0.7F, 1.0F)));
        System.gc();
    }

    private ClickListener createSeatClickListener() {
        return new SeatClickListener(this);
    }

    /**
     * Builds a seat for a real player. Avatar and badge ids come from GameConfig.roomDetails when
     * playerId is the local user, and from the PlayerState otherwise.
     */
    public PlayerSeat(long playerId, int seatIndex, String playerName, long chips, OrthographicCamera seatOrthographicCamera, PlayerState seatPosition) {
        this.playerId = playerId;
    	this.playerName = playerName;
        String seatLabelText;
        this.seatPosition = seatIndex;

        chipStack = new ClockAvatar(seatOrthographicCamera);
        this.chipStack.setDuration(GameConfig.dealTimeSec);
        this.chips = chips;

        if (playerId == GameConfig.roomDetails.userId) {
            avatarId   = GameConfig.roomDetails.avatar;
            badgeId = GameConfig.roomDetails.vipLevel;
        } else {
            avatarId = seatPosition.vip;
            badgeId = seatPosition.level;
        }

        this.isOnline = seatPosition.isObserve;

        PlayerCard avatarCard = new PlayerCard(seatPosition.avatar, 200, 200, 1, avatarId, 1.0F, false, 0.0F, 0.0F, false);

        // The group has not been positioned yet, so getX() and getY() are 0 here and every offset
        // below is a fixed place inside the seat.
        this.innerX = this.getX() + 2.0F;
        this.innerY = this.getY() + 2.0F;
        avatarCard.setPosition(this.getX() + 90.0F, this.getY() + 150.0F);
        this.addActor(avatarCard);

        seatLabelText = playerName;
        String displayName = seatLabelText;
        // Long names are cut to 10 characters
        if (seatLabelText != null && displayName.length() > 10) {
            // Example: "abcdefghijkl" becomes "abcdefghij..", while a name of exactly 10
            // characters is kept whole.
            displayName = seatLabelText.substring(0, 10) + "..";
            seatLabelText = displayName;
        }

        // Added right after the avatar card, so the clock draws above the card and below every
        // child added later.
        this.addActor(chipStack);

        Image avatarBackground = new Image(Assets.getPatchDrawable("db-bg-ava"));
        avatarBackground.setWidth(174.0F);
        avatarBackground.setHeight(60.0F);
        avatarBackground.setPosition(3.0F, 35.0F);
        this.addActor(avatarBackground);

        Label nameLabel = new Label(displayName, Assets.instance.skin, "roboto-font", new Color(-589504769));

        // Uses the same rule as addChips: above 1,000,000 the second argument is 1, otherwise 0.
        String saT = "";
        if(chips > 1000000) {
            saT = (GameUtils.formatShortAmount(chips, 1));
        } else {
            saT = (GameUtils.formatShortAmount(chips, 0));
        }
        this.chipsLabel = new Label(saT, Assets.instance.skin, "avobold-font", new Color(-1740545));
        this.chipsLabel.setFontScale(0.7F);
        this.chipsLabel.setWidth(138.0F);
        this.chipsLabel.setHeight(27.0F);
        this.chipsLabel.setPosition(44.0F, 37.0F);

        nameLabel.setWidth(164.0F);
        nameLabel.setHeight(28.0F);
        nameLabel.setFontScale(0.9F);
        nameLabel.setPosition(11.0F, 65.0F);

        Image coinIcon = new Image(Assets.instance.skin.getDrawable("db-coindb40x"));
        coinIcon.setScale(0.7F);
        coinIcon.setPosition(12.0F, 37.0F);

        this.winBanner = new Image(Assets.instance.skin, "db-thang-phom");
        this.winBanner.setOrigin(1);
        this.winGlow = new Image(Assets.instance.skin, "mini/db-phom-thang-bg");
        this.winBackground = new Image(Assets.instance.skin, "db-phom-thang-bg1");
        this.loseBanner = new Image(Assets.instance.skin, "thua-end-game");
        this.rankBanner = new Image(Assets.instance.skin, "db-rank-hang-bg");
        this.winBanner.setPosition(this.getX() - 55.0F, this.getY() + 10.0F);
        this.winGlow.setPosition(this.getX() - 93.0F, this.getY() - 22.0F);
        this.winGlow.setOrigin(1);
        this.winBackground.setPosition(this.getX() - 62.0F, this.getY() + 10.0F);
        this.winBackground.setOrigin(1);
        this.loseBanner.setPosition(this.getX() - 50.0F, this.getY() + 60.0F);
        // Centered from its own size on the point (90, 150), the same point the wait image uses,
        // while the bobai and other effect images center on (80, 160).
        this.rankBanner.setPosition(this.getX() - this.rankBanner.getWidth() / 2.0F + 90.0F, this.getY() - this.rankBanner.getHeight() / 2.0F + 150.0F);

        this.ownerIcon = new Image(Assets.instance.skin.getDrawable("icon-game-owner"));
        this.ownerIcon.setPosition(this.getX() + 120.0F, this.getY() + 180.0F);
        this.leaveIcon = new Image(Assets.instance.skin.getDrawable("register-out-game"));
        this.leaveIcon.setPosition(this.getX() + 60.0F, this.getY() + 200.0F);

        bobaiEffect = new Image(Assets.instance.skin.getDrawable("db-xito-bobai"));
        bobaiEffect.setPosition(this.getX() - bobaiEffect.getWidth() / 2.0F + 80.0F, this.getY() - bobaiEffect.getHeight() / 2.0F + 160.0F);

        waitEffect = new Image(Assets.instance.skin.getDrawable("db-cho-effect"));
        waitEffect.setPosition(this.getX() - waitEffect.getWidth() / 2.0F + 90.0F, this.getY() - waitEffect.getHeight() / 2.0F + 150.0F);

        namdoiEffect = new Image(Assets.instance.skin.getDrawable("db-namdoi-effect"));
        namdoiEffect.setPosition(this.getX() - namdoiEffect.getWidth() / 2.0F + 80.0F, this.getY() - namdoiEffect.getHeight() / 2.0F + 160.0F);

        saudoiEffect = new Image(Assets.instance.skin.getDrawable("db-saudoi-effect"));
        saudoiEffect.setPosition(this.getX() - saudoiEffect.getWidth() / 2.0F + 80.0F, this.getY() - saudoiEffect.getHeight() / 2.0F + 160.0F);

        tuquyhaiEffect = new Image(Assets.instance.skin.getDrawable("db-tuquyhai-effect"));
        tuquyhaiEffect.setPosition(this.getX() - tuquyhaiEffect.getWidth() / 2.0F + 80.0F, this.getY() - tuquyhaiEffect.getHeight() / 2.0F + 160.0F);

        tuquybaEffect = new Image(Assets.instance.skin.getDrawable("db-tuquyba-effect"));
        tuquybaEffect.setPosition(this.getX() - tuquybaEffect.getWidth() / 2.0F + 80.0F, this.getY() - tuquybaEffect.getHeight() / 2.0F + 160.0F);

        emptyEffect = new Image(Assets.instance.skin.getDrawable("sanhrong"));
        emptyEffect.setPosition(this.getX() - emptyEffect.getWidth() / 2.0F + 80.0F, this.getY() - emptyEffect.getHeight() / 2.0F + 160.0F);

        // Only the labels, avatar card, avatar background, coin icon and clock start visible;
        // every overlay stays hidden until a method shows it.
        emptyEffect.setVisible(false);
        tuquyhaiEffect.setVisible(false);
        tuquybaEffect.setVisible(false);
        saudoiEffect.setVisible(false);
        namdoiEffect.setVisible(false);

        messageButton = ImageFactory.createImage("btn-message");
        messageButton.setPosition(-50, 230);

        this.ownerIcon.setVisible(false);
        this.leaveIcon.setVisible(false);
        this.bobaiEffect.setVisible(false);
        this.waitEffect.setVisible(false);

        this.winBanner.setVisible(false);
        this.winGlow.setVisible(false);
        this.winBackground.setVisible(false);
        this.loseBanner.setVisible(false);
        // The centered origin makes the rank banner's rotateTo in playResultEffect spin about its
        // middle, as the glow does with its own centered origin.
        this.rankBanner.setOrigin(1);
        this.rankBanner.setVisible(false);
        this.messageButton.setVisible(false);

        // The order of addActor is the draw order, and later children draw on top, so the message
        // button starts above all banners and effects.
        this.addActor(this.waitEffect);
        this.addActor(coinIcon);
        this.addActor(nameLabel);
        this.addActor(chipsLabel);
        this.addActor(this.bobaiEffect);
        this.addActor(this.rankBanner);
        this.addActor(this.winBackground);
        this.addActor(this.winGlow);
        this.addActor(this.winBanner);
        this.addActor(this.loseBanner);
        this.addActor(this.emptyEffect);
        this.addActor(this.tuquyhaiEffect);
        this.addActor(this.tuquybaEffect);
        this.addActor(this.saudoiEffect);
        this.addActor(this.namdoiEffect);
        this.addActor(this.leaveIcon);
        this.addActor(this.ownerIcon);
        this.addActor(this.messageButton);

        // When GameConfig.seatIndex is 1, only the avatar card takes clicks; otherwise the whole
        // seat does.
        if (GameConfig.seatIndex != 1) {
            this.addListener(this.createSeatClickListener());
        } else {
            avatarCard.addListener(this.createSeatClickListener());
        }
    }

    /**
     * Builds an invite slot: one invite image plus an InviteClickListener on the given stage. The
     * capacity argument goes into seatPosition, and every other child field stays null.
     */
    public PlayerSeat(int capacity, Stage mainStage) {
        Image inviteImage = new Image(Assets.instance.skin.getDrawable("invite-friend"));
        inviteImage.setPosition(this.getX(), this.getY());

        this.addActor(inviteImage);
        this.seatPosition = capacity;
        this.isInviteSlot = true;

        this.addListener(new InviteClickListener(this, mainStage));
    }
}
