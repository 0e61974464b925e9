/*
 * Draws a horizontal gauge: a frame nine-patch at a fixed 1025×50, with a fill nine-patch inside
 * it whose width grows with value × ratio. An indicator image is moved along below the bar. This
 * actor only positions the indicator and never draws it, so it appears only if added and drawn
 * elsewhere.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class GaugeActor extends Actor {
    Texture fillTexture;
    NinePatch fillPatch;
    NinePatch framePatch;

	Image indicator;
	float ratio;
	float value;
	
	public GaugeActor(Texture frame, Texture fill, Image indicator) {
		fillTexture = fill;
		// The 23-pixel left and right edges stay unstretched while the middle stretches to the
		// drawn width.
		fillPatch = new NinePatch(fillTexture, 23,23,-2,-2);
		framePatch = new NinePatch(frame, 23,23,-2,-2);
		this.indicator = indicator;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		framePatch.draw(batch, getX(), getY(), 1025, 50);
		// The fill is never narrower than 70. For example, value 50 with ratio 2 draws it 170
		// wide, inset 3 right and 7 up from the frame.
		fillPatch.draw(batch, 3f+getX(), 7f+getY(), 70+value*ratio, 35);
		// The indicator's x tracks the same value × ratio offset as the fill's growth and sits 30
		// below the gauge.
		indicator.setPosition(getX()+value*ratio, getY()-30);
	}

	public void setRatio(float ratio) {
		this.ratio = ratio;
	}

	public void setValue(float value) {
		this.value = value;
	}
	
}
