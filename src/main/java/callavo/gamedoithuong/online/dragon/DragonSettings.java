/*
 * Mutable tuning values with defaults; RotatingLight reads lineInterval as the frame count at
 * which its light rings stop.
 */
package callavo.gamedoithuong.online.dragon;

public class DragonSettings {
    public int lineInterval = 30;
    public int altMaxOffset = 37;
    public int altStartOffset = 21;
    public int altPauseTicks = 66;
    public int altSpeed = 1;
    public int altMinOffset = -6;
    public int minOffset = -6;
    public int maxOffset = 97;
    public int startOffset = 5;
    public int pauseTicks = 147;
    public float speed = 3;
}
