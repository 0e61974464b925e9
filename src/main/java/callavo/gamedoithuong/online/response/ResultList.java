/*
 * Holds one result row of uid, money, note and cards, read from a ServerMessage. Its constructor
 * is package-private, so only classes in this package can create rows.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class ResultList {
    private int uid;
    private long money;
    private String note;
    private String cards;

    /**
     * No key is required. A message without any of the four keys gives uid 0, money 0L, note ""
     * and cards null.
     */
    ResultList(ServerMessage sMess)
    {
    	// note starts as an empty string rather than null, so getNote returns "" when "e9" is
    	// missing. cards has no such default and stays null when "b5" is missing.
    	this.note="";
        if(sMess.has("g21"))
        this.uid  = sMess.getInt("g21");
        if(sMess.has("e0"))
        this.money = sMess.getLong("e0");
        if(sMess.has("e9"))
        this.note = sMess.getString("e9");
        if(sMess.has("b5"))
        this.cards = sMess.getString("b5");
    }

    public int getUid() {
        return this.uid;
    }

    public long getMoney() {
        return this.money;
    }

    public String getNote() {
        return this.note;
    }

    public String getCards() {
        return this.cards;
    }

    @Override
    public String toString() {
        return "BINResultList ={" +
                "\"uid\":\"" + this.uid + "\"" +
                ",\"money\":\"" + this.money + "\"" +
                ",\"note\":\"" + this.note + "\"" +
                ",\"cards\":\"" + this.cards + "\"" +
                "}";
    }

}
