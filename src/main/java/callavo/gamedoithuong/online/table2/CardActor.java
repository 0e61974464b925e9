/*
 * Scene2d group that draws one card as a face image with a back image stacked over it, plus static
 * helpers that place or animate cards into five seat layouts. Seat 0 is a row starting at the
 * shared baseX and stepping right by cardGap. Seats 1 and 2 step left from fixed anchors, and
 * seats 3 and 4 step right, each by cardStep. The animated helpers snap a card to smallScale and
 * then grow it while it moves. Each constructor resets baseX to 870, so a card must exist before
 * the seat-0 helpers give these positions.
 */
package callavo.gamedoithuong.online.table2;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;

public class CardActor extends Group {
    private Image face;
    private Image back;

    public int seat;
    public int rank;
    private int cardId;

    public boolean selected = false;

    public boolean highlighted = false;
    public boolean faceUp = true;
    public int order = 0;

    /**
     * Shared by every card; it stays 0 until the first constructor runs.
     */
    public static float baseX;
    /**
     * The seat-0 row spacing; cardStep below spaces the other seats' rows.
     */
    public static int cardGap = 90;
    public static int cardStep = 70;

    /**
     * Animations start from smallScale; seats 1 to 4 end at bigScale, while seat 0 ends at 0.65.
     */
    private static float smallScale = .14f;
    private static float bigScale = 0.5233645f;
    private static float moveDuration = 0.30f;

    public CardActor(Image face, Image back, int rank, int seat, int width,
                     int height, int id) {
        setWidth(width);
        setHeight(height);

        // Integer division: 214x280 gives an origin of 107,140, so scaling grows the card around
        // its center.
        setOrigin(width / 2, height / 2);

        this.face = face;
        // The back argument is not used; the back layer always comes from the skin drawable
        // "mini/mark-big", centered by its own size.
        this.back = new Image(Assets.skin.getDrawable("mini/mark-big"));

        this.back.setPosition(getWidth() / 2 - this.back.getWidth() / 2, getHeight()
                / 2 - this.back.getHeight() / 2);
        this.face.setPosition(getWidth() / 2 - this.face.getWidth() / 2, getHeight()
                / 2 - this.face.getHeight() / 2);
        // It starts hidden and is added after the face, so when it is shown it covers the face.
        this.back.setVisible(false);
        addActor(this.face);
        addActor(this.back);

        baseX = 870f;

        this.seat = seat;
        this.rank = rank;
        this.cardId = id;
    }

    public void setBackVisible(boolean b) {
        back.setVisible(b);
    }

    /**
     * Example: i=2 places the card at x=870+180=1050, y=100; the alpha fade and the scale bounce
     * both run for 0.8s.
     */
    public static void popIn(CardActor card, int i) {
        card.setPosition(baseX + cardGap * i, 100);
        final Interpolation.ElasticOut elasticOut = Interpolation.elasticOut;
        card.addAction(Actions.parallel(Actions.sequence(
                Actions.alpha(0.3f), Actions.alpha(1.0f, 0.8f)), Actions
                .sequence(Actions.scaleTo(1.5f, 1.5f), Actions.scaleTo(
                        0.65f, 0.65f, 0.8f, elasticOut))));
    }

    /**
     * The move and the scale are separate actions, so they run together over moveDuration.
     */
    public static void dealTo(CardActor card, int targetSeat) {
        card.setScale(smallScale);
        card.addAction(Actions.moveTo(baseX + cardGap * targetSeat, 100,
                moveDuration));
        card.addAction(Actions.scaleTo(0.65f, 0.65f, moveDuration));
    }

    /**
     * Example: targetSeat 3 moves the card to x=1450-210=1240, y=330.
     */
    public static void moveToRight(CardActor card, int targetSeat) {
        card.setScale(smallScale);
        card.addAction(Actions.moveTo(1450 - cardStep * targetSeat, 330,
                moveDuration));
        card.addAction(Actions.scaleTo(bigScale, bigScale, moveDuration));
    }

    public static void moveToTopRight(CardActor card, int targetSeat) {
        card.setScale(smallScale);
        card.addAction(Actions.moveTo(1190 - cardStep * targetSeat, 580,
                moveDuration));
        card.addAction(Actions.scaleTo(bigScale, bigScale, moveDuration));
    }

    public static void moveToTopLeft(CardActor card, int targetSeat) {
        card.setScale(smallScale);
        card.addAction(Actions.scaleTo(bigScale, bigScale, moveDuration));
        card.addAction(Actions.moveTo(500 + cardStep * targetSeat, 580,
                moveDuration));
    }

    public static void moveToLeft(CardActor card, int targetSeat) {
        card.setScale(smallScale);
        card.addAction(Actions.scaleTo(bigScale, bigScale, moveDuration));
        card.addAction(Actions.moveTo(240 + cardStep * targetSeat, 330,
                moveDuration));
    }

    /**
     * These place helpers jump straight to the same spots the move helpers aim for, without
     * animation or any change of scale.
     */
    public static void placeRight(CardActor card, int targetSeat) {
        card.setPosition(1450 - cardStep * targetSeat, 330);
    }

    public static void placeTopRight(CardActor card, int targetSeat) {
        card.setPosition(1190 - cardStep * targetSeat, 580);
    }

    public static void placeTopLeft(CardActor card, int targetSeat) {
        card.setPosition(500 + cardStep * targetSeat, 580);
    }

    public static void placeLeft(CardActor card, int targetSeat) {
        card.setPosition(240 + cardStep * targetSeat, 330);
    }

    /**
     * Seat 0 uses y=15 here, while dealTo and popIn use y=100; a seat outside 0 to 4 leaves the
     * card where it is.
     */
    public static void placeAtSeat(CardActor card, int targetSeat, int seat) {
        if (seat == 0)
            card.setPosition(baseX + cardGap * targetSeat, 15);
        else if (seat == 1)
            card.setPosition(1450 - cardStep * targetSeat, 330);
        else if (seat == 2) card.setPosition(1190 - cardStep * targetSeat, 580);
        else if (seat == 3)
            card.setPosition(500 + cardStep * targetSeat, 580);
        else if (seat == 4) card.setPosition(240 + cardStep * targetSeat, 330);

    }

    /**
     * Any seat outside 0 to 4 adds no action.
     */
    public static void animateToSeat(CardActor card, int targetSeat, int seat) {
        if (seat == 0)
            dealTo(card, targetSeat);
        else if (seat == 1)
            moveToRight(card, targetSeat);
        else if (seat == 2) moveToTopRight(card, targetSeat);
        else if (seat == 3)
            moveToTopLeft(card, targetSeat);
        else if (seat == 4) moveToLeft(card, targetSeat);

    }

    public void showBack() {
        back.setVisible(true);
    }

    public void hideBack() {
        back.setVisible(false);
    }

    /**
     * Only x changes; y stays where it is. Example: slot 2 goes to x=1050 in 0.15s.
     */
    public void moveToSlot(int slot) {
        addAction(Actions.moveTo(baseX + cardGap * slot,
                getY(), 0.15f));
    }

    public int getCardId() {
        return cardId;
    }


}
