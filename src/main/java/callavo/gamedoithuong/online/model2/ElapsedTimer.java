/*
 * Tracks a countdown in whole seconds from a start time in milliseconds, with static clock helpers
 * built on System.currentTimeMillis.
 */
package callavo.gamedoithuong.online.model2;

public class ElapsedTimer {
    private long startMillis;
    private int durationSec;

    public ElapsedTimer() {
        this.startMillis = 0L;
        this.durationSec = 0;
    }

    public void start(final int duration) {
        this.startMillis = System.currentTimeMillis();
        this.durationSec = duration;
    }

    /**
     * Elapsed time is truncated to whole seconds and must exceed the duration, so after start(15)
     * this turns true only from 16000 ms on; before any start() the zero start time makes it true.
     */
    public boolean isFinished() {
        return elapsedSecondsSince(this.startMillis) > this.durationSec;
    }

    public static long nowMillis() {
        return System.currentTimeMillis();
    }

    public static long nowSeconds() {
        return System.currentTimeMillis() / 1000L;
    }

    public static long elapsedSecondsSince(final long startMillis) {
        return (nowMillis() - startMillis) / 1000L;
    }

    /**
     * Takes a start value in seconds, such as one from nowSeconds(), whereas elapsedSecondsSince
     * takes milliseconds.
     */
    public static long secondsSince(final long startSec) {
        return nowMillis() / 1000L - startSec;
    }
}
