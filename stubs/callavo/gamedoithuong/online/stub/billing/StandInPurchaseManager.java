/*
 * Stand-in for the app-store billing service, which the desktop does not have: not a store. It
 * takes no payment, so every purchase ends as not paid (the observer's handlePurchaseError). Only
 * a test's own call to payNextPurchase() makes the next purchase answer as paid.
 */
package callavo.gamedoithuong.online.stub.billing;

import com.badlogic.gdx.pay.GdxPayException;
import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;

import java.util.Date;

public class StandInPurchaseManager implements PurchaseManager {
	private PurchaseObserver observer;
	private boolean payNext;
	private int orders;

	/** For tests only: the next purchase is answered as paid. */
	public void payNextPurchase() {
		payNext = true;
	}

	@Override
	public String storeName() {
		return "DesktopStandIn";
	}

	@Override
	public void install(PurchaseObserver observer, PurchaseManagerConfig config, boolean autoFetchInformation) {
		this.observer = observer;
		// The config and autoFetchInformation arguments are ignored and handleInstall is called at
		// once, whereas a gdx-pay store manager first connects to its store and, with
		// autoFetchInformation set, loads the offers' information before reporting the install.
		observer.handleInstall();
	}

	@Override
	public boolean installed() {
		return observer != null;
	}

	@Override
	public void dispose() {
		observer = null;
	}

	@Override
	public void purchase(String identifier) {
		if (!payNext) {
			observer.handlePurchaseError(new GdxPayException("payment declined: " + identifier + " not paid"));
			return;
		}
		payNext = false;
		Transaction transaction = new Transaction();
		transaction.setIdentifier(identifier);
		transaction.setStoreName(storeName());
		transaction.setOrderId("standin-" + ++orders);
		transaction.setPurchaseTime(new Date());
		transaction.setTransactionData("{\"orderId\":\"" + transaction.getOrderId() + "\",\"productId\":\"" + identifier
				+ "\",\"purchaseTime\":" + transaction.getPurchaseTime().getTime() + "}");
		observer.handlePurchase(transaction);
	}

	/** Only consumables are sold, and a store restores none of them. */
	@Override
	public void purchaseRestore() {
		observer.handleRestore(new Transaction[0]);
	}

	/** The stand-in keeps no catalogue, so it has no prices or names to give. */
	@Override
	public Information getInformation(String identifier) {
		return Information.UNAVAILABLE;
	}
}
