/*
 * Builds a user profile record from a ServerMessage by copying eighteen optional keys into fields,
 * using getInt, getLong or getString depending on the field's type. A key the message lacks leaves
 * its field at 0 or null, so a missing key cannot be told apart from one sent as 0. Getters return
 * the stored values. equals and hashCode cover every field, including exp and dateTime, which have
 * no getter.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class UserInfo {
	private int uid;
	private String name;
	private int avatar;
	private int level;
	private long money;
	private int numPlays;
	private int exp;
	private String email;
	private String phone;
	private long dateTime;
	private long updateLevelMoney;
	private long realMoney;
	private long currentVipRecharge;
	private long nextVipRecharge;
	private int vip;
	private long safeCash;
	private String securityRules;
	private int expPercent;

	public UserInfo(ServerMessage data) {
		if (data.has("g21"))
			this.uid = data.getInt("g21");
		if (data.has("h1"))
			this.name = data.getString("h1");
		if (data.has("a20"))
			this.avatar = data.getInt("a20");
		if (data.has("d5"))
			this.level = data.getInt("d5");
		// money, updateLevelMoney, realMoney, the two VIP recharge values, safeCash and dateTime
		// are read with getLong, so they hold 64-bit values; level, exp, vip and expPercent stay
		// int.
		if (data.has("e0"))
			this.money = data.getLong("e0");
		if (data.has("f9"))
			this.numPlays = data.getInt("f9");
		if (data.has("c0"))
			this.exp = data.getInt("c0");
		if (data.has("b21"))
			this.email = data.getString("b21");
		if (data.has("f6"))
			this.phone = data.getString("f6");
		if (data.has("e2"))
			this.updateLevelMoney = data.getLong("e2");
		if (data.has("i10"))
			this.realMoney = data.getLong("i10");
		if (data.has("b8"))
			this.currentVipRecharge = data.getLong("b8");
		if (data.has("b9"))
			this.nextVipRecharge = data.getLong("b9");
		if (data.has("b10"))
			this.vip = data.getInt("b10");
		if (data.has("b11"))
			this.safeCash = data.getLong("b11");
		if (data.has("b12"))
			this.securityRules = data.getString("b12");
		// The i4 value is kept as a raw long, and nothing here converts it to a date.
		if (data.has("i4"))
			this.dateTime = data.getLong("i4");
		// expPercent is copied as sent; nothing here checks that it lies between 0 and 100 or that
		// it agrees with exp.
		if (data.has("s10"))
			this.expPercent = data.getInt("s10");
	}

	/**
	 * Prints all eighteen fields, including exp and dateTime, which have no getters, and writes
	 * email, phone and securityRules out verbatim.
	 */
	@Override
	public String toString() {
		return "BINUserInfo [uid=" + uid + ", name=" + name + ", avatar=" + avatar + ", level=" + level + ", money="
				+ money + ", numPlays=" + numPlays + ", exp=" + exp + ", email=" + email + ", phone=" + phone
				+ ", dateTime=" + dateTime + ", updateLevelMoney=" + updateLevelMoney + ", realMoney=" + realMoney
				+ ", currentVipRecharge=" + currentVipRecharge + ", nextVipRecharge=" + nextVipRecharge + ", vip=" + vip
				+ ", safeCash=" + safeCash + ", securityRules=" + securityRules + ", exp_percent=" + expPercent + "]";
	}

	public int getUid() {
		return uid;
	}

	public String getName() {
		return name;
	}

	public int getAvatar() {
		return avatar;
	}

	public int getLevel() {
		return level;
	}

	public long getMoney() {
		return money;
	}

	public int getNumPlays() {
		return numPlays;
	}

	public String getEmail() {
		return email;
	}

	public String getPhone() {
		return phone;
	}

	public long getUpdateLevelMoney() {
		return updateLevelMoney;
	}

	public long getRealMoney() {
		return realMoney;
	}

	public long getCurrentVipRecharge() {
		return currentVipRecharge;
	}

	public long getNextVipRecharge() {
		return nextVipRecharge;
	}

	public int getVip() {
		return vip;
	}

	public long getSafeCash() {
		return safeCash;
	}

	public String getSecurityRules() {
		return securityRules;
	}

	public int getExpPercent() {
		return expPercent;
	}

	/**
	 * Each long is folded by XORing its upper and lower 32 bits, as Long.hashCode does. For
	 * example, money 4294967297 (2^32+1) folds to 1^1=0, so it adds nothing after the multiply.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + avatar;
		result = prime * result + (int) (currentVipRecharge ^ (currentVipRecharge >>> 32));
		result = prime * result + (int) (dateTime ^ (dateTime >>> 32));
		result = prime * result + ((email == null) ? 0 : email.hashCode());
		result = prime * result + exp;
		result = prime * result + expPercent;
		result = prime * result + level;
		result = prime * result + (int) (money ^ (money >>> 32));
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + (int) (nextVipRecharge ^ (nextVipRecharge >>> 32));
		result = prime * result + numPlays;
		result = prime * result + ((phone == null) ? 0 : phone.hashCode());
		result = prime * result + (int) (realMoney ^ (realMoney >>> 32));
		result = prime * result + (int) (safeCash ^ (safeCash >>> 32));
		result = prime * result + ((securityRules == null) ? 0 : securityRules.hashCode());
		result = prime * result + uid;
		result = prime * result + (int) (updateLevelMoney ^ (updateLevelMoney >>> 32));
		result = prime * result + vip;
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
		// Fields are compared in alphabetical order, and the method returns at the first
		// difference. Strings use the null-safe pattern in which two nulls match.
		UserInfo other = (UserInfo) obj;
		if (avatar != other.avatar)
			return false;
		if (currentVipRecharge != other.currentVipRecharge)
			return false;
		if (dateTime != other.dateTime)
			return false;
		if (email == null) {
			if (other.email != null)
				return false;
		} else if (!email.equals(other.email))
			return false;
		if (exp != other.exp)
			return false;
		if (expPercent != other.expPercent)
			return false;
		if (level != other.level)
			return false;
		if (money != other.money)
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (nextVipRecharge != other.nextVipRecharge)
			return false;
		if (numPlays != other.numPlays)
			return false;
		if (phone == null) {
			if (other.phone != null)
				return false;
		} else if (!phone.equals(other.phone))
			return false;
		if (realMoney != other.realMoney)
			return false;
		if (safeCash != other.safeCash)
			return false;
		if (securityRules == null) {
			if (other.securityRules != null)
				return false;
		} else if (!securityRules.equals(other.securityRules))
			return false;
		if (uid != other.uid)
			return false;
		if (updateLevelMoney != other.updateLevelMoney)
			return false;
		if (vip != other.vip)
			return false;
		return true;
	}

}
