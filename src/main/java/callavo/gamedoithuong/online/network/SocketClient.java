/*
 * Owns the single static WebSocket to the game server, plus the connected and closed flags that
 * SocketListener updates. connect builds the ws URL, drops any earlier socket and starts an
 * asynchronous connection; its listener sends the client info once connected. Outgoing messages
 * are wrapped in a requests envelope, framed with a three-byte header and sent as hex text.
 * Incoming binary frames are unwrapped and gunzipped when flagged, and each response is queued in
 * GameConfig.messageBatch with messagesWaiting set.
 */
package callavo.gamedoithuong.online.network;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.json.JsonArray;
import callavo.gamedoithuong.online.json.ServerMessage;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.GzipUtil;
import callavo.gamedoithuong.online.model2.HexCodec;
import callavo.gamedoithuong.online.response.JoinResponse;
import callavo.gamedoithuong.online.response.SystemNoticeResponse;

import java.nio.ByteBuffer;

public class SocketClient {

    private static String url = "";

    /**
     * connected and closed are written by SocketListener callbacks and read by connect, send and
     * isConnected.
     */
    public static boolean connected = false;

    public static boolean closed = false;

    private static WebSocket socket;

    public static boolean connect(String host, int port) {

        if (host != null && host.length() > 0 && port > 0) {
            url = "ws://" + host + ":" + port + "/websocket";
        } else {
            if (Gdx.app.getType() == Application.ApplicationType.iOS) {
                url = "ws://" + AppConfig.primaryDomain + ":" + AppConfig.buildNumber + "/websocket";
            } else {
                url = "ws://" + AppConfig.secondaryDomain + ":" + AppConfig.buildNumber + "/websocket";
            }
        }

        try {

            // Listeners are removed before disconnect so the old socket's close events cannot
            // reset the flags for the new socket.
            if (socket != null) {
                socket.clearListeners();
                connected = false;
                socket.disconnect();
                socket = null;
            }

            // Sets a 15 s connect timeout, per-message deflate, and a ping every 10 s carrying the
            // time from DateBytesSupplier.
            socket = new WebSocketFactory()
                    .setConnectionTimeout(15000)
                    .createSocket(url)
                    .addListener(new SocketListener())
                    .addHeader("Accept-Encoding", "gzip, deflate")
                    .addExtension("permessage-deflate")
                    .setPingInterval(10000L)
                    .setPingPayloadGenerator(new DateBytesSupplier())
                    .connectAsynchronously();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The connection completes asynchronously and the reset above cleared the flag, so this
        // usually returns false even when the connection will succeed.
        return connected;
    }

    public boolean isConnected() {
        return connected;
    }

    public void send(ServerMessage message) {
        try {
            // While not connected, messages are dropped without notice and nothing is queued.
            if (connected == true) {
                String encodedMsg = encodeRequest(message);
                socket.sendText(encodedMsg);
                socket.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps one message as {"sessionid":"","requests":[message]} and encodes it as UTF-8. It then
     * prefixes a header byte 0x80 plus the body length as a big-endian short, and hex-encodes the
     * whole frame. E.g. a 300-byte body gives header 80 01 2C. The cast keeps only the low 16
     * bits, so 70000 bytes is written as 4464.
     */
    public static String encodeRequest(ServerMessage jsonObject) {
        String returnJsonString = "";
        try {
            ServerMessage jsonRequest = new ServerMessage();
            jsonRequest.put("sessionid", "");
            JsonArray requests = new JsonArray();
            requests.add(jsonObject);
            jsonRequest.put("requests", requests);

            byte[] body = jsonRequest.toString().getBytes("UTF-8");
            short msgLength = (short) body.length;
            // header: flag byte followed by the 2-byte body length
            byte[] headerLength = new byte[]{(byte) 128, (byte) 0, (byte) 0};

            System.arraycopy(SocketClient.shortToBytes(msgLength), 0, headerLength, 1, 2);

            byte[] bytessend = new byte[body.length + headerLength.length];
            System.arraycopy(headerLength, 0, bytessend, 0, headerLength.length);
            System.arraycopy(body, 0, bytessend, headerLength.length, body.length);
            returnJsonString = new String(HexCodec.toHex(bytessend));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnJsonString;
    }

    /**
     * The first byte is a flag: 1 means the rest is gzip data, and any other value means plain
     * bytes. The flag byte is stripped in both cases. An empty array fails at result[0] and is
     * swallowed by the catch.
     */
    public static void handleIncoming(byte[] result) {
        try {
            byte[] decompressResult;
            if (result[0] == 1) {
                byte[] data = new byte[result.length - 1];
                System.arraycopy(result, 1, data, 0, result.length - 1);
                decompressResult = GzipUtil.decompress(data);
            } else {
                decompressResult = new byte[result.length - 1];
                System.arraycopy(result, 1, decompressResult, 0, result.length - 1);
            }
            String data = new String(decompressResult, "UTF-8");
            ServerMessage jsonObject = new ServerMessage(data);
            JsonArray jarr = jsonObject.getJsonArray("responses");

            // Every response is queued whatever its mid, and gameType ends as the mid of the last
            // response; 1602 and resumed 1105 joins get extra handling first.
            if (jarr != null && jarr.size() >= 1) {
                for (int i = 0; i < jarr.size(); i++) {
                    ServerMessage json = jarr.getJsonObject(i);
                    int mid = json.getInt("mid");
                    switch (mid) {
                        case 1602:
                            handleResponse(json);
                            break;
                        case 1105:
                            JoinResponse response = new JoinResponse(json);
                            if (response.isResume()) {
                                GameConfig.resumedJoins.add(json);
                            }
                            break;
                        default:
                            break;
                    }
                    GameConfig.gameType = mid;
                    GameConfig.messageBatch.add(json);
                    GameConfig.messagesWaiting = true;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ByteBuffer writes big-endian by default, e.g. 300 gives {0x01, 0x2C}; buffer supplies only
     * the size.
     */
    public static byte[] shortToBytes(short length) {
        byte[] buffer = new byte[2];
        ByteBuffer bb = ByteBuffer.allocate(buffer.length);
        bb.putShort(length);
        return bb.array();
    }

    /**
     * The constructor sits outside the try, so an exception there reaches handleIncoming's catch
     * and skips the rest of that batch. A disconnect notice goes to setError and an admin notice
     * to setMessage; any other notice is left alone here.
     */
    public static void handleResponse(ServerMessage json) {
        SystemNoticeResponse response = new SystemNoticeResponse(json);
        try {
            int code = response.getCode();
            String message = response.getMessage();
            if (response.isDisconnect()) {
                GameConfig.setError(code, message);
            } else if (response.isAdminMessage()) {
                GameConfig.setMessage(code, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
