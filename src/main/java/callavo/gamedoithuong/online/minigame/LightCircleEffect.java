/*
 * A scene2d group that centres a given image and, once start is called, spins two glow images in
 * opposite directions behind it. The glows run for a set number of act calls. start loads the
 * glows on first use and puts them back in the group each time. It then resets the angles and the
 * frame counter and keeps the content image on top. act shows the glows, turns them, and hides
 * them again once the counter passes the shared paddingTop value from MiniGameView.timing.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;

public class LightCircleEffect extends Group {
	private Image innerGlow;
	private Image outerGlow;
  	private Image content;
  	private boolean spinning = false;
  	private float frames = 0;
  	private int lifetime;

  	private float angleInner = 0;
  	private float angleOuter = 0;

  	public LightCircleEffect(Image c, int w, int h, int time) {
  	  this.setWidth(w);
  	  this.setHeight(h);

  	  this.setOrigin(w/2, h/2);
  	  content = c;
  	  content.setPosition(this.getWidth()/2 - content.getWidth()/2, this.getHeight()/2 - content.getHeight()/2);
  	  this.addActor(content);
  	  this.lifetime = time;
  	}
  	
  	public void start() {
  		// The glows are built only on the first start; later calls reuse the same two images.
  		if (innerGlow == null) {
  			innerGlow = Assets.getImage("minigame/light_circle_2");
  			outerGlow = Assets.getImage("mini/light_circle");

  			innerGlow.setPosition(this.getWidth()/2 - innerGlow.getWidth()/2, this.getHeight()/2 - innerGlow.getHeight()/2);
  			outerGlow.setPosition(this.getWidth()/2 - outerGlow.getWidth()/2, this.getHeight()/2 - outerGlow.getHeight()/2);

  		    outerGlow.setOrigin(Align.center);
  		    innerGlow.setOrigin(Align.center);

  		    outerGlow.setScale(0.85f);
        	innerGlow.setScale(0.85f);

  			// The glows stay hidden until the first act after start, which makes them visible.
  			innerGlow.setVisible(false);
  		    outerGlow.setVisible(false);
  		}

  		// Adding an actor that is already a child moves it to the end of the child list, so each
  		// start re-stacks the glows before content.toFront puts the content back above them.
  		this.addActor(outerGlow);
  		this.addActor(innerGlow);
  		
  		spinning = true;
  		angleInner = 0;
  		angleOuter = 0;
  		content.toFront();
  		frames = 0;
  	}
  	
  	@Override
  	public void act(float delta) {
  	    if (spinning) {
		  if (!innerGlow.isVisible()) {
			innerGlow.setVisible(true);
			outerGlow.setVisible(true);
		  }

  	      // Each act call turns the glows by a fixed 6 degrees, not scaled by delta, so the spin
  	      // speed follows the frame rate.
  	      angleInner-=6;
  	      angleOuter+=6;

  	      innerGlow.setRotation(angleInner);
  	      outerGlow.setRotation(angleOuter);

          if (frames > MiniGameView.timing.paddingTop) {
			  this.innerGlow.setVisible(false);
			  this.outerGlow.setVisible(false);
  	        spinning = false;
          }
	  }

	  // The counter also grows while idle; start resets it to zero before each run.
	  frames++;
    }
}
