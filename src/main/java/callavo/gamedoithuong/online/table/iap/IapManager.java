/*
 * Single shared front for purchases that delegates to a static PlatformPurchaseManager.
 * getInstance creates the instance on first call and passes it the private purchaseManager field,
 * which nothing here assigns, so initialize receives null. getInstance must run before the
 * purchase and information methods, because it creates platform.
 */
package callavo.gamedoithuong.online.table.iap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.PurchaseManager;

public class IapManager {
	private static IapManager instance;
	private static String tag = "PhoenixIAPManager";
	private static PurchaseManager purchaseManager;
	private static PlatformPurchaseManager platform;

	private IapManager() {

	}

	public static IapManager getInstance() {

		if (instance == null) {
			instance = new IapManager();
			instance.install(purchaseManager);
		}

		return instance;
	}

	public void install(PurchaseManager pm){
		platform = new PlatformPurchaseManager();
		platform.initialize(pm);
	}

	public void install(String productString) {
		Gdx.app.log(tag, productString);
		Gdx.app.log(tag, platform.toString());
		platform.purchase(productString);

	}
	public void getInformation(String productString){
		platform.getInformation2(productString);
	}
}
