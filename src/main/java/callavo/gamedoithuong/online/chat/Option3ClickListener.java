/*
 * Forwards each click on the third bet option to its panel's selectOption(3), which carries out
 * the whole selection.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class Option3ClickListener extends ClickListener {
	final BetSelectPanel owner;
	Option3ClickListener(BetSelectPanel co){
		owner = co;
	}
	 @Override
	 public void clicked (InputEvent event, float x, float y){
		owner.selectOption(3);
	 }

}
