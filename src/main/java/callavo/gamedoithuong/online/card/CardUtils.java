/*
 * Helpers for a hand of CardActor cards: they read which cards are selected, reorder a hand so
 * that melds sit together, and place score and effect animations on a Stage. A card value's rank
 * is (value - 1) % 13, and its suit comes from GameUtils.getSuitIndex. toGrid lays the values into
 * a 4 x 13 suit-by-rank table that holds -1 in empty cells. arrangeCards passes that table through
 * the extract methods in a fixed order; each pass moves the cards it takes into an output list and
 * blanks their cells, so later passes see only what earlier ones left. The popup and effect
 * methods build actors, attach timed action sequences that end by removing the actor, and add them
 * to the stage.
 */
package callavo.gamedoithuong.online.card;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;

import callavo.gamedoithuong.online.model2.GameUtils;
import callavo.gamedoithuong.online.ui.EffectGroup;
import callavo.gamedoithuong.online.ui.ScoreDisplay;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class CardUtils {

    public static String[] suitNames = null;

    public static int countSelected(List<CardActor> cards) {
        int count = 0;
        for (CardActor card : cards) {
            if (card.selected) {
                count++;
            }
        }
        return count;
    }

    /**
     * Joins the indices of selected cards with '#' in list order; for example, selected 5 and 18
     * give "5#18". With none selected the result is an empty string.
     */
    public static String joinSelected(List<CardActor> cards) {
        String value = "";
        int count = 0;
        java.util.List<CardActor> selecteds = new ArrayList<CardActor>();
        for (CardActor card : cards) {
            if (card.selected) {
                if (count == 0) {
                    value += "" + card.getIndex();
                } else {
                    value += "#" + card.getIndex();
                }
                count++;
                selecteds.add(card);
            }
        }
        return value;
    }

    /**
     * Returns the first selected card in list order, or null when none is selected.
     */
    public static CardActor firstSelected(List<CardActor> cards) {
        CardActor out = null;
        for (CardActor card : cards) {
            if (card.selected) {
                out = card;
                break;
            }
        }
        return out;
    }

    /**
     * Returns a new Vector in list order, empty when nothing is selected.
     */
    public static Vector<CardActor> selectedCards(List<CardActor> cards) {
        Vector<CardActor> out = new Vector<>();
        for (CardActor card : cards) {
            if (card.selected) {
                out.add(card);
            }
        }
        return out;
    }

    /**
     * For example, 1 and 14 both give 0 and 13 gives 12. A value of 0 gives -1, because Java's
     * remainder keeps the sign of the dividend.
     */
    public static int rankOf(int index) {
        return (index - 1) % 13;
    }

    /**
     * Cells start at -1 so an empty slot can be told apart from a card. Each value lands at row
     * getSuitIndex(value) - 1 and column rankOf(value), so getSuitIndex must return 1 to 4 and
     * values must be positive, or an ArrayIndexOutOfBoundsException follows. Two values with the
     * same suit and rank leave only the later one.
     */
    public static int[][] toGrid(int[] cards) {
        int[][] grid = new int[4][13];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 13; j++) {
                grid[i][j] = -1;
            }
        }

        for (int i = 0; i < cards.length; i++) {
            int suit = GameUtils.getSuitIndex(cards[i]) - 1;
            int index = CardUtils.rankOf(cards[i]);
            grid[suit][index] = cards[i];
        }
        return grid;
    }

    /**
     * Sắp xếp tăng dần theo giá trị lá bài.
     */
    public static void sortByRank(Vector<CardActor> cards) {
        // Sorts the values by rank with a swap-based selection sort, then moves each actor to its
        // value's position. For example, values 15, 27, 2 have ranks 1, 0, 1 and come out as 27,
        // 15, 2. The swaps can reorder cards of equal rank, so the order within a rank is not
        // kept.
        int[] out = new int[cards.size()];
        for (int i = 0; i < cards.size(); i++) {
            out[i] = cards.get(i).getIndex();
        }
        for (int i = 0; i < out.length - 1; i++) {
            for (int j = i + 1; j < out.length; j++) {
                int rank1 = (out[i] - 1) % 13;
                int rank2 = (out[j] - 1) % 13;
                if (rank1 > rank2) {
                    int temp = out[i];
                    out[i] = out[j];
                    out[j] = temp;
                }
            }
        }

        // For the i-th sorted value, the matching actor is removed from where it is and reinserted
        // at position i. Positions before i already hold their final cards.
        for (int i = 0; i < out.length; i++) {
            int newValue = out[i];
            for (int j = 0; j < cards.size(); j++) {
                CardActor card = cards.get(j);
                if (card.getIndex() == newValue) {
                    cards.remove(j);
                    cards.add(i, card);
                }
            }
        }
    }

    /**
     * Sắp xếp hợp lý
     */
    public static void arrangeCards(Vector<CardActor> hand) {
        // The result comes in this order: sets of three or more equal ranks, same-suit straights
        // of three or more, pairs with nearby lower same-suit cards, same-suit near-runs, then
        // every leftover card. The passes run in that order because each one blanks the cells it
        // takes, so a card joins only the first group that claims it.
        int[] cards = new int[hand.size()];
        for (int i = 0; i < hand.size(); i++) {
            cards[i] = hand.get(i).getIndex();
        }
        int[][] grid = toGrid(cards);
        Vector<Integer> triples = new Vector<Integer>();
        extractTriples(triples, grid);
        extractSequences(triples, grid);
        Vector<Integer> groups = new Vector<Integer>();
        extractGroups(groups, grid);
        extractRuns(groups, grid);
        Vector<Integer> compareOut = new Vector<Integer>();
        // Leftovers are read rank first and suit second, so a rank-2 card of any suit comes before
        // any rank-3 card.
        for (int i = 0; i < 13; i++) {
            for (int j = 0; j < 4; j++) {
                if (grid[j][i] != -1) {
                    compareOut.add(grid[j][i]);
                }
            }
        }
        triples.addAll(groups);
        triples.addAll(compareOut);
        Integer[] out = triples.toArray(new Integer[triples.size()]);
        // Each card is removed and reinserted at its value's position in the combined list, so the
        // hand ends up in that list's order.
        for (int i = 0; i < out.length; i++) {
            int newValue = out[i];
            for (int j = 0; j < hand.size(); j++) {
                CardActor card = hand.get(j);
                if (card.getIndex() == newValue) {
                    hand.remove(j);
                    if (i > hand.size()) {
                        hand.add(card);
                    } else {
                        hand.add(i, card);
                    }
                }
            }
        }
    }

    /**
     * Tìm sảnh
     */
    public static void extractRuns(Vector<Integer> out, int[][] grid) {
        // For each suit, starting from each remaining card, this scans upward, allowing single
        // gaps and stopping at two empty ranks in a row. If at least two cards were seen, every
        // card from the start through the last scanned rank is taken. Example: a suit holding only
        // ranks 0 and 2 scans rank 1 empty (l=1), rank 2 found (c=2, l=2) and rank 3 empty (l=3),
        // then stops at rank 4. Ranks 0 to 3 are checked, and the cards at 0 and 2 are taken.
        for (int temp = 0; temp < 4; temp++) {
            for (int r = 0; r < 13; r++) {
                if (grid[temp][r] != -1) {
                    int l = 0;
                    int c = 1;
                    int more = 0;
                    for (int k = r + 1; k < 13; k++) {
                        if (grid[temp][k] == -1) {
                            more++;
                            if (more >= 2) {
                                break;
                            }
                        } else {
                            c++;
                            more = 0;
                        }
                        l++;
                    }
                    if (c >= 2) {
                        for (int k = 0; k <= l; k++) {
                            if (grid[temp][r + k] != -1) {
                                out.add(grid[temp][r + k]);
                                grid[temp][r + k] = -1;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Tìm đôi thừa, tứ quý, sáp
     */
    public static void extractGroups(Vector<Integer> out, int[][] grid) {
        // For each rank holding at least two cards, it first handles each of those cards above
        // rank 1: it takes lower cards of the same suit, scanning downward until two empty ranks
        // in a row. It then takes every card of the rank itself. Example: rank-5 cards in suits 0
        // and 1 plus a suit-0 card at rank 4 give the order suit-0 rank 4, suit-0 rank 5, suit-1
        // rank 5.
        for (int r = 0; r < 13; r++) {
            int c = 0;
            for (int s = 0; s < 4; s++) {
                if (grid[s][r] != -1) {
                    c++;
                }
            }
            if (c >= 2) {
                for (int s = 0; s < 4; s++) {
                    if (grid[s][r] == -1 || r <= 1) {
                        continue;
                    }
                    int more = 0;
                    for (int k = r - 1; k >= 0; k--) {
                        if (grid[s][k] == -1) {
                            more++;
                            if (more >= 2) {
                                break;
                            }
                            continue;
                        }
                        if (grid[s][k] != -1 && GameUtils.getSuitIndex(grid[s][k]) == GameUtils.getSuitIndex(grid[s][r])) {
                            out.add(grid[s][k]);
                            grid[s][k] = -1;
                            more = 0;
                        }
                    }
                }

                for (int s = 0; s < 4; s++) {
                    if (grid[s][r] != -1) {
                        out.add(grid[s][r]);
                        grid[s][r] = -1;
                    }
                }

                for (int s = 0; s < 4; s++) {
                    if (grid[s][r] != -1 && r > 11) {
                        int more = 0;
                        for (int k = r + 1; k < 13; k++) {
                            int newC = 0;
                            for (int j = 0; j < 4; j++) {
                                if (grid[j][k] != -1) {
                                    newC++;
                                }
                            }
                            if (newC >= 2) {
                                break;
                            }
                            if (grid[s][k] == -1) {
                                more++;
                                if (more >= 2) {
                                    break;
                                }
                            }
                            if (grid[s][k] != -1 && GameUtils.getSuitIndex(grid[s][k]) == GameUtils.getSuitIndex(grid[s][r])) {
                                out.add(grid[s][k]);
                                grid[s][r - 1] = -1;
                                more = 0;
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Tìm 3 lá giống nhau và gộp vào một nhóm
     */
    public static void extractTriples(Vector<Integer> out, int[][] grid) {
        // Takes every card of any rank present in three or four suits, in row order. For example,
        // a rank held in suits 0, 2 and 3 adds those three cards in that order.
        for (int r = 0; r < 13; r++) {
            int c = 0;
            for (int s = 0; s < 4; s++) {
                if (grid[s][r] != -1) {
                    c++;
                }
            }
            if (c >= 3) {
                for (int s = 0; s < 4; s++) {
                    if (grid[s][r] != -1) {
                        out.add(grid[s][r]);
                        grid[s][r] = -1;
                    }
                }
            }
        }
    }

    /**
     * Tìm dãy từ 3 lá liên tiếp cùng chất
     */
    public static void extractSequences(Vector<Integer> out, int[][] grid) {
        // For each suit, starting from each remaining card, this counts the unbroken run of filled
        // ranks above it. A run of three or more is taken whole; for example, ranks 4, 5, 6 with 7
        // empty give c = 3, and all three are taken. A shorter run is left, and the next rank
        // starts a fresh count.
        for (int temp = 0; temp < 4; temp++) {
            for (int r = 0; r < 13; r++) {
                if (grid[temp][r] != -1) {
                    int c = 1;
                    // The loop condition already stops at the first empty cell, so every step
                    // inside counts a card.
                    for (int k = r + 1; k < 13 && grid[temp][k] != -1; k++) {
                        if (grid[temp][k] != -1) {
                            c++;
                        }
                    }
                    if (c >= 3) {
                        for (int k = r; k < 13 && grid[temp][k] != -1; k++) {
                            out.add(grid[temp][k]);
                            grid[temp][k] = -1;
                        }
                    }
                }
            }
        }
    }

    public static boolean isMeldable(Vector<Integer> src, int another) {
        return true;
    }

    /**
     * Shows the magnitude of a nonzero result in a ScoreDisplay at the given stage point; a zero
     * result shows nothing. The popup fades in over 0.8 s and stays 3 s. It then fades out over 1
     * s while sliding by the offset, and removes itself.
     */
    private static void showPopup(Stage stage, long result, boolean win, int stageX, int stageY, int offsetX, int oftsetY) {
        if (result != 0) {
            if (result < 0) {
                result = -result;
            }
            ScoreDisplay s = new ScoreDisplay(result, win, stageX, stageY);
            s.setScale(0.8f);
            s.addAction(Actions.sequence(Actions.alpha(1, 0.8f), Actions.delay(3),
                    Actions.parallel(Actions.alpha(0, 1), Actions.moveBy(offsetX, oftsetY, 1f,
                            Interpolation.swingIn)), Actions.removeActor(s)));
            stage.addActor(s);
        }
    }

    /**
     * Only the sign of the result sets the win style. Seats 0 to 3 map to fixed stage points; seat
     * 2 slides down by 40 while the others slide up, and any other seat shows nothing.
     */
    public static void showPopupFor(Stage stage, long result, ResultPanel panel) {
        boolean win = true;
        if (result < 0) {
            win = false;
        }
        if (panel.seatPosition == 0) {
            showPopup(stage, result, win, 800, 300, 0, 40);
        }
        if (panel.seatPosition == 1) {
            showPopup(stage, result, win, 1800, 550, 0, 40);
        }
        if (panel.seatPosition == 2) {
            showPopup(stage, result, win, 1000, 970, 0, -40);
        }
        if (panel.seatPosition == 3) {
            showPopup(stage, result, win, 280, 550, 0, 40);
        }
    }

    /**
     * Chooses an effect by the win code: 1, 2, 117 and 135 each have their own, 3, 4 and 5 share
     * one, and 140 uses card effect 10. Any other code creates nothing, and no actor is added.
     */
    public static void showEffectAt(Stage stage, int x, int y, int offsetX, int offsetY, int win) {

        EffectGroup effectGroup = new EffectGroup();
        EffectGroup effect = null;
        switch (win) {
            case 1:
                effect = effectGroup.winUEffect();
                break;
            case 2:
                effect = effectGroup.winKhanEffect();
                break;
            case 3:
                effect = effectGroup.winDenEffect();
                break;
            case 4:
                effect = effectGroup.winDenEffect();
                break;
            case 5:
                effect = effectGroup.winDenEffect();
                break;
            case 117:
                effect = effectGroup.loseEffect();
                break;
            case 135:
                effect = effectGroup.winEffect();
                break;
            case 140:
                effect = effectGroup.cardEffect(10);
            default:
                break;
        }
        if (effect != null) {
            effect.setPosition(x, y);
            // Alpha starts at 0 so each sequence below fades the effect in from invisible.
            effect.getColor().a = 0;

            // Timing by code: 1 stays 3 s and is touchable, 2 and 3 stay 5 s, 4 stays 2 s, and
            // every other chosen code stays 3.2 s. Each then fades over 0.7 s while moving by the
            // offset, and removes itself.
            switch (win) {
                case 0:

                    Interpolation out = Interpolation.swingOut;
                    effect.getColor().a = 0;
                    effect.setOrigin(1);
                    effect.setTouchable(Touchable.enabled);
                    effect.setScale(0.7f);
                    ScaleToAction scaleToAction = Actions.scaleTo(1f, 1f, 0.4f, out);
                    effect.addAction(Actions.sequence(Actions.delay(0.7f), Actions.alpha(1f, 0.05f), scaleToAction,
                            Actions.delay(4f), Actions.alpha(0f, 0.5f), Actions.removeActor(effect)));
                    break;
                case 1:
                    effect.setTouchable(Touchable.enabled);
                    effect.addAction(Actions.sequence(Actions.parallel(Actions.alpha(1, 0.3f),
                            Actions.fadeIn(1)),
                            Actions.delay(3),
                            Actions.parallel(Actions.alpha(0, 0.7f), Actions.moveBy(offsetX, offsetY, 1f,
                                    Interpolation.swingIn)), Actions.removeActor(effect)));
                    break;
                case 2:
                case 3:
                    effect.addAction(Actions.sequence(Actions.parallel(Actions.alpha(1, 0.3f),
                            Actions.fadeIn(1)),
                            Actions.delay(5),
                            Actions.parallel(Actions.alpha(0, 0.7f), Actions.moveBy(offsetX, offsetY, 1f,
                                    Interpolation.swingIn)), Actions.removeActor(effect)));
                    break;
                case 4:
                    effect.addAction(Actions.sequence(Actions.alpha(1, 0.3f),
                            Actions.delay(2),
                            Actions.parallel(Actions.alpha(0, 0.7f), Actions.moveBy(offsetX, offsetY, 1f,
                                    Interpolation.swingIn)), Actions.removeActor(effect)));
                    break;
                default:
                    effect.addAction(Actions.sequence(Actions.alpha(1, 0.3f),
                            Actions.delay(3.2f),
                            Actions.parallel(Actions.alpha(0, 0.7f), Actions.moveBy(offsetX, offsetY, 1f,
                                    Interpolation.swingIn)), Actions.removeActor(effect)));
            }


            stage.addActor(effect);
        }
    }

    /**
     * Shows card effect badgeId at (x, y) for about three seconds: it fades in over 0.3 s, waits
     * 1.7 s, fades out over 0.7 s and removes itself. The moveBy of (0, 0) leaves the badge in
     * place but keeps that last step one second long.
     */
    public static void showBadge(Stage stage, int badgeId, int x, int y) {
        EffectGroup effectGroup = new EffectGroup();
        EffectGroup effectBadge = effectGroup.cardEffect(badgeId);
        effectBadge.setPosition(x, y);
        effectBadge.getColor().a = 0;
        stage.addActor(effectBadge);
        effectBadge.addAction(Actions.sequence(Actions.alpha(1, 0.3f),
                Actions.delay(1.7f),
                Actions.parallel(Actions.alpha(0, 0.7f), Actions.moveBy(0, 0, 1f,
                        Interpolation.swingIn)), Actions.removeActor(effectBadge)));
    }
}
