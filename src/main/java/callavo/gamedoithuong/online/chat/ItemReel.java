/*
 * A single vertical reel column: a table of 230-pixel item tiles inside a 230x698 scroll pane,
 * scrolled by moving each tile every frame. startSpin rebuilds the column, appends the three
 * result tiles and loads step timings from BallGameScene.timing. It then starts act's three-phase
 * motion: rise, hold, fall. When the reel started with state 5 stops, it sets the scene to
 * STATE_SHOWRESULT. stopItem later plays the effect on one of the three result tiles, which itemA
 * to itemC keep.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.SnapshotArray;

import callavo.gamedoithuong.online.Assets;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;
import java.util.Vector;

public class ItemReel extends Group {


    private ScrollPane scroll;
    private SpinEffectGroup itemA;
    private SpinEffectGroup itemB;
    private SpinEffectGroup itemC;
    private boolean spinning = false;
    private boolean itemsVisible = false;
    private Table table = new Table();
    /**
     * Tiles moved by act: the seven random tiles from the first build, plus the result tiles that
     * placeResultItems appends.
     */
    private Vector<Actor> items = new Vector<Actor>();
    /**
     * Distance every tile moves down on each spinning frame; it rises to currentOffset, holds for
     * idle frames (counted by addR), then falls to posY.
     */
    private int offset = 0;
    private int currentOffset = 0;
    private int idle = 0;
    private int posY = 0;
    private int addR = 0;
    private float velY = 1f;
    private int offtype = 1;
    /**
     * True only for the reel started with state 5, whose stop publishes the result to the scene.
     */
    private boolean stopInit = false;

    public ItemReel() {

    }

    @Override
    public void act(float delta) {
        super.act(delta);

        if (spinning) {
            // addR counts every spinning frame and is reset to 0 when the rise ends, so the hold
            // lasts until addR exceeds idle, which is idle + 1 frames.
            addR++;

            // 1: speeding up, 0: holding, -1: slowing down
            switch (offtype) {
                case -1:
                    // Fall example: from a peak of 40 with velY 2 and posY 4, offset goes 38, 36,
                    // … 4, and then the reel stops; the int cast truncates each step.
                    offset = (int) (offset - velY);
                    if (offset <= posY) {
                        offtype = 0;
                        spinning = false;
                        if (stopInit) {
                            BallGameScene.getInstance().state = SpinState.STATE_SHOWRESULT;
                            BallGameScene.getInstance().isShowResult = true;
                        }
                    }
                    break;
                case 0:
                    if (addR > idle) {
                        offtype = -1;
                    }
                    break;
                case 1:
                    // Rise example: starting at 10 with velY 2 and currentOffset 40, offset goes
                    // 12, 14, … 40 over 15 frames, then the hold begins.
                    offset = (int) (offset + velY);
                    if (offset >= currentOffset) {
                        offtype = 0;
                        addR = 0;
                    }
                    break;
                default:
                    break;
            }

            for (Actor a : items) {

                a.setPosition(a.getX(), a.getY() - offset);
                // A tile that drops below -170 is moved up by the table's height so the column
                // loops; its x is reset to 0. For example, with a table 2300 high, a y of -180
                // becomes 2120.
                if (a.getY() < -170) {
                    a.setPosition(0, table.getHeight() + a.getY());
                }
            }
        }

    }


    public void rebuildReel(boolean stopInit) {
        // The first call builds the tiles and scroll pane; later calls reuse the same table.
        if (!itemsVisible) {
            itemsVisible = true;
            Iterator<Actor> itr = getChildren().iterator();
            while (itr.hasNext()) {
                Actor a = itr.next();
                if (a instanceof SpinEffectGroup) {
                    // Removal is queued as an action, so each child is removed when it next acts,
                    // not while this loop is iterating the children.
                    a.addAction(Actions.removeActor(a));
                }

                if (a instanceof Table) {
                    a.addAction(Actions.removeActor(a));
                }
                if (a instanceof ScrollPane) {
                    a.addAction(Actions.removeActor(a));
                }
            }
            if (table != null) {
                table.clearActions();
                table.clearChildren();
            }

            // Seven random tiles, each in 0 to 5, become the first rows of the table.
            int[] itms = rollSlots();

            for (int i : itms) {
                SpinEffectGroup item = createItem(i);
                if (item != null) {
                    items.add(item);
                    table.add(item);
                    table.row();
                }
            }
            Table parent = new Table();
            parent.add(table).align(Align.bottom);
            table.setPosition(0, 0);

            // The pane starts transparent and fades in over half a second; layout() runs before
            // setScrollPercentY so the 25% applies to the laid-out size.
            scroll = new ScrollPane(parent, Assets.instance.skin);
            scroll.setWidth(230);
            scroll.setHeight(698);
            scroll.setVisible(true);
            scroll.layout();
            scroll.getColor().a = 0;
            scroll.setScrollPercentY(.25f);
            scroll.addAction(Actions.alpha(1, .5f));
            addActor(scroll);
        } else {
            // keep everything after the first three rows
            items.clear();
            // placeResultItems appends three tiles on every spin with a result, so dropping the
            // oldest three keeps the table at ten rows: 7 random, then 10, then back to 7 plus the
            // new 3.
            SnapshotArray<Actor> actorsToRemove = table.getChildren();
            for (int j = 0; j < actorsToRemove.size; j++) {
                if (j > 2) {
                    items.add(actorsToRemove.get(j));
                }
            }
            // reset() clears cells and layout settings, then the kept actors are re-added one per
            // row in their old order.
            table.reset();
            for (Actor actor : items) {
                table.add(actor);
                table.row();
            }
        }
    }

    /**
     * State 0 only rebuilds the column and leaves it still. Any other state also appends the
     * result tiles and starts motion, using the free timing set when auto-spin is on. State 5
     * marks the reel that ends the round.
     */
    public void startSpin(int itemCa, int itemCb, int itemCc, int state) {

        if (state == 0.0F) {
            rebuildReel(false);

        } else {
            rebuildReel(true);
            placeResultItems(itemCa, itemCb, itemCc);

        }

        if (state == 0.0F) {

            spinning = false;
        } else {
            if (BallGameScene.getInstance().getFreeSpinControl().getAutoSpinOn()) {
                offset = BallGameScene.timing.freeStartStep;
                currentOffset = BallGameScene.timing.freeMaxStep;
                idle = BallGameScene.timing.freeHoldFrames;
                velY = BallGameScene.timing.freeAcceleration;
                posY = BallGameScene.timing.freeEndStep;
            } else {
                offset = BallGameScene.timing.startStep;
                currentOffset = BallGameScene.timing.maxStep;
                idle = BallGameScene.timing.holdFrames;
                velY = BallGameScene.timing.acceleration;
                posY = BallGameScene.timing.endStep;
            }
            // Motion always begins in the rise phase; act moves nothing until spinning is set
            // here.
            offtype = 1;
            spinning = true;

        }

        if (state == 5) {

            stopInit = true;
        } else {
            stopInit = false;
        }
    }

    private void placeResultItems(int itemCa, int itemCb, int itemCc) {

        Iterator<Actor> itr = getChildren().iterator();
        while (itr.hasNext()) {
            Actor a = itr.next();
            // clearActions runs on every child, so queued actions, such as the scroll pane's
            // fade-in, are dropped.
            a.clearActions();
            if (a instanceof SpinEffectGroup) {
                a.addAction(Actions.removeActor(a));
            }
        }
        itemA = createItem(itemCa);
        itemB = createItem(itemCb);
        itemC = createItem(itemCc);

        // Rows go C, B, A from top to bottom; ReelBoard passes a column's icons in reverse, so
        // icons[r][0] lands on the top row as itemC.
        table.add(itemC);
        table.row();
        table.add(itemB);
        table.row();
        table.add(itemA);

        items.add(itemA);
        items.add(itemB);
        items.add(itemC);
    }

    public SpinEffectGroup createItem(int index) {
        // The tile image key is dragonball/item plus the index; for example, index 3 gives
        // dragonball/item3, wrapped in a 230x230 SpinEffectGroup.
        Image item = Assets.getImage("dragonball/item" + index);
        SpinEffectGroup ret = new SpinEffectGroup(item, 230, 230, index);

        return ret;
    }


    /**
     * Returns the first seven of the 25 values that generateSequence draws, each uniform in 0 to
     * 5.
     */
    public int[] rollSlots() {

        int result[] = new int[7];

        ArrayList<Integer> sequence = generateSequence();

        for (int i = 0; i < 7; i++) {
            result[i] = sequence.get(i);
        }
        return result;
    }

    public ArrayList<Integer> generateSequence() {
        ArrayList<Integer> sequence = new ArrayList<Integer>();

        Random rand = new Random();

        for (int i = 0; i < 25; i++) {
            int next = rand.nextInt(6);
            sequence.add(next);
        }
        return sequence;
    }

    /**
     * Index counts result rows from the top: 0 is itemC and 2 is itemA, and other values do
     * nothing. These tiles are assigned only in placeResultItems.
     */
    public void stopItem(int index) {
        if (index == 0) {
            itemC.startEffect();

        } else if (index == 1) {
            itemB.startEffect();

        } else if (index == 2) {
            itemA.startEffect();
        }
    }

}
