/*
 * Holds card hands keyed by an integer slot and turns them into one line of text: indices inside a
 * hand are joined with '#', and hands are separated by ';'. Both serializing methods build the
 * same string. Both also log each entry through Gdx.app, so they need the libGDX application to be
 * running.
 */
package callavo.gamedoithuong.online.card;

import com.badlogic.gdx.Gdx;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class CardGroups {

    private static String TAG = "Phom";

    /**
     * Keyed by slot index. Iteration follows HashMap order, not insertion order, and that order
     * sets the order of groups in the serialized text.
     */
    HashMap<Integer, Vector<CardActor>> hands = new HashMap<Integer, Vector<CardActor>>();

    public void setHand(Vector<CardActor> cards, int index) {
        // A second call with the same index replaces the earlier hand.
        hands.put(index, cards);
    }

    public Vector<CardActor> getHand(int index) {
        // Returns null for an index that was never set.
        return hands.get(index);
    }

    /**
     * Mỗi nhóm bài được hiển thị như sau: index1#index2#index3 Các nhóm bài được
     * thể hiện bằng dấu ;
     */
    public String serialize() {
        // Example: hands {0: cards 3 and 17, 1: card 5} give "3#17;5". An empty hand leaves
        // nothing between its separators, and an empty map gives an empty string.
        String serialize = "";
        int i = 0;
        for (Map.Entry<Integer, Vector<CardActor>> entry : hands.entrySet()) {
            Gdx.app.log(TAG, "Key : " + entry.getKey() + " Value : " + entry.getValue());
            Vector<CardActor> hand = entry.getValue();
            int j = 0;
            for (CardActor card : hand) {
                if (j == hand.size() - 1) {
                    serialize += "" + card.getIndex();
                } else {
                    serialize += "" + card.getIndex() + "#";
                }
                j++;
            }
            // The separator follows every group except the last, counted by position in the
            // iteration, so no trailing ';' appears.
            if (i < hands.size() - 1) {
                serialize += ";";
            }
            i++;
        }
        return serialize;
    }

    /**
     * Mỗi nhóm bài được hiển thị như sau: index1#index2#index3 Các nhóm bài được
     * thể hiện bằng dấu ;
     */
    public String serializeGroups() {
        String serialize = "";
        int i = 0;
        for (Map.Entry<Integer, Vector<CardActor>> entry : hands.entrySet()) {
            Gdx.app.log(TAG, "Key : " + entry.getKey() + " Value : " + entry.getValue());
            Vector<CardActor> hand = entry.getValue();
            int j = 0;
            for (CardActor card : hand) {
                if (j == hand.size() - 1) {
                    serialize += "" + card.getIndex();
                } else {
                    serialize += "" + card.getIndex() + "#";
                }
                j++;
            }
            if (i < hands.size() - 1) {
                serialize += ";";
            }
            i++;
        }
        return serialize;
    }

    public int size() {
        return hands.size();
    }

}
