/*
 * Handles the reply to the config request: it decrypts the body with ServerConfig.decrypt and
 * parses it as a ServerMessage. Each key present is copied into static fields of GameConfig and
 * ServerConfig, and then the socket is opened through SocketClient.connect. On failure it still
 * connects, but with an empty host and port zero, which makes connect fall back to the AppConfig
 * address. A key stored here replaces the key that ServerConfig.encrypt uses from then on.
 */
package callavo.gamedoithuong.online.network;

import com.badlogic.gdx.Net;

import callavo.gamedoithuong.online.FacebookHelper;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.json.ServerMessage;
import callavo.gamedoithuong.online.listeners.LoadingScreen;
import callavo.gamedoithuong.online.model2.GameConfig;

class ConfigListener implements Net.HttpResponseListener {
    final ServerConfig __outer;

    ConfigListener(ServerConfig outer) {
        super();
        __outer = outer;
    }

    @Override
    public void handleHttpResponse(Net.HttpResponse httpResponse) {
        final String resultConfig = ServerConfig.decrypt(httpResponse.getResultAsString());

        ServerMessage json = new ServerMessage(resultConfig);
        // Only a non-empty fb_app_id is stored, and FacebookHelper.getInstance runs only after
        // GameConfig.sessionKey has just been set.
        if (json.hasKey("fb_app_id") && json.getString("fb_app_id") != null && json.getString("fb_app_id").length() > 0) {
            GameConfig.sessionKey = json.getString("fb_app_id");
            FacebookHelper.getInstance();
        }

        // Missing keys keep the previous values, so host stays empty and port stays 3110 unless
        // the reply supplies them.
        if (json.hasKey("host"))
            ServerConfig.host = json.getString("host");

        if (json.hasKey("port"))
            ServerConfig.port = json.getInt("port");

        if (json.hasKey("k"))
            ServerConfig.key = json.getString("k");

        if(json.hasKey("tips")) {
            ServerConfig.tips = json.getString("tips");

            if(ServerConfig.tips != null && !ServerConfig.tips.equals("")) {
                LoadingScreen.showResult(ServerConfig.tips);
            }
        }

        // Both branches connect, but NetworkSender must exist first because
        // SocketListener.onConnected sends the client info through it.
        if (ScreenTransitionGame.NetworkSender != null) {
            SocketClient.connect(ServerConfig.host, ServerConfig.port);
        } else {
            ScreenTransitionGame.NetworkSender = new SocketClient();
            SocketClient.connect(ServerConfig.host, ServerConfig.port);
        }
    }

    @Override
    public void failed(Throwable t) {
        if (ScreenTransitionGame.NetworkSender != null) {
            // An empty host and port 0 fail the check in connect, so the fallback domain and port
            // are used.
            SocketClient.connect("", 0);
        } else {
            ScreenTransitionGame.NetworkSender = new SocketClient();
            SocketClient.connect("", 0);
        }
    }

    @Override
    public void cancelled() {

    }

}
