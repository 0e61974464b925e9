/*
 * Builds a draggable singleton panel with 15 line slots in a five-by-three grid, four filter
 * buttons, a close button and decorative images. Each slot's selected state is copied at
 * construction from the matching entry of DragonScene's bet manager list. Every slot and button
 * gets a listener that acts on this panel. The two drag listeners share touchX and touchY.
 * clearInstance drops the static reference, so the next getInstance builds a fresh panel.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ui.FlipButton;
import callavo.gamedoithuong.online.ui.ImageFactory;

import java.util.ArrayList;

public class DragonTablePanel extends Group {
	private static DragonTablePanel instance = null;
	/**
	 * Touch point in panel coordinates. It is written on touch-down and read on every drag event.
	 */
	float touchX;
	float touchY;
	/**
	 * Slots are kept in creation order, so index i holds line i + 1. The loop below relies on this
	 * to pair each slot with the bet manager's button at the same index.
	 */
	ArrayList<SlotItem> lineButtons = new ArrayList<SlotItem>();
	private SlotItem currentLine;
	FlipButton bochonButton;
	FlipButton tatcaButton;
	FlipButton dongleButton;
	FlipButton dongchanButton;

	public static DragonTablePanel getInstance() {
		if (instance == null)
			instance = new DragonTablePanel();
		return instance;
	}

	private DragonTablePanel() {
		addListener(new DragStartListener(this));
		addListener(new DragMoveListener2(this));

		Image chondong = Assets.getImage("dragon/dragon-chondong");
		chondong.setPosition(AppConfig.designWidth / 2.0f - chondong.getWidth() / 2 - 60, 860);

		Image rongthieng = Assets.getImage("dragon/rongthieng-bg2");
		rongthieng.setSize(1260, 854);
		rongthieng.setPosition(310, 150);
		addActor(rongthieng);

		addActor(chondong);
		Table table = new Table();
		table.setWidth(950);
		table.setHeight(600);
		int index = 0;

		// 15 line buttons laid out five per row
		for (int i = 1; i <= 15; i++) {
			index++;
			currentLine = new SlotItem("dragon/line-" + i, "dragon/line", i);
			// The Table's layout replaces this position once the slot is added.
			currentLine.setPosition(163, 98);
			table.add(currentLine).width(127).height(143).padTop(28).padLeft(25).padRight(25);
			lineButtons.add(currentLine);
			if (index == 5) {
				table.row();
				index = 0;
			}
		}
		table.setPosition(440, 250);
		addActor(table);
		index = 0;
		// Requires DragonScene.getInstance() to be usable during construction, and its bet manager
		// list to have an entry for each of the 15 slots.
		for (SlotItem d : lineButtons) {
			d.setSelected(DragonScene.getInstance().getBetManager().getFlipButtons().get(index).isActive());
			d.addListener(new ItemToggleListener(this, d));
			index++;
		}

		bochonButton = new FlipButton("dragon/bochon", "dragon/bochon_active", true);
		bochonButton.addListener(new FilterNoneListener(this));

		tatcaButton = new FlipButton("dragon/tatca", "dragon/tatca_active", true);
		tatcaButton.addListener(new FilterAllListener(this));

		dongleButton = new FlipButton("dragon/dongle", "dragon/dongle_active", true);
		dongleButton.addListener(new FilterAlternateListener(this));

		dongchanButton = new FlipButton("dragon/dongchan", "dragon/dongchan_active", true);
		dongchanButton.addListener(new ResetSlotsListener(this));

		ImageButton close = ImageFactory.createPulseButton("dragon/close");
		close.setPosition(1416, 760);
		close.addListener(new RemoveActorListener(this));

		Image tableline = Assets.getImage("dragon/table-line-2");
		tableline.setPosition(435, 245);
		tableline.setWidth(970);

		bochonButton.setPosition(1120, 208);
		dongleButton.setPosition(920, 208);
		dongchanButton.setPosition(720, 208);
		tatcaButton.setPosition(520, 208);
		addActor(tatcaButton);
		addActor(dongleButton);
		addActor(dongchanButton);
		addActor(close);
		addActor(bochonButton);
		addActor(tableline);

		Image hu1 = Assets.getImage("dragon/hu1");
		hu1.setPosition(425, 202);
		addActor(hu1);

		Image hu2 = Assets.getImage("dragon/hu2");
		hu2.setPosition(1325, 202);
		addActor(hu2);
	}

	/**
	 * After this call, getInstance builds a new panel with fresh slot states. The old panel is not
	 * removed from its parent here.
	 */
	protected void clearInstance() {
		instance = null;
		System.gc();
	}
}
