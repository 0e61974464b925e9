/*
 * Forwards each click on the first bet option to its panel's selectOption(1), which carries out
 * the whole selection.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class Option1ClickListener extends ClickListener {
	final BetSelectPanel owner;
	Option1ClickListener(BetSelectPanel co){
		owner = co;
	}
	 @Override
	 public void clicked (InputEvent event, float x, float y){
		owner.selectOption(1);
	 }

}
