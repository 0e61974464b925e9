/*
 * Draws one ranking card from a RoomInfo, with an avatar, a rank decoration, the nickname, a money
 * badge and a win-count line. Index 0 gets a spinning light and the top badge, and every other
 * index gets a plain badge showing index + 1. The name, money and win labels are added after both
 * branches, so they draw over the badge and the avatar.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model.RoomInfo;
import callavo.gamedoithuong.online.model2.GameUtils;

public class RankCard extends Group {

	private Image topBadge; 
	
	public RankCard(RoomInfo item, int index, boolean top)
	{
		super();
		setWidth(1361);
		setHeight(148);
	
		NinePatchDrawable bgTopActorPatch = Assets.getPatchDrawable("db-bg-top-actor");
		Image bgTopActor = new Image(bgTopActorPatch);
		bgTopActor.setWidth(425);
		bgTopActor.setHeight(113);
		bgTopActor.setPosition(51, 50);
		this.addActor(bgTopActor);	
		
		// For index 0 only, the light turns 360 degrees every 5 seconds forever, around its center
		// because the origin is set first.
		if (index==0)
		{   Image topLight = new Image(Assets.instance.skin.getDrawable("db-light-top1"));
			topLight.setPosition(0, -20);
			topLight.setOrigin(Align.center);
	        topLight.addAction(Actions.forever(Actions.rotateBy(360, 5f)));
	        this.addActor(topLight);
		
		PlayerCard avatarCard = new PlayerCard(item.avatar, 165, 165, 1, item.vipLevel, 0.5f, true, -130,-20, false);
		avatarCard.bringToFront(); 
		// The VIP star image may be absent; when present it is moved 6 pixels down.
		if (avatarCard.getStarImage()!=null)
			avatarCard.getStarImage().setPosition(avatarCard.getStarImage().getX(), avatarCard.getStarImage().getY() - 6);

		// The first card's avatar sits at y 105, 5 pixels lower than the 110 used for other ranks.
		avatarCard.setPosition(115, 200 -95);  // Avatar position
		this.addActor(avatarCard);
		
		topBadge = new Image(Assets.instance.skin.getDrawable("db-top1"));
		topBadge.setPosition(10, -10);
		this.addActor(topBadge);
		}	
		else
		{
			
			PlayerCard avatarCard = new PlayerCard(item.avatar, 165, 165, 1, item.vipLevel, 0.5f, true, -130,-20, false);
			avatarCard.bringToFront(); 
			if (avatarCard.getStarImage()!=null)
				avatarCard.getStarImage().setPosition(avatarCard.getStarImage().getX(), avatarCard.getStarImage().getY() - 6);

			avatarCard.setPosition(115, 200 -90);  // Avatar position
			this.addActor(avatarCard);
			
		
			topBadge = new Image(Assets.instance.skin.getDrawable("db-topthuong"));
			topBadge.setPosition(26, 17);
			
			this.addActor(topBadge);
			
			Image soBg = new Image(Assets.instance.skin.getDrawable("db-top-so"));
			soBg.setPosition(150, 145);
			this.addActor(soBg);
			
			Label position = new Label( "" + (index+1) , Assets.instance.skin, "roboto-font",  new Color(0x413f26ff));
			position.setPosition(155, 153);
			position.setWidth(35);
			position.setHeight(25);
			position.setAlignment(Align.center);
			this.addActor(position);
			
			// Two-digit ranks, from index 9 onward, are scaled to 0.8 to fit the 35-pixel box.
			if (index+1>9)
				position.setFontScale(0.8f);
		}
		
		Label tl = new Label( item.nickname , Assets.instance.skin, "avobold-font",  new Color(0xc1b4dcff));
		tl.setWidth( 245 );
		tl.setHeight(34);
		tl.setWrap(true);
		tl.setFontScale(1.3f);
		tl.setPosition(209, 115);
		
		
		MoneyBadge badge = new MoneyBadge();
    	badge.setAmount(GameUtils.formatWithDots(item.money ));
    	badge.setPosition(227, 65);
		
		// Shows the str-thang text followed by entryFee with dot grouping.
		Label thangTl = new Label(Assets.getString("str-thang") + " " + GameUtils.formatWithDots(item.entryFee) , Assets.instance.skin, "roboto-font",  new Color(0x413f26ff));
		thangTl.setWidth( 134);
		thangTl.setHeight(26);
		thangTl.setPosition(42, 24);
		// This later call leaves the name's final scale at 0.7, replacing the 1.3 set above.
		tl.setFontScale(0.7f);
		thangTl.setFontScale(0.7f);
		tl.setAlignment(Align.center);
		thangTl.setAlignment(Align.center);
		
		this.addActor(tl);
		this.addActor(badge);
	    this.addActor(thangTl);
		
		
		
	}

}
