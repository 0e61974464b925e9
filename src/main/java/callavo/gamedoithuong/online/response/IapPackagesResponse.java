/*
 * Parses a code and a list of IapPackageResponse entries from the p11 array of one ServerMessage.
 * Each key is read only when present, so the code defaults to 0 and packageList stays null without
 * p11. equals and hashCode use both fields.
 */
package callavo.gamedoithuong.online.response;

import java.util.Vector;

import callavo.gamedoithuong.online.json.JsonArray;
import callavo.gamedoithuong.online.json.ServerMessage;

public class IapPackagesResponse {

	private int code;
	/**
	 * Null without p11, empty if p11 has no elements; entries keep array order.
	 */
	private Vector<IapPackageResponse> packageList;

	public IapPackagesResponse(ServerMessage jo) {
		if (jo.has("b13"))
			code = jo.getInt("b13");

		if (jo.has("p11")) {
			JsonArray jsonArray = jo.getJsonArray("p11");

			packageList = new Vector<IapPackageResponse>();

			// Each element is read as a nested message and parsed by the IapPackageResponse
			// constructor.
			for (int i = 0; i < jsonArray.length(); i++) {
				ServerMessage item = jsonArray.getMessage(i);

				packageList.add(new IapPackageResponse(item));
			}
		}

	}

	@Override
	public String toString() {
		return "BINGetIAPPackages [code=" + code + ", packageList="
				+ packageList + "]";
	}

	public int getCode() {
		return code;
	}

	/**
	 * Returns the internal Vector itself, not a copy.
	 */
	public Vector<IapPackageResponse> getPackageList() {
		return packageList;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + code;
		result = prime * result
				+ ((packageList == null) ? 0 : packageList.hashCode());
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
		IapPackagesResponse other = (IapPackagesResponse) obj;
		if (code != other.code)
			return false;
		// Two null lists are equal; otherwise the lists must match element by element in the same
		// order.
		if (packageList == null) {
			if (other.packageList != null)
				return false;
		} else if (!packageList.equals(other.packageList))
			return false;
		return true;
	}

}
