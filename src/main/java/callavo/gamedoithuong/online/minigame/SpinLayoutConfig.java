package callavo.gamedoithuong.online.minigame;

/**
 * Fixed spin layout and speed defaults, held as public mutable fields.
 */
public class SpinLayoutConfig {
    public int paddingTop = 30;
    public int paddingBottom = 40;
    public int paddingLeft = 20;
    public int paddingRight = 70;
    public int step = 1;
    public int startAngle = -4;
    public int endAngle = -11;
    public int radius = 101;
    public int borderWidth = 5;
    public int labelOffset = 154;
    public float speed = 3.0F;
}
