package callavo.gamedoithuong.online.dragon;

/**
 * Holds tunable numbers; each new instance starts from these defaults.
 */
public class DragonSettings {
    public int slotCountA = 30;
    public int slotCountB = 37;
    public int slotCountC = 21;
    public int slotCountD = 66;
    public int slotCountE = 1;
    public int offsetF = -6;
    public int offsetG = -6;
    public int offsetH = 97;
    public int offsetI = 5;
    public int offsetJ = 147;
    public float scaleK = 3;
}
