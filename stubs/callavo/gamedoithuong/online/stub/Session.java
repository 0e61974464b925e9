/*
 * Stand-in for the game's server, not the real server: one client connection of the stand-in,
 * in the client's frame format.
 */
package callavo.gamedoithuong.online.stub;

import callavo.gamedoithuong.online.model2.HexCodec;

import org.java_websocket.WebSocket;
import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * In: text frames holding the hex of [0x80][length short] + {"sessionid":"","requests":[...]}.
 * Out: binary frames [0 = plain] + {"responses":[...]}. What a request queues for a connection
 * goes out as one frame, and frames to one connection are spaced by GAP_MS, because the client
 * drops what arrives while it clears a drained batch.
 */
public class Session {

    static final long GAP_MS = 60;

    static final Set<Session> DIRTY = new LinkedHashSet<>();

    final WebSocket conn;

    User user;

    private JSONArray out = new JSONArray();

    private long nextAt;

    Session(WebSocket conn) {
        this.conn = conn;
    }

    /** The logged-in user; a request that needs one is refused without. */
    public User user() {
        if (user == null)
            throw new IllegalStateException("Bạn chưa đăng nhập");
        return user;
    }

    /** Queues a response for this connection's next frame. */
    public void add(JSONObject response) {
        if (out.isEmpty())
            DIRTY.add(this);
        out.put(response);
    }

    void receive(String text) {
        byte[] frame = HexCodec.fromHex(text);
        JSONObject body = new JSONObject(new String(frame, 3, frame.length - 3, StandardCharsets.UTF_8));
        JSONArray requests = body.getJSONArray("requests");
        for (int i = 0; i < requests.length(); i++) {
            JSONObject req = requests.getJSONObject(i);
            int mid = req.getInt("mid");
            GameServerStub.log("<- " + who() + " " + req);
            GameServerStub.Handler h = GameServerStub.HANDLERS.get(mid);
            if (h == null) {
                GameServerStub.log("   no handler for mid " + mid);
                continue;
            }
            try {
                h.handle(this, req);
            } catch (Exception e) {
                GameServerStub.log("   " + mid + " refused: " + e.getMessage());
                add(GameServerStub.fail(mid, String.valueOf(e.getMessage())));
            }
        }
    }

    static void flushAll() {
        for (Session s : DIRTY)
            s.flush();
        DIRTY.clear();
    }

    private void flush() {
        JSONArray responses = out;
        out = new JSONArray();
        byte[] json = new JSONObject().put("responses", responses).toString().getBytes(StandardCharsets.UTF_8);
        byte[] frame = new byte[json.length + 1];
        System.arraycopy(json, 0, frame, 1, json.length);
        long now = System.currentTimeMillis();
        long at = Math.max(now, nextAt);
        nextAt = at + GAP_MS;
        StringBuilder mids = new StringBuilder();
        for (int i = 0; i < responses.length(); i++)
            mids.append(' ').append(responses.getJSONObject(i).getInt("mid"));
        GameServerStub.log("-> " + who() + mids);
        GameServerStub.LOOP.schedule(() -> {
            if (conn.isOpen())
                conn.send(frame);
        }, at - now, TimeUnit.MILLISECONDS);
    }

    String who() {
        return user == null ? String.valueOf(conn.getRemoteSocketAddress()) : user.username + "#" + user.uid;
    }
}
