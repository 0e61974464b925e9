/*
 * Builds one desk tile: a table image, a min-bet label, an optional table-number label and lock
 * icon, and up to seven PlayerSeat balls placed around the table. The constructor picks drawables
 * from pos (2, 4, 5, 6 or 7) and from the global GameConfig.pendingCount mode (1 or 0). It then
 * calls the matching layout method, which adds the ball image, the info labels, the balls and
 * finally the translucent content table. timestamp is set before any layout runs because, in mode
 * 0, the layout compares it with the room balance to clear unlocked. addInfoLabels then reads
 * unlocked to decide on the lock icon.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.lobby.DeskInfo;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.GameUtils;

import java.util.Random;

public class PlayerSeat2 extends Group
{
    private Table content;
    /**
     * Holds only the most recent PlayerSeat created by addBall; each call overwrites it.
     */
    private PlayerSeat ball;
    /**
     * True when the desk's player count equals pos; in mode 1 only an owner tile adds the ball
     * image.
     */
    boolean owner=false;
    int seatIndex;
    /**
     * Set by the constructor to minBet × maxPlayers, e.g. 1000 × 4 = 4000, and compared with the
     * room balance in mode 0.
     */
    private long timestamp=0;
    /**
     * Starts true; a mode 0 layout clears it when timestamp exceeds the room balance.
     */
    private boolean unlocked = true;
    
    private Image ballImage, tableImage;

    public PlayerSeat2(DeskInfo player, int pos, int tableCode)
    {
        if(GameConfig.seatIndex==3 || GameConfig.seatIndex==2 || GameConfig.seatIndex==13){
            setTimestamp(player.minBet*GameConfig.maxPlayers);
        }else{
        	setTimestamp(player.minBet*GameConfig.maxPlayers);
        }
        content = new Table();
        // seatIndex and the owner test both read player.playerCount, the same count that limits
        // how many balls addBall draws.
        seatIndex=player.playerCount;
        if (seatIndex == pos)
            owner = true;

        // Mode 1: the ball and table drawables are both keyed by pos, e.g. pos 5 uses "bong5" and
        // "ban5". Any other pos leaves ballImage null, and the setScale call below throws
        // NullPointerException.
        if (GameConfig.pendingCount == 1)
        {	
            switch (pos)
            {
            	case  2:
            	{
            		ballImage=new Image(Assets.instance.skin.getDrawable("bong2"));
            		tableImage=new Image(Assets.instance.skin.getDrawable("ban2"));
            		layoutTwo(player,tableCode);
            		break;
            	}
                case 4:
                    ballImage=new Image(Assets.instance.skin.getDrawable("bong4"));
                    tableImage=new Image(Assets.instance.skin.getDrawable("ban4"));
                    layoutFour(player,tableCode);
                    break;
                case 5:
                	ballImage=new Image(Assets.instance.skin.getDrawable("bong5"));
                    tableImage=new Image(Assets.instance.skin.getDrawable("ban5"));
                    layoutFive(player,tableCode);
                    break;
                case 6:
                	ballImage=new Image(Assets.instance.skin.getDrawable("bong6"));
                    tableImage=new Image(Assets.instance.skin.getDrawable("ban6"));
                    layoutSix(player,tableCode);
                    break;
                case 7:
                	ballImage=new Image(Assets.instance.skin.getDrawable("bong7"));
                    tableImage=new Image(Assets.instance.skin.getDrawable("ban7"));
                    layoutSeven(player,tableCode);
                    break;
            }

            // Scaled and positioned after layout, even when the owner test kept it out of content.
            ballImage.setScale(2f);
            ballImage.setPosition(15,10);
        }
        else if (GameConfig.pendingCount == 0){
        	ballImage=new Image(Assets.instance.skin.getDrawable("bong0"));
               
        	switch (pos)
            {
        		case  2:
        		{
            		tableImage=new Image(Assets.instance.skin.getDrawable("ban2"));
            		layoutTwo(player,tableCode);
            		break;       		
        		}
                case 4:
                    tableImage=new Image(Assets.instance.skin.getDrawable("ban4"));
                    layoutFour(player,tableCode);
                break;
                case 5:
                    tableImage=new Image(Assets.instance.skin.getDrawable("ban5"));
                    layoutFive(player,tableCode);
                break;
                case 6:
                    tableImage=new Image(Assets.instance.skin.getDrawable("ban6"));
                    layoutSix(player,tableCode);
                break;
                case 7:
                    tableImage=new Image(Assets.instance.skin.getDrawable("ban7"));
                    layoutSeven(player,tableCode);
                break;
            }

            ballImage.setScale(2f);
            ballImage.setPosition(50,50);
        }
       	// Runs after layout, which has already added tableImage; scale and position still take
       	// effect. If pos matched no case, or pendingCount was neither 0 nor 1, tableImage is null
       	// and this throws.
       	tableImage.setScale(2f);
        tableImage.setPosition(15,10);
        
     }

    /**
     * Two-seat layout with one ball at (0, 220) and one at (155, 0), plus the shared ball-image,
     * label and alpha steps.
     */
    private void layoutTwo(DeskInfo player, int tableCode)
    {
	    // The ball image and unlocked flag must be settled before addInfoLabels, which reads
	    // unlocked for the lock icon. In mode 0, for example, timestamp 4000 against a balance of
	    // 3000 adds the ball image and locks the desk.
	    if (GameConfig.pendingCount == 1 && owner)
	        content.addActor(ballImage);
	    if(GameConfig.pendingCount == 0 && getTimestamp()>GameConfig.roomDetails.balance){
	        content.addActor(ballImage);
	        setUnlocked(false);
	       }
	
	    addInfoLabels(player,2,tableCode);
	
	    // theIndex always equals i here. It is the slot number addBall compares with playerCount,
	    // so with playerCount 1 only slot 1 is drawn.
	    int theIndex = 1;
	    for(int i = 1; i < 3; i++)
	    {
	        if (i==1)
	        {
	            addBall(theIndex, 0, 220, player.playerCount,180,2);
	            theIndex++;
	        }
	        else if (i==2)
	        {
	            addBall(theIndex, 155, 0, player.playerCount,0,7);
	            theIndex++;
	        }
	        
	        // The origin is reset to the group's centre on every pass; only the last call's result
	        // remains.
	        setOrigin(Align.center);
	
	    }
	
	    // Content is added last and drawn at 70% alpha. Because a group's alpha multiplies into
	    // its children, the ball image inside it is translucent too.
	    content.getColor().a=0.7f;
    	addActor(content);
        
    }

    /**
     * Four seats, one at each corner: (0,220), (365,220), (365,0) and (0,0), going clockwise from
     * top-left in y-up coordinates. Public, unlike the other layouts.
     */
    public void layoutFour(DeskInfo player, int tableCode)
    {
	    if (GameConfig.pendingCount == 1 && owner)
	        content.addActor(ballImage);
	    if(GameConfig.pendingCount == 0 && getTimestamp()>GameConfig.roomDetails.balance){
	        content.addActor(ballImage);
	        setUnlocked(false);
	       }
	
	    addInfoLabels(player,4,tableCode);
	
	    int theIndex = 1;
	    for(int i = 1; i < 5; i++)
	    {
	        if (i==1)
	        {
	            addBall(theIndex, 0, 220, player.playerCount,-138,1);
	            theIndex++;
	        }
	        else if (i==2)
	        {
	            addBall(theIndex, 365, 220, player.playerCount,138,3);
	            theIndex++;
	        }
	        else if (i==3)
	        {
	            addBall(theIndex, 365, 0, player.playerCount,41,5);
	            theIndex++;
	        }
	        else if (i==4)
	        {
	            addBall(theIndex, 0, 0, player.playerCount,-41,9);
	            theIndex++;
	        }
	        
	        setOrigin(Align.center);
	
	    }
	
	
	    content.getColor().a=0.7f;
    	addActor(content);
        
    }

    /**
     * Five seats: the four corners plus a second ball that shares (0, 220) with slot 1, differing
     * only in rotation and color code.
     */
    private void layoutFive(DeskInfo player, int tableCode)
    {
	    if (GameConfig.pendingCount == 1 && owner)
	        content.addActor(ballImage);
	    if(GameConfig.pendingCount == 0 && getTimestamp()>GameConfig.roomDetails.balance){
	        content.addActor(ballImage);
	        setUnlocked(false);
	       }
	
	    addInfoLabels(player,5,tableCode);
	
	    int theIndex = 1;
	    for(int i = 1; i < 6; i++)
	    {
	        if (i==1)
	        {
	            addBall(theIndex, 0, 220, player.playerCount,-138,1);
	            theIndex++;
	        }
	        else if (i==2)
	        {
	            addBall(theIndex, 0, 220, player.playerCount,180,2);
	            theIndex++;
	        }
	        else if (i==3)
	        {
	            addBall(theIndex, 365, 220, player.playerCount,138,3);
	            theIndex++;
	        }
	        else if (i==4)
	        {
	            addBall(theIndex, 365, 0, player.playerCount,41,5);
	            theIndex++;
	        }
	        else if (i==5)
	        {
	            addBall(theIndex, 0, 0, player.playerCount,-41,9);
	            theIndex++;
	        }
	        
	        setOrigin(Align.center);
	
	    }
	
	
	    content.getColor().a=0.7f;
    	addActor(content);
        
    }

    /**
     * Six seats: the five-seat slots plus slot 5 at (155, 0) on the bottom edge, which moves the
     * bottom-left ball to slot 6.
     */
    private void layoutSix(DeskInfo player, int tableCode)
    {
	    if (GameConfig.pendingCount == 1 && owner)
	        content.addActor(ballImage);
	    if(GameConfig.pendingCount == 0 && getTimestamp()>GameConfig.roomDetails.balance){
	        content.addActor(ballImage);
	        setUnlocked(false);
	       }
	    addInfoLabels(player,6,tableCode);
	
	    int theIndex = 1;
	    for(int i = 1; i < 7; i++)
	    {
	        if (i==1)
	        {
	            addBall(theIndex, 0, 220, player.playerCount,-138,1);
	            theIndex++;
	        }
	        else if (i==2)
	        {
	            addBall(theIndex, 0, 220, player.playerCount,180,2);
	            theIndex++;
	        }
	        else if (i==3)
	        {
	            addBall(theIndex, 365, 220, player.playerCount,138,3);
	            theIndex++;
	        }
	        else if (i==4)
	        {
	            addBall(theIndex, 365, 0, player.playerCount,41,5);
	            theIndex++;
	        }
	        else if (i==5)
	        {
	            addBall(theIndex, 155, 0, player.playerCount,0,7);
	            theIndex++;
	        }
	        else if (i==6)
	        {
	            addBall(theIndex, 0, 0, player.playerCount,-41,9);
	            theIndex++;
	        }
	        
	        setOrigin(Align.center);
	    }
	
	    content.getColor().a=0.7f;
    	addActor(content);
        
    }

    /**
     * Seven seats: slots 5 and 6 share (155, 0), and the bottom-right and bottom-left balls use
     * rotations 70 and -70 instead of ±41.
     */
    private void layoutSeven(DeskInfo player, int tableCode)
    {
	    if (GameConfig.pendingCount == 1 && owner)
	        content.addActor(ballImage);
	    if(GameConfig.pendingCount == 0 && getTimestamp()>GameConfig.roomDetails.balance){
	        content.addActor(ballImage);
	        setUnlocked(false);
	       }
	    addInfoLabels(player,7,tableCode);
	
	    int theIndex = 1;
	    for(int i = 1; i < 8; i++)
	    {
	        if (i==1)
	        {
	            addBall(theIndex, 0, 220, player.playerCount,-138,1);
	            theIndex++;
	        }
	        else if (i==2)
	        {
	            addBall(theIndex, 0, 220, player.playerCount,180,2);
	            theIndex++;
	        }
	        else if (i==3)
	        {
	            addBall(theIndex, 365, 220, player.playerCount,138,3);
	            theIndex++;
	        }
	        else if (i==4)
	        {
	            addBall(theIndex, 365, 0, player.playerCount,70,4);
	            theIndex++;
	        }
	        else if (i==5)
	        {
	            addBall(theIndex, 155, 0, player.playerCount,0,6);
	            theIndex++;
	        }
	        else if (i==6)
	        {
	            addBall(theIndex, 155, 0, player.playerCount,0,8);
	            theIndex++;
	        }
	        else if (i==7)
	        {
	            addBall(theIndex, 0, 0, player.playerCount,-70,10);
	            theIndex++;
	        }
	 
	
	        setOrigin(Align.center);
	
	    }
	
	    content.getColor().a=0.7f;
    	addActor(content);
        
    }

    /**
     * Draws one seat ball at the layout point shifted by (20, 10), e.g. (365, 220) lands at (385,
     * 230). Each call picks one of the two PlayerSeat constructors with equal odds, so rebuilding
     * the same desk can give a different mix.
     */
    public void addBall(int pos, int x, int y, int playSize,float rotation,int color) {
        // Only seats up to the current player count get a ball
        if (pos <= playSize) {
            if(new Random().nextBoolean()){
                ball = new PlayerSeat("",rotation,color,GameConfig.pendingCount);
            }else{
                ball = new PlayerSeat(rotation,color, GameConfig.pendingCount);
            }
            ball.setPosition(x + 20, y + 10);
            addActor(ball);
        }
    }

    /**
     * Adds the table image first, so it draws under everything added later, then the optional
     * table-number label and the min-bet label.
     */
    public void addInfoLabels(DeskInfo player,int pos,int code)
    {
        addActor(tableImage);
        
        // The table number shows only for a nonzero code in mode 1; its text is the localized
        // "bs-table" string followed by the code.
        if(code!=0 && GameConfig.pendingCount==1){
	        Label tentable = new Label(Assets.getString("bs-table")+code,Assets.instance.skin, "roboto-font", new Color(0xE3EDEEFF));
	        tentable.setWidth(106);
	        tentable.setHeight(20);
	        tentable.setFontScale(0.7f);
	        tentable.setPosition(165,138);
	        tentable.setAlignment(Align.center);
        	addActor(tentable);
        }
        
        Label playerScore = new Label(GameUtils.formatShortAmount(player.minBet,0), Assets.instance.skin, "avobold-font", new Color(0xFFFF9CFF));
        playerScore.setWidth(106);
        playerScore.setHeight(30);
        playerScore.setPosition(165,103);
        playerScore.setFontScale(1.2f);
        playerScore.setAlignment(Align.center);


        // Mode 0 enlarges the amount and moves it up to y 120. A locked desk also gets a lock icon
        // to the right of the text.
        if (GameConfig.pendingCount == 0) {
            playerScore.setFontScale(1.3f);
            playerScore.setPosition(165, 120);
            if(!unlocked){
                Image mLock= new Image(Assets.instance.skin.getDrawable("db-ic-lock"));
                mLock.setScale(0.9f);
                // Lock x = score x + preferred text width + 27, e.g. 165 + 60 + 27 = 252.
                mLock.setPosition(playerScore.getX()+playerScore.getPrefWidth()+27  ,115);
                addActor(mLock);
            }
        }

        addActor(playerScore);
        
    }

    public boolean isOwner() {
        return owner;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }
    
}
