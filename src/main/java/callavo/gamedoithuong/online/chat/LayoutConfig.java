/*
 * Plain holder of public int and float settings with no behaviour of its own. Each field with the
 * free prefix has an unprefixed counterpart of the same name.
 */
package callavo.gamedoithuong.online.chat;

public class LayoutConfig {
	public int panelWidth = 30;
	public int maxStep = 42;
	public int freeAcceleration = 25;
	public int freeMaxStep = 70;
	public int startStep = 1;
	public int endStep = -6;
	public int freeEndStep = -8;
	public int freeHoldFrames = 97;
	public int freeStartStep = 5;
	public int holdFrames = 124;
	public float acceleration = 3.0F;
}
