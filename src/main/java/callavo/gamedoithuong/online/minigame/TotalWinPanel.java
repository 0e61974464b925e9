/*
 * Total-winnings banner: a background and caption stay hidden until showTotal(true, amount)
 * reveals them and starts a new ScoreDisplay counter, and showTotal(false) hides all three. The
 * totalWin value is only stored and returned; the display uses the amount passed to showTotal.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ui.ScoreDisplay;

public class TotalWinPanel extends Group {
    private ScoreDisplay counter;
    private long totalWin;
    private Image background = new Image(Assets.getPatchDrawable("db-tx-bgtime"));
    private Label totalLabel;

    public TotalWinPanel() {
        background.setWidth(908);
        background.setHeight(98);
        addActor(background);
        background.setVisible(false);

        totalLabel = new Label("TỔNG TIỀN THẮNG:", Assets.instance.skin, "basaunang-font", new Color(-817921));
        totalLabel.setWidth(428);
        totalLabel.setFontScale(1.6f);
        totalLabel.setHeight(70);
        totalLabel.setPosition(80, 15);
        addActor(totalLabel);
        totalLabel.setVisible(false);
    }

    public void showTotal(boolean show, long amount) {
        if (show) {
            background.setVisible(true);
            totalLabel.setVisible(true);
            // The counter is placed at (557, -5) at scale 1 by 1, right of the caption, which ends
            // at x 508.
            startCounter(amount, 557, -5, 0, 0, 1, 1);
        } else {
            background.setVisible(false);
            totalLabel.setVisible(false);
            // The counter exists only after a first showTotal(true), so hiding before that skips
            // it.
            if (counter != null) {
                counter.setVisible(false);
            }
        }
    }

    /**
     * Each call replaces the previous ScoreDisplay with a new one.
     * For -1500 the display receives 1500 with the positive flag set to false.
     */
    public void startCounter(long amount, int x, int y, int offsetX, int offsetY, int scaleX, int scaleY) {
        // negative amounts are shown as their magnitude with the positive flag cleared
        boolean isPositive = true;
        long displayAmount = amount;
        if (amount < 0) {
            displayAmount = -amount;
            isPositive = false;
        }
        // Dropping the old display first keeps a single counter in the panel; otherwise each call
        // would stack another one.
        if (counter != null) {
            counter.remove();
        }
        counter = new ScoreDisplay(displayAmount, scaleX, scaleY, isPositive, x, y);
        addActor(counter);
    }

    public long getTotalWin() {
        return this.totalWin;
    }

    /**
     * Not read by showTotal; callers keep the figure here.
     */
    public void setTotalWin(long amount) {
        this.totalWin = amount;
    }
}
