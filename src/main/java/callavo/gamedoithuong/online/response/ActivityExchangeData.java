/*
 * Holds one exchange entry from a server message: an id, a point amount and a money amount. Each
 * is read from its own key and stays 0 when that key is absent, and equality and hashing use all
 * three numbers.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class ActivityExchangeData {

	private int id;
	private int point;
	private int money;
	
	public ActivityExchangeData(ServerMessage sm) {
		super();

		if (sm.has("c6")) {
			this.id = sm.getInt("c6");
		}
		if (sm.has("f10")) {
			this.point = sm.getInt("f10");
		}
		if (sm.has("e0")) {
			this.money = sm.getInt("e0");
		}
	}

	@Override
	public int hashCode() {
		// With id 1, money 2 and point 3 the hash is 31*1+1=32, then 31*32+2=994, then
		// 31*994+3=30817.
		final int prime = 31;
		int result = 1;
		result = prime * result + id;
		result = prime * result + money;
		result = prime * result + point;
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
		ActivityExchangeData other = (ActivityExchangeData) obj;
		if (id != other.id)
			return false;
		if (money != other.money)
			return false;
		if (point != other.point)
			return false;
		return true;
	}

	public int getId() {
		return id;
	}

	public int getPoint() {
		return point;
	}

	public int getMoney() {
		return money;
	}

	@Override
	public String toString() {
		return "BINDoiDiemHoatDongData [id=" + id + ", point=" + point + ", money=" + money + "]";
	}

}
