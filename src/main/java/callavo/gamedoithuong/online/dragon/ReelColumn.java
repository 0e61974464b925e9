package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.SnapshotArray;

import callavo.gamedoithuong.online.Assets;

import java.util.ArrayList;
import java.util.Random;
import java.util.Vector;

/**
 * One reel: a vertical strip of symbols in a ScrollPane, scrolled by moving every item down by
 * offset on each frame.
 */
public class ReelColumn extends Group {
	
	private ScrollPane scrollPane;
	private RotatingLight itemOne;
	private RotatingLight itemTwo;
	private RotatingLight itemThree;
	private boolean spinning = false;
	private boolean built = false; //Build the strip once
	
	private Table table = new Table();
	private Vector<Actor> items = new Vector<Actor>();

	private float offset = 0;
	
	//Scroll step per tick
	private float speed = 0;
		
	//Maximum offset limit
	private int maxOffset = 0;
	
	//Ticks to pause after ascending
	private int pauseTicks = 0;
	
	//Offset at which the descent stops
	private int minOffset = 0;
	
	//Current animation phase: 1 ascending, 0 idle, -1 descending
	private int phase = 1;
	
	private float timer = 0;
	private boolean showResult = false;
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		//Spin along column
		if (this.spinning) {
			
			//On every tick timer needs to be incremented
			this.timer ++;
			
			switch (this.phase) {
				case -1:
					//Offset steps on every animation tick
					this.offset -= this.speed;
					
					// Reaching minOffset ends the spin. phase stays 0, so the next spin must set
					// phase 1 again.
					if (this.offset <= this.minOffset) {
						this.phase = 0;
						
						this.spinning = false;
						
						// Only a spin started with state 3 reports the result to the scene.
						if (this.showResult) {
							DragonScene.getInstance().state = GameState.STATE_SHOWRESULT;
							
							DragonScene.getInstance().showingResult = true;
						}
					}
					
					break;
										
				case 0:
					//check if its time to move again
					if (this.timer > this.pauseTicks) {
						//Start descending
						this.phase = -1;
					}
					
					break;
				
				case 1:
					this.offset += this.speed;
					
					if (this.offset >= this.maxOffset) {
						//Pause before descending
						this.phase = 0;
						
						this.timer = 0;
					}
					
					break;
			}
			
			//Move scroll items
			for (Actor item : this.items) {
				// offset acts as the per-frame speed: it grows while ascending and shrinks while
				// descending. An item that drops below -170 wraps to the top by adding the table
				// height.
				item.setPosition(item.getX(), item.getY() - this.offset);
				
				if (item.getY() < -170) {
					item.setPosition(0, table.getHeight() + item.getY()); 
				}
			}
		}
	}

	/**
	 * Prepare scroll items beforehand.
	 */
	public void setupItems(boolean empty) {
		//First allocation of random items!
		if (!this.built) {
			// The first call builds the strip. Old reel actors are removed by actions, which run
			// on the next act, not right away.
			this.built = true;
			
			SnapshotArray<Actor> actors = this.getChildren();
			
			for (Actor actor : actors) {
				if (actor instanceof RotatingLight) {
					actor.addAction(Actions.removeActor(actor));
				}

				if (actor instanceof Table) {
					actor.addAction(Actions.removeActor(actor));
				}
				
				if (actor instanceof ScrollPane) {
					actor.addAction(Actions.removeActor(actor));
				}
			}
			
			if (this.table != null) {
				this.table.clearActions();
				this.table.clearChildren();		
			}

			//A random list of symbols to scroll along
			int[] l = randomStrip(); 
			
			//Populate reel from row of random items like in slot machines
			for (int i : l) {
				RotatingLight btn = createItem(i);
				
				if (btn != null) {
					this.items.add(btn);
					this.table.add(btn);
					this.table.row();
				}
			}	
			
			Table outer = new Table();
			outer.add(this.table).align(Align.top);
			
			this.scrollPane = new ScrollPane(outer);
			this.scrollPane.setWidth(271);
			this.scrollPane.setHeight(600);
			this.scrollPane.setTouchable(Touchable.disabled);
			this.scrollPane.setVisible(true);
			this.scrollPane.layout();
			
			//Start transparent and fade in
			this.scrollPane.getColor().a = 0;
			
			// The strip starts scrolled a quarter of the way down.
			this.scrollPane.setScrollPercentY(0.25f);
			this.scrollPane.addAction(Actions.alpha(1.0f, 0.5f));
			
			this.addActor(this.scrollPane);
		}
		else if (empty) { //or simple rebuild/refresh
			// Drops the first three table cells and keeps the rest. With the three cells
			// addFinalItems appends, a 7-cell strip stays at 7.
			this.items.clear();
			
			SnapshotArray<Actor> reels = this.table.getChildren();
			
			for (int i = 0; i < reels.size; i++) {
				if (i > 2) this.items.add(reels.get(i));
			}

			this.table.reset();
			
			for (Actor actor : this.items) {
				this.table.add(actor);
				this.table.row();
			}
		}
	}
	
	/**
	 * Initialise spin of the reel.
	 * 
	 * @param resultItemThree
	 * @param resultItemTwo
	 * @param resultItemOne
	 * @param state 0 keeps the reel still, 3 shows the result when the reel stops
	 */
	public void spin(int resultItemThree, int resultItemTwo, int resultItemOne, int state) {
		// State 0 only refreshes the strip and leaves the reel still; any other state spins it.
		if (state == 0) {

			this.setupItems(false);
			
		}
		else {
			//Rebuild stack of items
			this.setupItems(true);
			this.addFinalItems(resultItemThree, resultItemTwo, resultItemOne);
		}
		
		if (state == 0){
			this.spinning = false;
		}else{
					
			//Load speed variables according to the timer panel setting
			if (DragonScene.getInstance().getTimerPanel().getAutoSpinOn()) {
				this.offset = DragonScene.sharedEffects.altStartOffset;
				this.maxOffset = DragonScene.sharedEffects.altMaxOffset;
				this.pauseTicks = DragonScene.sharedEffects.altPauseTicks;
				this.speed = DragonScene.sharedEffects.altSpeed;
				this.minOffset = DragonScene.sharedEffects.altMinOffset;
			}
			else {
				this.offset = DragonScene.sharedEffects.startOffset;
				this.maxOffset = DragonScene.sharedEffects.maxOffset;
				this.pauseTicks = DragonScene.sharedEffects.pauseTicks;
				this.speed = DragonScene.sharedEffects.speed;
				this.minOffset = DragonScene.sharedEffects.minOffset;
			}
			
			
			//Start ascending
			this.phase = 1;
			this.spinning = true;
		}				
		
		this.showResult = state == 3;
	}
	
	/**
	 * Final symbols of the reel (column).
	 * 
	 * @param itemThree
	 * @param itemTwo
	 * @param itemOne
	 */
	private void addFinalItems(int itemThree, int itemTwo, int itemOne) {
		// Clears pending actions on every child, then queues removal of the RotatingLight children
		// of the column itself.
		for (Actor a : getChildren()) {
			a.clearActions();
		
			if (a instanceof RotatingLight) {
				a.addAction(Actions.removeActor(a));
			}
		}
	
		// The ids are swapped. With ReelGroup's reversed call, the table runs top to bottom
		// res[r][0], res[r][1], res[r][2], so row 0 is the top cell. items gets them bottom first.
		this.itemOne = createItem(itemThree);
		this.itemTwo = createItem(itemTwo);
		this.itemThree = createItem(itemOne);
		
		table.add(this.itemThree);
		table.row();
		
		table.add(this.itemTwo);
		table.row();
		
		table.add(this.itemOne);		
		
		this.items.add(this.itemOne);
		this.items.add(this.itemTwo);
		this.items.add(this.itemThree);
	}
	
	
	/**
	 * Create item for use in the reel column
	 * @param id
	 * @return
	 */
	public RotatingLight createItem(int id) {
		Image img = Assets.getImage("dragon/item-"+id);
	
		RotatingLight ligth = new RotatingLight(img,140,202,id);
		
		return ligth;
	}
	
	public int[] randomStrip(){
		// Seven of the 25 ids are used, all in 0-5.
		int[] l = new int[7];
		
		ArrayList<Integer> items = this.randomSymbolList();
		
		for (int i = 0; i < l.length; i++){
			int r = items.get(i);
			l[i] = r;
		}
		
		return l;
	}
	
	/**
	 * List of random symbol ids.
	 * @return
	 */
	public ArrayList<Integer> randomSymbolList() {
		
		ArrayList<Integer> list = new ArrayList<Integer>();
			
		Random r = new Random();
		for (int i = 0; i < 25; i++) {
			int result = 0;
		
			result = r.nextInt(6); 
		
			list.add(result);
		}
		
		return list;
		
	}
	
	/**
	 * Highlights the winning symbol at the given reel position.
	 * @param itemId
	 */
	public void highlightItem(int itemId) {

		// Before the first result spin the items are null and nothing is highlighted.
		if (this.itemOne == null) return;
		if (this.itemTwo == null) return;
		if (this.itemThree == null) return;
		
		// 0 is the top cell and 2 the bottom. Other values, such as -1 from matchLine, do nothing.
		if (itemId == 0) {
			this.itemThree.startAnimation();
		}
		else if (itemId == 1) {
			this.itemTwo.startAnimation();
		}
		else if (itemId == 2) {
			this.itemOne.startAnimation();
		}
	}
}
