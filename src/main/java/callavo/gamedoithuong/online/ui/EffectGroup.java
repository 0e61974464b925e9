/*
 * Builds effect overlays. Each method, called on an existing EffectGroup, creates and returns a
 * new EffectGroup holding skin images, labels or animated actors, and leaves the receiving group
 * unchanged. Most effects are static images at hard-coded offsets; a few add scene2d actions, such
 * as the slow rotation and alpha pulse in winEffect and centerGlowEffect. Methods that centre an
 * image compute its position from the receiving group's width and height, not the new group's, so
 * the receiver's size must be set before the call.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;

public class EffectGroup extends Group {
	public EffectGroup(){
		
	}
	public EffectGroup chatTuQuyEffect(){
		
		EffectGroup group =new EffectGroup();
		// The four chat effects differ only in the region passed to TableBackdrop. The centre
		// origin makes any later scale or rotation act around the middle.
		TableBackdrop effect= new TableBackdrop("db-chattuquy-effect");
		effect.setOrigin(Align.center);
		group.addActor(effect);
	
		return group;
	}
	public EffectGroup chatHaiEffect(){
		
		EffectGroup group =new EffectGroup();
		TableBackdrop effect= new TableBackdrop("db-chathai-effect");
		effect.setOrigin(Align.center);
		group.addActor(effect);
	
		return group;
	}
	public EffectGroup chatBaDoiThongEffect(){
		
		EffectGroup group =new EffectGroup();
		TableBackdrop effect= new TableBackdrop("db-badoithong-effect");
		effect.setOrigin(Align.center);
		group.addActor(effect);
	
		return group;
	}
	public EffectGroup chatBonDoiThongEffect(){
		
		EffectGroup group =new EffectGroup();
		TableBackdrop effect= new TableBackdrop("db-bondoithong-effect");
		effect.setOrigin(Align.center);
		group.addActor(effect);
	
		return group;
	}
	public EffectGroup winEffect(){
		
		EffectGroup group =new EffectGroup();
		Image redFire = new Image(Assets.instance.skin.getDrawable("db-win-bg-effect"));
		// No origin is set, so the scale grows the image up and to the right from its bottom-left
		// corner at (-100, -140).
		redFire.setScale(5.8f);
		redFire.setPosition(-100, -140);
		group.addActor(redFire);	
		Image background = new Image(Assets.instance.skin.getDrawable("db-phom-thang-bg1"));
		background.setScale(2.35f);
		background.setPosition(60, 45);
		group.addActor(background);
		Image bgCircle = new Image(Assets.instance.skin, "mini/db-phom-thang-bg");
		bgCircle.setOrigin(Align.center);
		bgCircle.setScale(2.35f);
		bgCircle.setPosition(220, 220);
		// rotateTo(10000, 150) turns the circle about 66.7 degrees per second for 150 seconds and
		// then stops. The alpha pulse added next runs alongside it, fading to 0.7 and back in
		// one-second cycles forever.
		bgCircle.addAction(Actions.rotateTo(10000, 150));
		bgCircle.addAction(Actions.forever(Actions.sequence(Actions.alpha(0.7f, 0.5f),Actions.alpha(1f, 0.5f))));
		group.addActor(bgCircle);
	
		WinAnimation animation= new WinAnimation();
		animation.setPosition(60,0);
		group.addActor(animation);
		PulseImage textImage = new PulseImage("db-win-effect-text", 1.7f, 2f, 0.014f);
		textImage.setPulsing(true);
		textImage.setPosition(160, 250);
		group.addActor(textImage);
		// The origin is relative to the actor itself, so setting it after setPosition and addActor
		// still centres its scaling and rotation.
		textImage.setOrigin(Align.center);
		return group;
	}
	
public EffectGroup loseEffect(){
		
		EffectGroup group =new EffectGroup();	
		// The nine-patch is stretched to 1300 by 285 and starts 210 px left of the group, so it
		// runs past both sides of the text image drawn over it; cardEffect reuses the same banner.
		Image bg=new Image(Assets.getPatchDrawable("db-nen-chochoi"));
		bg.setWidth(1300);
		bg.setHeight(285);
		bg.setPosition(-210, 250);
		group.addActor(bg);
		Image textImage= new Image(Assets.instance.skin,"thua-end-game");
		textImage.setScale(1.7f);
		textImage.setPosition(170, 240);
		group.addActor(textImage);
		return group;
	}
	 
	public EffectGroup centerGlowEffect(){
		EffectGroup group =new EffectGroup();
		Image logoBg = new Image(Assets.instance.skin,"db-nen-chochoi");
		logoBg.setScale(2.5f);
		Image logoFg = new Image(Assets.instance.skin,"db-hoa-effect-center");
		logoFg.setOrigin(Align.center);
		logoFg.setScale(2.5f);
		// With a receiver 1920 wide and an image 200 wide, x = 960 - 100 = 860. getWidth is the
		// unscaled size, so with a centre origin the 2.5 scale grows evenly about that same point.
		logoBg.setPosition(this.getWidth() / 2 - logoBg.getWidth() / 2, this.getHeight() / 2 - logoBg.getHeight() / 2);
		logoFg.setPosition(this.getWidth() / 2 - logoFg.getWidth() / 2, this.getHeight() / 2 - logoFg.getHeight() / 2);
		//Action for bg
		logoBg.setOrigin(Align.center);
		// The background origin is centred before its actions run, so it rotates in place. The
		// foreground has no actions and, added last, stays still on top.
		logoBg.addAction(Actions.rotateTo(10000, 150));
		logoBg.addAction(Actions.forever(Actions.sequence(Actions.alpha(0.5f, 0.5f),Actions.alpha(1f, 0.5f))));
		group.addActor(logoBg);
		group.addActor(logoFg);
		return group; 
	}
	/**
	 * winKhanEffect, winDenEffect and winUEffect share the same win image and pulsing image at the
	 * same positions. The first two add one more image, at x 310 and x 345 respectively.
	 */
	public EffectGroup winKhanEffect(){
		EffectGroup group =new EffectGroup();
		Image winImage= new Image(Assets.instance.skin.getDrawable("db-win-win"));
		winImage.setOrigin(Align.center);
		winImage.setPosition(205, 180);
		winImage.setScale(1.5f);
		group.addActor(winImage);	
		PulseImage uImage= new PulseImage("db-win-u", 1.5f, 2f, 0.014f);
		uImage.setPulsing(true);
		uImage.setOrigin(Align.center);
		uImage.setPosition(340, 250);
		
		group.addActor(uImage);	
		Image khanImage= new Image(Assets.instance.skin.getDrawable("db-win-khan-effect"));
		khanImage.setOrigin(Align.center);
		khanImage.setPosition(310, 135);
		khanImage.setScale(1.9f);
		
		group.addActor(khanImage);	
		return group;
	}
	public EffectGroup winDenEffect(){
		EffectGroup group =new EffectGroup();
		Image winImage= new Image(Assets.instance.skin.getDrawable("db-win-win"));
		winImage.setOrigin(Align.center);
		winImage.setPosition(205, 180);
		winImage.setScale(1.5f);
		group.addActor(winImage);	
		PulseImage uImage= new PulseImage("db-win-u", 1.5f, 2f, 0.014f);
		uImage.setPulsing(true);
		uImage.setOrigin(Align.center);
		uImage.setPosition(340, 250);
		group.addActor(uImage);	
		Image denImage= new Image(Assets.instance.skin.getDrawable("db-win-den-effect"));
		denImage.setOrigin(Align.center);
		denImage.setPosition(345, 135);
		denImage.setScale(1.9f);
		
		group.addActor(denImage);	
		return group;
	}
	public EffectGroup winUEffect(){
		EffectGroup group =new EffectGroup();
		Image winImage= new Image(Assets.instance.skin.getDrawable("db-win-win"));
		winImage.setOrigin(Align.center);
		winImage.setPosition(205, 180);
		winImage.setScale(1.5f);
		group.addActor(winImage);	
		PulseImage uImage= new PulseImage("db-win-u", 1.5f, 2f, 0.014f);
		uImage.setPulsing(true);
		uImage.setOrigin(Align.center);
		uImage.setPosition(340, 250);
		group.addActor(uImage);	
			
		return group;
	}

	public EffectGroup congEffect(){
		EffectGroup group =new EffectGroup();
		Image congEffectImage= new Image(Assets.instance.skin,"db-cong-effect");
		congEffectImage.setOrigin(Align.center);
		congEffectImage.setScale(2f);
		// The centre origin makes the 2x scale grow evenly around the image's unscaled middle.
		congEffectImage.setPosition(-100, -50);
		group.addActor(congEffectImage);	
		return group;
	}

	/**
	 * Returns a group with no children, which draws nothing.
	 */
	public EffectGroup emptyEffect(){
		return new EffectGroup();
	}

	public EffectGroup sanhRongEffect(){
		EffectGroup group =new EffectGroup();
		Image congEffectImage= new Image(Assets.instance.skin,"sanhrong");
		congEffectImage.setOrigin(Align.center);
		congEffectImage.setScale(3f);
		// This uses the same centring rule as centerGlowEffect. namDoiEffect, tuQuyHaiEffect,
		// baSamCoEffect and mauThauEffect repeat it with scale 2.
		congEffectImage.setPosition(this.getWidth() / 2 - congEffectImage.getWidth() / 2, this.getHeight() / 2 - congEffectImage.getHeight() / 2);
		group.addActor(congEffectImage);	
		return group;
	}

	public EffectGroup namDoiEffect(){
		EffectGroup group =new EffectGroup();
		Image congEffectImage= new Image(Assets.instance.skin,"sam-namdoi");
		congEffectImage.setOrigin(Align.center);
		congEffectImage.setScale(2f);
		congEffectImage.setPosition(this.getWidth() / 2 - congEffectImage.getWidth() / 2, this.getHeight() / 2 - congEffectImage.getHeight() / 2);
		group.addActor(congEffectImage);	
		return group;
	}

	public EffectGroup tuQuyHaiEffect(){
		EffectGroup group =new EffectGroup();
		Image congEffectImage= new Image(Assets.instance.skin,"db-tuquyhai-effect");
		congEffectImage.setOrigin(Align.center);
		congEffectImage.setScale(2f);
		congEffectImage.setPosition(this.getWidth() / 2 - congEffectImage.getWidth() / 2, this.getHeight() / 2 - congEffectImage.getHeight() / 2);
		group.addActor(congEffectImage);	
		return group;
	}

	public EffectGroup baSamCoEffect(){
		EffectGroup group =new EffectGroup();
		Image congEffectImage= new Image(Assets.instance.skin,"sam-basamco");
		congEffectImage.setOrigin(Align.center);
		congEffectImage.setScale(2f);
		congEffectImage.setPosition(this.getWidth() / 2 - congEffectImage.getWidth() / 2, this.getHeight() / 2 - congEffectImage.getHeight() / 2);
		group.addActor(congEffectImage);	
		return group;
	}

	public EffectGroup mauThauEffect(){
		EffectGroup group =new EffectGroup();
		Image congEffectImage= new Image(Assets.instance.skin,"sam-mauthau");
		congEffectImage.setOrigin(Align.center);
		congEffectImage.setScale(2f);
		congEffectImage.setPosition(this.getWidth() / 2 - congEffectImage.getWidth() / 2, this.getHeight() / 2 - congEffectImage.getHeight() / 2);
		group.addActor(congEffectImage);	
		return group;
	}

	public EffectGroup cardEffect(int card){
		EffectGroup group =new EffectGroup();
		Image bg=new Image(Assets.getPatchDrawable("db-nen-chochoi"));
		bg.setWidth(1300);
		bg.setHeight(285);
		bg.setPosition(-210, 250);	
		group.addActor(bg);
		// The region name is built from the number, so cardEffect(12) looks up "card_12"; the skin
		// must hold a region for every value passed in.
		Image congEffectImage= new Image(Assets.instance.skin,"card_"+card);
		congEffectImage.setPosition(150, 250);
		group.addActor(congEffectImage);	
		// The font is scaled 3x in a 400 px wide box at (380, 350), to the right of the card
		// image.
		Label label=new Label("ĂN CHỐT", Assets.instance.skin,"basaunang-font",new Color(0xffe354ff));
		label.setFontScale(3f);
		label.setWidth(400);	
		label.setPosition(380, 350);
		group.addActor(label);
		return group;
	}

}
