/*
 * Plays MusicManager event 137 once the press animation started by ImagePulseClickListener has
 * finished.
 */
package callavo.gamedoithuong.online.listeners;

import callavo.gamedoithuong.online.MusicManager;

class ImagePulseRunnable implements Runnable {
    final ImagePulseClickListener source;
    ImagePulseRunnable(ImagePulseClickListener source) { this.source = source; }
    @Override public void run() { MusicManager.INSTANCE.playSoundForEvent(137); }
}
