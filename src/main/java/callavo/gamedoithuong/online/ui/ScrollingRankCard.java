/*
 * Builds a ranking card like RankCard but shows the name, money and win count in one narrow strip
 * that scrolls by itself. The three labels sit in a 510-pixel row inside a 143-pixel scroll pane.
 * act calls tickScroll once per frame, and tickScroll alternates a waiting phase with a stepping
 * phase to jump the strip between fixed horizontal positions. Scrolling runs only while autoScroll
 * is true, which the constructor turns on.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model.RoomInfo;
import callavo.gamedoithuong.online.model2.GameUtils;

import java.util.Vector;

public class ScrollingRankCard extends Group {

	private Image topBadge;
	String title = "";
	/**
	 * Checked on each tick; while it is false, tickScroll leaves the counters and the scroll
	 * position unchanged.
	 */
	private boolean autoScroll = false; // Set to true for auto-scrolling behavior
    /**
     * Counts act calls, not seconds, so the scrolling pace depends on the frame rate.
     */
    private int scrollTicks = 0;
    private float scrollSpeed = 1.0f;
    private int frameCount = 0;
    /**
     * Selects the phase: false waits for the first count to pass 200, and true waits for a second
     * count to pass 300 before moving the strip.
     */
    private boolean scrollingBack = false;
    private Table labelRow;
    private Vector<Actor> children = new Vector<>();  // Labels shown in the scrolling row
    private Label nameLabel;
    private Label moneyLabel;
    private Label winLabel;
    private ScrollPane scrollPane ;
	
	public ScrollingRankCard(RoomInfo item, int index)
	{
		super();
		setWidth(1361);
		setHeight(148);
		
		
		// Index 0 gets the rotating light and the top badge; other indices get a numbered badge,
		// laid out as in RankCard.
		if (index==0)
		{Image topLight = new Image(Assets.instance.skin.getDrawable("db-light-top1"));
		topLight.setPosition(0, -20);
		topLight.setOrigin(Align.center);
        topLight.addAction(Actions.forever(Actions.rotateBy(360, 5f)));
        this.addActor(topLight);
		
		PlayerCard avatarCard = new PlayerCard(item.avatar, 165, 165, 1, item.vipLevel, 0.5f, true, -130,-20, false);
		avatarCard.bringToFront(); 
		if (avatarCard.getStarImage()!=null)
			avatarCard.getStarImage().setPosition(avatarCard.getStarImage().getX(), avatarCard.getStarImage().getY() - 6);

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
			
			if (index+1>9)
				position.setFontScale(0.8f);
		}
		
		labelRow = new Table();
        // Three labels of 170 pixels make 510, much wider than the 143-pixel viewport, which gives
        // the pane room to scroll.
        labelRow.setWidth(510);  // Approximate full width
        labelRow.setHeight(34);

        // Name, Money, Win - each with width 170
		Table b2  = new Table();
		b2.setWidth(200);
		b2.setHeight(43);
        nameLabel = new Label(item.nickname, Assets.instance.skin, "roboto-font", new Color(0x413f26ff));
        // The money label puts the "text" string after the dot-grouped amount, and the win label
        // shows str-thang followed by entryFee.
        moneyLabel = new Label(GameUtils.formatWithDots(item.money) + " " + Assets.getString("text"), Assets.instance.skin, "roboto-font", new Color(0x413f26ff));
        winLabel = new Label(Assets.getString("str-thang") + " " + GameUtils.formatWithDots(item.entryFee), Assets.instance.skin, "roboto-font", new Color(0x413f26ff));

        nameLabel.setFontScale(0.7f);
        moneyLabel.setFontScale(0.7f);
        winLabel.setFontScale(0.7f);

        nameLabel.setAlignment(Align.center);
        moneyLabel.setAlignment(Align.center);
        winLabel.setAlignment(Align.center);

        nameLabel.setWidth(170);
        moneyLabel.setWidth(170);
        winLabel.setWidth(170);

        nameLabel.setHeight(34);
        moneyLabel.setHeight(34);
        winLabel.setHeight(34);

        labelRow.add(nameLabel).width(170).height(34);
        labelRow.add(moneyLabel).width(170).height(34);
        labelRow.add(winLabel).width(170).height(34);

        children.add(nameLabel);
        children.add(moneyLabel);
        children.add(winLabel);

        b2.add(labelRow);
        // Scroll pane wrapping
         scrollPane = new ScrollPane(b2, Assets.instance.skin);
        scrollPane.setWidth(143);  // Visible width
        scrollPane.setHeight(34);
        scrollPane.setPosition(38, 20);
        // Touch is disabled so the user cannot drag the strip; only tickScroll moves it.
        scrollPane.setTouchable(Touchable.disabled); // Disable scroll interaction

       addActor(scrollPane);
       setAutoScroll(true);
       
	}
	
	public void tickScroll() 
	   {
		   if (isAutoScroll()) {
	            scrollTicks++;

	            // Steps go 0, then 0.5, then 0.95, then back to 0. The checks compare against
	            // these exact values, so any other percentage leaves the position unchanged while
	            // the counters still reset.
	            if (isScrollingBack()) { // Step to the next scroll position
	                // Counting from 0, the waiting phase ends on tick 201 and the stepping phase
	                // on a further tick 301. The strip therefore moves once every 502 act calls,
	                // about 8 seconds at 60 frames per second.
	                if (scrollTicks >300) {
	                	if (scrollPane.getScrollPercentX()==0)
	                		scrollPane.setScrollPercentX(0.5f);
	                	else if (scrollPane.getScrollPercentX()==0.5f)
	                		scrollPane.setScrollPercentX(0.95f);
	                	else if (scrollPane.getScrollPercentX()==0.95f)
	                		scrollPane.setScrollPercentX(0);
	                    scrollTicks = 0;
	                    setScrollingBack(false);
	                }
	            } else { // Wait before the next step
	            	 if (scrollTicks >200) {
	            		 scrollTicks = 0;
		                    setScrollingBack(true);
		                }
	            }
	        }
	   }

	@Override
    public void act(float delta) {
        tickScroll(); // Continuously scroll
        super.act(delta);
    }
	public boolean isAutoScroll() {
		return autoScroll;
	}

	public void setAutoScroll(boolean autoScroll) {
		this.autoScroll = autoScroll;
	}
	public boolean isScrollingBack() {
		return scrollingBack;
	}
	public void setScrollingBack(boolean scrollingBack) {
		this.scrollingBack = scrollingBack;
	}

}
