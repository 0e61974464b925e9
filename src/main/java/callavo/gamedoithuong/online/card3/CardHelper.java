/*
 * Static helpers used by the card screens. buildComboText gathers the selected cards into a new
 * list, sorts that list with sortByRank and checks it with isValidCombo before returning the
 * '#'-joined indices. sortByRank and sortByMode reorder the passed list in place and return that
 * same list. The remaining methods put short-lived effect actors on a stage, each driven by a
 * queued action sequence.
 */
package callavo.gamedoithuong.online.card3;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import callavo.gamedoithuong.online.model2.GameUtils;
import callavo.gamedoithuong.online.ui.EffectGroup;
import callavo.gamedoithuong.online.ui.ScoreDisplay;

import java.util.ArrayList;
import java.util.List;

public class CardHelper {


    // joins the selected card indices with '#', or returns "" when they do not form a valid combo
    public static String buildComboText(List<CardActor> list) {
        // The text follows the hand order of the selected cards, not the sorted order; selected
        // indices 18 then 5 give "18#5", kept only if isValidCombo accepts the sorted pair.
        String string = "";
        int i = 0;
        List<CardActor> list2 = new ArrayList<>();
        for (CardActor s : list) {
            if (s.selected) {
                if (i == 0) {
                    string = string + s.getIndex();
                } else {
                    string = string + "#" + s.getIndex();
                }
                i++;
                list2.add(s);
            }
        }
        List<CardActor> cards = sortByRank(list2);
        if (!isValidCombo(cards)) {
            string = "";
        }
        return string;

    }

    private static boolean sameValue(List<CardActor> list) {
        // Reads only the first two elements, so callers must pass at least two cards.
        return list.get(0).score == list.get(1).score;
    }

    // an empty selection is invalid, a pair must share its score, anything else passes
    public static boolean isValidCombo(List<CardActor> list) {
        // null counts as an empty list; a size of 1, or of 3 or more, falls through and stays
        // valid.
        boolean validCombo = true;
        int n2 = list == null ? 0 : list.size();
        switch (n2) {
            case 0:
                validCombo = false;
                break;
            case 2:
                validCombo = sameValue(list);
                break;

        }

        return validCombo;
    }

    /**
     * Selection sort on the key (index - 1) % 13, highest key first, so index 13 (key 12) comes
     * before index 1 (key 0), and index 14 (key 0) ties with index 1. An index of 0 gives key -1
     * under Java's remainder and sorts last.
     */
    public static List<CardActor> sortByRank(List<CardActor> list) {
        int[] arr = new int[list.size()];

        for (int i = 0; i < list.size(); i++) {
            arr[i] = list.get(i).getIndex();
        }

        for (int i = 0; i < arr.length - 1; i++) {
            int max = (arr[i] - 1) % 13;
            for (int j = i + 1; j < arr.length; j++) {
                if (max < (arr[j] - 1) % 13) {
                    int tmp = arr[i];
                    arr[i] = arr[j];
                    arr[j] = tmp;
                    max = (arr[i] - 1) % 13;
                }
            }
        }

        // Rebuilds the list to match arr: the card whose index equals arr[i] is pulled out and
        // inserted at i, which assumes the indices in the list are distinct.
        for (int i = 0; i < arr.length; i++) {
            int index = arr[i];
            for (int j = 0; j < list.size(); j++) {
                CardActor card = list.get(j);
                if (card.getIndex() == index) {
                    list.remove(j);
                    list.add(i, card);

                }
            }
        }

        return list;
    }

    /**
     * The grid comes from GameUtils.toGrid; this method reads it column by column, with -1 marking
     * an empty cell, and reads result[0], so the grid needs at least one row. Any mode other than
     * 1 or 2 keeps arr as the original indices, so the list comes back in its own order.
     */
    public static List<CardActor> sortByMode(List<CardActor> list, int mode) {
        int[] arr = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            arr[i] = list.get(i).getIndex();
        }
        // arrange the card indices into a grid
        int[][] result = GameUtils.toGrid(arr);
        // set default value
        int count = 0;
        // Mode 1 flattens the grid column by column, taking row 0 first within each column.
        if (mode == 1) {
            arr = new int[list.size()];
            // walk through each column
            for (int i = 0; i < result[0].length; i++) {
                int[] row = GameUtils.getColumn(result, i);
                for (int j = 0; j < row.length; j++) {
                    int index = row[j];
                    if (index != -1) {
                        arr[count] = index;
                        count++;
                        result[j][i] = -1;
                    }
                }
            }
        } else if (mode == 2) {
            // Mode 2 first takes columns where countPresent exceeds 1, clearing each taken cell to
            // -1 so that the second pass over all columns adds only the cards left over; this
            // relies on getColumn's j-th entry being result[j][i].
            arr = new int[list.size()];

            for (int i = 0; i < result[0].length; i++) {
                int[] row = GameUtils.getColumn(result, i);
                if (GameUtils.countPresent(row) > 1) {
                    for (int j = 0; j < row.length; j++) {
                        int index = row[j];
                        if (index != -1) {
                            arr[count] = index;
                            count++;
                            result[j][i] = -1;
                        }
                    }

                }
            }
            for (int i = 0; i < result[0].length; i++) {
                int[] row = GameUtils.getColumn(result, i);
                for (int j = 0; j < row.length; j++) {
                    int index = row[j];
                    if (index != -1) {
                        arr[count] = index;
                        count++;
                        result[j][i] = -1;
                    }
                }

            }

        }

        // re-index
        for (int i = 0; i < arr.length; i++) {
            int index = arr[i];
            for (int j = 0; j < list.size(); j++) {
                CardActor card = list.get(j);
                if (card.getIndex() == index) {
                    list.remove(j);
                    list.add(i, card);
                }
            }
        }

        return list;
    }

    public static void showScoreBanner(Stage stage, long cash, boolean isTaix, int posX, int posY, int moveX, int moveY) {
        // The sign is dropped, so ScoreDisplay always receives a non-negative amount; isTaix is
        // passed through unchanged.
        cash = Math.abs(cash);
        ScoreDisplay scoreDisplay = new ScoreDisplay(cash, isTaix, posX, posY);
        scoreDisplay.setScale(0.8f);
        // Fades in over 0.8 s, holds 3 s, then fades out over 1 s while drifting by (moveX,
        // moveY).
        SequenceAction sequenceAction = sequence(alpha(1, 0.8f), delay(3), parallel(alpha(0, 1f), moveBy(moveX, moveY, 1, Interpolation.swingIn)));
        scoreDisplay.addAction(sequenceAction);
        stage.addActor(scoreDisplay);
    }

    /**
     * aMove picks the effect; a code with no case in the first switch leaves group null, and
     * nothing is added to the stage.
     */
    public static void showActionButton(Stage stage, int x, int y, int moveX, int moveY, int aMove) {
        EffectGroup effectGroup = new EffectGroup();
        EffectGroup group = null;
        switch (aMove) {
            case 0:
                group = effectGroup.winEffect();
                break;
            case 1:
                group = effectGroup.loseEffect();
                break;
            case 2:
                group = effectGroup.congEffect();
                break;
            case 3:
                group = effectGroup.emptyEffect();
                break;
            case 9:
                group = effectGroup.mauThauEffect();
                break;
            case 10:
                group = effectGroup.namDoiEffect();
                break;
            case 11:
                group = effectGroup.baSamCoEffect();
                break;
            case 12:
                group = effectGroup.tuQuyHaiEffect();
                break;
            case 13:
                group = effectGroup.sanhRongEffect();
                break;
            case 130:
                group = effectGroup.chatTuQuyEffect();
                break;
            case 131:
                group = effectGroup.chatBonDoiThongEffect();
                break;
            case 132:
                group = effectGroup.chatBaDoiThongEffect();
                break;
            case 133:
                group = effectGroup.chatBonDoiThongEffect();
                break;
        }

        if (group != null) {
            group.setPosition(x, y);
            group.getColor().a = 0;

            Touchable touchable;
            Interpolation swingIn;
            SequenceAction actionLose;
            SequenceAction action;
            // The second switch only sets timing. Codes 0 to 3 fade in, hold 3.2 s, then fade and
            // drift before removal. Codes 9 to 13 appear after 0.7 s at scale 0.7, grow to 1 over
            // 0.4 s, hold 4 s and fade out in place. The 130 codes fall to default.
            switch (aMove) {
                case 0:
                    touchable = Touchable.enabled;
                    group.setTouchable(touchable);
                    action = sequence(parallel(alpha(1, 0.3f), fadeIn(1)), delay(3.2f),
                            parallel(alpha(0, 0.7f), moveBy(moveX, moveY, 1, Interpolation.swingIn)), removeActor(group)
                    );
                    group.addAction(action);
                    break;
                case 1:
                case 2:
                case 3:
                    touchable = Touchable.enabled;
                    group.setTouchable(touchable);
                    actionLose = sequence(parallel(alpha(1, 0.3f), fadeIn(1)), delay(3.2f),
                            parallel(alpha(0, 0.7f), moveBy(moveX, moveY, 1, Interpolation.swingIn)), removeActor(group)
                    );
                    group.addAction(actionLose);
                    break;
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                    swingIn = Interpolation.swingOut;
                    group.getColor().a = 0;
                    group.setOrigin(1);
                    group.setTouchable(Touchable.enabled);
                    group.setScale(0.7f);
                    ScaleToAction scaleToAction = scaleTo(1, 1, 0.4f, swingIn);
                    SequenceAction action_spe = sequence(delay(0.7f), alpha(1, 0.05f), scaleToAction,
                            delay(4), alpha(0, 0.5f),
                            removeActor(group));
                    group.addAction(action_spe);
                    break;
                default:
                    changeAlpha(group, moveX, moveY);

                    break;
            }

            stage.addActor(group);
        }

    }

    /**
     * Shorter variant used by the default case: fade in over 0.3 s, hold 1.7 s, then fade out
     * while drifting and remove the group.
     */
    private static void changeAlpha(EffectGroup group, int moveX, int moveY) {

        SequenceAction action = sequence(alpha(1, 0.3f), delay(1.7f),
                parallel(alpha(0, 0.7f), moveBy(moveX, moveY, 1, Interpolation.swingIn)), removeActor(group)
        );
        group.addAction(action);
    }


}
