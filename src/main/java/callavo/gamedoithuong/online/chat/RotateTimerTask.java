/*
 * When run, re-enables scene input unless the scene, reached through the click listener, is still
 * rotating.
 */
package callavo.gamedoithuong.online.chat;

class RotateTimerTask implements Runnable {

	@Override
	public void run() {
		if(owner.scene.state != SpinState.STATE_ROTATE){
			owner.scene.setInputEnabled(true);
		}
	}
	final SpinClickListener owner;
	RotateTimerTask(SpinClickListener owner){
		this.owner = owner;
	}

}
