/*
 * Holds one award entry decoded from a server message: an id, a description, two amounts, an
 * image, a code string and a type. Each field is filled only when its key is present, so a missing
 * key leaves an int at 0 and a string at null. Some getters expose fields under other names:
 * getTitle returns money, getPrice returns cash and getCategory returns code.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class AwardInfo {
	private int awardId;
	private String des;
	private int money;
	private String image;
	private int cash;
	private String code;
	private int type;

	/**
	 * The key checks are independent of each other. A message with none of these keys yields an
	 * object with every field at its default.
	 */
	public AwardInfo(ServerMessage data) {
		if (data.has("h11"))
			this.awardId = data.getInt("h11");
		if (data.has("b18"))
			this.des = data.getString("b18");
		if (data.has("e0"))
			this.money = data.getInt("e0");
		if (data.has("i20"))
			this.image = data.getString("i20");
		if (data.has("g20"))
			this.type = data.getInt("g20");
		if (data.has("b13"))
			this.code = data.getString("b13");
		if (data.has("b7"))
			this.cash = data.getInt("b7");
	}

	@Override
	public String toString() {
		return "BINAward [awardId=" + awardId + ", des=" + des + ", money=" + money + ", image=" + image + ", cash="
				+ cash + ", code=" + code + ", type=" + type + "]";
	}

	public int getAwardId() {
		return awardId;
	}

	public String getDes() {
		return des;
	}

	/**
	 * Returns money, the value read from key e0.
	 */
	public int getTitle() {
		return money;
	}

	public String getImage() {
		return image;
	}

	/**
	 * Returns cash, the int read from key b7.
	 */
	public int getPrice() {
		return cash;
	}

	/**
	 * Returns code, the string read from key b13.
	 */
	public String getCategory() {
		return code;
	}

	/**
	 * Combines all seven fields with the multiply-by-31 scheme, over the same fields that equals
	 * compares. Equal objects therefore always share a hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + awardId;
		result = prime * result + cash;
		result = prime * result + ((code == null) ? 0 : code.hashCode());
		result = prime * result + ((des == null) ? 0 : des.hashCode());
		result = prime * result + ((image == null) ? 0 : image.hashCode());
		result = prime * result + money;
		result = prime * result + type;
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
		AwardInfo other = (AwardInfo) obj;
		if (awardId != other.awardId)
			return false;
		if (cash != other.cash)
			return false;
		if (code == null) {
			if (other.code != null)
				return false;
		} else if (!code.equals(other.code))
			return false;
		if (des == null) {
			if (other.des != null)
				return false;
		} else if (!des.equals(other.des))
			return false;
		if (image == null) {
			if (other.image != null)
				return false;
		} else if (!image.equals(other.image))
			return false;
		if (money != other.money)
			return false;
		if (type != other.type)
			return false;
		return true;
	}

}
