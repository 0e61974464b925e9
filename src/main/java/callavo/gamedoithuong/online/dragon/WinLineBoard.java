package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.SnapshotArray;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameUtils;
import callavo.gamedoithuong.online.ui.FlipButton;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Board of the 15 pay line buttons and the totals labels. It also plays queued win lines one at a
 * time over the reels.
 */
public class WinLineBoard extends Group {
	/**
	 * Row i is pay line i+1. Each entry is the row (0-2) read on reel 1, 2 and 3, and matchLine
	 * reads grid[reel][entry] with it.
	 */
	static public int [][] payLines = {
											{1,1,1}, //Line 1:  1 reel 1, 1 reel 2, 1 reel 3
											{0,0,0}, //Line 2:  0 reel 1, 0 reel 2, 0 reel 3
											{2,2,2}, //Line 3:  2 reel 1, 2 reel 2, 2 reel 3
											{0,1,2}, //Line 4:  0 reel 1, 1 reel 2, 2 reel 3
											{2,1,0}, //Line 5:  2 reel 1, 1 reel 2, 0 reel 3
											{1,0,1}, //Line 6:  1 reel 1, 0 reel 2, 1 reel 3
											{1,2,1}, //Line 7:  1 reel 1, 2 reel 2, 1 reel 3
											{0,0,1}, //Line 8:  0 reel 1, 0 reel 2, 1 reel 3
											{2,2,1}, //Line 9:  2 reel 1, 2 reel 2, 1 reel 3
											{1,0,0}, //Line 10: 1 reel 1, 0 reel 2, 0 reel 3
											{1,2,2}, //Line 11: 1 reel 1, 2 reel 2, 2 reel 3
											{2,0,2}, //Line 12: 2 reel 1, 0 reel 2, 2 reel 3
											{0,2,0}, //Line 13: 0 reel 1, 2 reel 2, 0 reel 3
											{0,1,1}, //Line 14: 0 reel 1, 1 reel 2, 1 reel 3
											{2,1,1}  //Line 15: 2 reel 1, 1 reel 2, 1 reel 3
										}; 	
	
	
	/**
	 * Total winning money
	 */
	private long money;
	
	/**
	 * Tick counter for animating payout lines.
	 */
	private float elapsed;

	/**
	 * The reel result needed for highlighting symbols over a line
	 */
	private int[][] symbolGrid;
	
	/**
	 * Flag check if line animation is playing
	 */
	private boolean animating = false;
	
	/**
	 * Line win events that needs to be played
	 */
	private LinkedList<LineEvent> pending = new LinkedList<LineEvent>();
	
	/**
	 * All buttons presenting win lines
	 */
	private ArrayList<FlipButton> lineButtons =  new ArrayList<FlipButton>();
	
	//Each line button is declared separately
	private FlipButton lineButton1 = new FlipButton("dragon/line-button-bg", "dragon/line-button-bg", 1, .7f, 0, -8f);
	private FlipButton lineButton2 = new FlipButton("dragon/line-button-bg", "dragon/line-button-bg", 2, .7f, 0, -8f);
	private FlipButton lineButton3 = new FlipButton("dragon/line-button-bg", "dragon/line-button-bg", 3, .7f, 0, -8f);
	private FlipButton lineButton4 = new FlipButton("dragon/line-button-bg", "dragon/line-button-bg", 4, .7f, 0, -8f);
	private FlipButton lineButton5 = new FlipButton("dragon/line-button-bg", "dragon/line-button-bg", 5, .7f, 0, -8f);
	private FlipButton lineButton6 = new FlipButton("dragon/line-button-bg", "dragon/line-button-bg", 6, .7f, 0, -8f);
	private FlipButton lineButton7 = new FlipButton("dragon/line-button-bg", "dragon/line-button-bg", 7, .7f, 0, -8f);
	private FlipButton lineButton8 = new FlipButton("dragon/line-button-bg", "dragon/line-button-bg", 8, .7f, 0, -8f);
	private FlipButton lineButton9 = new FlipButton("dragon/line-button-bg", "dragon/line-button-bg", 9, .7f, 0, -8f);
	private FlipButton lineButton10 = new FlipButton("dragon/line-button-bg", "dragon/line-button-bg", 10, .55f, 0, -8f);
	private FlipButton lineButton11 = new FlipButton("dragon/line-button-bg", "dragon/line-button-bg", 11, .55f, 0, -8f);
	private FlipButton lineButton12 = new FlipButton("dragon/line-button-bg", "dragon/line-button-bg", 12, .55f, 0, -8f);
	private FlipButton lineButton13 = new FlipButton("dragon/line-button-bg", "dragon/line-button-bg", 13, .55f, 0, -8f);
	private FlipButton lineButton14 = new FlipButton("dragon/line-button-bg", "dragon/line-button-bg", 14, .55f, 0, -8f);
	private FlipButton lineButton15 = new FlipButton("dragon/line-button-bg", "dragon/line-button-bg", 15, .55f, 0, -8f);

	private Label countLabel;
	private Label moneyLabel;
	
	public WinLineBoard() {
		this.lineButtons.add(this.lineButton1);
		this.lineButtons.add(this.lineButton2);
		this.lineButtons.add(this.lineButton3);
		this.lineButtons.add(this.lineButton4);
		this.lineButtons.add(this.lineButton5);
		this.lineButtons.add(this.lineButton6);
		this.lineButtons.add(this.lineButton7);
		this.lineButtons.add(this.lineButton8);
		this.lineButtons.add(this.lineButton9);
		this.lineButtons.add(this.lineButton10);
		this.lineButtons.add(this.lineButton11);
		this.lineButtons.add(this.lineButton12);
		this.lineButtons.add(this.lineButton13);
		this.lineButtons.add(this.lineButton14);
		this.lineButtons.add(this.lineButton15);
		
		// Lines 1-5 and 7-9 sit at x 485. Lines 6 and 10-15 sit at x 1351.
		this.lineButton1.setPosition(485, 468);
		this.lineButton4.setPosition(485, 698);
		this.lineButton10.setPosition(1351, 698);
		this.lineButton5.setPosition(485, 250);
		this.lineButton15.setPosition(1351, 250);
		this.lineButton6.setPosition(1351, 468);
		this.lineButton7.setPosition(485, 430);
		this.lineButton8.setPosition(485, 627);
		this.lineButton14.setPosition(1351, 627);
		this.lineButton9.setPosition(485, 315);
		this.lineButton11.setPosition(1351, 282);
		this.lineButton12.setPosition(1351, 315);
		this.lineButton2.setPosition(485, 663);
		this.lineButton3.setPosition(485, 282);
		this.lineButton13.setPosition(1351, 663);
		
		//Add click button
		for (FlipButton button : this.lineButtons) {
			button.addListener(new LineButtonListener(this));
			this.addActor(button);
		}

		// Starts at "15" for all lines; refresh overwrites it with the active count.
		this.countLabel = new Label("15", Assets.instance.skin, "avobold-font",Color.GOLDENROD);
		this.countLabel.addListener(new ResultButtonListener(this));
		this.countLabel.setFontScale(0.8f);
		this.countLabel.setWidth(70);
		this.countLabel.setHeight(30);
		this.countLabel.setAlignment(Align.center);
		this.countLabel.setPosition(525, 75);

		this.moneyLabel = new Label("0", Assets.instance.skin, "avobold-font",Color.GOLDENROD);
		this.moneyLabel.setFontScale(0.8f);
		this.moneyLabel.setWidth(100);
		this.moneyLabel.setHeight(30);
		this.moneyLabel.setPosition(653, 75);
		this.moneyLabel.setAlignment(Align.center);

		this.addActor(this.countLabel);
		this.addActor(this.moneyLabel);
	}
	
	public ArrayList<FlipButton> getFlipButtons() {
		return this.lineButtons;
	}
	
	
	@Override
	public void act(float delta) {
		super.act(delta);

		// elapsed grows by one per frame whatever delta is, so lineInterval is counted in frames.
		if (this.animating && this.elapsed > DragonScene.sharedEffects.lineInterval) {

			// pending is never empty here. animating is set only after addLast, and it is cleared
			// when the list empties or by stop(). removeFirst would throw on an empty list.
			LineEvent event = this.pending.removeFirst();
			
			this.playLine(event);
			
			//Reset timer on every item
			this.elapsed = 0;
			
			//Done pending list
			if (this.pending.size() == 0) {
				this.animating = false;
				
				// After the last queued line, the payout flag is cleared and the scene moves to
				// free game unless a big win is showing.
				DragonScene.getInstance().payoutApplied = false;
				
				if(DragonScene.getInstance().bigWin == false)
				{
					DragonScene.getInstance().state = GameState.STATE_SHOWFREEGAME;
				}						
			}
		}

		//One tick per frame
		this.elapsed ++;
	}
	
	/**
	 * Add a line to be highlighted together with its item symbols in each of the three columns.
	 * line as in pay line, defines symbol pattern to win
	 * 
	 * @param line
	 * @param grid
	 */
	public void queueLine(int line, int[][] grid) {
		LineEvent event = new LineEvent(line, this.elapsed);
		//Add to back of list
		this.pending.addLast(event);
		
		//Set flag to start running
		this.animating = true;
		// A null grid keeps the previous one, so later lines can reuse the grid passed with an
		// earlier call.
		if(grid != null) {
			this.symbolGrid = grid;
		}
	}
	
	/**
	 * Draw highlighting lines over winning reel symbols.
	 * 
	 * @param event
	 */
	private void playLine(LineEvent event) {
		// line is zero based: it indexes payLines, and its image name uses line + 1.
		int line = event.getLine();
		
		
		//This gets an array of example {1,1,1} to nail correct positions in each of the reels
		int[] pline = getPayLine(line);
		
		//Highlight symbols only when the line is in range and a grid is known
		if (pline != null && this.symbolGrid != null) {
			//Reel positions of the symbols that match along the line
			int[] hls = this.matchLine(pline, this.symbolGrid);
			
			//Process highlights
			for (int i = 0; i < hls.length; i ++) {
				// hls[i] is the matched row on reel i, or -1. highlightItem ignores -1.
				int newLine = hls[i];
				
				if (i == 0)
					DragonScene.getInstance().getBoard().getReel1().highlightItem(newLine);
				else if (i == 1)
					DragonScene.getInstance().getBoard().getReel2().highlightItem(newLine);
				else if (i == 2) 
					DragonScene.getInstance().getBoard().getReel3().highlightItem(newLine);
			}
		}
		
		Image img = null;
		
		//Show correct line
		int nline = line + 1;
		
		// Lines 1 and 2 share the "dragon/line1" image; line 2 is the same image moved up to y
		// 390.
		if (nline == 1 || nline == 2) {
			img = Assets.getImage("dragon/line" + 1);
		}
		else
			img = Assets.getImage("dragon/line" + nline);

		if (img != null) {
			img.getColor().a = 0;
			// Line 3 keeps its image's own size and is only repositioned below.
			if(nline != 3)
			{
				img.setWidth(865);
				img.setHeight(600);
				img.setPosition(500,195);
			}				
			
			if (nline == 1) {
				img.setColor(Color.RED);
			}
			else if(nline == 2)
			{
				img.setPosition(500,390);
			}
			else if(nline == 3)
			{
				img.setColor(Color.RED);
				img.setPosition(500,273);
			}
			else {
				// Lines 4-15 reach this branch, and for them nline / 2 is at least 2.
				if (nline / 2 == 1)
					img.setColor(Color.FIREBRICK);
				else
					img.setColor(Color.GREEN);
			}
			
			//Fade in and out, then remove the image
			img.addAction(Actions.sequence(Actions.alpha(1.0f, 0.3f), Actions.alpha(0.0f, 0.2f), Actions.removeActor()));
			
			//Add the line behind the other actors
			this.addActor(img);
			// Drawn behind the buttons and labels.
			img.toBack();
		}
	}
	
	/**
	 * Drops queued lines without running the end-of-queue state changes in act.
	 */
	public void stop() {
		this.animating = false;	
		
		if (this.pending != null) this.pending.clear();
	}
	
	/**
	 * Total is bet per line times the active lines, e.g. a bet of 1000 on 15 lines gives 15000.
	 */
	public void refresh() {
		int count = 0;
		
		for (Actor actor : this.getChildren()) {
			if (actor instanceof FlipButton) {
				FlipButton btn = (FlipButton)actor;
				
				if (btn.isActive())
					count++;
			}
		}
		
		this.countLabel.setText("" + count);
		
		long money = DragonScene.getInstance().getHistoryPanel().getBetValue() * count;
		
		this.setMoney(money);
		
		this.moneyLabel.setText(GameUtils.formatWithDots(money));
	}
	
	
	/**
	 * Create comma separated string of the selected pay lines.
	 * @return
	 */
	public String getSelectedIds() {
		// Tags of the active buttons in child order, e.g. "1,2,5". Returns "" when none is active,
		// which leaves no trailing comma to strip.
		SnapshotArray<Actor> actors = this.getChildren();
		
		String ids = "";
		
		for (Actor actor : actors) {
			if (actor instanceof FlipButton) {
				FlipButton b = (FlipButton)actor;
				
				if (b.isActive())
					ids += b.getTag() + ",";
			}
		}
		
		return ids.length() > 0 ? ids.substring(0, ids.lastIndexOf(",")) : ids;
	}
	
	/**
	 * Find the reel positions on a pay line that hold the winning symbol.
	 * 
	 * @param pline
	 * @param grid
	 * @return
	 */
	public int[] matchLine(int[] pline, int[][] grid) {
		// grid is indexed [reel][row] and pline gives one row per reel. The result holds the row
		// where the reel shows the same symbol as reel 1, else -1. For example, pline {0,1,2} with
		// symbols 4,4,2 gives {0,1,-1}.
		int[] hl = new int[] {-1, -1, -1};
		
		//Collect symbols from grid along the pline pattern
		for (int i = 0; i < pline.length; i ++) {
			int y = i;
			int l = pline[i];
			
			hl[i] = grid[y][l];
		}
		
		//Symbol to look for, the first one on the line by default
		int s = hl[0];
		
		// Symbol ids must be 0-7 or indexing m throws.
		int[] m = new int[] {0, 0, 0, 0, 0, 0, 0, 0};
		
		//Create distribution over all symbols 
		for (int i = 0; i < hl.length; i ++) {
			int idx = hl[i];
			m[idx] ++;
		}
		
		//A symbol appearing at least three times is taken instead
		for (int i = 0; i < m.length; i ++) {
			// With three reels, a count of 3 means all three are equal, which is the same symbol
			// as hl[0].
			if (m[i] >= 3) s = i;
		}

		hl = new int[] {-1, -1, -1};		
		
		//Find winning symbols on the line
		for (int i = 0; i < pline.length; i ++) {
			int y = i;
			int l = pline[i];
		
			if (grid[y][l] == s) {
				hl[i] = pline[i];
			}
		}
		
		return hl;
	}
	
	/**
	 * Get paylines
	 * 
	 * @param id
	 * @return the pay line, or null when out of range
	 */
	static public int [] getPayLine(int id) {
		// Only the upper bound is checked; a negative id throws.
		if (id >= payLines.length) return null;
		
		return payLines[id];
	}
	
	class LineEvent {
		int line;
		float time;

		public LineEvent(int id, float t) {
			this.line = id;
			this.time = t;
		}

		public int getLine() {
			return this.line;
		}
	}

	public long getMoney() {
		return money;
	}

	public void setMoney(long money) {
		this.money = money;
	}
}
