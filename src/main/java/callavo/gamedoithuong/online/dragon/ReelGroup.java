package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Three reels side by side at x 200, 500 and 780.
 */
public class ReelGroup extends Group {
	private int[][] results;
	
	private ReelColumn reel1 = new ReelColumn();
	private ReelColumn reel2 = new ReelColumn();
	private ReelColumn reel3 = new ReelColumn();
	private boolean spinning = false;
	private float ticks = 0;

	private boolean reel1Pending = false;
	private boolean reel2Pending = false;
	private boolean reel3Pending = false;
	
	public ReelGroup() {
		this.reel1.setPosition(200,20);
		this.addActor(this.reel1);
		
		this.reel2.setPosition(500,20);
		this.addActor(this.reel2);
		
		this.reel3.setPosition(780,20);
		this.addActor(this.reel3);
	}
	
	/**
	 * Show static reels
	 * 
	 * @param res
	 */
	public void startSpin(int res[][]) {
		// State 0 ignores the symbol ids: the reels build their strips once and stay still.
		this.spinning = true;			
	
		this.reel1.spin(res[0][0], res[0][1], res[0][2], 0);
		this.reel2.spin(res[1][0], res[1][1], res[1][2], 0);
		this.reel3.spin(res[2][0], res[2][1], res[2][2], 0);
	}
	
	/**
	 * Store the result and start the reels one after another.
	 * 
	 * @param res
	 */
	public void stopWith(int[][] res) {
		// res is indexed [reel][row].
		this.results = res;
		this.spinning = true;
		this.ticks = 0;
		
		//Only the first reel is flagged here, the others follow in draw.
		this.reel1Pending = true;
	}
	
	/**
	 * ticks counts rendered frames. The reels start at frames 6, 11 and 16 after stopWith, at most
	 * one per frame and always in order. Only reel 3 (state 3) reports the result.
	 */
	@Override
	public void draw(Batch batch, float dt) {
		super.draw(batch, dt);
		
		this.ticks ++;
		
		if (this.ticks > 5 && this.reel1Pending) {
			//Start the first reel
			this.reel1.spin(this.results[0][2], this.results[0][1], this.results[0][0], 1);

			this.reel1Pending = false;
			this.reel2Pending = true;
		}
		else if (this.ticks > 10 && this.reel2Pending) {
			//Start the second reel
			this.reel2.spin(this.results[1][2], this.results[1][1], this.results[1][0], 2);

			this.reel2Pending = false;
			this.reel3Pending = true;
		}
		else if (this.ticks > 15 && this.reel3Pending) {
			//Start the last reel, which reports the result
			this.reel3.spin(this.results[2][2], this.results[2][1], this.results[2][0], 3);

			this.reel3Pending = false;
		}		
	}
	
	public boolean getSpinning() {
		return this.spinning;
	}
	
	public ReelColumn getReel1() {
		return this.reel1;
	}

	public ReelColumn getReel2() {
		return this.reel2;
	}

	public ReelColumn getReel3() {
		return this.reel3;
	}	
}
