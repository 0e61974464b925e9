/*
 * Checks behaviour that every screen shares. The first test creates two accounts and sets the
 * first one's vip level on the stub server. That account then logs in on a raw WebSocket and sends
 * the request the test expects to move 20000 to the second account, whose client must show the
 * credit and its notice. The second test cuts the client's socket by reflection and expects the
 * connection dialog, a return to login and a reconnect.
 */
package callavo.gamedoithuong.online.listeners;

import static callavo.gamedoithuong.online.GameRun.await;
import static callavo.gamedoithuong.online.GameRun.awaitScreen;
import static callavo.gamedoithuong.online.GameRun.click;
import static callavo.gamedoithuong.online.GameRun.find;
import static callavo.gamedoithuong.online.GameRun.onGame;

import java.lang.reflect.Field;
import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.Test;

import com.neovisionaries.ws.client.WebSocket;

import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.GameRun;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.network.SocketClient;
import callavo.gamedoithuong.online.stub.GameServerStub;
import callavo.gamedoithuong.online.stub.World;

/** What every screen does: the server's notices, and the dialog when the connection drops. */
public class BaseGameScreenTest {

    @Test
    public void goldFromAnotherPlayerIsNoticed() throws Exception {
        GameRun.newPlayer();
        String other = onGame(() -> GameConfig.roomDetails.username), otherName = onGame(() -> GameConfig.roomDetails.nickname);
        // The second account stays logged in on the client; the first acts only through the socket
        // below.
        GameRun.newPlayer();
        String me = onGame(() -> GameConfig.roomDetails.username);
        // Sets the first account's vip to 1 inside the stub server before it sends.
        GameServerStub.run(() -> World.user(other).vip = 1);
        // the other player, on a connection of their own
        WebSocketClient player = new WebSocketClient(URI.create("ws://localhost:" + AppConfig.buildNumber + "/websocket")) {
            public void onOpen(ServerHandshake h) {
            }

            public void onMessage(String m) {
            }

            public void onClose(int c, String r, boolean remote) {
            }

            public void onError(Exception e) {
            }
        };
        // Blocks until the handshake completes, so send does not run on an unopened socket.
        player.connectBlocking();
        player.send(SocketClient.encodeRequest(RequestFactory.buildConnectRequest(other, "secret12", 0, "")));
        player.send(SocketClient.encodeRequest(RequestFactory.buildCreateRoom(me, 20000, "", "")));
        // 96% of 20000 is 19200, so the balance must be 100000 + 19200 = 119200; multiplying
        // before dividing keeps the integer result exact.
        await("gold received", () -> GameConfig.roomDetails.balance == 100000 + 20000 * 96 / 100, 10);
        // The notice names the same 19200 and the sender's nickname.
        find("Nhận 19200 từ " + otherName);
        player.closeBlocking();
    }

    @Test
    public void droppedConnectionShowsTheDialogAndReconnects() throws Exception {
        GameRun.newPlayer();
        // The client's static socket field is private, so reflection reaches it and disconnects it
        // directly.
        Field socket = SocketClient.class.getDeclaredField("socket");
        socket.setAccessible(true);
        ((WebSocket) socket.get(null)).disconnect();
        // Once the dialog shows, its button leads back to the login screen, which must reconnect
        // within 20 s.
        find("ps-str3");
        click("str-knl");
        awaitScreen(LoginScreen.class);
        await("connected again", () -> SocketClient.connected, 20);
    }
}
