/*
 * Animates one slot reel. populate() fills a table of symbol images inside a ScrollPane, and
 * spinTo() appends the three target symbols and loads timing from MiniGameView. act() then slides
 * every symbol down each frame and wraps those leaving the bottom back to the top. The per-frame
 * step rises, holds and falls, and the reel given result 5 tells MiniGameView to show the result
 * once it stops.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.SnapshotArray;

import java.util.ArrayList;
import java.util.Random;
import java.util.Vector;

import callavo.gamedoithuong.online.Assets;
import com.badlogic.gdx.utils.Align;

// slot reel
public class ReelColumn extends Group {

	private ScrollPane scrollPane;
	private LightCircleEffect bottomItem;
	private LightCircleEffect middleItem;
	private LightCircleEffect topItem;
	private boolean spinning = false;
	private boolean built = false;
	private Table content = new Table();
	private Vector<Actor> items = new Vector<Actor>();
	/**
	 * Pixels each item moves down this tick. act() ramps this step up and down rather than
	 * tracking a position.
	 */
	private int offset = 0;
	private int targetOffset = 0;
	private int pauseTicks = 0;
	private int minOffset = 0;
	private int tickCount = 0;
	private float speed = 1.0f;
	// 1 = speeding up, 0 = pause, -1 = slowing down to a stop
	private int countDownPhase = 1;
	private boolean showResult = false;

	@Override
	public void act(float delta) {
		super.act(delta);
		// Ticks are frames, since delta is ignored. offset is an int, so adding or subtracting a
		// float speed truncates: offset 3 with speed 1.5 becomes 4.
		if (spinning) {
			tickCount++;
			switch (countDownPhase) {
			case 1:
				offset += speed;
				if (offset >= targetOffset) {
					countDownPhase = 0;
					tickCount = 0;
				}
				break;
			case 0:
				// tickCount was reset on entering this phase, so the step stays constant for
				// pauseTicks + 1 ticks.
				if (tickCount > pauseTicks) {
					countDownPhase = -1;
				}
				break;
			case -1:
				offset -= speed;
				if (offset <= minOffset) {
					countDownPhase = 0;
					spinning = false;
					if (showResult) {
						MiniGameView.getInstance().state = RotateState.STATE_SHOWRESULT;
						MiniGameView.getInstance().resultPending = true;
					}
				}
				break;
			}
			for (Actor actor : items) {
				actor.setPosition(actor.getX(), actor.getY() - offset);
				// A symbol below -170 moves up by the content height and back to x 0. With a
				// height of 1000, one at -180 reappears at 820, so the strip loops.
				if (actor.getY() < -170) {
					actor.setPosition(0, content.getHeight() + actor.getY());
				}
			}
		}
	}

	/**
	 * The first call builds the strip: earlier table, pane or effect children are queued for
	 * removal, seven random symbols become rows, and the pane fades in over half a second at a
	 * quarter of its vertical scroll. Later calls drop the table's first three children and
	 * rebuild it from the rest, so ten children leave seven.
	 */
	public void populate(boolean forSpin) {
		int[] someArr;
		if (!built) {
			built = true;
			for (Actor actor : getChildren()) {
				if (actor instanceof LightCircleEffect) {
					actor.addAction(Actions.removeActor(actor));
				}
				if (actor instanceof Table) {
					actor.addAction(Actions.removeActor(actor));
				}
				if (actor instanceof ScrollPane) {
					actor.addAction(Actions.removeActor(actor));
				}
			}
			if (content != null) {
				content.clearActions();
				content.clearChildren();
			}
			someArr = pickIndices();
			for (int i : someArr) {

				LightCircleEffect f = createItem(i);
				if (f != null) {
					items.add(f);
					content.add(f);
					content.row();
				}
			}
			Table bigContent = new Table();
			bigContent.add(content).align(Align.bottom);
			content.setPosition(0, 0);
			scrollPane = new ScrollPane(bigContent, Assets.instance.skin);
			scrollPane.setWidth(271);
			scrollPane.setHeight(670);
			scrollPane.setVisible(true);
			scrollPane.layout();
			scrollPane.getColor().a = 0;
			scrollPane.setScrollPercentY(0.25f);
			scrollPane.addAction(Actions.alpha(1, 0.5f));
			addActor(scrollPane);
			
		} else {
			items.clear();
			SnapshotArray<Actor> children = content.getChildren();
			for (int j = 0; j < children.size; j++) {
				if (j > 2) {
					items.add(children.get(j));
				}
			}
			content.reset();
			for (Actor actor : items) {
				content.add(actor);
				content.row();
			}
		}
	}

	public void spinTo(int zero, int one, int two, int result) {
		// Result 0 only refreshes the filler and leaves the reel still. Any other result appends
		// the target symbols and starts the motion with the free-spin or normal timing set,
		// depending on whether the free-spin panel is rotating.
		if (result == 0) {
			populate(false);
		} else {
			populate(true);
			placeItems(zero, one, two);
		}
		if (result == 0) {
			spinning = false;
		} else {
			if (MiniGameView.getInstance().getFreeSpinPanel().getRotating()) {
				offset = MiniGameView.timing.freeStartOffset;
				targetOffset = MiniGameView.timing.freeTargetOffset;
				pauseTicks = MiniGameView.timing.freePauseTicks;
				speed = MiniGameView.timing.freeSpeed;
				minOffset = MiniGameView.timing.freeMinOffset;
			} else {
				offset = MiniGameView.timing.startOffset;
				targetOffset = MiniGameView.timing.targetOffset;
				pauseTicks = MiniGameView.timing.pauseTicks;
				speed = MiniGameView.timing.speed;
				minOffset = MiniGameView.timing.minOffset;
			}
			countDownPhase = 1;
			spinning = true;
		}
		// Only result 5 makes this reel set STATE_SHOWRESULT and resultPending when it stops.
		if (result == 5) {
			showResult = true;
		} else {
			showResult = false;
		}
	}

	/**
	 * Actions on every direct child are cleared first, which also halts a fade still running on
	 * the pane. zero becomes bottomItem, one middleItem and two topItem, added as rows top to
	 * bottom at the end of the table.
	 */
	private void placeItems(int zero, int one, int two) {
		for (Actor actor : getChildren()) {
			actor.clearActions();

			if (actor instanceof LightCircleEffect) {
				actor.addAction(Actions.removeActor(actor));
			}
		}
		bottomItem = createItem(zero);
		middleItem = createItem(one);
		topItem = createItem(two);
		content.add(topItem);
		content.row();
		content.add(middleItem);
		content.row();
		content.add(bottomItem);
		items.add(bottomItem);
		items.add(middleItem);
		items.add(topItem);
	}

	public LightCircleEffect createItem(int index) {
		Image image = Assets.getImage("minigame/fmitem_" + index);
		return new LightCircleEffect(image, 150, 220, index);
	}

	/**
	 * Seven symbol ids, each 0 to 5 because nextInt(6) excludes 6; only the first seven of the 25
	 * draws are used.
	 */
	public int[] pickIndices() {
		int[] indices = new int[7];
		ArrayList<Integer> randomItems = pickRandomSymbols();

		for (int i = 0; i < 7; i++) {
			indices[i] = randomItems.get(i);
		}
		return indices;
	}

	public ArrayList<Integer> pickRandomSymbols() {
		ArrayList<Integer> itemProb = new ArrayList<Integer>();
		Random r = new Random();
		for (int x = 0; x < 25; x++) {
			itemProb.add(r.nextInt(6));
		}
		return itemProb;
	}

	/**
	 * 0 starts the top item, 1 the middle and 2 the bottom; other values do nothing.
	 */
	public void highlightItem(int i) {
		if (i == 0) {
			topItem.start();
		} else if (i == 1) {
			middleItem.start();
		} else if (i == 2) {
			bottomItem.start();
		}
	}

}
