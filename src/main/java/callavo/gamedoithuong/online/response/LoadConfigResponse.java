/*
 * Holds client configuration read from a ServerMessage, filled once in the constructor and then
 * read through getters. Each field is looked up by a short key and set only when that key is
 * present, so a missing key leaves the Java default: false, null or 0. Building an instance also
 * writes the shared static GameConfig.speed, so every construction affects global state. equals
 * and hashCode use the same fields with the same handling of nulls and doubles, which keeps them
 * consistent with each other.
 */
package callavo.gamedoithuong.online.response;

import java.util.Vector;

import callavo.gamedoithuong.online.json.JsonArray;
import callavo.gamedoithuong.online.json.ServerMessage;
import callavo.gamedoithuong.online.model2.GameConfig;

public class LoadConfigResponse {

	// key b13
	private boolean code;

	// key i11
	private String currency;
	/**
	 * Read from key i10, not i11, so it can differ from currency.
	 */
	private String realCurrency;

	// key i1
	private String helpContent;

	// key d9
	private Vector<TextResponse> levelList;

	// key i0
	private int taxPlayGame;

	// key h21
	private String gameStatus;

	// never filled from the server message
	private String fbAppId;

	// key p18
	private int forceUpdate;

	// key p19
	private String downloadUrl;

	// key s3
	private String webDomain;

	/**
	 * Assumes msg is non-null, since it is dereferenced on the first check. Each key is tested
	 * with has before it is read, so an empty message yields an object with all defaults.
	 */
	public LoadConfigResponse(ServerMessage msg) {
		// Only the integer value 1 gives true; 0, 2 or any other number gives false, as does an
		// absent key.
		if (msg.has("b13")) {
			this.code = msg.getInt("b13") == 1;
		}
		if (msg.has("i11")) {
			this.currency = msg.getString("i11");
		}
		if (msg.has("i10")) {
			this.realCurrency = msg.getString("i10");
		}
		if (msg.has("i1")) {
			this.helpContent = msg.getString("i1");
		}
		// The list stays null when d9 is absent, but becomes an empty Vector when d9 is present
		// with no items. Callers must handle both cases.
		if (msg.has("d9")) {
			JsonArray jArr = msg.getJsonArray("d9");
			this.levelList = new Vector<TextResponse>();
			// Elements are wrapped one by one in index order, so the list keeps the server's
			// ordering.
			for (int i = 0; i < jArr.size(); i++) {
				this.levelList.add(new TextResponse(jArr.getJsonObject(i)));
			}
		}
		if (msg.has("i0")) {
			this.taxPlayGame = msg.getInt("i0");
		}
		if (msg.has("h21")) {
			this.gameStatus = msg.getString("h21");
		}
		if (msg.has("h15")) {
			this.forceUpdateAndroid = msg.getInt("h15");
		}
		if (msg.has("h16")) {
			this.forceUpdateIos = msg.getInt("h16");
		}
		if (msg.has("h17")) {
			// These versions are read as ints and widened into double fields, so a value of 3 is
			// stored as 3.0.
			this.androidVersion = msg.getInt("h17");
		}
		if (msg.has("h18")) {
			this.iosVersion = msg.getInt("h18");
		}
		if (msg.has("h19")) {
			this.linkDownloadAndroid = msg.getString("h19");
		}
		if (msg.has("m10")) {
			this.linkWvEv = msg.getString("m10");
		}
		if (msg.has("m11")) {
			this.linkWvThongbao = msg.getString("m11");
		}
		if (msg.has("p18")) {
			this.forceUpdate = msg.getInt("p18");
		}
		if (msg.has("p19")) {
			this.downloadUrl = msg.getString("p19");
		}
		if (msg.has("s3")) {
			this.webDomain = msg.getString("s3");
		}
		// Both branches set GameConfig.speed to 1, so the presence of u0 only decides whether
		// showLoadingGame is filled. Because speed is static, the last response built sets it for
		// the whole program.
		if (msg.has("u0")) {
			this.showLoadingGame = msg.getInt("u0");
			GameConfig.speed = 1;
		} else {
			GameConfig.speed = 1;
		}
	}

	/**
	 * Lists every field, including the ones with no getter, under the fixed label shown here.
	 */
	@Override
	public String toString() {
		return "BINLoadConfigurationResponse [code=" + code + ", currency=" + currency + ", realCurrency="
				+ realCurrency + ", helpContent=" + helpContent + ", levelList=" + levelList + ", taxPlayGame="
				+ taxPlayGame + ", gameStatus=" + gameStatus + ", forceUpdateAndroid=" + forceUpdateAndroid
				+ ", forceUpdateIos=" + forceUpdateIos + ", androidVersion=" + androidVersion + ", iosVersion="
				+ iosVersion + ", linkDownloadAndroid=" + linkDownloadAndroid + ", linkDownloadIos=" + linkDownloadIos
				+ ", fbAppId=" + fbAppId + ", linkWvEv=" + linkWvEv + ", linkWvThongbao=" + linkWvThongbao
				+ ", forceUpdate=" + forceUpdate + ", downloadUrl=" + downloadUrl + ", web_domain=" + webDomain
				+ ", showLoadingGame=" + showLoadingGame + "]";
	}

	public boolean getCode() {
		return code;
	}

	public String getCurrency() {
		return currency;
	}

	public String getRealCurrency() {
		return realCurrency;
	}

	public String getHelpContent() {
		return helpContent;
	}

	/**
	 * Returns the stored Vector itself, so changes a caller makes to it are seen by this object
	 * and by equals and hashCode.
	 */
	public Vector<TextResponse> getLevelList() {
		return levelList;
	}

	public int getTaxPlayGame() {
		return taxPlayGame;
	}

	public String getGameStatus() {
		return gameStatus;
	}

	/**
	 * Nothing in the constructor assigns fbAppId, so this returns null.
	 */
	public String getFbAppId() {
		return fbAppId;
	}

	// key h15
	private int forceUpdateAndroid;

	// key h16
	private int forceUpdateIos;

	// key h17
	private double androidVersion;

	// key h18
	private double iosVersion;

	// key h19
	private String linkDownloadAndroid;

	// never filled from the server message
	private String linkDownloadIos;

	// key m10
	private String linkWvEv;

	// key m11
	private String linkWvThongbao;

	// key u0
	private int showLoadingGame;

	public String getLinkWvEv() {
		return linkWvEv;
	}

	public String getLinkWvThongbao() {
		return linkWvThongbao;
	}

	public int getForceUpdate() {
		return this.forceUpdate;
	}

	public String getDownloadUrl() {
		return this.downloadUrl;
	}

	public String getWebDomain() {
		return this.webDomain;
	}

	/**
	 * Uses the usual 31-multiplier fold over the same fields that equals compares. Null references
	 * add 0, and booleans add 1231 or 1237 as Boolean.hashCode does.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		long temp;
		// A double is folded to an int by XOR-ing the high and low 32 bits of its bit pattern.
		// With the default 0.0, the bits are 0, so it adds 0.
		temp = Double.doubleToLongBits(this.androidVersion);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + (this.code ? 1231 : 1237);
		result = prime * result + ((this.currency == null) ? 0 : this.currency.hashCode());
		result = prime * result + ((this.downloadUrl == null) ? 0 : this.downloadUrl.hashCode());
		result = prime * result + ((this.fbAppId == null) ? 0 : this.fbAppId.hashCode());
		result = prime * result + this.forceUpdate;
		result = prime * result + this.forceUpdateAndroid;
		result = prime * result + this.forceUpdateIos;
		result = prime * result + ((this.gameStatus == null) ? 0 : this.gameStatus.hashCode());
		result = prime * result + ((this.helpContent == null) ? 0 : this.helpContent.hashCode());
		temp = Double.doubleToLongBits(this.iosVersion);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + ((this.levelList == null) ? 0 : this.levelList.hashCode());
		result = prime * result + ((this.linkDownloadAndroid == null) ? 0 : this.linkDownloadAndroid.hashCode());
		result = prime * result + ((this.linkDownloadIos == null) ? 0 : this.linkDownloadIos.hashCode());
		result = prime * result + ((this.linkWvEv == null) ? 0 : this.linkWvEv.hashCode());
		result = prime * result + ((this.linkWvThongbao == null) ? 0 : this.linkWvThongbao.hashCode());
		result = prime * result + ((this.realCurrency == null) ? 0 : this.realCurrency.hashCode());
		result = prime * result + this.showLoadingGame;
		result = prime * result + this.taxPlayGame;
		result = prime * result + ((this.webDomain == null) ? 0 : this.webDomain.hashCode());
		return result;
	}

	/**
	 * Compares field by field in a fixed order and returns false at the first mismatch. Strings
	 * and the list are compared by value, with null equal only to null.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// An exact class match is required, so an instance of a subclass never equals an instance
		// of this class, in either direction.
		if (this.getClass() != obj.getClass()) {
			return false;
		}
		final LoadConfigResponse other = (LoadConfigResponse) obj;
		// Compares bit patterns, not ==. As a result NaN equals NaN, while 0.0 and -0.0 differ,
		// matching how hashCode treats these fields.
		if (Double.doubleToLongBits(this.androidVersion) != Double.doubleToLongBits(other.androidVersion)) {
			return false;
		}
		if (this.code != other.code) {
			return false;
		}
		if (this.currency == null) {
			if (other.currency != null) {
				return false;
			}
		} else if (!this.currency.equals(other.currency)) {
			return false;
		}
		if (this.downloadUrl == null) {
			if (other.downloadUrl != null) {
				return false;
			}
		} else if (!this.downloadUrl.equals(other.downloadUrl)) {
			return false;
		}
		if (this.fbAppId == null) {
			if (other.fbAppId != null) {
				return false;
			}
		} else if (!this.fbAppId.equals(other.fbAppId)) {
			return false;
		}
		if (this.forceUpdate != other.forceUpdate) {
			return false;
		}
		if (this.forceUpdateAndroid != other.forceUpdateAndroid) {
			return false;
		}
		if (this.forceUpdateIos != other.forceUpdateIos) {
			return false;
		}
		if (this.gameStatus == null) {
			if (other.gameStatus != null) {
				return false;
			}
		} else if (!this.gameStatus.equals(other.gameStatus)) {
			return false;
		}
		if (this.helpContent == null) {
			if (other.helpContent != null) {
				return false;
			}
		} else if (!this.helpContent.equals(other.helpContent)) {
			return false;
		}
		if (Double.doubleToLongBits(this.iosVersion) != Double.doubleToLongBits(other.iosVersion)) {
			return false;
		}
		// Vector.equals compares elements pairwise in order. The result therefore depends on how
		// TextResponse defines equality, and lists of different lengths are never equal.
		if (this.levelList == null) {
			if (other.levelList != null) {
				return false;
			}
		} else if (!this.levelList.equals(other.levelList)) {
			return false;
		}
		if (this.linkDownloadAndroid == null) {
			if (other.linkDownloadAndroid != null) {
				return false;
			}
		} else if (!this.linkDownloadAndroid.equals(other.linkDownloadAndroid)) {
			return false;
		}
		if (this.linkDownloadIos == null) {
			if (other.linkDownloadIos != null) {
				return false;
			}
		} else if (!this.linkDownloadIos.equals(other.linkDownloadIos)) {
			return false;
		}
		if (this.linkWvEv == null) {
			if (other.linkWvEv != null) {
				return false;
			}
		} else if (!this.linkWvEv.equals(other.linkWvEv)) {
			return false;
		}
		if (this.linkWvThongbao == null) {
			if (other.linkWvThongbao != null) {
				return false;
			}
		} else if (!this.linkWvThongbao.equals(other.linkWvThongbao)) {
			return false;
		}
		if (this.realCurrency == null) {
			if (other.realCurrency != null) {
				return false;
			}
		} else if (!this.realCurrency.equals(other.realCurrency)) {
			return false;
		}
		// Plain int fields are compared directly, because their defaults of 0 need no null
		// handling.
		if (this.showLoadingGame != other.showLoadingGame) {
			return false;
		}
		if (this.taxPlayGame != other.taxPlayGame) {
			return false;
		}
		if (this.webDomain == null) {
			if (other.webDomain != null) {
				return false;
			}
		} else if (!this.webDomain.equals(other.webDomain)) {
			return false;
		}
		return true;
	}
}
