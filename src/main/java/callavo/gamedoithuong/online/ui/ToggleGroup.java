/*
 * Shows one of two buttons: setOn(true) shows only onActor, and setOn(false) shows only offActor.
 * Before the first call, both stay visible.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.Group;

public class ToggleGroup extends Group {
private LabeledButton offActor,onActor;

public ToggleGroup(LabeledButton offActor, LabeledButton onActor){
	
	this.offActor=offActor;
	this.onActor=onActor;
	
	this.addActor(this.offActor);
	this.addActor(this.onActor);
}
public void setOn(boolean onstate){
	
	
	offActor.setVisible(!onstate);
	onActor.setVisible(onstate);
		
	
}
}
