/*
 * Timer task for the game screen that builds a new ServerConfig and fetches configuration each
 * time it runs.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.utils.Timer;

import callavo.gamedoithuong.online.network.ServerConfig;

class ReconnectTask extends Timer.Task {
    final BaseGameScreen owner;

    ReconnectTask(BaseGameScreen baseGameScreen) {
        this.owner = baseGameScreen;
    }

    @Override
    public void run() {
        new ServerConfig().fetchConfig();
    }
}
