/*
 * Timer task that, each time the timer fires it, builds a new ServerConfig and asks it to fetch
 * configuration.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.utils.Timer;

import callavo.gamedoithuong.online.network.ServerConfig;

class ConnectTask extends Timer.Task {
    final ScheduleClickListener owner;

    ConnectTask(ScheduleClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        new ServerConfig().fetchConfig();
    }
}
