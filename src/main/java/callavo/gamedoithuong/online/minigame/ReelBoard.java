/*
 * Places five ReelColumns side by side with four divider images between them and times their
 * stops. spin() starts every column at once. startStopSequence() then stores the final grid, and
 * draw() stops the columns one at a time from left to right, counting frames.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;

public class ReelBoard extends Group {

	private int[][] results;
	private ReelColumn reel1 = new ReelColumn();
	private ReelColumn reel2 = new ReelColumn();
	private ReelColumn reel3 = new ReelColumn();
	private ReelColumn reel4 = new ReelColumn();
	private ReelColumn reel5 = new ReelColumn();
	private boolean spinning = false;
	private float elapsed = 0;
	private boolean stop1Pending = false;
	private boolean stop2Pending = false;
	private boolean stop3Pending = false;
	private boolean stop4Pending = false;
	private boolean stop5Pending = false;

	public ReelBoard() {
		// Columns sit 280 units apart, from -45 to 1075, and the dividers fall in the gaps at 225,
		// 503, 781 and 1059.
		reel1.setPosition(-45, 10);
		addActor(reel1);
		reel2.setPosition(235, 10);
		addActor(reel2);
		reel3.setPosition(515, 10);
		addActor(reel3);
		reel4.setPosition(795, 10);
		addActor(reel4);
		reel5.setPosition(1075, 10);
		addActor(reel5);
		
		Image i3 = Assets.getImage("minigame/line_doc");
		Image i4 = Assets.getImage("minigame/line_doc");
		Image i5 = Assets.getImage("minigame/line_doc");
		Image i6 = Assets.getImage("minigame/line_doc");
		i3.setPosition(225, 2);
		i4.setPosition(503, 2);
		i5.setPosition(781, 2);
		i6.setPosition(1059, 2);
		addActor(i3);
		addActor(i4);
		addActor(i5);
		addActor(i6);
	}

	/**
	 * results[reel][row] must be at least 5×3. The last argument 0 makes each column only refresh
	 * its filler symbols without moving.
	 */
	public void spin(int[][] results) {
		spinning = true;
		reel1.spinTo(results[0][0], results[0][1], results[0][2], 0);
		reel2.spinTo(results[1][0], results[1][1], results[1][2], 0);
		reel3.spinTo(results[2][0], results[2][1], results[2][2], 0);
		reel4.spinTo(results[3][0], results[3][1], results[3][2], 0);
		reel5.spinTo(results[4][0], results[4][1], results[4][2], 0);
	}

	public void startStopSequence(int[][] results) {
		this.results = results;
		spinning = true;
		elapsed = 0;
		stop1Pending = true;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// elapsed counts draw calls, not seconds, and grows only while the board is drawn. Each
		// branch arms the next, so at most one reel stops per frame: reel 1 stops on the sixth
		// frame (6 > 5), reel 2 on the eleventh and reel 5 on the twenty-sixth.
		elapsed += 1.0f;
		if (elapsed > 5 && stop1Pending) {
			// Rows are passed last-first, so results[c][2] becomes the bottom symbol and
			// results[c][0] the top. Reel 5 passes 5, which makes it report the end of the spin to
			// MiniGameView.
			reel1.spinTo(results[0][2], results[0][1], results[0][0], 1);
			stop1Pending = false;
			stop2Pending = true;
		} else if (elapsed > 10 && stop2Pending) {
			reel2.spinTo(results[1][2], results[1][1], results[1][0], 2);
			stop2Pending = false;
			stop3Pending = true;
		} else if (elapsed > 15 && stop3Pending) {
			reel3.spinTo(results[2][2], results[2][1], results[2][0], 3);
			stop3Pending = false;
			stop4Pending = true;
		} else if (elapsed > 20 && stop4Pending) {
			reel4.spinTo(results[3][2], results[3][1], results[3][0], 4);
			stop4Pending = false;
			stop5Pending = true;
		} else if (elapsed > 25 && stop5Pending) {
			reel5.spinTo(results[4][2], results[4][1], results[4][0], 5);
			stop5Pending = false;
		}
	}

	public boolean isSpinning() {
		return spinning;
	}

	public ReelColumn getReel1() {
		return reel1;
	}

	public ReelColumn getReel2() {
		return reel2;
	}

	public ReelColumn getReel3() {
		return reel3;
	}

	public ReelColumn getReel4() {
		return reel4;
	}

	public ReelColumn getReel5() {
		return reel5;
	}

}
