/*
 * A bet selector with three stacked FlipButtons, one per option; the constructor, reset and each
 * option listener leave only one of them flipped. selectedOption (1 to 3) records the choice, and
 * amount holds the bet parsed from that option's id string. The three option click listeners write
 * these fields directly. The id strings start empty and are filled through the setters; refresh
 * then copies them into the captions and derives amount again. setButtonsActive enables or
 * disables all three buttons together and dims the group.
 */
package callavo.gamedoithuong.online.minipoker;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ui.FlipButton;
import callavo.gamedoithuong.online.ui.LabeledButton;

public class MiniPokerPanel extends Group {
	FlipButton firstButton;
	FlipButton secondButton;
	FlipButton thirdButton;
    /**
     * The starting value 1 matches the first button being flipped in the constructor and in reset.
     */
    int selectedOption = 1;
    /**
     * amount keeps its last value whenever the selected id is empty. reset does not change it.
     */
    private long amount = 0l;

    /**
     * Each id is read with Long.parseLong once it is non-empty, so a value that is not a whole
     * number throws NumberFormatException.
     */
    String firstBetId = "";
    String secondBetId = "";
    String thirdBetId = "";

	public MiniPokerPanel() {
		// Each FlipButton gets two LabeledButtons with the same caption, drawn from the 1k images.
		// The captions stay as the ids set at this point until refresh runs.
		firstButton = new FlipButton( new LabeledButton(firstBetId, "minipoker/1k_active", 1.2f, 0xf2e3ffff), new LabeledButton(firstBetId, "minipoker/1k", 1.2f, 0xf2e3ffff), true );
		firstButton.addListener(new OptionOneClickListener(this));
		
		secondButton = new FlipButton( new LabeledButton(secondBetId, "minipoker/1k_active", 1.2f, 0xf2e3ffff), new LabeledButton(secondBetId, "minipoker/1k", 1.2f, 0xf2e3ffff),true );
		secondButton.addListener(new OptionTwoClickListener(this));
		
		thirdButton = new FlipButton( new LabeledButton(thirdBetId, "minipoker/1k_active", 1.2f, 0xf2e3ffff), new LabeledButton(thirdBetId, "minipoker/1k", 1.2f, 0xf2e3ffff), true );
		thirdButton.addListener(new OptionThreeClickListener(this));
		if(!secondBetId.equals("")) {
			setAmount(Long.parseLong(secondBetId));
		}

		thirdButton.setFlipped(false);
		firstButton.setFlipped(true);
		secondButton.setFlipped(false);
		firstButton.setPosition(0, 290);
		secondButton.setPosition(0, 145);
		thirdButton.setPosition(0, 5);
		// This image is added first, so it draws behind the buttons. Of the buttons, the second is
		// added last and draws on top.
		addActor(Assets.getImage("minipoker/500_active"));
		addActor(firstButton);
		addActor(thirdButton);
		addActor(secondButton);
		
	}

	public void reset() {
		
		// Goes back to option 1 without sending a request and without changing amount.
		thirdButton.setFlipped(false);
		firstButton.setFlipped(true);
		secondButton.setFlipped(false);
	    selectedOption = 1;
	}
	
	public void refresh() {
		firstButton.setCaption(firstBetId);
		secondButton.setCaption(secondBetId);
		thirdButton.setCaption(thirdBetId);


        // For example, with selectedOption 2 and secondBetId "5000", amount becomes 5000. If that
        // id is empty, amount is left unchanged.
        if(getSelectedOption() == 1) {
            if(!firstBetId.equals("")) {
                setAmount(Long.parseLong(firstBetId));
            }
        } else if(getSelectedOption() == 2) {
            if(!secondBetId.equals("")) {
                setAmount(Long.parseLong(secondBetId));
            }
        } else if(getSelectedOption() == 3) {
            if(!thirdBetId.equals("")) {
                setAmount(Long.parseLong(thirdBetId));
            }
        }
	}

	public void setButtonsActive(boolean active) {
		if(active) {
			firstButton.setTouchable(Touchable.enabled);
			secondButton.setTouchable(Touchable.enabled);
			thirdButton.setTouchable(Touchable.enabled);
			// The alpha is on the group's own color, so 0.4 also dims the child buttons while they
			// are disabled.
			this.getColor().a = 1f;
		} else {
			firstButton.setTouchable(Touchable.disabled);
			secondButton.setTouchable(Touchable.disabled);
			thirdButton.setTouchable(Touchable.disabled);
			this.getColor().a = 0.4f;
		}
	}

    public int getSelectedOption() {
        return selectedOption;
    }

    public void setFirstBetId(String firstBetId) {
        this.firstBetId = firstBetId;
    }

    public void setSecondBetId(String secondBetId) {
        this.secondBetId = secondBetId;
    }

    public void setThirdBetId(String thirdBetId) {
        this.thirdBetId = thirdBetId;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

}
