/*
 * Models one playing card as a scene2d group that stacks a pulsing highlight, a front image and a
 * hidden back image. Static helpers lay cards out for six seats. Seat 0 is the player's own hand,
 * scaled to 0.714 and spaced cardSpacing apart from baseX; seats 1 to 5 use smallScale and
 * slotSpacing. Touch goes first to a CardClickListener that raises or lowers the card, and
 * attachDragListeners swaps it for touch and drag listeners that can throw the card away.
 */
package callavo.gamedoithuong.online.table;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;

import java.util.Vector;

public class Card extends Group {
    /**
     * Last card touched through a CardTouchListener, shared by every card.
     */
    public static Card selectedCard;
    static String logTag = "BacayCard";
    public static int cardSpacing = 146;// spacing of cards in the own hand
    public static int slotSpacing = 70;// spacing of cards at the other seats
    static float smallScale = 0.45f;// scale of cards at the other seats
    /**
     * Every constructor call sets this to 760, so it holds that value once any card exists.
     */
    public static float baseX;// x of the first card in the own hand

    private int cardId;
    public boolean raised = false;
    public boolean interactive = false;
    public boolean disabled;
    /**
     * 0 when built, 2 while pressed for a possible drag, 1 after a plain click; the drag listener
     * moves the card only in state 2.
     */
    public int state;
    public int slot;
    /**
     * Pointer and card positions at touch-down, written by CardTouchListener and compared on
     * touch-up to tell a click from a drag.
     */
    float dragStartX;
    float dragStartY;
    float originX;
    float originY;
    Image frontImage;
    Image backImage;
    private Image highlight;

    public InputListener clickListener;

    public Card(Image frontImage, Image backImage, int width, int height, int id) {
        super();
        // Cards start disabled, so toggleRaise does nothing until a caller clears this flag.
        this.disabled = true;
        this.state = 0;
        this.slot = 0;
        setWidth(width);
        setHeight(height);
        setOrigin(width / 2, height / 2);
        this.backImage = backImage;
        this.frontImage = frontImage;
        //create highlight, not show
        highlight = new Image(Assets.instance.skin, "mini/above-card");
        // Each image is centred in the group's bounds, and the highlight is added first so it
        // draws beneath the card faces.
        highlight.setPosition(getWidth() / 2 - highlight.getWidth() / 2, getHeight() / 2 - highlight.getHeight() / 2);
        this.frontImage.setPosition(getWidth() / 2 - this.frontImage.getWidth() / 2, getHeight() / 2
                - this.frontImage.getHeight() / 2);
        this.backImage.setPosition(getWidth() / 2 - this.backImage.getWidth() / 2, getHeight() / 2
                - this.backImage.getHeight() / 2);
        this.backImage.setVisible(false);
        addActor(highlight);
        addActor(this.frontImage);
        addActor(this.backImage);
        this.baseX = 760;
        this.cardId = id;

        clickListener = new CardClickListener(this);
        addListener(clickListener);
        this.setHighlight(false);
    }

    /**
     * show or hide the highlight background
     *
     * @param visible
     */
    public void setHighlight(boolean visible) {
        if (highlight != null) {
            highlight.setVisible(visible);
            if (visible) {
                // While visible, the highlight fades to transparent and back, 0.5 s each way, in
                // an endless loop.
                highlight.addAction(Actions.forever(Actions.sequence(Actions.alpha(0, 0.5f), Actions.alpha(1, 0.5f))));
            }
        }
    }

    public void toggleRaise() {
        if (this.disabled)
            return;
        this.raised = !this.raised;
        // The 60-unit lift is relative, so the next toggle undoes it; rotation is first reset to
        // upright.
        setRotation(0);
        if (this.raised) {
            addAction(Actions.moveBy(0, 60, 0.2f));
        } else {
            addAction(Actions.moveBy(0, -60, 0.2f));
        }

    }

    /**
     * Animated layout. Seat 0 scales to 0.714 and slides to baseX + cardSpacing * slot at y 0;
     * other seats jump to smallScale and slide to their spot. Seat numbers outside 0 to 5 leave
     * the card unchanged.
     */
    public static void arrangeAt(Card card, int slot, int seat) {
        if (seat == 0)
            settleInHand(card, slot);
        else if (seat == 1)
            seatRightBottom(card, slot);
        else if (seat == 2)
            seatRightTop(card, slot);
        else if (seat == 3)
            seatCenterTop(card, slot);
        else if (seat == 4)
            seatLeftTop(card, slot);
        else if (seat == 5)
            seatLeftBottom(card, slot);
    }

    /**
     * Instant layout with no animation or scaling; for example, slot 2 in seat 0 lands at x 760 +
     * 146 * 2 = 1052, y 10.
     */
    public static void placeAt(Card card, int slot, int seat) {
        if (seat == 0)
            card.setPosition(baseX + cardSpacing * slot, 10);
        else if (seat == 1)
            card.setPosition(slotSpacing * slot + 1430, 315);
        else if (seat == 2)
            card.setPosition(slotSpacing * slot + 1430, 605);
        else if (seat == 3)
            card.setPosition(slotSpacing * slot + 1030, 850);
        else if (seat == 4)
            card.setPosition(slotSpacing * slot + 200, 605);
        else if (seat == 5)
            card.setPosition(slotSpacing * slot + 200, 315);
    }

    /**
     * Same x as settleInHand but set at once, at y 45, while the scale still animates.
     */
    public static void showInHand(Card card, int slot) {
        card.addAction(Actions.scaleTo(0.714f, 0.714f, 0.2f));
        card.setPosition(baseX + cardSpacing * slot, 45);
    }

    public static void settleInHand(Card card, int slot) {
        card.addAction(Actions.scaleTo(0.714f, 0.714f, 0.2f));
        card.addAction(Actions.moveTo(baseX + cardSpacing * slot, 0, 0.2f));
    }

    public static void seatRightBottom(Card card, int slot) {
        card.setScale(smallScale);
        card.addAction(Actions.moveTo(slotSpacing * slot + 1320, 280, 0.2f));
    }

    public static void seatRightTop(Card card, int slot) {
        card.setScale(smallScale);
        card.addAction(Actions.moveTo(slotSpacing * slot + 1240, 570, 0.2f));
    }

    public static void seatCenterTop(Card card, int slot) {
        card.setScale(smallScale);
        card.addAction(Actions.moveTo(slotSpacing * slot + 800, 560, 0.2f));
    }

    public static void seatLeftTop(Card card, int slot) {
        card.setScale(smallScale);
        card.addAction(Actions.moveTo(slotSpacing * slot + 305, 570, 0.2f));
    }

    public static void seatLeftBottom(Card card, int slot) {
        card.setScale(smallScale);
        card.addAction(Actions.moveTo(slotSpacing * slot + 230, 280, 0.2f));
    }

    public static void settleToHand(Card card, int slot) {
        card.addAction(Actions.scaleTo(0.714f, 0.714f, 0.2f));
        card.addAction(Actions.moveTo(baseX + cardSpacing * slot, 0, 0.2f));
    }

    /**
     * The Far helpers sit further right than the plain seat helpers; for example, seat 1 starts at
     * x 1460 instead of 1320.
     */
    public static void seatRightBottomFar(Card card, int slot) {
        card.setScale(smallScale);
        card.addAction(Actions.moveTo(slotSpacing * slot + 1460, 280, 0.2f));
    }

    public static void seatRightTopFar(Card card, int slot) {
        card.setScale(smallScale);
        card.addAction(Actions.moveTo(slotSpacing * slot + 1380, 570, 0.2f));
    }

    public static void seatCenterTopFar(Card card, int slot) {
        card.setScale(smallScale);
        card.addAction(Actions.moveTo(slotSpacing * slot + 880, 570, 0.2f));
    }

    public static void seatLeftTopAlt(Card card, int slot) {
        card.setScale(smallScale);
        card.addAction(Actions.moveTo(slotSpacing * slot + 305, 570, 0.2f));
    }

    public static void seatLeftBottomAlt(Card card, int slot) {
        card.setScale(smallScale);
        card.addAction(Actions.moveTo(slotSpacing * slot + 230, 280, 0.2f));
    }


    /**
     * Takes the raise-on-click listener off card and adds touch and drag listeners that store the
     * drag start on this card.
     */
    public void attachDragListeners(Stage stage, final Vector<Card> cards, Card card) {
        card.removeListener(clickListener);
        card.addListener(new CardTouchListener(this, card));
        card.addListener(new CardDragListener(this, card, stage));
    }

    /**
     * Spins the card by -50 degrees while fading it out over 0.5 s, then removes it from its
     * parent.
     */
    public void discard(Card card) {
        card.addAction(Actions.sequence(Actions.parallel(Actions.rotateBy(-50, 0.5f), Actions.alpha(0, 0.5f)),
                Actions.removeActor()));
    }

}
