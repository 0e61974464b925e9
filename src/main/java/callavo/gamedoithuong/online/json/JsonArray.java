/*
 * Thin wrapper over org.json's JSONArray. Each read turns JSONException into JsonException, and
 * nested objects and arrays are wrapped in ServerMessage or JsonArray. length, getMessage,
 * getObject and getArray only delegate, so behaviour lives in size, getJsonObject and
 * getJsonArray.
 */
package callavo.gamedoithuong.online.json;

import org.json.JSONArray;
import org.json.JSONException;

/** A JSON array of the game protocol, over org.json; its objects come back as ServerMessage. */
public class JsonArray {

    /**
     * Package-private so ServerMessage can store this array directly.
     */
    final JSONArray array;

    public JsonArray() {
        this(new JSONArray());
    }

    /**
     * Text that is not a JSON array fails here with JsonException.
     */
    public JsonArray(String json) {
        try {
            array = new JSONArray(json);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    /**
     * Wraps an existing array without parsing it; the read methods below and
     * ServerMessage.getJsonArray use it.
     */
    JsonArray(JSONArray array) {
        this.array = array;
    }

    public int size() {
        return array.length();
    }

    public int length() {
        return size();
    }

    public Object get(int index) {
        try {
            return array.get(index);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public int getInt(int index) {
        try {
            return array.getInt(index);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    /**
     * Reads the element as a long; an index past the end or a value that is not a number throws
     * JsonException.
     */
    public long valueAt(int index) {
        try {
            return array.getLong(index);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    /**
     * An element that is not an object, or an index out of range, gives JsonException.
     */
    public ServerMessage getJsonObject(int index) {
        try {
            return new ServerMessage(array.getJSONObject(index));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public ServerMessage getMessage(int index) {
        return getJsonObject(index);
    }

    public ServerMessage getObject(int index) {
        return getJsonObject(index);
    }

    public JsonArray getJsonArray(int index) {
        try {
            return new JsonArray(array.getJSONArray(index));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public JsonArray getArray(int index) {
        return getJsonArray(index);
    }

    /**
     * Returns this so calls chain, e.g. new JsonArray().add(a).add(b).
     */
    public JsonArray add(ServerMessage value) {
        array.put(value.object);
        return this;
    }

    @Override
    public String toString() {
        return array.toString();
    }
}
