/*
 * Scene2d group for the ball game's bet panel: twenty line buttons on either side of the reels, a
 * line count label and a total label. refresh counts the active buttons and multiplies by the bet
 * from BallGameScene's turn panel. addPayout queues winning lines; act shows one per interval by
 * lighting reels in BallGameScene's reel grid and, once the queue drains, sets the scene's state
 * to STATE_SHOWFREEGAME. The line shapes come from WinTracker.payLines, so changing that table
 * changes this panel too.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.minigame.WinTracker;
import callavo.gamedoithuong.online.model2.GameUtils;
import callavo.gamedoithuong.online.ui.FlipButton;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Board of the 20 pay line buttons and the total bet labels. It also plays queued win lines one
 * at a time over the reels. The lines are the ones of the other five-reel game, WinTracker.payLines.
 */
public class MenuPanel extends Group {
    private ArrayList<FlipButton> lines = new ArrayList<FlipButton>();
    private LinkedList<Integer> pending = new LinkedList<Integer>();
    private int[][] view;
    private float elapsed;
    private long nextBet;
    private Label countLabel;
    private Label moneyLabel;

    public MenuPanel() {
        // Lines 1-10 sit left of the reels and 11-20 right of them, from the top down.
        for (int i = 1; i <= 20; i++) {
            FlipButton line = new FlipButton("minigame/rowmark", "minigame/rowmark", i, .7f, 0, -8f);
            line.setPosition(i <= 10 ? 235 : 1640, 810 - ((i - 1) % 10) * 70);
            line.addListener(new ExitClickListener(this));
            lines.add(line);
            addActor(line);
        }
        countLabel = new Label("20", Assets.instance.skin, "avobold-font", Color.GOLDENROD);
        countLabel.addListener(new ResumeClickListener(this));
        countLabel.setSize(70, 30);
        countLabel.setAlignment(Align.center);
        countLabel.setPosition(340, -40);
        moneyLabel = new Label("0", Assets.instance.skin, "avobold-font", Color.GOLDENROD);
        moneyLabel.setSize(170, 30);
        moneyLabel.setAlignment(Align.center);
        moneyLabel.setPosition(420, 67);
        addActor(countLabel);
        addActor(moneyLabel);
    }

    public ArrayList<FlipButton> getLines() {
        return lines;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // elapsed counts frames, and a line is shown for as long as the symbol glow lasts.
        if (!pending.isEmpty() && elapsed > BallGameScene.timing.panelWidth) {
            // Lines leave in the order addPayout queued them.
            int line = pending.removeFirst();
            if (line < WinTracker.payLines.length) {
                int[] rows = WinTracker.payLines[line];
                ReelBoard board = BallGameScene.getInstance().getReelGrid();
                // Listed so that reel index i lines up with view[i].
                ItemReel[] reels = {board.getReelFirst(), board.getReelSecond(), board.getReelThird(), board.getReelFourth(), board.getReelFifth()};
                // The symbols that match the first reel's along the line, from the left, are lit.
                for (int i = 0; i < 5 && view[i][rows[i]] == view[0][rows[0]]; i++)
                    reels[i].stopItem(rows[i]);
            }
            // Back to 0, then the increment below, so the next line waits until elapsed passes the
            // threshold again.
            elapsed = 0;
            // After the last line the round moves on to the free game check.
            if (pending.isEmpty())
                BallGameScene.getInstance().state = SpinState.STATE_SHOWFREEGAME;
        }
        // Counting runs even while nothing is queued, so after a long pause the first queued line
        // appears on the next frame instead of after a full wait.
        elapsed++;
    }

    /**
     * Queues line (zero based) to be shown over the symbols of view, given as [reel][row]. A line
     * past the last one only takes its turn.
     */
    public void addPayout(int line, int[][] view) {
        pending.addLast(line);
        // Only one view is kept: each call replaces it, so every queued line is shown against the
        // view of the latest call.
        this.view = view;
    }

    public void reset() {
        // Only the queue is emptied; view and elapsed stay, and the state is not moved to
        // STATE_SHOWFREEGAME, because that happens only when a line is taken from the queue.
        pending.clear();
    }

    /**
     * Total is the bet per line times the active lines, e.g. 1000 on 20 lines gives 20000.
     */
    public void refresh() {
        int count = 0;
        for (FlipButton line : lines)
            if (line.isActive())
                count++;
        countLabel.setText("" + count);
        // The cast makes the bet a long before the multiply, so a large bet times 20 lines cannot
        // overflow int.
        nextBet = (long) BallGameScene.getInstance().getTurnPanel().getSelectedAmount() * count;
        moneyLabel.setText(GameUtils.formatWithDots(nextBet));
    }

    public void commit() {
        refresh();
    }

    /**
     * Zero-based numbers of the active lines, comma separated, e.g. "0,1,4"; "" when none is.
     */
    public String getSelectedLines() {
        // Ids follow the order of the lines list, which is the order the buttons were built.
        String ids = "";
        for (FlipButton line : lines)
            if (line.isActive())
                ids += (ids.length() > 0 ? "," : "") + line.getTag();
        return ids;
    }

    public String getBetAmount() {
        return getSelectedLines();
    }

    /**
     * The total from the last refresh, not a live value; it is 0 until refresh first runs.
     */
    public long getNextBet() {
        return nextBet;
    }
}
