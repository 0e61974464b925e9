/*
 * Scene2d group for the five-reel mini game's bet panel: twenty line tabs beside the reels, a
 * count label and a total label. refresh counts the active tabs and multiplies by the bet from
 * MiniGameView's jackpot bar. showWinLine queues winning lines; act lights one per interval on
 * MiniGameView's reel board and, once the queue drains, sets the view's state to
 * STATE_SHOWFREEGAME. payLines is public and static, and the chat package's MenuPanel and
 * ResultBuilder read it too, so editing a row changes scoring and highlighting in both games.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameUtils;
import callavo.gamedoithuong.online.ui.FlipButton;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Board of the 20 pay line tabs and the total bet labels. It also plays queued win lines one at a
 * time over the reels.
 */
public class WinTracker extends Group {
    /**
     * Row i is pay line i+1: the row (0 top, 2 bottom) read on each of the five reels.
     */
    public static int[][] payLines = {
            {1,1,1,1,1}, {0,0,0,0,0}, {2,2,2,2,2}, {0,1,2,1,0}, {2,1,0,1,2},
            {0,0,1,2,2}, {2,2,1,0,0}, {1,0,1,2,1}, {1,2,1,0,1}, {0,1,1,1,0},
            {2,1,1,1,2}, {1,0,0,0,1}, {1,2,2,2,1}, {0,1,0,1,0}, {2,1,2,1,2},
            {1,1,0,1,1}, {1,1,2,1,1}, {0,0,2,0,0}, {2,2,0,2,2}, {0,2,2,2,0}
    };

    private ArrayList<FlipButton> lineTabs = new ArrayList<FlipButton>();
    private LinkedList<Integer> pending = new LinkedList<Integer>();
    /**
     * The view of the latest showWinLine call, used for every queued line.
     */
    private int[][] view;
    /**
     * Only ever rises by one per act and is reset to 0 when a line is shown.
     */
    private float elapsed;
    private long totalBet;
    private Label countLabel;
    private Label moneyLabel;

    public WinTracker() {
        // Lines 1-10 sit left of the reels and 11-20 right of them, from the top down.
        for (int i = 1; i <= 20; i++) {
            FlipButton tab = new FlipButton("minigame/rowmark", "minigame/rowmark", i, .7f, 0, -8f);
            tab.setPosition(i <= 10 ? 205 : 1665, 810 - ((i - 1) % 10) * 70);
            // Each tab gets its own BackClickListener bound to this tracker.
            tab.addListener(new BackClickListener(this));
            lineTabs.add(tab);
            addActor(tab);
        }
        countLabel = new Label("20", Assets.instance.skin, "avobold-font", Color.GOLDENROD);
        countLabel.addListener(new CloseClickListener(this));
        countLabel.setSize(70, 30);
        countLabel.setAlignment(Align.center);
        countLabel.setPosition(480, -25);
        moneyLabel = new Label("0", Assets.instance.skin, "avobold-font", Color.GOLDENROD);
        moneyLabel.setSize(170, 30);
        moneyLabel.setAlignment(Align.center);
        moneyLabel.setPosition(420, 107);
        addActor(countLabel);
        addActor(moneyLabel);
    }

    public ArrayList<FlipButton> getLineTabs() {
        return lineTabs;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // elapsed counts frames, and a line is shown for as long as the symbol glow lasts.
        if (!pending.isEmpty() && elapsed > MiniGameView.timing.paddingTop) {
            // Lines leave first in, first out.
            int line = pending.removeFirst();
            if (line < payLines.length) {
                int[] rows = payLines[line];
                ReelBoard board = MiniGameView.getInstance().getGridView();
                // Listed so that reel index i lines up with view[i].
                ReelColumn[] reels = {board.getReel1(), board.getReel2(), board.getReel3(), board.getReel4(), board.getReel5()};
                // The symbols that match the first reel's along the line, from the left, are lit.
                for (int i = 0; i < 5 && view[i][rows[i]] == view[0][rows[0]]; i++)
                    reels[i].highlightItem(rows[i]);
            }
            // Back to 0, then the increment below, so the next line waits until elapsed passes the
            // threshold again.
            elapsed = 0;
            // After the last line the round moves on to the free game check.
            if (pending.isEmpty())
                MiniGameView.getInstance().state = RotateState.STATE_SHOWFREEGAME;
        }
        // Counting runs while the queue is empty too, so after a long pause the first queued line
        // shows on the next frame.
        elapsed++;
    }

    /**
     * Queues line (zero based) to be shown over the symbols of view, given as [reel][row]. A line
     * past the last one only takes its turn.
     */
    public void showWinLine(int line, int[][] view) {
        pending.addLast(line);
        // Each call replaces the view, so lines queued earlier are lit against this newer view.
        this.view = view;
    }

    public void clearWinLines() {
        // Only the queue is emptied; the state is not moved to STATE_SHOWFREEGAME, since that
        // happens only when a line is taken off the queue.
        pending.clear();
    }

    /**
     * Total is the bet per line times the active lines, e.g. 1000 on 20 lines gives 20000.
     */
    public void refresh() {
        int count = 0;
        for (FlipButton tab : lineTabs)
            if (tab.isActive())
                count++;
        countLabel.setText("" + count);
        // The cast makes the bet a long before the multiply, so a large bet times 20 lines cannot
        // overflow int.
        totalBet = (long) MiniGameView.getInstance().getJackpotBar().getSelectedAmount() * count;
        moneyLabel.setText(GameUtils.formatWithDots(totalBet));
    }

    public void refreshLines() {
        refresh();
    }

    /**
     * Zero-based numbers of the active lines, comma separated, e.g. "0,1,4"; "" when none is.
     */
    public String getSelectedLines() {
        // Ids come in the order of lineTabs, which is the order the tabs were built.
        String ids = "";
        for (FlipButton tab : lineTabs)
            if (tab.isActive())
                ids += (ids.length() > 0 ? "," : "") + tab.getTag();
        return ids;
    }

    public String getLineString() {
        return getSelectedLines();
    }

    /**
     * The total from the last refresh, not a live value; it is 0 until refresh first runs.
     */
    public long getTotalBet() {
        return totalBet;
    }
}
