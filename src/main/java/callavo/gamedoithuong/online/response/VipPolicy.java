/*
 * Holds a VIP policy reply: an int code from b13 and, when d17 is present, a Vector of
 * ParseVipResponse entries built one per array element in order. Without d17 the data field stays
 * null rather than empty. equals and hashCode include the list, so equality also depends on how
 * ParseVipResponse compares its own elements.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.JsonArray;
import callavo.gamedoithuong.online.json.ServerMessage;
import java.util.Vector;

public class VipPolicy {
    @Override
	public String toString() {
		return "BINGetVipPolicy [code=" + code + ", data=" + data + "]";
	}

	public int getCode() {
		return code;
	}

	public Vector<ParseVipResponse> getData() {
		return data;
	}

	private int code;
    private Vector<ParseVipResponse> data;

    public VipPolicy(ServerMessage message) {
        if (message.has("b13")) {
            code = message.getInt("b13");
        }
        if (message.has("d17")) {
            JsonArray array = message.getJsonArray("d17");
            data = new Vector<>();
            for (int i = 0; i < array.size(); i++) {
                ParseVipResponse data1 = new ParseVipResponse(array.getJsonObject(i));
                data.add(data1);
            }
        }

    }

	/**
	 * data.hashCode comes from Vector, which combines element hashes in order, so the same entries
	 * in a different order give a different hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + code;
		result = prime * result + ((data == null) ? 0 : data.hashCode());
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
		VipPolicy other = (VipPolicy) obj;
		if (code != other.code)
			return false;
		if (data == null) {
			if (other.data != null)
				return false;
		} else if (!data.equals(other.data))
			return false;
		return true;
	}

   
}
