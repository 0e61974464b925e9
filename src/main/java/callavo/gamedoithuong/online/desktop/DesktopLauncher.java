/*
 * Desktop entry point: opens a 1280 by 720 window running MainGame, with the purchase manager set
 * up front and every file lookup going through PlaceholderFiles.
 */
package callavo.gamedoithuong.online.desktop;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.pay.PurchaseSystem;

import callavo.gamedoithuong.online.MainGame;
import callavo.gamedoithuong.online.stub.billing.StandInPurchaseManager;

public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(1280, 720);
		// This must come before the Lwjgl3Application constructor, which runs the game loop and
		// does not return until the window closes.
		PurchaseSystem.setManager(new StandInPurchaseManager());
		new Lwjgl3Application(new MainGame(), config) {
			@Override
			protected Files createFiles() {
				return new PlaceholderFiles();
			}
		};
	}
}
