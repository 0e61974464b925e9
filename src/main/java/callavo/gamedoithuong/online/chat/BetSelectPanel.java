/*
 * Bet-amount chooser with three option buttons and a selector overlay that marks the chosen option
 * by its x position: 0, 210 or 420. A click listener on each option calls selectOption, which
 * moves the selector and copies that option's text onto it. It also records a request code from 14
 * to 16, sends that code to the server and switches auto-spin off. Amounts arrive as strings
 * through the setValue methods and appear only after refreshValues; getSelectedAmount parses the
 * chosen one. A second constructor builds a separate display of three labels, which setLabels
 * fills.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.ui.FlipButton;
import callavo.gamedoithuong.online.ui.LabeledButton;

public class BetSelectPanel extends Group {
	private FlipButton optionOne;
	private FlipButton optionTwo;
	private FlipButton optionThree;
	private FlipButton selector;
	private LabeledButton labelOne;
	private LabeledButton labelTwo;
	private LabeledButton labelThree;
	/**
	 * Request code of the chosen option: 14, 15 or 16 for options one, two and three. It starts at
	 * 15 to match the selector, which begins over option two at x 210.
	 */
	private int selectedType = 15;
	/**
	 * Amounts shown on the three options. They are stored as text and reach the buttons only
	 * through refreshValues.
	 */
	private String valueA = "";
	private String valueB = "";
	private String valueC = "";
	public BetSelectPanel(){
		// Each option is a FlipButton built from two LabeledButtons that share one text but are
		// drawn in different colours.
		optionOne = new FlipButton(new LabeledButton(valueA, "dragonball/db-bgmoney", 233, "avobold-font", 1f, 0xd88b16ff,0), 
				                   new LabeledButton(valueA, "dragonball/db-bgmoney", 233, "avobold-font", 1f, 0xfcb64cff,0), true);
		optionOne.addListener(new Option1ClickListener(this));
		
		optionTwo = new FlipButton(new LabeledButton(valueB, "dragonball/db-bgmoney", 233, "avobold-font", 1f, 0xd88b16ff,0), 
				                   new LabeledButton(valueB, "dragonball/db-bgmoney", 233, "avobold-font", 1f, 0xfcb64cff,0), true);
		optionTwo.addListener(new Option2ClickListener(this));
		
		optionThree = new FlipButton(new LabeledButton(valueC, "dragonball/db-bgmoney", 233, "avobold-font", 1f, 0xd88b16ff,0), 
				                   new LabeledButton(valueC, "dragonball/db-bgmoney", 233, "avobold-font", 1f, 0xfcb64cff,0), true);
		optionThree.addListener(new Option3ClickListener(this));
		
		// The selector copies option two's look and starts at the same x, so at first it covers
		// option two.
		selector = new FlipButton(new LabeledButton(valueB, "dragonball/db-bgmoney", 233, "avobold-font", 1f, 0xd88b16ff,0), 
				                   new LabeledButton(valueB, "dragonball/db-bgmoney", 233, "avobold-font", 1f, 0xfcb64cff,0), true);
		optionThree.setFlipped(true);	optionOne.setFlipped(true);	optionTwo.setFlipped(true);
		selector.setFlipped(true);	
		optionOne.setPosition(0, 0);
		optionTwo.setPosition(210, 0);
		optionThree.setPosition(420, 0);
		selector.setPosition(210, 0);
		addActor(optionOne);
		addActor(optionThree);
		addActor(optionTwo);
		// Added last, the selector is drawn above all three options.
		addActor(selector);
	}
	
	/**
	 * Builds a different layout: three text labels at x 0, 539 and 1090, each with a name image
	 * and a half-scale coin. No option buttons or selector are created here, so selectOption,
	 * refreshValues, setOptionsEnabled and resetSelection need a panel from the other constructor.
	 */
	public BetSelectPanel(boolean choseOption){
		labelOne = new LabeledButton("", "dragonball/db-bgmoney", 190, "helvet-font", 1.2f, 0xffffffff,0, 0);
		
		addActor(labelOne);
		Image mabu = Assets.getImage("dragonball/text-mabu");
		mabu.setPosition(63, 60);
		addActor(mabu);
		
		labelTwo = new LabeledButton("", "dragonball/db-bgmoney", 190, "helvet-font", 1.2f, 0xffffffff,0, 0);
		labelTwo.setPosition(539,0);
		addActor(labelTwo);
		Image beerus = Assets.getImage("dragonball/text-beerus");
		beerus.setPosition(600, 60);
		addActor(beerus);
		
		labelThree = new LabeledButton("", "dragonball/db-bgmoney", 190, "helvet-font", 1.2f, 0xffffffff,0, 0);
		labelThree.setPosition(1090,0);
		addActor(labelThree);
		Image sogoku = Assets.getImage("dragonball/text-sogoku");
		sogoku.setPosition(1136, 60);
		addActor(sogoku);
		
		Image coin = Assets.getImage("db-coindb");
		coin.setScale(0.5f);
		coin.setPosition(8, 8);
		addActor(coin);
		
		Image coin1 = Assets.getImage("db-coindb");
		coin1.setScale(0.5f);
		coin1.setPosition(550, 8);
		addActor(coin1);
		
		Image coin2 = Assets.getImage("db-coindb");
		coin2.setScale(0.5f);
		coin2.setPosition(1100, 8);
		addActor(coin2);
	}
	/**
	 * Handles a click on option k, from 1 to 3. It flips all options, moves the selector over the
	 * option and copies its back label text onto both selector faces. It then stores the request
	 * code and sends it through buildRoomDetailTwo(code, 2, 0, ""), and turns auto-spin and its
	 * pending stop off. Any other k changes nothing.
	 */
	public void selectOption(int k){
		switch(k){
			case 1:
				BallGameScene.getInstance().getFreeSpinControl().setAutoSpinOn(false);
				BallGameScene.getInstance().getFreeSpinControl().setStopPending(false);
				optionOne.setFlipped(true);	
				optionThree.setFlipped(true);
				optionTwo.setFlipped(true);
				selector.setPosition(0, 0);
				selector.getBackActor().getLabel().setText(optionOne.getBackActor().getLabel().getText());
				selector.getFrontActor().getLabel().setText(optionOne.getBackActor().getLabel().getText());
				selectedType = 14;
				// For example, choosing option one sends buildRoomDetailTwo(14, 2, 0, "").
				ScreenTransitionGame.NetworkSender.send(RequestFactory.buildRoomDetailTwo(14, 2, 0, ""));
				break;
			case 2:
				optionTwo.setFlipped(true);
				optionThree.setFlipped(true);
				optionOne.setFlipped(true);	
				selector.setPosition(210, 0);
				selector.getBackActor().getLabel().setText(optionTwo.getBackActor().getLabel().getText());
				selector.getFrontActor().getLabel().setText(optionTwo.getBackActor().getLabel().getText());
				selectedType = 15;
				ScreenTransitionGame.NetworkSender.send(RequestFactory.buildRoomDetailTwo(15, 2, 0, ""));
				BallGameScene.getInstance().getFreeSpinControl().setAutoSpinOn(false);
				BallGameScene.getInstance().getFreeSpinControl().setStopPending(false);
				break;
			case 3:
				optionThree.setFlipped(true);
				optionOne.setFlipped(true);	
				optionTwo.setFlipped(true);
				selector.setPosition(420, 0);
				selector.getBackActor().getLabel().setText(optionThree.getBackActor().getLabel().getText());
				selector.getFrontActor().getLabel().setText(optionThree.getBackActor().getLabel().getText());
				ScreenTransitionGame.NetworkSender.send(RequestFactory.buildRoomDetailTwo(16, 2, 0, ""));
				selectedType = 16;
				BallGameScene.getInstance().getFreeSpinControl().setAutoSpinOn(false);
				BallGameScene.getInstance().getFreeSpinControl().setStopPending(false);
				break;	
	
		}
	}
	/**
	 * Needs a panel from the boolean constructor, because only that constructor creates the three
	 * labels.
	 */
	public void setLabels(String s1, String s2, String s3){
		labelOne.setText(s1);
		labelTwo.setText(s2);
		labelThree.setText(s3);
	}
	/**
	 * Copies the stored values onto both faces of each option, then onto the selector for
	 * whichever option its x matches. If x is none of 0, 210 or 420, the selector keeps its old
	 * text.
	 */
	public void refreshValues(){
		optionOne.getBackActor().getLabel().setText(valueA);
		optionOne.getFrontActor().getLabel().setText(valueA);
		optionTwo.getBackActor().getLabel().setText(valueB);
		optionTwo.getFrontActor().getLabel().setText(valueB);
		optionThree.getBackActor().getLabel().setText(valueC);
		optionThree.getFrontActor().getLabel().setText(valueC);
		// the selector's x position tells which option it sits on
		if(selector.getX() == 0){
			selector.getBackActor().getLabel().setText(valueA);
			selector.getFrontActor().getLabel().setText(valueA);
		}else if(selector.getX() == 210){
			selector.getBackActor().getLabel().setText(valueB);
			selector.getFrontActor().getLabel().setText(valueB);
		}else if(selector.getX() == 420){
			selector.getBackActor().getLabel().setText(valueC);
			selector.getFrontActor().getLabel().setText(valueC);
		}
	}
	/**
	 * When enabled, all four buttons are flipped and touchable; when disabled, they are unflipped
	 * and ignore touches, so the choice cannot change.
	 */
	public void setOptionsEnabled(boolean enabled){
		if(enabled){
			optionOne.setFlipped(true);
			optionTwo.setFlipped(true);
			optionThree.setFlipped(true);
			selector.setFlipped(true);
			optionOne.setTouchable(Touchable.enabled);
			optionTwo.setTouchable(Touchable.enabled);
			optionThree.setTouchable(Touchable.enabled);
			selector.setTouchable(Touchable.enabled);
		}else{
			optionOne.setFlipped(false);
			optionTwo.setFlipped(false);
			optionThree.setFlipped(false);
			selector.setFlipped(false);
			optionOne.setTouchable(Touchable.disabled);
			optionTwo.setTouchable(Touchable.disabled);
			optionThree.setTouchable(Touchable.disabled);
			selector.setTouchable(Touchable.disabled);
		}
	}
	public int getSelectedType() {
		return selectedType;
	}
	/**
	 * Stores text only; the buttons show it after refreshValues.
	 */
	public void setValueA(String valueA) {
		this.valueA = valueA;
	}
	public void setValueB(String valueB) {
		this.valueB = valueB;
	}
	public void setValueC(String valueC) {
		this.valueC = valueC;
	}
	/**
	 * Only the flip states, the selector and selectedType change. The selector moves back over
	 * option two, so refreshValues goes by that position.
	 */
	public void resetSelection() {
		// Unlike selectOption, this leaves options one and three unflipped, sends no request and
		// leaves auto-spin as it is.
		optionThree.setFlipped(false);	
		optionOne.setFlipped(false);	
		optionTwo.setFlipped(true);	
		selector.setPosition(210, 0);
		selector.getBackActor().getLabel().setText(optionTwo.getBackActor().getLabel().getText());
		selector.getFrontActor().getLabel().setText(optionTwo.getBackActor().getLabel().getText());
		selectedType = 15;
	}
	
	// falls back to 100 when the selected value is not a number
	public int getSelectedAmount() {
		int selectedAmount = 100;
		try {
			// For example, selectedType 15 with valueB "500" gives 500. A valueB such as "abc", or
			// a number beyond int range, throws NumberFormatException, which is printed, and 100
			// is kept.
			if(selectedType == 14){
				selectedAmount = Integer.parseInt(valueA);
			}else if(selectedType == 15){
				selectedAmount = Integer.parseInt(valueB);
			}else if(selectedType == 16){
				selectedAmount = Integer.parseInt(valueC);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return selectedAmount;
	}
}
