/*
 * Supplies the callbacks that PlatformPurchaseManager registers with PurchaseSystem. A finished
 * purchase becomes a report request built by RequestFactory from GameConfig.offsetX and one
 * transaction string, then sent over NetworkSender. Failures print a stack trace and log, and the
 * remaining callbacks only log.
 */
package callavo.gamedoithuong.online.table.iap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model2.GameConfig;

/**
 * Receives gdx-pay callbacks. Only a completed purchase does more than log: it sends a report over
 * ScreenTransitionGame.NetworkSender.
 */
public class PhoenixPurchaseObserver implements PurchaseObserver {

	@Override
	public void handleInstall() {
		Gdx.app.log("PhoenixPurchaseObserver", "------");
	}

	@Override
	public void handleInstallError(Throwable e) {
		Gdx.app.log("PhoenixPurchaseObserver", "error " + e.getMessage());
	}

	@Override
	public void handleRestore(Transaction[] transactions) {
		// String concatenation logs the array reference, not the transactions it holds.
		Gdx.app.log("PhoenixPurchaseObserver", "handleRestore " + transactions);
	}

	@Override
	public void handleRestoreError(Throwable e) {
		Gdx.app.log("PhoenixPurchaseObserver", "handleRestoreError " + e.getMessage());
	}

	@Override
	public void handlePurchase(Transaction transaction) {
		// Apple purchases are reported by their signature, all others by the transaction data
		if(transaction.getStoreName() != null && transaction.getStoreName().equals("AppleiOS")){
			// An Apple transaction without a signature sends nothing but still reaches the log
			// line below.
			if(transaction.getTransactionDataSignature() != null){
				ScreenTransitionGame.NetworkSender.send(RequestFactory.buildReportRequest(GameConfig.offsetX,
						transaction.getTransactionDataSignature()));
			}
		}else{
			// Any store name other than AppleiOS, including a null one, takes this path and
			// reports the raw transaction data.
			ScreenTransitionGame.NetworkSender.send(RequestFactory.buildReportRequest(GameConfig.offsetX,
					transaction.getTransactionData()));
		}
		Gdx.app.log("PhoenixPurchaseObserver", "sent transaction.getTransactionData() in transaction: "+transaction.toString());
	}

	@Override
	public void handlePurchaseError(Throwable e) {
		// Prints the stack trace before logging, so the full cause is visible in the console as
		// well.
		e.printStackTrace();
		Gdx.app.log("PhoenixPurchaseObserver", "handlePurchaseErrors " + e.toString());
	}

	@Override
	public void handlePurchaseCanceled() {
		Gdx.app.log("PhoenixPurchaseObserver", "handlePurchaseCanceled ");
	}
}
