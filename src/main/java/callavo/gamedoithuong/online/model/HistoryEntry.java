/*
 * Plain data holder with public mutable fields and no logic or validation; money values are longs,
 * and the dice text is stored unparsed.
 */
package callavo.gamedoithuong.online.model;

/**
 * One Tai xiu history row, copied from a MinigamePlayer. dice has the form "a#b#c#total".
 */
public class HistoryEntry {
    public long uid;
    public long matchNum;
    public String betTime;
    public String dice;
    public int type;
    public long betMoney;
    public long returnMoney;
    public long winMoney;
    public String username;
}
