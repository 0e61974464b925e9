/*
 * Shows a total-win banner made of a background patch and a caption, both hidden at first.
 * showTotal creates a ScoreDisplay of the amount when needed. createEffect removes any earlier
 * display before adding a new one, so only one display is attached. The total field is only stored
 * and returned here.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ui.ScoreDisplay;

public class TotalWinPanel extends Group {
	private Image background;
	private Label totalLabel;
	private long total;
	private ScoreDisplay numberEffect;
	
	public TotalWinPanel(){
		background = new Image(Assets.getPatchDrawable("db-tx-bgtime"));
		background.setWidth(908);
		background.setHeight(98);
		addActor(background);
		background.setVisible(false);
		totalLabel = new Label("TỔNG TIỀN THẮNG:", Assets.instance.skin, "basaunang-font", new Color(0xfff384ff));
		totalLabel.setWidth(428);
		totalLabel.setFontScale(1.6f);
		totalLabel.setHeight(70);
		totalLabel.setPosition(80, 15);
		addActor(totalLabel);
		totalLabel.setVisible(false);
	}
	
	/**
	 * Each true call replaces the ScoreDisplay at (557, -5) with a new one. A false call hides the
	 * background, the caption and the display.
	 */
	public void showTotal(boolean v, long m){
		if(v){
			background.setVisible(true);
			totalLabel.setVisible(true);
			createEffect(m, 557, -5, 0, 0, 1, 1);
		}else{
			// Passing v, which is false here, hides both parts. The display is only hidden until
			// the next true call replaces it.
			background.setVisible(v);
			totalLabel.setVisible(v);
			if(numberEffect != null) numberEffect.setVisible(false);
		}
	}
	
	/**
	 * For example, m = -2000 builds a ScoreDisplay of 2000 with isWin set to false.
	 */
	public  void createEffect(long  m, int x, int y, int alpha, int timeAlpha, int scale, int timeScale){
		// a negative amount is shown as a loss of its absolute value
		boolean isWin = true;
		if(m < 0){
			m = -m;
			isWin = false;
		}
		if(numberEffect != null) numberEffect.remove();
		numberEffect = new ScoreDisplay(m, scale, timeScale, isWin, x, y);
		addActor(numberEffect);
	}

	public long getTotal() {
		return total;
	}

	public void setTotal(long total) {
		this.total = total;
	}
}
