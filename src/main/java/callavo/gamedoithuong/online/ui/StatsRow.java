/*
 * Shows one statistics row: a name, an amount and a total label, with separator images in between.
 * An id of -1 marks a row that StatsTable treats as free. The constructor and setData build the
 * same layout. setData first clears the children, draws zero values instead of blanks, and uses a
 * larger font scale. setAmount, setTotal and addTotal change a field and its label text in place.
 * addTotal keeps the latest value per contributor id, so a repeated report replaces the earlier
 * one rather than adding to it.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import callavo.gamedoithuong.online.Assets;

import java.util.HashMap;

public class StatsRow extends Group {

	/**
	 * -1 marks a free row; StatsTable matches rows on this value.
	 */
	private long id;
	private long total;

	private long amount;
	private int kind = 0;
	/**
	 * Latest total reported per contributor id, used only by addTotal. Neither setData nor
	 * setTotal clears it.
	 */
	private HashMap<Long, Long> amountsByUser = new HashMap<Long,Long>();
	private Label nameLabel;
	private Label amountLabel;
	private Label totalLabel;

	
	public StatsRow(long id,String dispayName, long amount,long total,int kind) {
		this.kind = kind;
		this.id = id;
		this.total = total;
		this.amount = amount;
		String display = dispayName;
		// Names longer than 10 characters are cut to their first 10.
		if(dispayName != null && dispayName.length() > 10){
			display = dispayName.substring(0,10);
		}

		// An amount or total of 0 or less shows as an empty label here, while setData shows the
		// number.
		String am = "";
		if(amount > 0)
			am = amount+"";
		String tt = "";
		if(total > 0){
			tt = total+"";
		}

		Color color =	new Color(0xffb09ece);

		nameLabel = new Label(display, Assets.instance.skin, "roboto-font",color);

		amountLabel = new Label(am, Assets.instance.skin, "roboto-font",color);

		totalLabel = new Label(tt, Assets.instance.skin, "roboto-font",color);
		// Scale 0.7 here; setData uses 0.8.
		totalLabel.setFontScale(0.7f);
		nameLabel.setFontScale(0.7f);
		amountLabel.setFontScale(0.7f);


		// Text columns start at x 30, 280 and 460, each just after a separator at x 15, 220 and
		// 397.
		nameLabel.setPosition(30,-3);
		amountLabel.setPosition(280,-3);
		totalLabel.setPosition(460,-3);

		addActor(nameLabel);
		addActor(amountLabel);
		addActor(totalLabel);

		Image line = Assets.getImage("bacay-thongke-line");
		addActor(line);
		line.setPosition(15,0);

		Image line1 = Assets.getImage("bacay-thongke-line2");
		addActor(line);
		Image line2 = Assets.getImage("bacay-thongke-line2");

		addActor(line);
		line1.setPosition(220,0);
		line2.setPosition(397,0);

		addActor(line1);
		addActor(line2);
	}

	public void setData(long id,String dispayName, long amount,long total,int kind){
		// Removes the old labels and images so the rebuilt ones are not stacked on top of them.
		clearChildren();
		this.kind = kind;
		this.id = id;
		this.total = total;
		this.amount = amount;

		String display = dispayName;
		if(dispayName != null && dispayName.length() > 10){
			display = dispayName.substring(0,10);
		}
		Color color =	new Color(0xffb09ece);
		nameLabel = new Label(display, Assets.instance.skin, "roboto-font",color);

		amountLabel = new Label(amount+"", Assets.instance.skin, "roboto-font",color);

		totalLabel = new Label(total+"", Assets.instance.skin, "roboto-font",color);
		totalLabel.setFontScale(0.8f);
		nameLabel.setFontScale(0.8f);
		amountLabel.setFontScale(0.8f);


		nameLabel.setPosition(30,-3);
		amountLabel.setPosition(280,-3);
		totalLabel.setPosition(460,-3);

		addActor(nameLabel);
		addActor(amountLabel);
		addActor(totalLabel);

		Image line = Assets.getImage("bacay-thongke-line");
		addActor(line);
		line.setPosition(15,0);

		Image line1 = Assets.getImage("bacay-thongke-line2");
		addActor(line);
		Image line2 = Assets.getImage("bacay-thongke-line2");

		addActor(line);
		line1.setPosition(220,0);
		line2.setPosition(397,0);

		addActor(line1);
		addActor(line2);
	}

	
	public void setAmount(long amount) {
		this.amount = amount;
		// Only the amount label changes; the name and total stay as they are.
		amountLabel.setText(amount+"");
	
	}

	
	// Replaces the previous value reported for this id instead of adding it twice
	public void addTotal(long total,long id) {
		// For example, starting at total 0, id 5 reports 100 and the total becomes 100. A later
		// 200 from id 5 gives 100 + 200 - 100 = 200.
		if(amountsByUser.containsKey(id)){
			long old = amountsByUser.get(id);

			this.total = this.total + total - old;
			amountsByUser.put(id,total);

		}
		else{
			amountsByUser.put(id,total);
			this.total = this.total + total;
		}
		totalLabel.setText(this.total+"");

	}
	public void setTotal(long total) {
		// Overwrites the total but keeps the per-id map. A later addTotal therefore subtracts old
		// values from this new base.
		this.total = total;
		totalLabel.setText(this.total+"");

	}

	public long getId() {
		return id;
	}

		
	public long getTotal() {
		return total;
	}
	
	public long getAmount() {
		return amount;
	}

}
