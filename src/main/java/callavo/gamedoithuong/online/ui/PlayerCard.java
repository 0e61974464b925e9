package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.GameUtils;

import java.util.Random;

/**
 * Shows an avatar with optional border and VIP badge. Mode 0 adds name, level and gold labels from
 * GameConfig.roomDetails. When addDecorations is set it also adds a hidden check mark.
 */
public class PlayerCard extends Group {

    private Image avatar;
    private LabeledFrame goldLabel;
    private Image checkImage;
    private LabeledButton vipBadge;
    private Image starImage;

    private float offsetX;
    private float offsetY;
    private int avatarWidth;

    boolean checked = false;
    private int avatarId;

    /**
     * Creates a new PlayerCard.
     *
     * @param avatarId The avatar Id
     * @param avatarWidth The avatar width
     * @param avatarHeight The avatar height
     * @param mode The mode
     * @param vipLevel The VIP level
     * @param propScale The proportional scale
     * @param showVipBadge {@code true} to show the VIP badge, {@code false}
     * otherwise
     * @param offsetX The X offset
     * @param offsetY The Y offset
     * @param addDecorations {@code true} to add decorations, {@code false}
     * otherwise
     */
    public PlayerCard(int avatarId, int avatarWidth, int avatarHeight, int mode, int vipLevel, float propScale, boolean showVipBadge, float offsetX, float offsetY, boolean addDecorations) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;

        // An id of 0 is treated as 1. The stored id is taken before the remapping below, so
        // getAvatarId can differ from the drawn image.
        if (avatarId == 0) {
            avatarId = 1;
        }

        this.avatarId = avatarId;
        this.avatarWidth = avatarWidth;

        // Ids above 60 are replaced by a random id from 1 to 17. Ids from 18 to 60 are clamped to
        // 17.
        if (avatarId > 60) {
            avatarId = new Random().nextInt(17) + 1;
        }

        if (avatarId > 17) {
            avatarId = 17;
        }

        // Only ids 1 to 17 create the avatar and badge. addVipBadge relies on avatar existing.
        if (avatarId > 0 && avatarId <= 17) {
            if (mode == 0) {
                Image border = new Image(Assets.instance.skin.getDrawable("home-avatar"));
                // The group has no size yet, so getWidth and getHeight are 0 and everything is
                // centred on the origin. For example, avatarWidth 100 puts the avatar at x -50 and
                // the border at -55.
                border.setPosition(getWidth() / 2 - (avatarWidth / 2f) - 5, getHeight() / 2 - (avatarHeight / 2f) - 6);

                addActor(border);
            }

            avatar = new Image(Assets.instance.skin.getDrawable("" + avatarId));
            // Scales the drawable's natural size to exactly avatarWidth by avatarHeight.
            avatar.setScale(avatarWidth / avatar.getWidth(), avatarHeight / avatar.getHeight());

            avatar.setPosition(getWidth() / 2 - (avatarWidth / 2f), getHeight() / 2 - (avatarHeight / 2f));

            addActor(avatar);

            if (showVipBadge) {
                addVipBadge(vipLevel, propScale);
            }
        }

        if (mode == 0) {
            // Names over 6 characters become their first 6 plus "..". A null nickname is passed
            // through unchanged.
            String name = GameConfig.roomDetails.nickname != null
                    ? GameConfig.roomDetails.nickname.length() > 6
                            ? GameConfig.roomDetails.nickname.substring(0, 6) + ".."
                            : GameConfig.roomDetails.nickname
                    : GameConfig.roomDetails.nickname;

            Label nameLabel = new Label(name, Assets.instance.skin, "roboto-font", new Color(0xFFDD3EFF));

            nameLabel.setWidth(146);
            nameLabel.setHeight(34);
            nameLabel.setWrap(true);
            nameLabel.setAlignment(Align.center);
            nameLabel.setFontScale(1);

            nameLabel.setPosition(getWidth() / 2 - (avatarHeight / 2f) + 106, -5);

            addActor(nameLabel);

            // roomDetails.level is used as an index into playerNames and must lie within it.
            Label levelLabel = new Label("Level " + GameConfig.playerNames[GameConfig.roomDetails.level], Assets.instance.skin, "roboto-font", new Color(0xCBC8D1FF));

            levelLabel.setWidth(83);
            levelLabel.setHeight(27);
            levelLabel.setWrap(true);
            levelLabel.setAlignment(Align.center);
            levelLabel.setFontScale(0.65f);

            levelLabel.setPosition(getWidth() / 2 - (avatarHeight / 2f) + 106, -37);

            addActor(levelLabel);

            // Amounts of 1,000,000 or more use the compact format here, while setGold uses
            // formatShortAmount with 2.
            String gold = GameConfig.roomDetails.balance >= 1000000 ? GameUtils.formatCompactAmount(GameConfig.roomDetails.balance)
                    : GameUtils.formatWithDots(GameConfig.roomDetails.balance);

            goldLabel = new LabeledFrame(gold, true);
            goldLabel.setPosition(getWidth() / 2 - (avatarHeight / 2f) + 300, -42);

            addActor(goldLabel);
        }

        if (addDecorations) {
            checkImage = new Image(Assets.instance.skin.getDrawable("Check"));
            checkImage.setPosition(checkImage.getX() + 1, checkImage.getY() - 14);
            checkImage.setVisible(false);

            addActor(checkImage);
        }
    }

    /**
     * Adds a VIP badge.
     *
     * @param vipLevel The VIP level
     * @param propScale The proportional scale
     */
    public void addVipBadge(int vipLevel, float propScale) {
        // Levels outside 1 to 29 add nothing and leave any existing badge as it is. Levels 21 to
        // 29 also add the star image.
        if (vipLevel <= 0 || vipLevel >= 30) {
            return;
        }

        if (vipLevel > 0 && vipLevel <= 5) {
            vipBadge = new LabeledButton("VIP " + vipLevel, "vip-1to5", 0.6f, -1);
        } else if (vipLevel > 5 && vipLevel <= 10) {
            vipBadge = new LabeledButton("VIP " + vipLevel, "vip-6to10", 0.6f, -1);
        } else if (vipLevel > 10 && vipLevel <= 15) {
            vipBadge = new LabeledButton("VIP " + vipLevel, "vip-11den15", 0.6f, -1);
        } else if (vipLevel > 15 && vipLevel <= 20) {
            vipBadge = new LabeledButton("VIP " + vipLevel, "vip-16den20", 0.6f, -1);
        } else if (vipLevel > 20) {
            vipBadge = new LabeledButton("VIP " + vipLevel, "vip-tren20", 0.6f, 0x8A7123FF);
            starImage = new Image(Assets.instance.skin.getDrawable("db-star-vip"));
            // Scale is avatarWidth * propScale / the avatar's natural width. For example, 100 *
            // 0.5 / 200 gives 0.25.
            starImage.setScale(avatarWidth * propScale / avatar.getWidth());
            starImage.setPosition(145 + offsetX, -15 + offsetY);

            addActor(starImage);
        }

        vipBadge.setPosition(140 + offsetX, -35 + offsetY);

        vipBadge.setOrigin(Align.center);
        vipBadge.setScale(avatarWidth * propScale / avatar.getWidth());

        addActor(vipBadge);
    }

    /**
     * Refreshes the VIP badge.
     *
     * @param vipLevel The VIP level
     * @param propScale The proportional scale
     */
    public void refreshVipBadge(int vipLevel, float propScale) {
        // The existing badge and star are removed before the new badge is added. The vipBadge
        // field ends up holding the badge from this call, if any.
        if (vipBadge != null) {
            vipBadge.remove();
            vipBadge = null;
        }
        if (starImage != null) {
            starImage.remove();
            starImage = null;
        }
        addVipBadge(vipLevel, propScale);
    }

    /**
     * Sets the gold.
     *
     * @param gold The gold amount
     */
    public void setGold(long gold) {
        // Writes the shared roomDetails.balance as well as the label. goldLabel exists only for mode
        // 0.
        GameConfig.roomDetails.balance = gold;

        String goldStr = GameConfig.roomDetails.balance >= 1000000 ? GameUtils.formatShortAmount(GameConfig.roomDetails.balance, 2) : GameUtils.formatWithDots(GameConfig.roomDetails.balance);

        goldLabel.setText(goldStr);
    }

    /**
     * Toggles check.
     */
    public void toggleCheck() {
        // checkImage exists only when addDecorations was true.
        checked = !checked;
        checkImage.setVisible(checked);
    }

    /**
     * Sets the avatar position.
     *
     * @param x The X
     * @param y The Y
     */
    public void setAvatarPosition(float x, float y) {
        avatar.setPosition(x, y);
    }

    /**
     * Returns the avatar Id.
     *
     * @return The avatar Id
     */
    public int getAvatarId() {
        return avatarId;
    }

    /**
     * Moves to the top of Z-order.
     */
    public void bringToFront() {
        try {
            if (vipBadge != null) {
                vipBadge.toFront();
            }

            if (starImage != null) {
                starImage.toFront();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the star image.
     *
     * @return The star image
     */
    public Image getStarImage() {
        return starImage;
    }
}
