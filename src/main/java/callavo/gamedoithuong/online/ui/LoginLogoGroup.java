/*
 * Assembles the animated login logo: a background scaled to 1.3×, a pulsing image, a rocking
 * image, a spinning sparkle and a SparkleEffect. Each moving part gets its own endless action in
 * the constructor, so the animation runs as soon as the group is on stage.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;

public class LoginLogoGroup extends Group {

	public LoginLogoGroup() {
		Image backgr = new Image(Assets.instance.skin.getDrawable("db-login-logobg"));
		backgr.setScale(1.3f);
		backgr.setPosition(-65, 0);
		addActor(backgr);
		
		
		Image db = new Image(Assets.instance.skin.getDrawable("db-login-db"));
		db.setOrigin(Align.center);
		// With a centered origin the image grows to 1.15× and back in place, one cycle every 1.6
		// seconds.
		db.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.15f, 1.15f, 0.8f), Actions.scaleTo(1.0f,1.0f,0.8f))));
		db.setPosition(88, 7);
		addActor(db);
		
		
		Image xogs = new Image(Assets.instance.skin.getDrawable("login-db-xx"));
		xogs.setPosition(8, 23);
		// No origin is set, so this image rocks 30 degrees and back around its bottom-left corner,
		// one second each way.
		xogs.addAction(Actions.forever(Actions.sequence(Actions.rotateBy(30, 1), Actions.rotateBy(-30, 1))));
		addActor(xogs);

		Image sparkle = new Image(Assets.instance.skin.getDrawable("mini/db-tx-sparkle"));
		sparkle.setOrigin(Align.center);
		sparkle.setScale(1.3f);
		// With a centered origin the sparkle turns once every 5 seconds on the spot.
		sparkle.addAction(Actions.forever(Actions.rotateBy(360, 5f)));
		sparkle.setPosition(270, 70);
		addActor(sparkle);

		SparkleEffect sparkEffect = new SparkleEffect(1,false);
		sparkEffect.setPosition(-10, -4);
		addActor(sparkEffect);
	}
	
}
