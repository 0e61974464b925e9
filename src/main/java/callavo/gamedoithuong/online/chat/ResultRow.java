/*
 * One leaderboard row, 1030 wide. It shows bet time, user name, bet amount and win amount in
 * columns split by four vertical lines, then a result caption chosen from type, with a horizontal
 * line along the bottom. Both amounts are formatted by GameUtils.formatWithDots.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameUtils;

public class ResultRow extends Group {
	private Label betTimeLabel,usernameLabel,betMoneyLabel,winMoneyLabel,resultLabel;
	
	/**
	 * str1 is the time text, str2 the user name, money1 the bet and money2 the win. A type of -1
	 * selects the jackpot caption; any other value selects the big-win caption.
	 */
	public ResultRow(String str1, String str2, long money1, long money2, int type){
		
		Image line = Assets.getImage("minigame/top-line-1");
		addActor(line);
		Image line1 = Assets.getImage("minigame/top-line-1");
		addActor(line1);
		Image line2 = Assets.getImage("minigame/top-line-1");
		addActor(line2);
		Image line3 = Assets.getImage("minigame/top-line-1");
		addActor(line3);
		// Dividers at 198, 440, 610 and 870 fall between the label columns at x 2, 230, 450, 623
		// and 880.
		line.setPosition(198, 0);
		line1.setPosition(440, 0);
		line2.setPosition(610, 0);
		line3.setPosition(870, 0);
		
		betTimeLabel = new Label(str1, Assets.instance.skin,"roboto-font",Color.WHITE);
		betTimeLabel.setWidth(175);
		betTimeLabel.setHeight(30);
		betTimeLabel.setFontScale(0.8f);
		betTimeLabel.setPosition(2, 17);
		addActor(betTimeLabel);
		
		// long user names are cut to 11 characters
		if(str2 != null && str2.length() > 11){
			str2 = str2.substring(0, 11);
		}
		usernameLabel = new Label(str2, Assets.instance.skin,"roboto-font",Color.WHITE);
		usernameLabel.setWidth(200);
		usernameLabel.setHeight(30);
		usernameLabel.setPosition(230, 17);
		addActor(usernameLabel);
		
		
		betMoneyLabel = new Label(GameUtils.formatWithDots(money1), Assets.instance.skin,"roboto-font",Color.ORANGE);
		betMoneyLabel.setWidth(160);
		betMoneyLabel.setHeight(30);
		betMoneyLabel.setAlignment(Align.center);
		betMoneyLabel.setPosition(450, 17);
		addActor(betMoneyLabel);
		
		winMoneyLabel = new Label(GameUtils.formatWithDots(money2), Assets.instance.skin,"roboto-font",Color.ORANGE);
		winMoneyLabel.setWidth(250);
		winMoneyLabel.setHeight(30);
		winMoneyLabel.setAlignment(Align.center);
		winMoneyLabel.setPosition(623, 17);
		addActor(winMoneyLabel);
		if(type == -1){
			resultLabel = new Label("Nổ Hũ", Assets.instance.skin,"roboto-font",Color.WHITE);
		}else{
			resultLabel = new Label("Thắng Lớn", Assets.instance.skin,"roboto-font",Color.WHITE);
		}	
		resultLabel.setAlignment(Align.center);
		resultLabel.setWidth(175);
		// The second width, 150, is the one that takes effect.
		resultLabel.setWidth(150);
		resultLabel.setFontScale(0.9f);
		resultLabel.setPosition(880, 17);
		addActor(resultLabel);
		
		// Added last, the bottom line is drawn over the labels.
		Image line4 = Assets.getImage("minigame/line-ngang");
		line4.setWidth(1030);
		line4.setPosition(0, 0);
		addActor(line4);
	}

}
