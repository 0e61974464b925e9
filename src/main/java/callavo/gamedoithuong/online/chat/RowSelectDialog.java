/*
 * Builds a modal line picker with five parts: a dimmed layer the size of the design screen that
 * closes the dialog on click, a CloudBackdrop frame, a grid of 20 tiles four columns wide, four
 * mode buttons, and a close button. Each tile takes its starting state from the payout table.
 * Every listener in the package updates a tile and its payout line together, then commits the
 * table. The listeners reach the tiles and mode buttons through package-private fields.
 * BallGameScene's payout table must already hold lines for indexes 0 to 19 when this dialog is
 * built.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ui.ImageFactory;
import callavo.gamedoithuong.online.ui.LabeledButton;
import callavo.gamedoithuong.online.ui.FlipButton;

import java.util.ArrayList;

/**
 * Overlay for choosing which of the 20 numbered lines are active. Tile i in items is tied to line
 * i in BallGameScene's payout table by list position.
 */
public class RowSelectDialog extends Group {

    /**
     * List order is tile number minus one. The bulk listeners use indexOf and RowToggleListener
     * uses getNumber()-1, and both agree only because of this order.
     */
    ArrayList<MinigameItem> items = new ArrayList<MinigameItem>();
    /**
     * Holds only the most recently created tile during the build loop.
     */
    private MinigameItem current;
    FlipButton reselectButton;
    FlipButton allButton;
    FlipButton oddButton;
    FlipButton evenButton;

    public RowSelectDialog() {
        Image dim = new Image(Assets.getPatchDrawable("blackbg"));
        dim.addListener(new DismissListener(this));
        dim.getColor().a = 0.7f;
        dim.setPosition(0, 0);
        dim.setZIndex(10);
        dim.setWidth(AppConfig.designWidth);
        dim.setHeight(AppConfig.designHeight);
        addActor(dim);
        CloudBackdrop backdrop = new CloudBackdrop();
        backdrop.setPosition(365, 101);
        Image tab = Assets.getImage("dragonball/tab-chondong");
        tab.setPosition(750, 981);
        // z counts tiles in the current row; at 4 a new table row starts, giving five rows of
        // four.
        int z = 0;
        Table table = new Table();
        table.setWidth(890);
        table.setHeight(800);
        table.defaults().padBottom(30);
        for(int i=1 ;i<=20 ;i++){
            z++;
            // Tile i uses icon "minigame/i" and the shared "minigame/rowmark" mark.
            current = new MinigameItem("minigame/"+i,"minigame/rowmark",i);
            current.setPosition(163,98);
            table.add(current).width(180).height(108).padTop(15).padLeft(30).padRight(30);
            items.add(current);
            if(z==4){
                table.row();
                z=0;
            }
        }
        table.setPosition(490,150);
        z = 0;
        for(MinigameItem ite : items){
            // Copies each line's isActive state, so reopening the dialog shows the current choice
            // rather than the all-selected default.
            ite.setSelected(BallGameScene.getInstance().getPayoutTable().getLines().get(z).isActive());
            ite.addListener(new RowToggleListener(this,ite));
            z++;
        }
        // Each FlipButton pairs a normal-look front button with a disabled-look back button that
        // has the same text.
        reselectButton = new FlipButton(new LabeledButton("Chọn lại", "dragonball/go2", 150, "helvet-font", 1, 0xfffd9fff, 0, -10), new LabeledButton("Chọn lại", "dragonball/db-choithu-disable", 150, "helvet-font", 1, 0x7f7f4fff, 0, -10),true);
        // The back button is drawn at half alpha.
        reselectButton.getBackActor().getColor().a = 0.5f;
        reselectButton.setPosition(1149,36);
        reselectButton.addListener(new ResetSelectionListener(this));
        allButton = new FlipButton(new LabeledButton("Tất cả", "dragonball/go2", 150, "helvet-font", 1, 0xfffd9fff, 0, -10), new LabeledButton("Tất cả", "dragonball/db-choithu-disable", 150, "helvet-font", 1, 0x7f7f4fff, 0, -10),true);
        allButton.getBackActor().getColor().a = 0.5f;
        allButton.setPosition(536,36);
        allButton.addListener(new SelectAllListener(this));
        oddButton = new FlipButton(new LabeledButton("Dòng lẻ", "dragonball/go2", 150, "helvet-font", 1, 0xfffd9fff, 0, -10), new LabeledButton("Dòng lẻ", "dragonball/db-choithu-disable", 150, "helvet-font", 1, 0x7f7f4fff, 0, -10),true);
        oddButton.getBackActor().getColor().a = 0.5f;
        oddButton.setPosition(946,36);
        oddButton.addListener(new OddRowsListener(this));
        evenButton = new FlipButton(new LabeledButton("Dòng chẵn", "dragonball/go2", 150, "helvet-font", 1, 0xfffd9fff, 0, -10), new LabeledButton("Dòng chẵn", "dragonball/db-choithu-disable", 150, "helvet-font", 1, 0x7f7f4fff, 0, -10),true);
        evenButton.getBackActor().getColor().a = 0.5f;
        evenButton.setPosition(743,36);
        evenButton.addListener(new EvenRowsListener(this));
        ImageButton back = ImageFactory.createPulseButton("dragonball/thoat");
        back.setPosition(1440,950);
        back.addListener(new CloseButtonListener2(this));

        // The mode buttons are added before the backdrop, so where they overlap it the frame draws
        // over them. The tile grid and close button are added last and draw on top.
        addActor(allButton);
        addActor(oddButton);
        addActor(evenButton);
        addActor(reselectButton);
        addActor(backdrop);
        addActor(tab);
        addActor(table);
        addActor(back);

    }
}
