/*
 * Holds one check-in entry, a day number and the points for that day. Both are read from optional
 * keys of a server message and stay 0 when absent, and equality and hashing compare both values.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class CheckInData {
	private int day;
	private int point;
	
	public CheckInData(ServerMessage sm) {
		super();
		
		if (sm.has("q15")) {
			this.day = sm.getInt("q15");
		}
		if (sm.has("f10")) {
			this.point = sm.getInt("f10");
		}
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// For day 2 and point 50 the hash is 31*1+2=33, then 31*33+50=1073.
		result = prime * result + day;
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
		CheckInData other = (CheckInData) obj;
		if (day != other.day)
			return false;
		if (point != other.point)
			return false;
		return true;
	}

	public int getDay() {
		return day;
	}


	public int getPoint() {
		return point;
	}

	@Override
	public String toString() {
		return "BINDiemDanhData [day=" + day + ", point=" + point + "]";
	}
}
