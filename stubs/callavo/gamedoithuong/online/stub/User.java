/*
 * Stand-in for the game's server, not the real server: one account that the stand-in keeps in
 * memory.
 */
package callavo.gamedoithuong.online.stub;

import org.json.JSONObject;

public class User {

    public final int uid;

    public final String username;

    String password;

    public String nickname = "";

    public String email = "";

    public String phone = "";

    /** Chips played at the tables (b7) and gold (i10). */
    public long cash = World.START_CASH;

    public long gold = World.START_CASH;

    public int avatar;

    public int vip;

    public int played;

    public final long created = System.currentTimeMillis();

    /** The open connection, the zone last entered and the table sat at, if any. */
    public Session session;

    public int zone;

    public Table table;

    User(int uid, String username, String password) {
        this.uid = uid;
        this.username = username;
        this.password = password;
        this.avatar = 1 + uid % 17;
    }

    public String name() {
        return nickname.isEmpty() ? username : nickname;
    }

    public int level() {
        int level = 0;
        while (level < World.LEVELS.length && cash >= World.LEVELS[level])
            level++;
        return Math.max(1, level);
    }

    public void send(JSONObject response) {
        if (session != null)
            session.add(response);
    }
}
