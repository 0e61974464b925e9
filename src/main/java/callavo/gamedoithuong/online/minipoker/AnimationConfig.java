package callavo.gamedoithuong.online.minipoker;

/**
 * A plain holder of tuning values, with public fields that callers read and change directly.
 */
public class AnimationConfig {
	
	public int slotWidth = 20;
	public int slotGap = 6;
	
	public int spinDuration = 59;
	public int spinStep = 1;
	
	public int offsetX = -3;
	public int offsetY = -12;
	
	public int angle = 90;
	
	public int frameCount = 5;
	
	public int maxSpeed = 150;
	public float speedScale = 3f;
	
	
}
