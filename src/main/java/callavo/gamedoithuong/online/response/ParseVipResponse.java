/*
 * Turns a ServerMessage into seven values, six integers and one string, each filled only when its
 * key is present. Missing ints stay 0 and a missing limitAwardToday stays null. equals and
 * hashCode use exactly the same seven fields, so two objects that are equal always produce the
 * same hash. That makes instances usable as HashMap keys or HashSet members.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class ParseVipResponse{

    private int awardRemain;
    private int advanceCashFee;
    private int level;
    private String limitAwardToday;
    private int transferCashFee;
    private int cash;
    private int advanceCashLimit ;

    /**
     * Each has guard means an absent key is never read. The fields are not changed after
     * construction, so the hash of an instance stays stable while it sits in a hash collection.
     */
    public ParseVipResponse(ServerMessage sMess)
    {
        if(sMess.has("r2"))
            this.awardRemain = sMess.getInt("r2");
        if(sMess.has("r3"))
            this.advanceCashFee = sMess.getInt("r3");
        if(sMess.has("d5"))
            this.level = sMess.getInt("d5");
        // The only non-numeric field, and the only one that can end up null. hashCode and equals
        // both handle that case.
        if(sMess.has("r8"))
            this.limitAwardToday = sMess.getString("r8");
        if(sMess.has("r1"))
            this.transferCashFee = sMess.getInt("r1");
        if(sMess.has("b7"))
            this.cash = sMess.getInt("b7");
        if(sMess.has("q6"))
            this.advanceCashLimit = sMess.getInt("q6");
    }

    @Override
    public String toString() {
        return "BINParseVip [" +
                "award_remain="+ this.awardRemain +
                ", advance_cash_fee="+ this.advanceCashFee +
                ", level="+ this.level +
                ", limit_award_today="+ this.limitAwardToday +
                ", transfer_cash_fee="+ this.transferCashFee +
                ", cash="+ this.cash +
                ", advance_cash_limit="+ this.advanceCashLimit +
                "]";
    }

    public int getAwardRemain() {
        return awardRemain;
    }

    public int getAdvanceCashFee() {
        return advanceCashFee;
    }

    public int getLevel() {
        return level;
    }

    public String getLimitAwardToday() {
        return limitAwardToday;
    }

    public int getTransferCashFee() {
        return transferCashFee;
    }

    public int getCash() {
        return cash;
    }

    public int getAdvanceCashLimit() {
        return advanceCashLimit;
    }


    /**
     * Folds the fields in a fixed order with multiplier 31, so the order matters. For example,
     * advanceCashFee=1 and advanceCashLimit=2 give 31*(31*1+1)+2 = 994 after two steps. Swapping
     * those two values gives 31*(31+2)+1 = 1024.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + advanceCashFee;
        result = 31 * result + advanceCashLimit;
        result = 31 * result + awardRemain;
        result = 31 * result + cash;
        result = 31 * result + level;
        // A null string adds 0 instead of calling hashCode on null.
        result = 31 * result + ((limitAwardToday == null) ? 0
                : limitAwardToday.hashCode());
        result = 31 * result + transferCashFee;
        return result;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ParseVipResponse other = (ParseVipResponse) obj;
        if (advanceCashFee != other.advanceCashFee)
            return false;
        if (advanceCashLimit != other.advanceCashLimit)
            return false;
        if (awardRemain != other.awardRemain)
            return false;
        if (cash != other.cash)
            return false;
        if (level != other.level)
            return false;
        // Two null limitAwardToday values count as equal. A null on only one side counts as
        // unequal.
        if (limitAwardToday == null) {
            if (other.limitAwardToday != null)
                return false;
        } else if (!limitAwardToday.equals(other.limitAwardToday))
            return false;
        if (transferCashFee != other.transferCashFee)
            return false;
        return true;
    }

}
