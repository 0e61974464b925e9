package callavo.gamedoithuong.online.chat;

/**
 * Mutable layout values. Every field is public and read as it is.
 */
public class LayoutConfig {
	public int panelWidth = 30;
	public int panelHeight = 42;
	public int rowHeight = 25;
	public int headerHeight = 70;
	public int borderWidth = 1;
	public int offsetX = -6;
	public int offsetY = -8;
	public int labelY = 97;
	public int gapSize = 5;
	public int iconX = 124;
	public float iconScale = 3.0F;
}
