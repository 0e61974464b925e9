/*
 * Receives the web socket's callbacks and keeps SocketClient's connected and closed flags in step
 * with them. Binary frames go straight to SocketClient.handleIncoming. On connect, it sends
 * RequestFactory's client-info request through ScreenTransitionGame.NetworkSender, which
 * ConfigListener creates before connecting.
 */
package callavo.gamedoithuong.online.network;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketState;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.json.ServerMessage;
import callavo.gamedoithuong.online.model.RequestFactory;

import java.util.List;
import java.util.Map;

final class SocketListener extends WebSocketAdapter {

    public void onBinaryMessage(WebSocket websocket, byte[] binary) throws Exception {
        super.onBinaryMessage(websocket, binary);
        //handle result
        SocketClient.handleIncoming(binary);
    }

    public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
        super.onConnected(websocket, headers);
        // connected is set before sending because send drops messages while it is false.
        SocketClient.connected = true;
        SocketClient.closed = false;
        ServerMessage client = RequestFactory.buildClientInfo();
        ScreenTransitionGame.NetworkSender.send(client);
    }

    /**
     * Disconnect, the CLOSED state and a connect error all reset both flags the same way, so
     * whichever callback arrives first leaves them consistent.
     */
    public void onDisconnected(WebSocket websocket, WebSocketFrame clientHandshake, WebSocketFrame serverHandshake, boolean remote) {
        SocketClient.closed = true;
        SocketClient.connected = false;
    }

    public void onStateChanged(WebSocket websocket, WebSocketState newState) {
        if (newState == WebSocketState.CLOSED) {
            SocketClient.closed = true;
            SocketClient.connected = false;
        }
    }

    /**
     * A failed asynchronous connect reports through this callback, so the flags are reset here
     * too.
     */
    public void onConnectError(WebSocket websocket, WebSocketException cause) {
        SocketClient.closed = true;
        SocketClient.connected = false;
        cause.printStackTrace();
    }

    public void onError(WebSocket websocket, WebSocketException cause) throws Exception {
        // fillInStackTrace only refreshes the trace; the error then gets the adapter's default
        // handling.
        cause.fillInStackTrace();
        super.onError(websocket, cause);
    }

    public void onTextMessageError(WebSocket websocket, WebSocketException cause, byte[] frame) throws Exception {
        super.onTextMessageError(websocket, cause, frame);

    }
}
