/*
 * Holds one player's progress and money figures as plain mutable fields reached only through
 * getters and setters. Each setter stores its argument as given, with no range check, and no
 * setter touches another field, so a value like totalAmount stays whatever was last set. Until
 * set, numbers are 0 and the String fields are null.
 */
package callavo.gamedoithuong.online.model2;

public class PlayerData {
    /**
     * startTime, expiry and updateTime are longs, wide enough for millisecond timestamps; nothing
     * here fixes which unit they hold.
     */
    private long startTime;
    private int level;
    private String title;
    private long expiry;
    private int count;
    private int price;
    /**
     * goldAmount, silverAmount and totalAmount are independent; setting gold or silver does not
     * recompute totalAmount.
     */
    private long goldAmount;
    private long silverAmount;
    private long totalAmount;
    private int rank;
    /**
     * Null until setRankName is called, so getRankName can return null.
     */
    private String rankName;
    /**
     * wins, coins, bonus and multiplier are ints, capped at Integer.MAX_VALUE, unlike the long
     * money fields.
     */
    private int wins;
    private long winnings;
    private long lossAmount;
    private int coins;
    private int bonus;
    private int multiplier;
    private long bestScore;
    private long lastScore;
    private long updateTime;

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(final long startTime) {
        this.startTime = startTime;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(final int level) {
        this.level = level;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    /**
     * Returns whatever setExpiry stored, 0 by default; no comparison with the current time happens
     * here.
     */
    public long getExpiry() {
        return this.expiry;
    }

    public void setExpiry(final long expiry) {
        this.expiry = expiry;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(final int count) {
        this.count = count;
    }

    public int getPrice() {
        return this.price;
    }

    public void setPrice(final int price) {
        this.price = price;
    }

    public long getGoldAmount() {
        return this.goldAmount;
    }

    public void setGoldAmount(final long goldAmount) {
        this.goldAmount = goldAmount;
    }

    public long getSilverAmount() {
        return this.silverAmount;
    }

    public void setSilverAmount(final long silverAmount) {
        this.silverAmount = silverAmount;
    }

    public long getTotalAmount() {
        return this.totalAmount;
    }

    public void setTotalAmount(final long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getRank() {
        return this.rank;
    }

    public void setRank(final int rank) {
        this.rank = rank;
    }

    public String getRankName() {
        return this.rankName;
    }

    public void setRankName(final String rankName) {
        this.rankName = rankName;
    }

    public int getWins() {
        return this.wins;
    }

    public void setWins(final int wins) {
        this.wins = wins;
    }

    public long getWinnings() {
        return this.winnings;
    }

    public void setWinnings(final long winnings) {
        this.winnings = winnings;
    }

    public long getLossAmount() {
        return this.lossAmount;
    }

    public void setLossAmount(final long lossAmount) {
        this.lossAmount = lossAmount;
    }

    public int getCoins() {
        return this.coins;
    }

    public void setCoins(final int coins) {
        this.coins = coins;
    }

    public int getBonus() {
        return this.bonus;
    }

    public void setBonus(final int bonus) {
        this.bonus = bonus;
    }

    public int getMultiplier() {
        return this.multiplier;
    }

    public void setMultiplier(final int multiplier) {
        this.multiplier = multiplier;
    }

    public long getBestScore() {
        return this.bestScore;
    }

    public void setBestScore(final long bestScore) {
        this.bestScore = bestScore;
    }

    public long getLastScore() {
        return this.lastScore;
    }

    /**
     * Setting lastScore does not change bestScore or any other field.
     */
    public void setLastScore(final long lastScore) {
        this.lastScore = lastScore;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(final long updateTime) {
        this.updateTime = updateTime;
    }
}
