/*
 * Holds an id and a value for one card slot, both set together by the two-argument constructor.
 */
package callavo.gamedoithuong.online.model2;

public class CardSlot {
    private int id;
    private int value;

    public CardSlot() {
    }

    public CardSlot(final int id, final int value) {
        this.id = id;
        this.value = value;
    }

    /**
     * Returns the value field, not the id.
     */
    public int getName() {
        return this.value;
    }
}
