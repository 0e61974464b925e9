package callavo.gamedoithuong.online.model;

/**
 * Plain holder. status starts at 1 and every other number at 0.
 */
public class BetInfo {
    public int status = 1;
    public long timestamp = 0;
    public long bet = 0;
    public String name = "";
    public int id = 0;
    public int pageIndex = 0;
}
