package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameUtils;

public class RankingRow extends Group{
	private Label indexLabel, nameLabel, moneyLabel;
	public RankingRow(int index, long money, String name) {
		super();
		Image line1 = Assets.getImage("minigame/top-line-1");
		Image line2 = Assets.getImage("minigame/top-line-1");
		// The separators sit between the columns that start at x 20, 250 and 660.
		line1.setPosition(227, 5);
		line2.setPosition(647, 5);
		indexLabel = new Label(index + "", Assets.instance.skin, "roboto-font", Color.WHITE);
		indexLabel.setPosition(20, 20);
		indexLabel.setWidth(200);
		indexLabel.setHeight(30);
		indexLabel.setAlignment(Align.center);
		addActor(indexLabel);
		
		nameLabel = new Label(name, Assets.instance.skin, "roboto-font", Color.WHITE);
		nameLabel.setPosition(250, 20);
		nameLabel.setWidth(400);
		nameLabel.setHeight(30);
		nameLabel.setAlignment(Align.center);
		addActor(nameLabel);
		
		// Money is shown in orange; the other two columns are white.
		moneyLabel = new Label(GameUtils.formatWithDots(money), Assets.instance.skin, "roboto-font", Color.ORANGE);
		moneyLabel.setPosition(660, 20);
		moneyLabel.setWidth(400);
		moneyLabel.setHeight(30);
		moneyLabel.setAlignment(Align.center);
		addActor(moneyLabel);
		
		// The lines are added after the labels, so they draw over them.
		addActor(line1);
		addActor(line2);
		
		Image line = Assets.getImage("minigame/line-ngang");
		line.setWidth(1030);
		line.setPosition(0, 0);
		addActor(line);
	}
}
