/*
 * Builds an in-app purchase package from a ServerMessage by copying five optional keys into
 * private fields, which getters then expose. A key missing from the message leaves its int field
 * at 0 or its string at null. equals and hashCode use the same five fields, so packages parsed
 * from identical messages compare equal and hash alike.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class IapPackageResponse {
	private int id;
	private int price;
	private String name;
	private int cash;
	private String productId;

	/**
	 * Each key is read only after has() reports it present, so a partial message never reaches
	 * getInt or getString for a missing key.
	 */
	public IapPackageResponse(ServerMessage message) {
		if (message.has("c6")) {
			this.id = message.getInt("c6");
		}
		if (message.has("p10")) {
			this.price = message.getInt("p10");
		}
		if (message.has("e3")) {
			this.name = message.getString("e3");
		}
		if (message.has("b7")) {
			this.cash = message.getInt("b7");
		}
		if (message.has("p15")) {
			this.productId = message.getString("p15");
		}
	}

	@Override
	public String toString() {
		return "BINPackagesIAP [id=" + id + ", price=" + price + ", name="
				+ name + ", cash=" + cash + ", productId=" + productId + "]";
	}
	public int getId() {
		return id;
	}

	public int getPrice() {
		return price;
	}

	public String getName() {
		return name;
	}

	public int getCash() {
		return cash;
	}

	public String getProductId() {
		return productId;
	}

	@Override
	public int hashCode() {
		// Starts at 1 and, for each field, multiplies by 31 and adds its hash; with every int at 0
		// and both strings null the result is 31^5 = 28629151.
		final int prime = 31;
		int result = 1;
		result = prime * result + cash;
		result = prime * result + id;
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + price;
		result = prime * result
				+ ((productId == null) ? 0 : productId.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Using getClass instead of instanceof means a subclass instance never equals a plain
		// IapPackageResponse.
		if (getClass() != obj.getClass())
			return false;
		IapPackageResponse other = (IapPackageResponse) obj;
		if (cash != other.cash)
			return false;
		if (id != other.id)
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (price != other.price)
			return false;
		if (productId == null) {
			if (other.productId != null)
				return false;
		} else if (!productId.equals(other.productId))
			return false;
		return true;
	}

}
