/*
 * Parses a daily-task message into a code, a message string, a list of DailyQuest entries, a
 * current point count and a rule string taken from m0. Each key is copied only if present, so
 * absent strings and the list stay null and absent ints stay 0. The getters return the stored
 * values, and equals and hashCode compare all five fields.
 */
package callavo.gamedoithuong.online.response;

import java.util.Vector;

import callavo.gamedoithuong.online.json.JsonArray;
import callavo.gamedoithuong.online.json.ServerMessage;

public class DailyTaskInfoResponse {

	private int code;
	private String message;
	/**
	 * Null when d17 is missing and empty when it has no elements; entries keep the order of the
	 * array.
	 */
	private Vector<DailyQuest> data;
	private int currentPoint;
	private String rule;


	public DailyTaskInfoResponse(ServerMessage jo) {
		if (jo.has("b13"))
			code = jo.getInt("b13");

		// The message is stored and compared in equals, but this class gives it no getter.
		if (jo.has("d14"))
			message = jo.getString("d14");

		// Each array element is a nested message passed whole to the DailyQuest constructor.
		if (jo.has("d17")) {
			JsonArray jsArray = jo.getJsonArray("d17");

			data = new Vector<DailyQuest>();

			for (int i = 0; i < jsArray.length(); i++) {
				ServerMessage item = jsArray.getMessage(i);

				data.add(new DailyQuest(item));
			}
		}

		if (jo.has("q12"))
			currentPoint = jo.getInt("q12");

		// The m0 text is stored unchanged; getRule returns null if the key was absent.
		if (jo.has("m0"))
			rule = jo.getString("m0");
	}

	@Override
	public String toString() {
		return "BINGetInfoNhiemVuNgayRespon [code=" + code + ", message="
				+ message + ", data=" + data + ", current_point="
				+ currentPoint + ", rule=" + rule + "]";
	}

	public int getCode() {
		return code;
	}

	public Vector<DailyQuest> getData() {
		return data;
	}

	public int getCurrentPoint() {
		return currentPoint;
	}

	public String getRule() {
		return rule;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + code;
		result = prime * result + currentPoint;
		// Null fields each add 0 so that hashCode agrees with equals on responses missing the same
		// keys.
		result = prime * result + ((data == null) ? 0 : data.hashCode());
		result = prime * result + ((message == null) ? 0 : message.hashCode());
		result = prime * result + ((rule == null) ? 0 : rule.hashCode());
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
		DailyTaskInfoResponse other = (DailyTaskInfoResponse) obj;
		if (code != other.code)
			return false;
		if (currentPoint != other.currentPoint)
			return false;
		if (data == null) {
			if (other.data != null)
				return false;
		} else if (!data.equals(other.data))
			return false;
		if (message == null) {
			if (other.message != null)
				return false;
		} else if (!message.equals(other.message))
			return false;
		if (rule == null) {
			if (other.rule != null)
				return false;
		} else if (!rule.equals(other.rule))
			return false;
		return true;
	}

}
