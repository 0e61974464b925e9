/*
 * Lays out five CardReels on a background and deals a hand into them. setResults shows cards at
 * once with no animation. prepareResults parses a result string, and draw then starts the reels
 * one after another with delays 1 to 5, so only the fifth reel reports the result when it stops.
 * showResults passes the winning card values to every reel so each can mark its own card.
 */
package callavo.gamedoithuong.online.minipoker;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameUtils;

public class MiniPokerBoard extends Group {
    /**
     * Hand parsed by the last prepareResults; draw reads indexes 0 to 4, so it must hold five
     * values while any reel is pending.
     */
    private int[] results;
    private CardReel reel1;
    private CardReel reel2;
    private CardReel reel3;
    private CardReel reel4;
    private CardReel reel5;
    private boolean dealt;
    /**
     * Frames since prepareResults; draw increments it on every call.
     */
    private float frameCounter;
    /**
     * The pending flags form a chain: each reel's spin clears its own flag and sets the next one,
     * so each reel starts only after the one before it.
     */
    private boolean reel1Pending;
    private boolean reel2Pending;
    private boolean reel3Pending;
    private boolean reel4Pending;
    private boolean reel5Pending;
    
    public MiniPokerBoard() {
        this.reel1 = new CardReel();
        this.reel2 = new CardReel();
        this.reel3 = new CardReel();
        this.reel4 = new CardReel();
        this.reel5 = new CardReel();
        this.dealt = false;
        this.frameCounter = 0.0f;
        this.reel1Pending = false;
        this.reel2Pending = false;
        this.reel3Pending = false;
        this.reel4Pending = false;
        this.reel5Pending = false;
        final Image background = new Image(Assets.getPatchDrawable("db-bg-minipoker"));
        background.setWidth(825.0f);
        background.setHeight(245.0f);
        this.addActor(background);
        // Reels sit 156 px apart, 157 px for the last, on the 825 px background.
        this.reel1.setPosition(25.0f, 17.0f);
        this.addActor(this.reel1);
        this.reel2.setPosition(181.0f, 17.0f);
        this.addActor(this.reel2);
        this.reel3.setPosition(337.0f, 17.0f);
        this.addActor(this.reel3);
        this.reel4.setPosition(493.0f, 17.0f);
        this.addActor(this.reel4);
        this.reel5.setPosition(650.0f, 17.0f);
        this.addActor(this.reel5);
    }
    
    public void setResults(final int[] cards) {
        this.dealt = true;
        this.reel1.spin(cards[0], 0.0f);
        this.reel2.spin(cards[1], 0.0f);
        this.reel3.spin(cards[2], 0.0f);
        this.reel4.spin(cards[3], 0.0f);
        this.reel5.spin(cards[4], 0.0f);
    }
    
    public void prepareResults(final String cardsString) {
        final int[] cards = GameUtils.parseIntArray(cardsString);
        this.results = cards;
        // A null or short hand leaves the reels idle, though results is still overwritten.
        if (cards != null && cards.length >= 5) {
            this.dealt = true;
            this.frameCounter = 0.0f;
            this.reel1Pending = true;
        }
    }
    
    @Override
    public void draw(final Batch batch, final float parentAlpha) {
        super.draw(batch, parentAlpha);
        ++this.frameCounter;
        // The else-if chain starts at most one reel per frame; reel1 starts at frame 6, reel2 at
        // 11, and so on up to reel5 at 26.
        if (this.frameCounter > 5.0f && this.reel1Pending) {
            this.reel1.spin(this.results[0], 1.0f);
            this.reel1Pending = false;
            this.reel2Pending = true;
        }
        else if (this.frameCounter > 10.0f && this.reel2Pending) {
            this.reel2.spin(this.results[1], 2.0f);
            this.reel2Pending = false;
            this.reel3Pending = true;
        }
        else if (this.frameCounter > 15.0f && this.reel3Pending) {
            this.reel3.spin(this.results[2], 3.0f);
            this.reel3Pending = false;
            this.reel4Pending = true;
        }
        else if (this.frameCounter > 20.0f && this.reel4Pending) {
            this.reel4.spin(this.results[3], 4.0f);
            this.reel4Pending = false;
            this.reel5Pending = true;
        }
        else if (this.frameCounter > 25.0f && this.reel5Pending) {
            // Delay 5 is the value CardReel.spin treats as the last reel.
            this.reel5.spin(this.results[4], 5.0f);
            this.reel5Pending = false;
        }
    }
    
    public void showResults(final String cardsString) {
        final int[] cards = GameUtils.parseIntArray(cardsString);
        // Every reel gets the full list and checks only its own card against it.
        if (cards != null) {
            this.reel1.highlightCards(cards);
            this.reel2.highlightCards(cards);
            this.reel3.highlightCards(cards);
            this.reel4.highlightCards(cards);
            this.reel5.highlightCards(cards);
        }
    }
    
    public boolean isDealt() {
        return this.dealt;
    }
}
