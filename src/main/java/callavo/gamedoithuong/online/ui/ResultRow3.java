/*
 * Builds one row of a result list as labels separated by line images. The first constructor lays
 * out five columns (rank, name, ca, amount, and date with time) with four vertical dividers. The
 * second lays out three columns (name, ca, and date with time) with two dividers. Both parse
 * strDate with the same pattern and fall back to the current time when parsing fails, and index 0
 * gets 140-pixel dividers instead of 90.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ResultRow3 extends  Group {
	

	/**
	 * Created for each instance before either constructor body runs; each constructor then sets it
	 * to 1800 pixels wide.
	 */
	private Image divider = new Image(Assets.getPatchDrawable("db-tx-line-ngang"));
	public ResultRow3(int index, int layout,String who, long ca, int amount, String strDate)
	{
		super();
		divider.setWidth(1800);
		this.addActor(divider);
		Image vLine1 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
		Image vLine2 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
		Image vLine3 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
		Image vLine4 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
		vLine1.setHeight(90);
		vLine2.setHeight(90);
		vLine3.setHeight(90);
		vLine4.setHeight(90);
		
		if (index==0)
		{
			vLine1.setHeight(140);
			vLine2.setHeight(140);
			vLine3.setHeight(140);
			vLine4.setHeight(140);
		}
		
		
		// The divider x positions are running sums of the column widths: 250, 663, 1110 and 1453.
		vLine1.setPosition(250, 0);
		vLine2.setPosition(250+ 413, 0);
		vLine3.setPosition(250+ 413+447, 0);
		vLine4.setPosition(250+ 413+447+343, 0);
		this.addActor(vLine1);
		this.addActor(vLine2);
		this.addActor(vLine3);
		this.addActor(vLine4);
		
		
		// Shows a 1-based rank, so index 0 displays "1".
		Label indexInfo = new Label( "" + (index+1), Assets.instance.skin, "roboto-font",  new Color(0xd5c8e9ff));
		indexInfo.setFontScale(1);
		indexInfo.setWidth( 246 );
		indexInfo.setHeight(90);
		indexInfo.setAlignment(Align.center);
		this.addActor(indexInfo);
		
		Label nameInfo = new Label( who, Assets.instance.skin, "roboto-font",  new Color(new Color(0xe1cb51ff)));
		nameInfo.setAlignment(Align.center);
		nameInfo.setWidth(415 );
		nameInfo.setHeight(90);
		nameInfo.setFontScale( 1);
		nameInfo.setPosition(246, 0);
		
		
		// Both ca and amount go through GameUtils.formatWithDots, one as a long and one as an int.
		Label caInfo = new Label( GameUtils.formatWithDots(ca), Assets.instance.skin, "roboto-font",  new Color(0xd5c8e9ff));
		caInfo.setAlignment(Align.center);
		caInfo.setWidth( 450);
		caInfo.setHeight(90);
		caInfo.setFontScale( 1);
		caInfo.setPosition(250 + 410, 0);
		
		Label caAmount = new Label( GameUtils.formatWithDots(amount), Assets.instance.skin, "roboto-font",  new Color(0xd5c8e9ff));
		caAmount.setAlignment(Align.center);
		caAmount.setWidth(343);
		caAmount.setHeight(90);
		caAmount.setFontScale( 1);
		caAmount.setPosition(1108, 0);
		
		SimpleDateFormat simpDate;
		// HH is the 24-hour field, 00 to 23.
		simpDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	    // The default is the current time, so a string that fails to parse still yields a date and
	    // time: the moment the row was built.
	    Date d = new Date();
		try {
		     d = simpDate.parse(strDate);
		} catch (ParseException e1) {
		     e1.printStackTrace();
		}
		String str = GameUtils.formatDate(d); 
		String str2 = GameUtils.formatTime(d);   
		
		Label date = new Label(str, Assets.instance.skin, "roboto-font",  new Color(0xd5c8e9ff));
		// The date and time share the last column, with the time 35 pixels higher and 30 pixels
		// further right.
		date.setPosition(1550, 10);
		
		Label date2 = new Label(str2, Assets.instance.skin, "roboto-font",  new Color(0xd5c8e9ff));
		date2.setPosition(1580, 45);
		
		date.setFontScale(0.9f);
		this.addActor(nameInfo);
		this.addActor(caInfo);
		this.addActor(caAmount);
		this.addActor(date);
		this.addActor(date2);
	}
	public ResultRow3(int index,String who, long ca, String strDate)
	{
		super();
		
		
		divider.setWidth(1800);
		this.addActor(divider);
		Image vLine1 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
		Image vLine2 = new Image(Assets.getPatchDrawable("db-tx-line-doc"));
		vLine1.setHeight(90);
		vLine2.setHeight(90);
		if (index==0)
		{
			vLine1.setHeight(140);
			vLine2.setHeight(140);
		}
		// The dividers at x 720 and 1450 fall at the ends of the name label (0 to 717) and the ca
		// label (717 to 1449).
		vLine1.setPosition(250+ 470 , 0);
		vLine2.setPosition(250+ 470 + 730 , 0);
		
		
		
		Label nameInfo = new Label( who, Assets.instance.skin, "roboto-font",  new Color(0xd5c8e9ff));
		nameInfo.setAlignment(Align.center);
		nameInfo.setWidth(717);
		nameInfo.setHeight(90);
		nameInfo.setFontScale(1);
		
		
		Label caInfo = new Label( GameUtils.formatWithDots(ca), Assets.instance.skin, "roboto-font",  new Color(0xe1cb51ff));
		caInfo.setAlignment(Align.center);
		caInfo.setWidth(732);
		caInfo.setHeight(90);
		caInfo.setPosition(717, 0);
		caInfo.setFontScale(1);
		
		SimpleDateFormat simpDate;
		simpDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	    Date d = new Date();
		try {
		     // Same parsing and current-time fallback as the five-column constructor.
		     d = simpDate.parse(strDate);
		} catch (ParseException e1) {
		     e1.printStackTrace();
		}
		String str = GameUtils.formatDate(d);  
		String str2 = GameUtils.formatTime(d);   
		
		Label date = new Label(str, Assets.instance.skin, "roboto-font",  new Color(0xd5c8e9ff));
		date.setPosition(1550, 10);
		
		Label date2 = new Label(str2, Assets.instance.skin, "roboto-font",  new Color(0xd5c8e9ff));
		date2.setPosition(1580, 45);
		
		date.setFontScale(0.9f);
				
		this.addActor(divider);
		this.addActor(vLine1);
		this.addActor(vLine2);
		this.addActor(nameInfo);
		this.addActor(caInfo);
		this.addActor(date);
		this.addActor(date2);
		
		
	}
 
}
