package callavo.gamedoithuong.online.model;

/**
 * Plain holder. level starts at 1 and every other number at 0.
 */
public class BetInfo {
    public int level = 1;
    public long timestamp = 0;
    public long amount = 0;
    public String note = "";
    public int count = 0;
    public int pageIndex = 0;
}
