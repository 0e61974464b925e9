/*
 * Opens or closes the multiplier row of an ActionPanel on each click, using the panel's expanded
 * flag.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.table.SeatView;

 class ToggleListener2 extends ClickListener {
	final SeatView room;
	final ActionPanel panel;
	ToggleListener2(ActionPanel panel,SeatView room){
		super();
		this.panel = panel;
		this.room = room;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Closing shows the result image again; opening hides it before the row appears.
		panel.setResultVisible(panel.expanded);
		if (panel.expanded) {
			panel.setMultipliersVisible(false);
		} else {

			if(panel.seatCount == 2 || panel.seatCount == 3){
				panel.layoutMultipliers(0f, 0f, 5);	
			}else{
				// Other seat counts show 5 minus the returned value, for example 2 leaves x1 to
				// x3.
				panel.layoutMultipliers(0f, 0f, 5 - room.createSeatClickListener());	
			}
			
		

			panel.expanded = true;
		}

  
	 }
}
