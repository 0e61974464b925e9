/*
 * Holds one seat's player as mutable public fields: profile values (id, userName, level, avatar,
 * vip), money, the ready, out, fold and observe flags, and card data such as the parsed id lists
 * cardRemoveds, eatCards and downCard. GameTable creates these objects, fills them from server
 * player records and stores each one in its seat array with pos set to the seat index. reset()
 * clears round data between games. toString lists every field except note and cardsLeft.
 */
package callavo.gamedoithuong.online.model;

import java.util.Arrays;
import java.util.Vector;

public class PlayerState {
    public String remainCard = "";
    public String focusCards = "";
    public String note = "";
    public boolean downCarded = false;
    public boolean isFold = false;
    public int cardType = 0;
    public boolean isObserve = false;
    public long id = 0L;
    public boolean isReady = false;
    public String userName = "";
    public int level = 1;
    public int numHand = 0;
    public long cardsLeft = 0L;
    public int avatar = 1;
    public boolean isOut = false;
    public long money = 0L;
    /**
     * Seat index in GameTable.players, set when the seat is filled.
     */
    public int pos;
    /**
     * Stays null until a non-empty card list is parsed, so readers must allow for null.
     */
    public Vector<Integer> cardRemoveds = null;
    public Vector<Integer> eatCards = null;
    public int point = 0;
    /**
     * Each inner vector is one group of card ids; GameTable keeps only groups with more than two
     * cards.
     */
    public Vector<Vector<Integer>> downCard = null;
    public int[] chi1;
    public int[] chi2;
    public int[] chi3;
    public int[] betArr = new int[6];
    public int turn = 0;
    public long matchMoney = 0L;
    public int order;
    public long preMoney;
    public String visibleCards;
    public int vip;

    /**
     * Keeps id, userName, level, avatar, vip, money, preMoney, pos, order, matchMoney, focusCards,
     * note, visibleCards and the chi arrays.
     */
    public void reset() {
        this.downCarded = false;
        this.isFold = false;
        // A new PlayerState starts with cardType 0, but reset sets -1, so a reset player differs
        // from a fresh one in this field.
        this.cardType = -1;
        this.isReady = false;
        this.numHand = 0;
        this.isOut = false;
        this.cardRemoveds = null;
        this.eatCards = null;
        this.point = 0;
        this.downCard = null;
        // Assigns a new array instead of zero-filling the old one, so code still holding the old
        // betArr keeps its values.
        this.betArr = new int[6];
        this.turn = 0;
        this.remainCard = "";
        this.isObserve = false;
        this.cardsLeft = 0L;
    }

    @Override
    public String toString() {
        return "Player [avatar=" + this.avatar + ", betArr=" + Arrays.toString(this.betArr) + ", cardRemoveds=" + this.cardRemoveds + ", eatCards=" + this.eatCards + ", cardType=" + this.cardType + ", chi1=" + Arrays.toString(this.chi1) + ", chi2=" + Arrays.toString(this.chi2) + ", chi3=" + Arrays.toString(this.chi3) + ", downCard=" + this.downCard + ", remainCard=" + this.remainCard + ", matchMoney=" + this.matchMoney + ", order=" + this.order + ", downCarded=" + this.downCarded + ", id=" + this.id + ", isFold=" + this.isFold + ", isObserve=" + this.isObserve + ", isOut=" + this.isOut + ", isReady=" + this.isReady + ", level=" + this.level + ", money=" + this.money + ", vip=" + this.vip + ", numHand=" + this.numHand + ", point=" + this.point + ", userName=" + this.userName + ", pos=" + this.pos + ", turn=" + this.turn + ", focusCards=" + this.focusCards + ", preMoney=" + this.preMoney + ", visibleCards=" + this.visibleCards + "]";
    }
}
