/*
 * Runs one vertical reel of card images inside a ScrollPane. The first spin builds a strip of five
 * random cards; each later spin rotates that strip, appends the result card and may animate it.
 * Motion is a three-phase state machine in act: phase 1 grows the per-frame shift by scrollSpeed
 * until it reaches scrollTarget, phase 0 holds for pauseFrames frames, and phase -1 shrinks it
 * back to stopOffset. Each frame every card moves down by the current shift and wraps back to the
 * top once it falls below the reel. Timing values come from MiniPokerScreen.sharedData, and the
 * reel spun with delay 5 switches the screen into the result state when it stops.
 */
package callavo.gamedoithuong.online.minipoker;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.SnapshotArray;

import java.util.ArrayList;
import java.util.Vector;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.dragon.RotatingLight;
import com.badlogic.gdx.utils.Align;

public class CardReel extends Group {
    /**
     * Result card of this reel; highlightCards dereferences it, so it stays null until a spin with
     * a nonzero delay.
     */
    private MarkedIcon selectedCard;
    private ScrollPane scrollPane;
    /**
     * Card value of the last spin, compared against the values passed to highlightCards.
     */
    private int slotIndex;
    /**
     * Set once the initial strip is built; after that, populate rotates the existing strip instead
     * of building a new one.
     */
    private boolean dealt;
    private boolean rolling;
    private Table cardTable;
    private Vector<Actor> cardActors;
    /**
     * Per-frame downward shift in pixels. It is an int, so adding a float speed truncates: 3 plus
     * 1.5 gives 4, and 4 plus 1.5 gives 5.
     */
    private int scrollOffset;
    private int scrollTarget;
    private int pauseFrames;
    private int stopOffset;
    private float scrollSpeed;
    /**
     * 1 means the shift is rising, 0 holding, -1 falling; see act.
     */
    private int phase;
    private float timer;
    /**
     * True only for the reel spun with delay 5, the last reel of the board.
     */
    private boolean showResultOnStop;
    
    public CardReel() {
        this.slotIndex = 0;
        this.dealt = false;
        this.rolling = false;
        this.cardTable = new Table();
        this.cardActors = new Vector<Actor>();
        this.scrollOffset = 0;
        this.scrollTarget = 0;
        this.pauseFrames = 0;
        this.stopOffset = 0;
        this.scrollSpeed = 1.0f;
        this.phase = 1;
        this.timer = 0.0f;
        this.showResultOnStop = false;
    }
    
    @Override
    public void act(final float delta) {
        super.act(delta);
        if (this.rolling) {
            // Counts frames and ignores delta, so the hold length depends on frame rate.
            this.timer += 1.0f;
            switch (this.phase) {
                case 1: {
                    this.scrollOffset += this.scrollSpeed;
                    // Example: start 0, speed 2 and target 20 reach the hold phase after 10
                    // frames.
                    if (this.scrollOffset >= this.scrollTarget) {
                        this.phase = 0;
                        this.timer = 0.0f;
                        break;
                    }
                    break;
                }
                case -1: {
                    this.scrollOffset -= this.scrollSpeed;
                    // Falling ends at stopOffset; the reel then stops and, if it is the last reel,
                    // tells the screen the result is ready.
                    if (this.scrollOffset <= this.stopOffset) {
                        this.phase = 0;
                        this.rolling = false;
                        if (this.showResultOnStop) {
                            MiniPokerScreen.getInstance().state = GameState.STATE_SHOWRESULT;
                            MiniPokerScreen.getInstance().resultReady = true;
                        }
                    }
                    break;
                }
                case 0: {
                    // timer was zeroed when the hold began, so this waits until pauseFrames is
                    // exceeded.
                    if (this.timer > this.pauseFrames) {
                        this.phase = -1;
                        break;
                    }
                    break;
                }
            }
            for (final Actor card : this.cardActors) {
                card.setPosition(card.getX(), card.getY() - this.scrollOffset);
                // A card below -170 moves up by the table height, keeping the strip continuous;
                // with a 1000 px table, y -180 becomes 820.
                if (card.getY() < -170.0f) {
                    card.setPosition(0.0f, this.cardTable.getHeight() + card.getY());
                }
            }
        }
    }
    
    private void populate(final boolean hasExisting) {
        if (!this.dealt) {
            this.dealt = true;
            // Removal is queued as an action, so old MarkedIcon children leave on the next act
            // instead of changing the child list during this loop.
            for (final Actor actor : this.getChildren()) {
                if (actor instanceof MarkedIcon) {
                    actor.addAction(Actions.removeActor(actor));
                }
            }
            final int[] cards = this.drawCards();
            for (int length = cards.length, i = 0; i < length; ++i) {
                final MarkedIcon card = this.createCard(cards[i]);
                this.cardTable.add(card);
                this.cardTable.row();
                this.cardActors.add(card);
            }
            final Table wrapper = new Table();
            wrapper.add(this.cardTable).align(Align.top);
            this.scrollPane = new ScrollPane(wrapper, Assets.instance.skin);
            this.scrollPane.setTouchable(Touchable.enabled);
            this.scrollPane.setWidth(155.0f);
            this.scrollPane.setHeight(210.0f);
            this.scrollPane.setPosition(0.0f, 0.0f);
            this.scrollPane.setVisible(true);
            this.scrollPane.layout();
            this.scrollPane.getColor().a = 0.0f;
            // Starts a quarter of the way down and fades in from transparent over 0.8 s.
            this.scrollPane.setScrollPercentY(0.25f);
            this.scrollPane.addAction(Actions.alpha(1.0f, 0.8f));
            this.addActor(this.scrollPane);
        }
        else {
            this.cardActors.clear();
            // Every card except the first is kept, so the strip loses its oldest card;
            // setSelectedCard then appends the new one, keeping the count steady.
            final SnapshotArray<Actor> actors = this.cardTable.getChildren();
            for (int j = 0; j < actors.size; ++j) {
                if (j > 0) {
                    this.cardActors.add(actors.get(j));
                }
            }
            // reset clears the cells so the kept cards can be added back in the new order with
            // their marks hidden.
            this.cardTable.reset();
            for (final Actor card : this.cardActors) {
                ((MarkedIcon) card).setMarkVisible(false);
                this.cardTable.add(card);
                this.cardTable.row();
            }
        }
    }
    
    public void spin(final int cardIndex, final float delay) {
        this.slotIndex = cardIndex;
        // Delay 0 shows the strip without rolling; any other delay also appends the result card
        // and starts the roll.
        if (delay == 0.0f) {
            this.populate(false);
        }
        else {
            this.populate(true);
            this.setSelectedCard(cardIndex);
        }
        if (delay == 0.0f) {
            this.rolling = false;
        }
        else {
            // Auto-play mode uses its own set of timing values.
            if (MiniPokerScreen.getInstance().getAutoPanel().isAutoEnabled()) {
                this.scrollOffset = MiniPokerScreen.sharedData.autoStartOffset;
                this.scrollTarget = MiniPokerScreen.sharedData.autoTargetOffset;
                this.pauseFrames = MiniPokerScreen.sharedData.autoPauseFrames;
                this.scrollSpeed = MiniPokerScreen.sharedData.autoScrollSpeed;
                this.stopOffset = MiniPokerScreen.sharedData.autoStopOffset;
            }
            else {
                this.scrollOffset = MiniPokerScreen.sharedData.startOffset;
                this.scrollTarget = MiniPokerScreen.sharedData.targetOffset;
                this.pauseFrames = MiniPokerScreen.sharedData.pauseFrames;
                this.scrollSpeed = MiniPokerScreen.sharedData.scrollSpeed;
                this.stopOffset = MiniPokerScreen.sharedData.stopOffset;
            }
            this.phase = 1;
            this.rolling = true;
        }
        // MiniPokerBoard passes delays 1 to 5 to its reels in order, so only the fifth reel
        // reports the result.
        this.showResultOnStop = (delay == 5.0f);
    }
    
    public void highlightCards(final int[] highlightIndices) {
        this.selectedCard.setMarkVisible(true);
        for (final int idx : highlightIndices) {
            // A card whose value is in the list has its mark hidden; otherwise the mark stays
            // visible.
            if (this.slotIndex == idx) {
                this.selectedCard.setMarkVisible(false);
            }
        }
    }
    
    private void setSelectedCard(final int cardIndex) {
        // Clears pending actions on every child, including the scroll pane's fade, and queues
        // removal of any RotatingLight.
        for (final Actor actor : this.getChildren()) {
            actor.clearActions();
            if (actor instanceof RotatingLight) {
                actor.addAction(Actions.removeActor(actor));
            }
        }
        this.selectedCard = this.createCard(cardIndex);
        this.cardTable.add(this.selectedCard);
        this.cardActors.add(this.selectedCard);
    }
    
    public MarkedIcon createCard(final int card) {
        // Looks up an image named card_ plus the value, e.g. card_14.
        final Image cardImg = Assets.getImage("card_" + card);
        final MarkedIcon markedIcon = new MarkedIcon(cardImg, 150, 215, card);
        markedIcon.setVisible(true);
        markedIcon.setScale(0.73f);
        return markedIcon;
    }
    
    public int[] drawCards() {
        final int[] result = new int[5];
        final ArrayList<Integer> shuffled = this.shuffleDeck();
        for (int i = 0; i < 5; ++i) {
            result[i] = (int)shuffled.get(i);
        }
        return result;
    }
    
    /**
     * Builds a permutation of 1..52: each pass picks a random remaining index, appends that value
     * and removes it from the deck by index, so no value repeats.
     */
    public ArrayList<Integer> shuffleDeck() {
        final ArrayList<Integer> shuffled = new ArrayList<Integer>();
        final ArrayList<Integer> deck = new ArrayList<Integer>();
        for (int base = 0; base < 52; ++base) {
            deck.add(base, base + 1);
        }
        for (int k = 0; k < 52; ++k) {
            deck.remove(this.drawOne(deck, shuffled));
        }
        return shuffled;
    }
    
    public int drawOne(final ArrayList<Integer> deck, final ArrayList<Integer> shuffled) {
        // The index is rounded from a uniform value over 0..size-1; for example, size 52 and 0.5
        // give round(25.5), which is 26.
        final int base = (int)Math.round((deck.size() - 1) * Math.random());
        shuffled.add((int)deck.get(base));
        return base;
    }
}
