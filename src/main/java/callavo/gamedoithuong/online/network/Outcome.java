/*
 * Two result codes, FAILURE as 0 and SUCCESS as 1, each with a short message; toString prints
 * "[code]: message".
 */
package callavo.gamedoithuong.online.network;

public enum Outcome {
    FAILURE(0, "that bai"), SUCCESS(1, "thanh cong");
    public int code;
    public String message;

    private Outcome(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String toString() {
        return "[" + code + "]: " + message;
    }
    }
