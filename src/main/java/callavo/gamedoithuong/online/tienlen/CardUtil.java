/*
 * Static helpers for a card hand and its on-screen effects. encodeSelected collects the selected
 * cards into a new list, orders it with sortByRank and checks it with isValidCombo before
 * returning their indexes as text. arrangeCards reorders a hand from a grid built by GameUtils.
 * Both sorting methods reorder the list they are given in place and return that same list, while
 * showFloatingItem and showEffectByType build an actor, queue a timed action sequence on it and
 * add it to the stage.
 */
package callavo.gamedoithuong.online.tienlen;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.model2.GameUtils;
import callavo.gamedoithuong.online.ui.EffectGroup;
import callavo.gamedoithuong.online.ui.ScoreDisplay;

import java.util.ArrayList;
import java.util.List;

public class CardUtil {
    public static String encodeSelected(List<TienlenCard> cards) {
        // Indexes are joined with '#' in hand order, so selected cards 5 and 18 give "5#18"; the
        // result is empty when nothing is selected or the combo check fails.
        String setres = "";
        int size = 0;
        List<TienlenCard> res = new ArrayList<>();
        for (TienlenCard card : cards) {
            if (card.isSelected) {
                if (size == 0)
                    setres += card.getIndex();
                else
                    setres += "#" + card.getIndex();
                size++;

                // A separate list, so the sort below reorders this copy and leaves the caller's
                // hand order alone.
                res.add(card);
            }
        }
        //check valid here
        res = sortByRank(res);
        // The sorted order serves only the check; the returned text keeps hand order.
        if (!isValidCombo(res))
            setres = "";
        return setres;
    }

    /**
     * Compares only the first two scores, so the list must hold at least two cards; isValidCombo
     * calls it only for exactly two.
     */
    private static boolean sameRank(List<TienlenCard> cards) {
        if (cards.get(0).score == cards.get(1).score)
            return true;
        return false;
    }

    /**
     * Null and empty give false, and one card gives true. Two cards give true only with equal
     * scores, and three or more match no case and return true.
     */
    public static boolean isValidCombo(List<TienlenCard> checkvector) {
        int size = checkvector == null ? 0 : checkvector.size();
        boolean result = true;
        switch (size) {
            case 0:
                result = false;
                break;
            case 1:
                break;
            case 2:
                if (!sameRank(checkvector))
                    result = false;
                break;
        }
        return result;
    }


    /**
     * Orders by the key (index - 1) % 13 with the highest key first, so 13 and 26 (key 12) lead
     * and 1 and 14 (key 0) come last. For example, [14, 13, 2] with keys 0, 12 and 1 becomes [13,
     * 2, 14]; equal keys keep no guaranteed order.
     */
    public static List<TienlenCard> sortByRank(List<TienlenCard> cards) {
        int[] indexes = new int[cards.size()];
        for (int i = 0; i < cards.size(); i++) {
            indexes[i] = cards.get(i).getIndex();
        }
        //sort indexes
        for (int i = 0; i < indexes.length - 1; i++) {
            // s holds the key of whatever sits at slot i and is refreshed after each swap, so
            // later j values compete against the new occupant.
            int s = (indexes[i] - 1) % 13;
            for (int j = i + 1; j < indexes.length; j++) {
                if (s < (indexes[j] - 1) % 13) {
                    int ti = indexes[i];
                    indexes[i] = indexes[j];
                    indexes[j] = ti;
                    s = (indexes[i] - 1) % 13;
                }
            }
        }
        //sort cards
        for (int i = 0; i < indexes.length; i++) {
            int index = indexes[i];
            for (int j = 0; j < cards.size(); j++) {
                TienlenCard card = cards.get(j);
                if (card.getIndex() == index) {
                    cards.remove(j);
                    cards.add(i, card);
                }
            }
        }

        return cards;
    }

    /**
     * Style 1 reads the grid column by column, and style 2 puts columns holding two or more cards
     * first and single-card columns after. Any other style keeps the original index order, so the
     * list is rebuilt unchanged.
     */
    public static List<TienlenCard> arrangeCards(List<TienlenCard> cards, int style){
        int[] indexes = new int[cards.size()];
        for (int i = 0; i < cards.size(); i++) {
            indexes[i] = cards.get(i).getIndex();
        }
        // Grid is read as array[row][column], with cells holding -1 treated as empty below.
        int[][] array = GameUtils.toGrid(indexes);
        if (style==1){
            //-- cell by cell from left to right
            indexes = new int[cards.size()];
            int j=0;
            for (int i=0; i<array[0].length; i++){
                int[] col = GameUtils.getColumn(array, i);
                for (int k=0; k<col.length; k++){
                    if (col[k]!=-1){
                        indexes[j] = col[k];
                        j++;
                        // Blanking a used cell keeps its card from being taken again; in style 2
                        // this lets the second pass pick up only what the first pass left.
                        array[k][i] = -1;
                    }
                }
            }
        }else if (style==2){
            //-- column by column
            //--- move only contain cols
            indexes = new int[cards.size()];
            int j=0;
            for (int i=0; i<array[0].length; i++){
                int[] col = GameUtils.getColumn(array, i);
                int colcount = GameUtils.countPresent(col);
                // For example, columns holding 1, 3 and 2 cards yield the 3-card column, then the
                // 2-card column, then the single card.
                if (colcount>1){
                    for (int k=0; k<col.length; k++){
                        if (col[k]!=-1){
                            indexes[j] = col[k];
                            j++;
                            array[k][i] = -1;
                        }
                    }
                }
            }
            //--- put single card cols last
            for (int i=0; i<array[0].length; i++){
                int[] col = GameUtils.getColumn(array, i);
                for (int k=0; k<col.length; k++){
                    if (col[k]!=-1){
                        indexes[j] = col[k];
                        j++;
                        array[k][i] = -1;
                    }
                }
            }
        }
        //now indexes is the sort order with values are index of cards
        //move cards by indexes order
        for (int i = 0; i < indexes.length; i++) {
            int index = indexes[i];
            for (int j = 0; j < cards.size(); j++) {
                TienlenCard card = cards.get(j);
                if (card.getIndex() == index) {
                    cards.remove(j);
                    cards.add(i, card);
                }
            }
        }

        return cards;
    }

    public static void showFloatingItem(Stage stage, long amount, boolean positive, int x, int y, int tox, int toy) {
        // Only the magnitude is shown, with the positive flag carrying the sign. The item takes
        // 0.8 s to fade in and holds 3 s, then fades over 1 s while moving by (tox, toy).
        if (amount < 0)
            amount = -amount;
        ScoreDisplay item = new ScoreDisplay(amount, positive, x, y);
        item.setScale(0.8f);
        item.addAction(sequence(alpha(1f, 0.8f), delay(3f), parallel(alpha(0f, 1f), moveBy(tox, toy, 1f, Interpolation.swingIn))));
        stage.addActor(item);
    }

    /**
     * Type picks the effect: 0 win, 1 lose, 2 and 3 the other results, 13 a dragon straight, and
     * 128, 132 and 133 a chop with 8, 6 or 4 cards. Other types show nothing.
     */
    public static void showEffectByType(Stage stage, int x, int y, int tox, int toy, int type) {
        // A fresh EffectGroup is made on each call and used only to build the box for this type.
        EffectGroup between = new EffectGroup();
        EffectGroup effectbox = null;
        switch (type) {
            case 0:
                effectbox = between.winEffect();
                break;
            case 1:
                effectbox = between.loseEffect();
                break;
            case 2:
                effectbox = between.congEffect();
                break;
            case 3:
                effectbox = between.emptyEffect();
                break;
            case 13:
                effectbox = between.sanhRongEffect();
                break;
            case 128:
                effectbox = between.chatBonDoiThongEffect();
                break;
            case 132:
                effectbox = between.chatBaDoiThongEffect();
                break;
            case 133:
                effectbox = between.chatTuQuyEffect();
                break;
            default:
                break;
        }
        // Types with no case leave effectbox null, so nothing is added to the stage.
        if (effectbox != null) {
            effectbox.setPosition(x, y);
            effectbox.getColor().a = 0f;
            // Type 0 takes 0.3 s to fade in, holds 3.5 s, fades and moves over 1 s, then is
            // removed. Types 1 to 3 fade in over 1 s, since fadeIn outlasts the parallel 0.3 s
            // alpha; type 1 also becomes touchable and holds 3 s. Types 2 and 3 hold 5 s and have
            // no removal step, so they stay on the stage at alpha 0.
            switch (type) {
                case 0:
                    effectbox.addAction(sequence(alpha(1f, 0.3f), delay(3.5f), parallel(alpha(0f, 0.7f), moveBy(tox, toy, 1f, Interpolation.swingIn)), removeActor(effectbox)));
                    break;
                case 1:
                    effectbox.setTouchable(Touchable.enabled);
                    effectbox.addAction(sequence(parallel(alpha(1f, 0.3f), fadeIn(1f)), delay(3f) , parallel(alpha(0f, 0.7f), moveBy(tox, toy, 1f, Interpolation.swingIn)), removeActor(effectbox)));
                    break;
                case 2:
                    effectbox.addAction(sequence(parallel(alpha(1f, 0.3f), fadeIn(1f)), delay(5f) , parallel(alpha(0f, 0.7f), moveBy(tox, toy, 1f, Interpolation.swingIn))));
                    break;
                case 3:
                    effectbox.addAction(sequence(parallel(alpha(1f, 0.3f), fadeIn(1f)), delay(5f) , parallel(alpha(0f, 0.7f), moveBy(tox, toy, 1f, Interpolation.swingIn))));
                    break;

                /** tien len effects **/
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                    // Waits 0.7 s, reaches full alpha in 0.05 s and swings from 0.7 to full scale
                    // over 0.4 s. It then holds 4 s, fades over 0.5 s and is removed.
                    Interpolation smooth = Interpolation.swingOut;
                    effectbox.getColor().a = 0f;
                    // A centre origin makes the scale grow from the middle instead of the
                    // lower-left corner.
                    effectbox.setOrigin(Align.center);
                    effectbox.setTouchable(Touchable.enabled);
                    effectbox.setScale(0.7f);
                    ScaleToAction appear = scaleTo(1f, 1f, 0.4f, smooth);
                    effectbox.addAction(sequence(delay(0.7f), alpha(1f, 0.05f), appear, delay(4f), alpha(0f, 0.5f), removeActor(effectbox)));
                    break;
                default:
                    // Chop types land here: 0.3s in, 1.7s hold, then a 1s fade and move
                    // before removal.
                    effectbox.addAction(sequence(alpha(1f, 0.3f), delay(1.7f), parallel(alpha(0f, 0.7f), moveBy(tox, toy, 1f, Interpolation.swingIn)), removeActor(effectbox)));

            }
            // Added after its actions are queued, which start on the stage's next act.
            stage.addActor(effectbox);
        }
    }
}
