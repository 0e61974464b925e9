/*
 * Stand-in for the game's server, not the real server: a plain process on this machine that
 * lets the client's code run. It answers the config GET over HTTP and the client's requests
 * over a WebSocket, from what it keeps in memory.
 */
package callavo.gamedoithuong.online.stub;

import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.model2.HexCodec;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONObject;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalTime;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Starts both listeners at the addresses of AppConfig: HTTP for the config (graphUrlBase) and
 * the WebSocket /websocket (secondaryDomain:buildNumber). Each part registers its handlers by
 * request mid with {@link #on}; every request and timer runs on one thread ({@link #run},
 * {@link #later}), so the in-memory state needs no locks.
 */
public class GameServerStub {

    public interface Handler {
        void handle(Session s, JSONObject req) throws Exception;
    }

    static final Map<Integer, Handler> HANDLERS = new HashMap<>();

    static final ScheduledExecutorService LOOP = Executors.newSingleThreadScheduledExecutor();

    /** The key that ServerConfig.decrypt reads the config with. */
    static final String CONFIG_KEY = "YOUR_AES_KEY_16B";

    /** The config's "k": ServerConfig.encrypt keys with k + "KEYPART", so k has 9 characters. */
    static final String K = String.format("%09d", new SecureRandom().nextInt(1000000000));

    public static void on(int mid, Handler h) {
        HANDLERS.put(mid, h);
    }

    public static void main(String[] args) throws Exception {
        AccountHandlers.register();
        LobbyHandlers.register();
        Match.register();
        MiniGameHandlers.register();
        MoneyHandlers.register();
        NewsHandlers.register();
        URI config = URI.create(AppConfig.graphUrlBase);
        HttpServer http = HttpServer.create(new InetSocketAddress(config.getHost(), config.getPort()), 0);
        http.createContext(config.getPath(), GameServerStub::config);
        http.start();
        new Ws(new InetSocketAddress(AppConfig.secondaryDomain, AppConfig.buildNumber)).start();
        log("config on " + AppConfig.graphUrlBase + ", websocket on ws://" + AppConfig.secondaryDomain + ":"
                + AppConfig.buildNumber + "/websocket, handlers for " + HANDLERS.keySet());
    }

    /** Answers GET graphUrlBase + package + "_v" + revision with the enciphered config JSON. */
    static void config(HttpExchange ex) throws java.io.IOException {
        JSONObject c = new JSONObject().put("host", AppConfig.secondaryDomain).put("port", AppConfig.buildNumber)
                .put("k", K).put("fb_app_id", "stand-in-" + K)
                .put("tips", "Game server stand-in#" + AppConfig.secondaryDomain + ":" + AppConfig.buildNumber);
        byte[] body;
        try {
            Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(CONFIG_KEY.getBytes(), "AES"));
            body = HexCodec.toHex(aes.doFinal(c.toString().getBytes(StandardCharsets.UTF_8))).getBytes();
        } catch (Exception e) {
            throw new java.io.IOException(e);
        }
        log("http <- " + ex.getRequestMethod() + " " + ex.getRequestURI());
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    public static JSONObject ok(int mid) {
        return new JSONObject().put("mid", mid).put("b13", 1);
    }

    public static JSONObject fail(int mid, String message) {
        return new JSONObject().put("mid", mid).put("b13", 0).put("d14", message);
    }

    /** Runs a task on the state thread, then sends what it queued. */
    public static void run(Runnable task) {
        LOOP.execute(() -> {
            try {
                task.run();
            } catch (Exception e) {
                log("task failed: " + e);
                e.printStackTrace();
            }
            Session.flushAll();
        });
    }

    /** Runs a task on the state thread after ms milliseconds (timers of a match, for example). */
    public static void later(long ms, Runnable task) {
        LOOP.schedule(() -> run(task), ms, TimeUnit.MILLISECONDS);
    }

    static void log(String line) {
        System.out.println(LocalTime.now() + " " + line);
    }

    static class Ws extends WebSocketServer {
        Ws(InetSocketAddress address) {
            super(address);
            setReuseAddr(true);
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            conn.setAttachment(new Session(conn));
            log("ws open " + conn.getRemoteSocketAddress() + " " + handshake.getResourceDescriptor());
        }

        @Override
        public void onMessage(WebSocket conn, String text) {
            Session s = conn.getAttachment();
            GameServerStub.run(() -> s.receive(text));
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            Session s = conn.getAttachment();
            log("ws close " + conn.getRemoteSocketAddress() + " " + code);
            GameServerStub.run(() -> AccountHandlers.logout(s));
        }

        @Override
        public void onError(WebSocket conn, Exception e) {
            log("ws error " + e);
        }

        @Override
        public void onStart() {
        }
    }
}
