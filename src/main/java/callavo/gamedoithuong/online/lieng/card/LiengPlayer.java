/*
 * Extends PlayerSeat with a hand list, a fold flag, a result badge and hidden overlay images:
 * action labels (bobai, theo, to, allin) and effect images for special hands. Its methods fade
 * these in and out with scene2d actions: showXito for an action code, setFolded for folding,
 * revealHand at showdown and showResultBadge for a value. createSeatClickListener clears the seat
 * for another round. The seat type, or seatPosition, from 0 to 5 decides where the badge sits.
 */
package callavo.gamedoithuong.online.lieng.card;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.removeActor;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.MusicManager;
import callavo.gamedoithuong.online.lobby.PlayerSeat;
import callavo.gamedoithuong.online.model.PlayerState;
import callavo.gamedoithuong.online.ui.CountdownGroup;

import java.util.Vector;

public class LiengPlayer extends PlayerSeat {

	public Vector<LiengCard> cardList = new Vector<LiengCard>();
	
	public boolean folded;
	public int handCards;
	public long handLabel;
	private CountdownGroup resultBadge;
	public Image bobaiImage;
	public Image theoImage;
	public Image toImage;
	public Image allinImage;
	public Image anhEffectImage;//anh effect
	public Image liengEffectImage;//lieng effect
	public Image sapEffectImage;//sap effect


	/**
	 * This constructor creates none of this class's images or the badge, so the methods below that
	 * use them need the six-argument constructor.
	 */
	public LiengPlayer(int type, Stage stage) {
		super(type, stage);
	}
	



	public LiengPlayer(long playerId, int playerType, String nickname, long money, OrthographicCamera camera,
			PlayerState playerState) {
		super(playerId, playerType, nickname, money, camera, playerState);
		
		resultBadge = new CountdownGroup(0);

		// Badge offsets by type: 0 moves it by (+300, +240), 1 by (-230, +220) and 5 by (+230,
		// +220), while 2 to 4 put it 10 below the seat. Any other type keeps the default position.
		if(playerType==0) {
			resultBadge.setPosition(resultBadge.getX()+300, resultBadge.getY()+240);
		}
		if(playerType==1) {
			resultBadge.setPosition(resultBadge.getX()-230, resultBadge.getY()+220);
		}
		if(playerType==2) {
			resultBadge.setPosition(getX(), getY()-10);
		}
		if(playerType==3) {
			resultBadge.setPosition(getX(), getY()-10);
		}
		if(playerType==4) {
			resultBadge.setPosition(getX(), getY()-10);
		}
		if(playerType==5) {
			resultBadge.setPosition(resultBadge.getX()+230, resultBadge.getY()+220);
		}

		resultBadge.setVisible(false);
		addActor(resultBadge);
		
		
		bobaiImage = new Image(Assets.instance.skin.getDrawable("db-xito-bobai"));
		
		// All four action labels share one anchor, taken from bobaiEffect's width and bobaiImage's
		// height, so they occupy the same spot.
		bobaiImage.setPosition(getX() - bobaiEffect.getWidth() / 2 + 75, getY() - bobaiImage.getHeight() / 2 + 123);

		theoImage = new Image(Assets.instance.skin.getDrawable("db-xito-theo"));
		theoImage.setPosition(getX() - bobaiEffect.getWidth() / 2 + 75, getY() - bobaiImage.getHeight() / 2 + 123);

		toImage = new Image(Assets.instance.skin.getDrawable("db-xito-to"));
		toImage.setPosition(getX() - bobaiEffect.getWidth() / 2 + 75, getY() - bobaiImage.getHeight() / 2 + 123);

		allinImage = new Image(Assets.instance.skin.getDrawable("db-xito-allin"));
		allinImage.setPosition(getX() - bobaiEffect.getWidth() / 2 + 75, getY() - bobaiImage.getHeight() / 2 + 123);
		
		anhEffectImage=new Image(Assets.instance.skin.getDrawable("db-anh-effect"));//ANH
		liengEffectImage=new Image(Assets.instance.skin.getDrawable("db-lieng-effect"));//LIENG
		sapEffectImage=new Image(Assets.instance.skin.getDrawable("db-sap-effect"));//sap

		anhEffectImage.setOrigin(Align.center);
		anhEffectImage.setPosition(10, 100);

		liengEffectImage.setOrigin(Align.center);
		liengEffectImage.setPosition(10, 100);

		sapEffectImage.setOrigin(Align.center);
		sapEffectImage.setPosition(10, 100);
		
		sapEffectImage.setVisible(false);
		anhEffectImage.setVisible(false);
		liengEffectImage.setVisible(false);

		addActor(anhEffectImage);
		addActor(liengEffectImage);
		addActor(sapEffectImage);


		theoImage.setVisible(false);
		toImage.setVisible(false);
		allinImage.setVisible(false);
		bobaiImage.setVisible(false);


		addActor(theoImage);
		addActor(toImage);
		addActor(allinImage);
		addActor(bobaiImage);


		
	}
	
	@Override
	public void setChipStackActive(boolean value) {
		if (chipStack != null) {
			chipStack.setRunning(value);
		}
	}
	
	public void revealHand(int xito,long chip) {
		
		
		setChipStackActive(false);
		
		// Nothing is shown for a folded player. Values 10, 11 and 12 pick the anh, lieng and sap
		// effect images together with the win glow. Any other value is shown through the drawable
		// "n"+xito, so the skin must hold that number.
		if (!folded) {
			if (xito == 10) {
				anhEffectImage.getColor().a = 0;
				anhEffectImage.setVisible(true);

				winGlow.getColor().a = 0;
				winGlow.setVisible(true);

				anhEffectImage.addAction(
						sequence(alpha(1, 1),delay(6), alpha(0, 1))
								);
				// The glow fades in over 0.5 s, rotates to 1000 degrees over 7 s, then fades out
				// over 0.5 s. The effect image holds for 6 s between 1-second fades, 8 s in all.
				winGlow.addAction(sequence(alpha(1, 0.5f), rotateTo(1000, 7),
						alpha(0, 0.5f)));
			} else if (xito == 11) {

				// For 11 and 12, alpha is reset only while the image is hidden, so a repeat call
				// during display restarts the fade from the current opacity; 10 always resets to
				// 0.
				if(!liengEffectImage.isVisible()){
				liengEffectImage.getColor().a = 0;
				liengEffectImage.setVisible(true);

				winGlow.getColor().a = 0;
				winGlow.setVisible(true);}

				liengEffectImage.addAction(
						sequence(alpha(1, 1),delay(6), alpha(0, 1))
								);
				winGlow.addAction(sequence(alpha(1, 0.5f), rotateTo(1000, 7),
						alpha(0, 0.5f)));
			} else if (xito == 12) {
				if(!sapEffectImage.isVisible()){
				winGlow.getColor().a = 0;
				winGlow.setVisible(true);

				sapEffectImage.getColor().a = 0;
				sapEffectImage.setVisible(true);}
				sapEffectImage.addAction(
						sequence(alpha(1, 1),delay(6), alpha(0, 1))
				);
				winGlow.addAction(sequence(alpha(1, 0.5f), rotateTo(1000, 7),
						alpha(0, 0.5f)));
			} else {
				Image diemImg=new Image(Assets.instance.skin.getDrawable("diem-bg"));
				diemImg.setPosition(10, 105);

				Image numberImg=new Image(Assets.instance.skin.getDrawable("n"+xito));

				numberImg.setScale(1.3f);
				numberImg.setPosition(5, 110);

				Image diemText=new Image(Assets.instance.skin.getDrawable("xito-diem"));
				diemText.setPosition(40, 97);

				diemImg.getColor().a = 0;
				diemImg.setVisible(true);


				numberImg.getColor().a = 0;
				numberImg.setVisible(true);

				diemText.getColor().a = 0;
				diemText.setVisible(true);

				addActor(diemImg);
				addActor(numberImg);
				addActor(diemText);


				// The three score images are new on each call and remove themselves after their
				// 8-second fade, so they do not stay attached.
				diemImg.addAction(
						
						sequence(alpha(1, 1),delay(6), alpha(0, 1), Actions.removeActor(diemImg))
								);

				numberImg.addAction(
						sequence(alpha(1, 1),delay(6), alpha(0, 1), Actions.removeActor(numberImg))
				);
				diemText.addAction(
						sequence(alpha(1, 1),delay(6), alpha(0, 1), Actions.removeActor(diemText))
				);

				// A positive chip amount shows the win glow; zero or a negative amount shows
				// rankBanner instead, on the same 8-second fade.
				if (chip > 0) {
					winGlow.getColor().a = 0;
					winGlow.setVisible(true);
					
				
					winGlow.addAction(sequence(alpha(1, 1),delay(6),
							 alpha(0, 1)));
				} else {
					
					rankBanner.getColor().a = 0;					
					rankBanner.setVisible(true);
					rankBanner.addAction(sequence(alpha(1, 1),delay(6),
							 alpha(0, 1)));

				}
			}
		}
		
	}
	
	public void setFolded(boolean value) {
		// The sound plays on every call, including when value is false.
		MusicManager.INSTANCE.playSoundForEvent(115);

		folded = value;
		if (value) {
			if(!bobaiImage.isVisible()){
				bobaiImage.getColor().a = 0;
				bobaiImage.setVisible(true);
			}

			bobaiImage.addAction(
					sequence(alpha(1, 1))
					);
		}else{
			if(!bobaiImage.isVisible()){
				bobaiImage.getColor().a = 0;
				bobaiImage.setVisible(true);
			}
			// Unfolding hides the label at once and leaves its alpha fading to 0.
			bobaiImage.setVisible(false);
			bobaiImage.addAction(sequence(alpha(0, 1)));
		}

	}
	
	
	public void showResultBadge(long chips) {
		if (resultBadge != null) {
			// Any existing badge is detached and replaced by a new one, so this method never
			// leaves two badges attached.
			resultBadge.remove();
		}
		resultBadge = new CountdownGroup(0);
		if(this.seatPosition==0) {
			resultBadge.setPosition(resultBadge.getX()+300, resultBadge.getY()+240);
		}
		if(this.seatPosition==1) {
			resultBadge.setPosition(resultBadge.getX()-230, resultBadge.getY()+220);
		}
		if(this.seatPosition==2) {
			resultBadge.setPosition(getX(), getY()-10);
		}
		if(this.seatPosition==3) {
			resultBadge.setPosition(getX(), getY()-10);
		}
		if(this.seatPosition==4) {
			resultBadge.setPosition(getX(), getY()-10);
		}
		if(this.seatPosition==5) {
			resultBadge.setPosition(resultBadge.getX()+230, resultBadge.getY()+220);
		}
		addActor(resultBadge);
		resultBadge.setVisible(true);
		resultBadge.setTime(chips, true);
	}
	
	public void showXito(String xito) {
		// Null or empty does nothing. "1" shows theo and "2" shows to, both with sound 106, and
		// "3" shows allin with sound 102; each fades in over 1.5 s and out over 3 s. Any other
		// string plays sound 115 and fades bobai in, and it stays shown.
		if (xito != null && !xito.equals("")) {

			if (xito.equals("1")) {
				MusicManager.INSTANCE.playSoundForEvent(106);
				if(!theoImage.isVisible()){
					theoImage.getColor().a = 0;
					theoImage.setVisible(true);
				}

				theoImage.addAction(sequence(
					alpha(1, 1.5f),
					alpha(0, 3)

				));
			} else if (xito.equals("2")) {
				MusicManager.INSTANCE.playSoundForEvent(106);

				if(!toImage.isVisible()){
					toImage.getColor().a = 0;
					toImage.setVisible(true);
				}

				toImage.addAction(sequence(
					alpha(1, 1.5f),
					alpha(0, 3)
				));
			} else if (xito.equals("3")) {
				MusicManager.INSTANCE.playSoundForEvent(102);
				if(!allinImage.isVisible()){
					allinImage.getColor().a = 0;
					allinImage.setVisible(true);
				}

				allinImage.addAction(sequence(
					alpha(1, 1.5f),
					alpha(0, 3)

				));
			} else {
				MusicManager.INSTANCE.playSoundForEvent(115);
				if(!bobaiImage.isVisible()){
					bobaiImage.getColor().a = 0;
					bobaiImage.setVisible(true);
				}
				bobaiImage.addAction(alpha(1, 1.5f));
			}

		}

	}
	
	public void createSeatClickListener() {
		// Resets the seat for another round: a zero badge replaces the old one, the fold flag and
		// chips are cleared, and each action label is hidden after a 3-second delay. The null
		// checks let this run on a seat from the two-argument constructor.
		showResultBadge(0);
		folded = false;
		chips=0;
		if(this.bobaiImage!=null) {
			this.bobaiImage.addAction(Actions.sequence(Actions.delay(3),Actions.visible(false)));
		}
		if(this.bobaiEffect!=null) {
			this.bobaiEffect.addAction(Actions.sequence(Actions.delay(3),Actions.visible(false)));
		}
		if(this.theoImage!=null) {
			this.theoImage.addAction(Actions.sequence(Actions.delay(3),Actions.visible(false)));
		}
		if(this.toImage!=null) {
			this.toImage.addAction(Actions.sequence(Actions.delay(3),Actions.visible(false)));
		}
		if(this.allinImage!=null) {
			this.allinImage.addAction(Actions.sequence(Actions.delay(3),Actions.visible(false)));
		}
		
		
	}
	
}
