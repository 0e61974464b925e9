/*
 * Mutable animation tuning values in two sets, one prefixed auto and one plain, each with offsets,
 * pause frame counts and scroll speed.
 */
package callavo.gamedoithuong.online.minipoker;

public class AnimationConfig {
	
	public int autoTargetOffset = 20;
	public int autoStartOffset = 6;
	
	public int autoPauseFrames = 59;
	public int autoScrollSpeed = 1;
	
	public int autoStopOffset = -3;
	public int stopOffset = -12;
	
	public int targetOffset = 90;
	
	public int startOffset = 5;
	
	public int pauseFrames = 150;
	public float scrollSpeed = 3f;
	
	
}
