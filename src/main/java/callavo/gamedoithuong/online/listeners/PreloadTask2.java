/*
 * Timer task that LoadingScreen.show schedules one second in; running it creates a ServerConfig
 * and calls fetchConfig.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.utils.Timer;

import callavo.gamedoithuong.online.network.ServerConfig;

class PreloadTask2 extends Timer.Task {
	final LoadingScreen owner;

	PreloadTask2(LoadingScreen screen) {
		super();
		owner = screen;
	}

	public void run() {
		ServerConfig ac = new ServerConfig();
		ac.fetchConfig();
	}
}
