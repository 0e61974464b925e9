package callavo.gamedoithuong.online.json;

/** Unchecked error of the JSON wrappers: a missing key, a value of the wrong kind or bad text. */
public class JsonException extends RuntimeException {

    /**
     * Copies the cause's message and keeps the cause, so the original stack trace stays attached.
     */
    public JsonException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
