/*
 * Wraps org.json's JSONObject. Readers turn JSONException into JsonException, writers return this
 * so a request can be built in one chain, and nested arrays come back as JsonArray. hasKey, get
 * and getArray only delegate, so changing has, getInt or getJsonArray changes them too.
 */
package callavo.gamedoithuong.online.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One JSON object of the game protocol (a request or a response), over org.json. Reads are
 * lenient: a number reads as text and numeric text reads as a number.
 */
public class ServerMessage {

    /**
     * Package-private so JsonArray.add can append this object directly.
     */
    final JSONObject object;

    public ServerMessage() {
        this(new JSONObject());
    }

    /**
     * Text that is not a JSON object fails here with JsonException.
     */
    public ServerMessage(String json) {
        try {
            object = new JSONObject(json);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    ServerMessage(JSONObject object) {
        this.object = object;
    }

    public boolean has(String key) {
        return object.has(key);
    }

    public boolean hasKey(String key) {
        return has(key);
    }

    /**
     * get reads an int, not any value: a missing key or non-numeric text throws JsonException.
     */
    public int get(String key) {
        return getInt(key);
    }

    public int getInt(String key) {
        try {
            return object.getInt(key);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public long getLong(String key) {
        try {
            return object.getLong(key);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public boolean getBoolean(String key) {
        try {
            return object.getBoolean(key);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public String getString(String key) {
        try {
            // String.valueOf lets any value read as text: a number 5 gives "5", and a JSON null
            // gives "null". A missing key still throws JsonException.
            return String.valueOf(object.get(key));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public JsonArray getJsonArray(String key) {
        try {
            return new JsonArray(object.getJSONArray(key));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public JsonArray getArray(String key) {
        return getJsonArray(key);
    }

    /**
     * Chains like new ServerMessage().put("cmd", 1).put("name", "a") build one object holding both
     * keys.
     */
    public ServerMessage put(String key, int value) {
        object.put(key, value);
        return this;
    }

    public ServerMessage put(String key, long value) {
        object.put(key, value);
        return this;
    }

    public ServerMessage put(String key, boolean value) {
        object.put(key, value);
        return this;
    }

    public ServerMessage put(String key, String value) {
        object.put(key, value);
        return this;
    }

    public ServerMessage put(String key, JsonArray value) {
        // Stores the array held inside value, not the JsonArray wrapper.
        object.put(key, value.array);
        return this;
    }

    @Override
    public String toString() {
        return object.toString();
    }
}
