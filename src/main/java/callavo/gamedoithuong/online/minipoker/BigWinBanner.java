/*
 * Builds a one-line banner from three labels laid out left to right over a background bar sized to
 * fit them. The type argument picks which text goes in the third label.
 */
package callavo.gamedoithuong.online.minipoker;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import callavo.gamedoithuong.online.Assets;

public class BigWinBanner extends Group {
	
	public BigWinBanner(String moneyWon, int type) {
		Label lb, lbMoneyWon, lbWhat;
		
		lb = new Label("vừa", Assets.instance.skin);
		lbMoneyWon = new Label(moneyWon, 
				Assets.instance.skin, "roboto-font", 
				Color.ORANGE);
		
		// Only type -1 picks the first string key; every other value gets the second.
		if (type == -1) {
			lbWhat = new Label(Assets.getString("tx-lsp-nh"), 
					Assets.instance.skin, "roboto-font", 
					Color.ORANGE);
		} else {
			lbWhat = new Label(Assets.getString("tx-lsp-tl"), Assets.instance.skin, "roboto-font", Color.ORANGE);
		}
		
		Image bar = Assets.getImage("minigame/big_win_event");
		
		// The bar is the three preferred widths plus 50 px, e.g. labels 100, 30 and 80 wide give a
		// 260 px bar.
		bar.setWidth(lbMoneyWon.getPrefWidth() + 50 + lb.getPrefWidth() + lbWhat.getPrefWidth());
		this.addActor(bar);
		
		lbMoneyWon.setPosition(20, 5);
		this.addActor(lbMoneyWon);
		
		lb.setPosition(20 + lbMoneyWon.getPrefWidth() + 10, 5);
		this.addActor(lb);
		
		// This works out to 20 + money width + 10 + lb width + 10, so after the 20 px left margin
		// each gap is 10 px.
		lbWhat.setPosition(lbMoneyWon.getPrefWidth() + 30 + lb.getPrefWidth() + 10, 5);
		this.addActor(lbWhat);
	}
}
