/*
 * Builds a gdx-pay configuration for the running platform, adding each product id in
 * GameConfig.playerViews as a consumable offer, then sets up a purchase manager. Setup always
 * clears the given manager and uses the one registered with PurchaseSystem, installing a
 * PhoenixPurchaseObserver with the configuration. If no manager is registered, purchase and
 * getInformation2 only log an error. initialize must run before either of them.
 */
package callavo.gamedoithuong.online.table.iap;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.OfferType;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseSystem;

import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.response.IapPackageResponse;

public class PlatformPurchaseManager {
	protected PurchaseManager purchaseManager;
	protected PurchaseManagerConfig managerConfig;

	public PlatformPurchaseManager() {

	}

	public void initialize(PurchaseManager _pm) {
		managerConfig = new PurchaseManagerConfig();
		Gdx.app.log("PlatformResolver", "initializeIAP");

		if (Gdx.app.getType() == Application.ApplicationType.Android) {
			purchaseManager = null;
			// playerViews must be non-null here, because a for-each over null throws and
			// initialize has no catch.
			for(IapPackageResponse iapPkg: GameConfig.playerViews){
				managerConfig.addOffer(new Offer().setType(OfferType.CONSUMABLE).setIdentifier(iapPkg.getProductId()));
				Gdx.app.log("PlatformResolver", iapPkg.getProductId());
			}
			managerConfig.addStoreParam("GooglePlay", "YOUR_GOOGLE_PLAY_PUBLIC_KEY");
		} else if (Gdx.app.getType() == Application.ApplicationType.iOS) {
			for(IapPackageResponse iapPkg: GameConfig.playerViews){
				managerConfig.addOffer(new Offer().setType(OfferType.CONSUMABLE).setIdentifier(iapPkg.getProductId()));
			}
			Gdx.app.log("PlatformResolver", "initializeIAP ApplicationType.iOS");
			managerConfig.addStoreParam("AppleiOS", "");
			this.purchaseManager = _pm;
		} else if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
			// The Desktop branch adds no offers, so only the store parameter reaches the
			// configuration.
			managerConfig.addStoreParam("AppleiOS", "YOUR_APP_STORE_SHARED_SECRET");
			this.purchaseManager = _pm;
		}
		installManager();

	}

	private void installManager() {
		// The given manager is discarded; only a manager registered with PurchaseSystem is used
		purchaseManager = null;
		if (purchaseManager != null) {
			try {
				PurchaseSystem.setManager(purchaseManager);
				Gdx.app.log("gdx-pay", "calls purchasemanager.install() manually");
				purchaseManager.install(new PhoenixPurchaseObserver(), managerConfig, false);
				Gdx.app.log("gdx-pay", "calls purchasemanager.install() manually");
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Gdx.app.log("gdx-pay", "initializeIAP(): purchaseManager == null => call PurchaseSystem.hasManager()");
			// Without a registered manager the field stays null, so later calls only log an error.
			if (PurchaseSystem.hasManager()) {
				purchaseManager = PurchaseSystem.getManager();
				Gdx.app.log("gdx-pay", "calls PurchaseSystem.install() via reflection");
				// The offers must already be in managerConfig, which is why initialize fills it
				// before calling installManager.
				PurchaseSystem.install(new PhoenixPurchaseObserver(), managerConfig);
				Gdx.app.log("gdx-pay", "installed manager: " + purchaseManager.toString());
			}
		}
	}

	public void purchase(String productString) {
		if (purchaseManager != null) {
			Gdx.app.log("gdx-pay", "calls purchasemanager.purchase() " + productString + " purchaseManager " + purchaseManager);
			purchaseManager.purchase(productString);
		} else {
			Gdx.app.log("gdx-pay", "ERROR: requestPurchase(): purchaseManager == null");
		}
	}

	public void getInformation2(String productString) {
		if (purchaseManager != null) {
			// The returned Information is only logged and not handed back to the caller.
			Information info = purchaseManager.getInformation(productString);
			Gdx.app.log("gdx-pay", "calls purchasemanager.getInformation(productString);\t" + info.toString());
		} else {
			Gdx.app.log("gdx-pay", "ERROR: getInformation(): purchaseManager == null");
		}
	}
}
