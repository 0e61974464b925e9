package callavo.gamedoithuong.online.network;

import com.b.a.a.ao;
import com.b.a.a.aq;
import com.b.a.a.as;
import com.b.a.a.av;
import com.b.a.a.az;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.json.ServerMessage;
import callavo.gamedoithuong.online.model.RequestFactory;

import java.util.List;
import java.util.Map;

final class SocketListener extends aq {

    public void a(ao websocket, byte[] binary) {
        super.a(websocket, binary);
        //handle result
        SocketClient.handleIncoming(binary);
    }

    public void a(ao websocket, Map<String, List<String>> headers) {
        super.a(websocket, headers);
        SocketClient.connected = true;
        SocketClient.closed = false;
        ServerMessage client = RequestFactory.buildClientInfo();
        ScreenTransitionGame.frameBufferHelper.send(client);
    }

    public void a(ao websocket, av clientHandshake, av serverHandshake, boolean remote) {
        SocketClient.closed = true;
        SocketClient.connected = false;
    }

    public void a(ao websocket, az newState) {
        if (newState == az.CLOSED) {
            SocketClient.closed = true;
            SocketClient.connected = false;
        }
    }

    public void a(ao websocket, as cause) {
        SocketClient.closed = true;
        SocketClient.connected = false;
        cause.printStackTrace();
    }

    public void b(ao websocket, as cause) {
        cause.fillInStackTrace();
        super.b(websocket, cause);
    }

    public void a(ao websocket, as cause, byte[] frame) {
        super.a(websocket, cause, frame);

    }
}
