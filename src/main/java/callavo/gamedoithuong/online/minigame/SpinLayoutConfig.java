/*
 * Public mutable settings with no logic. Except for paddingTop, each value has a counterpart with
 * the free prefix.
 */
package callavo.gamedoithuong.online.minigame;

public class SpinLayoutConfig {
    public int paddingTop = 30;
    public int targetOffset = 40;
    public int freeSpeed = 20;
    public int freeTargetOffset = 70;
    public int startOffset = 1;
    public int minOffset = -4;
    public int freeMinOffset = -11;
    public int freePauseTicks = 101;
    public int freeStartOffset = 5;
    public int pauseTicks = 154;
    public float speed = 3.0F;
}
