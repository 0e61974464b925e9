/*
 * Five-reel board: five ItemReel columns 272 to 278 pixels apart, with divider images between
 * them. beginSpin stores a 5x3 icon grid, and draw then starts the reels one at a time, five
 * frames apart. The fifth reel gets state 5, so its stop moves the scene to showing the result.
 * applyResults instead rebuilds all reels with state 0, which leaves them still.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;

public class ReelBoard extends Group {

    private ItemReel itemReel1 = new ItemReel();
    private ItemReel itemReel2 = new ItemReel();
    private ItemReel itemReel3 = new ItemReel();
    private ItemReel itemReel4 = new ItemReel();
    private ItemReel itemReel5 = new ItemReel();
    private boolean spinning = false;
    private float start = 0;
    private boolean r1Start = false;
    private boolean r2Start = false;
    private boolean r3Start = false;
    private boolean r4Start = false;
    private boolean r5Start = false;
    /**
     * Result icons indexed [reel][row], with row 0 at the top; draw reads them until the fifth
     * reel starts.
     */
    private int[][] iconA;

    public ReelBoard() {

        itemReel1.setPosition(-12, 0);
        addActor(itemReel1);

        itemReel2.setPosition(260, 0);
        addActor(itemReel2);

        itemReel3.setPosition(535, 0);
        addActor(itemReel3);

        itemReel4.setPosition(812, 0);
        addActor(itemReel4);

        itemReel5.setPosition(1090, 0);
        addActor(itemReel5);

        Image imgLine1 = Assets.getImage("dragonball/linedoc");
        Image imgLine2 = Assets.getImage("dragonball/linedoc");
        Image imgLine3 = Assets.getImage("dragonball/linedoc");
        Image imgLine4 = Assets.getImage("dragonball/linedoc");

        imgLine1.setHeight(700);
        imgLine2.setHeight(706);
        imgLine3.setHeight(706);
        imgLine4.setHeight(705);

        imgLine1.setPosition(225, -6);
        imgLine2.setPosition(503, -8);
        imgLine3.setPosition(781, -8);
        imgLine4.setPosition(1059, -6);

        addActor(imgLine1);
        addActor(imgLine2);
        addActor(imgLine3);
        addActor(imgLine4);
    }

    /**
     * With state 0, ItemReel rebuilds each column but places no result tiles, so the icon
     * arguments go unused here.
     */
    public void applyResults(int[][] icons) {
        spinning = true;

        this.itemReel1.startSpin(icons[0][0], icons[0][1], icons[0][2], 0);
        this.itemReel2.startSpin(icons[1][0], icons[1][1], icons[1][2], 0);
        this.itemReel3.startSpin(icons[2][0], icons[2][1], icons[2][2], 0);
        this.itemReel4.startSpin(icons[3][0], icons[3][1], icons[3][2], 0);
        this.itemReel5.startSpin(icons[4][0], icons[4][1], icons[4][2], 0);

    }

    /**
     * Arms reel 1 and zeroes the frame counter; the staged starts happen in draw, so the board
     * must be drawn for them to run.
     */
    public void beginSpin(int[][] icons) {
        iconA = icons;
        spinning = true;
        start = 0;
        r1Start = true;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // reels are started one after another, five frames apart
        start++;
        if (start > 5 && r1Start) {
            // Icons are passed in reverse row order because ItemReel puts its third argument,
            // itemC, on top; row 0 of the grid therefore shows at the top.
            this.itemReel1.startSpin(iconA[0][2], iconA[0][1], iconA[0][0], 1);
            r1Start = false;
            r2Start = true;
        } else if (start > 10 && r2Start) {
            this.itemReel2.startSpin(iconA[1][2], iconA[1][1], iconA[1][0], 2);
            r2Start = false;
            r3Start = true;
        } else if (start > 15 && r3Start) {
            this.itemReel3.startSpin(iconA[2][2], iconA[2][1], iconA[2][0], 3);
            r3Start = false;
            r4Start = true;
        } else if (start > 20 && r4Start) {

            this.itemReel4.startSpin(iconA[3][2], iconA[3][1], iconA[3][0], 4);
            r4Start = false;
            r5Start = true;

        } else if (start > 25 && r5Start) {

            // State 5 makes this the reel whose stop publishes the result.
            this.itemReel5.startSpin(iconA[4][2], iconA[4][1], iconA[4][0], 5);
            r5Start = false;
        }
    }

    public boolean isSpinning() {
        return spinning;
    }

    public ItemReel getReelFirst() {
        return this.itemReel1;
    }

    public ItemReel getReelSecond() {
        return this.itemReel2;
    }

    public ItemReel getReelThird() {
        return this.itemReel3;
    }

    public ItemReel getReelFourth() {
        return this.itemReel4;
    }

    public ItemReel getReelFifth() {
        return this.itemReel5;
    }
}
