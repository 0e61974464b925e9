/*
 * Forwards each click on the second bet option to its panel's selectOption(2), which carries out
 * the whole selection.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class Option2ClickListener extends ClickListener {
	final BetSelectPanel owner;
	Option2ClickListener(BetSelectPanel co){
		owner = co;
	}
	 @Override
	 public void clicked (InputEvent event, float x, float y){
		owner.selectOption(2);
	 }

}
