/*
 * Player seat that can overlay end-of-round result images with fade-in, hold and fade-out
 * animations. The second constructor creates these images from the skin, places each relative to
 * the seat, hides it and adds it as a child; the first constructor only creates the card
 * collections. playResultEffect maps a type code to a front image and a spinning backdrop, makes
 * them visible at zero alpha, raises them, and queues action sequences whose last step runs a task
 * that raises the inherited messageButton above them. resetResult empties the card collections
 * between rounds.
 */
package callavo.gamedoithuong.online.card;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.lobby.PlayerSeat;
import callavo.gamedoithuong.online.model.PlayerState;
import callavo.gamedoithuong.online.ui.PulseImage;

import java.util.LinkedList;
import java.util.Vector;

public class ResultPanel extends PlayerSeat{
	
	/**
	 * Cleared by resetResult; no code in this class sets it to true.
	 */
	public boolean resultShown;
	public Vector<CardActor> cardList;
	public LinkedList<CardActor> cardQueue;
	public Vector<CardActor> pendingCards;
	/**
	 * Groups of card actors; unlike the other three collections, resetResult leaves this one
	 * untouched.
	 */
	public Vector<Vector<CardActor>> cardGroups;
	
	protected Image winImage;
	/**
	 * Shown only by type 6; ShowUTask and HideUTask, run from its action sequence, read this field
	 * directly to switch its pulsing.
	 */
	protected PulseImage uEffect;
	
	protected Image momImage;
	protected Image rankTwoImage;
	protected Image rankThreeImage;
	protected Image rankBetImage;
	public int seatCount;
	public Image denLangImage;
	public String label;
	public int slot;
	
	/**
	 * Creates only the card collections; the result images stay null, so playResultEffect relies
	 * on the other constructor for every type but 8, which checks for null.
	 */
	public ResultPanel(int slot, Stage stage){
		super(slot,stage);
		cardList = new Vector<CardActor>();
		cardQueue = new LinkedList<CardActor>();
		pendingCards = new Vector<CardActor>();
		cardGroups = new Vector<Vector<CardActor>>();
	}

	/**
	 * Each image is centred on an offset from the seat position: getX()-width/2+90 puts the win
	 * image's centre 90 units right of the seat's x, and +150 puts it 150 above its y; its 0.5
	 * scale about the centre origin keeps that centre fixed.
	 */
	public ResultPanel(long roomId, int slot, String label, long money, OrthographicCamera batCamera, PlayerState state){
		super(roomId, slot, label, money, batCamera, state);
		
		cardList = new Vector<CardActor>();
		cardQueue = new LinkedList<CardActor>();
		pendingCards = new Vector<CardActor>();
		cardGroups = new Vector<Vector<CardActor>>();

		this.winImage = new Image(Assets.skin.getDrawable("db-win-win"));
		this.winImage.setOrigin(Align.center);	
		this.winImage.setScale(0.5f);
		this.winImage.setPosition(getX()-(this.winImage.getWidth()/2)+90,getY()-(this.winImage.getHeight()/2)+150);
		this.winImage.setVisible(false);

		// Centred 12 right and 25 above the seat position, much closer than the other images.
		this.uEffect = new PulseImage("db-win-u",0.5f, 0.8f, 0.007f);
		this.uEffect.setOrigin(Align.center);	
		this.uEffect.setPosition(getX()-(this.uEffect.getWidth()/2)+12,getY()-(this.uEffect.getHeight()/2)+25);
		this.uEffect.setVisible(false);
		
		
		this.momImage = new Image(Assets.skin.getDrawable("db-phom-mom"));
		this.momImage.setPosition(getX()-(this.momImage.getWidth()/2)+90,getY()-(this.momImage.getHeight()/2)+143);
		this.momImage.setVisible(false);
		
		this.rankTwoImage = new Image(Assets.skin.getDrawable("db-rank-nhi"));
		this.rankTwoImage.setPosition(getX()-(this.rankTwoImage.getWidth()/2)+85,getY()-(this.rankTwoImage.getHeight()/2)+150);
		this.rankTwoImage.setVisible(false);
		
		this.rankThreeImage = new Image(Assets.skin.getDrawable("db-rank-ba"));
		this.rankThreeImage.setPosition(getX()-(this.rankThreeImage.getWidth()/2)+90,getY()-(this.rankThreeImage.getHeight()/2)+143);
		this.rankThreeImage.setVisible(false);
		
		this.rankBetImage = new Image(Assets.skin.getDrawable("db-rank-bet"));
		this.rankBetImage.setPosition(getX()-(this.rankBetImage.getWidth()/2)+90,getY()-(this.rankBetImage.getHeight()/2)+150);
		this.rankBetImage.setVisible(false);
		
		this.denLangImage = new Image(Assets.skin.getDrawable("sam-denlang"));
		this.denLangImage.setPosition(getX()-(this.denLangImage.getWidth()/2)+90,getY()-(this.denLangImage.getHeight()/2)+143);
		this.denLangImage.setVisible(false);
		// Added before the other images, so it draws beneath them until an effect calls toFront on
		// it.
		this.addActor(this.denLangImage);
	
		addActor(this.winImage);
		addActor(this.uEffect);
		addActor(this.momImage);
		
		addActor(this.rankTwoImage);
		addActor(this.rankThreeImage);
		addActor(this.rankBetImage);
	}
	
	/**
	 * Empties three card collections and clears resultShown; cardGroups is kept, and result images
	 * are not hidden, though a finished effect leaves its image visible at zero alpha.
	 */
	public void resetResult() {
		cardList.clear();
		cardQueue.clear();
		pendingCards.clear();
		resultShown = false;
		// Only asks the JVM to collect garbage after the card references are dropped; the JVM may
		// ignore it.
		System.gc();
	}

	@Override
	public void playResultEffect(int type){
		if(!isInviteSlot){
			this.setChipStackActive(false);
			if(type == 1){
				// Reset to zero alpha and raised only when hidden; if still visible from an
				// earlier call, the new actions run alongside the old ones on the same actor.
				if(!this.winBanner.isVisible()){
					this.winBanner.getColor().a = 0;
					this.winBanner.setVisible(true);
					
					this.winGlow.getColor().a = 0;
					this.winGlow.setVisible(true);
					
					this.winBackground.getColor().a = 0;
					this.winBackground.setVisible(true);
				
					this.winBackground.toFront();
					this.winGlow.toFront();
					this.winBanner.toFront();
				}
				
				// Front image: fade in 1 s, hold 6 s, fade out 1 s, 8 s in all; the backdrop
				// matches it with 0.5 s fade, 7 s spin to 1000 degrees and 0.5 s fade, then its
				// run step raises messageButton.
				this.winBanner.addAction(Actions.sequence(Actions.alpha(1f, 1f),Actions.delay(6f),Actions.alpha(0f, 1f)));
				this.winBackground.addAction(Actions.sequence(Actions.alpha(1f, 1f),Actions.delay(6f),Actions.alpha(0f, 1f)));
				this.winGlow.addAction(Actions.sequence(Actions.alpha(1f, 0.5f),Actions.rotateTo(1000f, 7f),Actions.alpha(0f, 0.5f),Actions.run(new ToFrontTask1(this))));
				
					
			}
			
			
			// Types 2 to 5, 7 and 8 use the inherited rankBanner as the spinning backdrop instead
			// of winGlow, each with its own front image.
			if(type == 2){
				if(!this.rankTwoImage.isVisible()){
					this.rankTwoImage.getColor().a = 0;
					this.rankTwoImage.setVisible(true);
					
					this.rankBanner.getColor().a = 0;
					this.rankBanner.setVisible(true);		
					
					this.rankBanner.toFront();
					this.rankTwoImage.toFront();
				}
				this.rankTwoImage.addAction(Actions.sequence(Actions.alpha(1f, 1f),Actions.delay(6f),Actions.alpha(0f, 1f)));
				this.rankBanner.addAction(Actions.sequence(Actions.alpha(1f, 0.5f),Actions.rotateTo(1000f, 7f),Actions.alpha(0f, 0.5f),Actions.run(new ToFrontTask3(this))));
	
			}
			
			if(type == 3){
				if(!this.rankThreeImage.isVisible()){
					this.rankThreeImage.getColor().a = 0;
					this.rankThreeImage.setVisible(true);
					

					this.rankBanner.getColor().a = 0;
					this.rankBanner.setVisible(true);		

					this.rankBanner.toFront();
					this.rankThreeImage.toFront();
				}
				this.rankThreeImage.addAction(Actions.sequence(Actions.alpha(1f, 1f),Actions.delay(6f),Actions.alpha(0f, 1f)));

				this.rankBanner.addAction(Actions.sequence(Actions.alpha(1f, 0.5f),Actions.rotateTo(1000f, 7f),Actions.alpha(0f, 0.5f),Actions.run(new ToFrontTask4(this))));
	
			}
			
			
			if(type == 4){
				if(!this.rankBetImage.isVisible()){
					this.rankBetImage.getColor().a = 0;
					this.rankBetImage.setVisible(true);
					
					this.rankBanner.getColor().a = 0;
					this.rankBanner.setVisible(true);		
					
					this.rankBanner.toFront();
					this.rankBetImage.toFront();
				}
				this.rankBetImage.addAction(Actions.sequence(Actions.alpha(1f, 1f),Actions.delay(6f),Actions.alpha(0f, 1f)));
	
				this.rankBanner.addAction(Actions.sequence(Actions.alpha(1f, 0.5f),Actions.rotateTo(1000f, 7f),Actions.alpha(0f, 0.5f),Actions.run(new ToFrontTask5(this))));
	
			}
			
			if(type == 5){
				if(!this.momImage.isVisible()){
					this.momImage.getColor().a = 0;
					this.momImage.setVisible(true);
					
					this.rankBanner.getColor().a = 0;
					this.rankBanner.setVisible(true);		
					
					this.rankBanner.toFront();
					this.momImage.toFront();
				}
				this.momImage.addAction(Actions.sequence(Actions.alpha(1f, 1f),Actions.delay(6f),Actions.alpha(0f, 1f)));
				this.rankBanner.addAction(Actions.sequence(Actions.alpha(1f, 0.5f),Actions.rotateTo(1000f, 7f),Actions.alpha(0f, 0.5f),Actions.run(new ToFrontTask6(this))));
	
			}
			
			if(type == 6){
				if(!this.winImage.isVisible()){
					this.winImage.getColor().a = 0;
					this.winImage.setVisible(true);
					
					this.uEffect.getColor().a = 0;
					this.uEffect.setVisible(true);
					
					this.winGlow.getColor().a = 0;
					this.winGlow.setVisible(true);
	
					this.winGlow.toFront();
					this.winImage.toFront();
					this.uEffect.toFront();
				}
				
				this.winImage.addAction(Actions.sequence(Actions.alpha(1f, 1f),Actions.delay(6f),Actions.alpha(0f, 1f)));
				// The U image skips the fade-in: ShowUTask makes it opaque and starts pulsing at
				// once, it holds 7 s, fades over 0.5 s, and HideUTask stops the pulse.
				this.uEffect.addAction(Actions.sequence(Actions.run(new ShowUTask(this)),Actions.delay(7f),Actions.alpha(0f, 0.5f),Actions.run(new HideUTask(this))));
				this.winGlow.addAction(Actions.sequence(Actions.alpha(1f, 0.5f),Actions.rotateTo(1000f, 7f),Actions.alpha(0f, 0.5f),Actions.run(new ToFrontTask7(this))));
					
			}
			
			if(type == 7){
				if(!this.loseBanner.isVisible()){
					this.loseBanner.getColor().a = 0;
					this.loseBanner.setVisible(true);
					
					this.rankBanner.getColor().a = 0;
					this.rankBanner.setVisible(true);		
					
					this.rankBanner.toFront();
					this.loseBanner.toFront();
				}
				
				this.loseBanner.addAction(Actions.sequence(Actions.alpha(1f, 1f),Actions.delay(6f),Actions.alpha(0f, 1f)));
				
				this.rankBanner.addAction(Actions.sequence(Actions.alpha(1f, 0.5f),Actions.rotateTo(1000f, 7f),Actions.alpha(0f, 0.5f),Actions.run(new ToFrontTask8(this))));
				
			}
			
			// The null check lets type 8 run on a seat built by the first constructor, where
			// denLangImage is never created.
			if(type == 8 && this.denLangImage != null){
				if(!this.denLangImage.isVisible()){
					this.denLangImage.getColor().a = 0;
					this.denLangImage.setVisible(true);
					
					this.rankBanner.getColor().a = 0;
					this.rankBanner.setVisible(true);		
					
					this.rankBanner.toFront();
					this.denLangImage.toFront();
				}
				this.denLangImage.addAction(Actions.sequence(Actions.alpha(1f, 1f),Actions.delay(6f),Actions.alpha(0f, 1f)));
				this.rankBanner.addAction(Actions.sequence(Actions.alpha(1f, 0.5f),Actions.rotateTo(1000f, 7f),Actions.alpha(0f, 0.5f),Actions.run(new ToFrontTask2(this))));
	
			}
	
			
		}
	}

}
