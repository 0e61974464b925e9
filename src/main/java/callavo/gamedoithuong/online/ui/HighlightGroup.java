/*
 * Decorative group whose content depends on a type string. Types "1" and "2" get a background
 * strip, a moving shine image and a button image, and any other type gets one scaled logo. The
 * draw override polls GameConfig.soundOn every frame and starts or stops the shine loop only when
 * that flag changes, using the shining field to remember the last state.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameConfig;

public class HighlightGroup extends Group {
	private Image shine;
	private boolean shining = false;
	private String type = "";

	public HighlightGroup(String type) {
		this.type = type;

		if (type.equals("1") || type.equals("2")) {
			Image bg = new Image(Assets.getPatchDrawable("db-txt-bg"));
			bg.setWidth(350);
			bg.setHeight(80);
			bg.setPosition(34, 15);
			addActor(bg);
			shine = new Image(Assets.instance.skin.getDrawable("db-bongsang"));
			shine.setPosition(13, 19);
			shine.getColor().a = 0f;
			addActor(shine);
			Image hg1 = new Image(Assets.instance.skin.getDrawable("btn-doithuong"));
			hg1.setOrigin(Align.center);
			addActor(hg1);

		} else {
			Image lg3 = new Image(
					Assets.instance.skin.getDrawable("db-home-logomain"));
			lg3.setTouchable(Touchable.disabled);
			lg3.setScale(2.0f);
			lg3.setOrigin(Align.bottom);
			lg3.setPosition(30, 0);
			addActor(lg3);
		}
	}

	/**
	 * Only types "1" and "2" create the shine image, so the type check keeps other types from
	 * touching it. True resets the shine to x 13 and alpha 0, then loops: a 1 s sweep to x 345, a
	 * 2 s pause, two 0.6 s sweeps 0.2 s apart, then a 4 s pause, about 9.3 s per cycle. False
	 * hides the shine and clears the loop.
	 */
	public void setHighlight(boolean bgcolor) {
		if (type.equals("1") || type.equals("2")){
			if (bgcolor) {
				shine.setVisible(true);
				shine.setPosition(13, 19);
				shine.getColor().a = 0f;
				shine.addAction(Actions.forever(Actions.sequence(
						Actions.alpha(1f, 0.1f),
						Actions.moveTo(345, 19, 1f),
		
						Actions.alpha(0f, 0.1f),
						Actions.moveTo(13, 19, 0.1f), 
		
						Actions.delay(2f),
		
						Actions.alpha(1f, 0.1f),
						Actions.moveTo(345, 19, .6f),
		
						Actions.alpha(0f, 0.1f),
						Actions.moveTo(13, 19, 0.1f),
		
						Actions.delay(0.2f),
		
						Actions.alpha(1f, 0.1f),
						Actions.moveTo(345, 19, .6f),
		
						Actions.alpha(0f, 0.1f),
						Actions.moveTo(13, 19, 0.1f),
		
						Actions.delay(4f)
						)));
			} else {
				shine.setVisible(false);
				shine.clearActions();
			}
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if (GameConfig.soundOn) {
			if(!shining){
				setHighlight(true);	
				shining = true;
			}
		} else {
			if(shining){
				setHighlight(false);	
				shining = false;
			}
		}
	}
}
