/*
 * Parses a check-in status message into a result code, a list of CheckInData entries and three
 * counters read from keys q12, q18 and q10. Each key is read only when present, so missing values
 * stay 0 and a missing d17 array leaves data null. equals and hashCode use all five fields.
 */
package callavo.gamedoithuong.online.response;

import java.util.Vector;

import callavo.gamedoithuong.online.json.JsonArray;
import callavo.gamedoithuong.online.json.ServerMessage;

public class CheckInInfoResponse {

	private int code;
	/**
	 * Null without a d17 key, empty when d17 holds no entries, otherwise one CheckInData per
	 * element in array order.
	 */
	private Vector<CheckInData> data;
	private int currentPoint;
	private int totalDate;
	private int minVip;

	public CheckInInfoResponse(ServerMessage jo) {
		if (jo.has("b13"))
			code = jo.getInt("b13");

		// Each element of d17 is a nested message handed whole to the CheckInData constructor.
		if (jo.has("d17")) {
			JsonArray jsArray = jo.getJsonArray("d17");

			data = new Vector<CheckInData>();

			for (int i = 0; i < jsArray.length(); i++) {
				ServerMessage item = jsArray.getMessage(i);

				data.add(new CheckInData(item));
			}
		}

		if (jo.has("q12"))
			currentPoint = jo.getInt("q12");

		if (jo.has("q18"))
			totalDate = jo.getInt("q18");

		if (jo.has("q10"))
			minVip = jo.getInt("q10");

	}

	@Override
	public String toString() {
		return "BINGetInfoDiemDanh [code=" + code + ", data=" + data
				+ ", current_point=" + currentPoint + ", total_date="
				+ totalDate + ", min_vip=" + minVip + "]";
	}

	public int getCode() {
		return code;
	}

	public Vector<CheckInData> getData() {
		return data;
	}

	public int getCurrentPoint() {
		return currentPoint;
	}

	public int getTotalDate() {
		return totalDate;
	}

	public int getMinVip() {
		return minVip;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + code;
		result = prime * result + currentPoint;
		// A null list adds 0, which matches the null handling in equals.
		result = prime * result + ((data == null) ? 0 : data.hashCode());
		result = prime * result + minVip;
		result = prime * result + totalDate;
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
		CheckInInfoResponse other = (CheckInInfoResponse) obj;
		if (code != other.code)
			return false;
		if (currentPoint != other.currentPoint)
			return false;
		// Lists are compared element by element in order through CheckInData.equals.
		if (data == null) {
			if (other.data != null)
				return false;
		} else if (!data.equals(other.data))
			return false;
		if (minVip != other.minVip)
			return false;
		if (totalDate != other.totalDate)
			return false;
		return true;
	}

}
