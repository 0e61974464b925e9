/*
 * Maps event ids to either a looping track or a one-shot sound. The current track lives in the
 * single INSTANCE, so only one track plays at a time. Volumes and switches are read from
 * GameSettings at the moment of playing, so resumeMusic must run again for a settings change to
 * reach the current track.
 */
package callavo.gamedoithuong.online;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

/**
 * Plays the sound or the music for the event ids that the screens pass. Ids below 100 pick a
 * looping track: 0 and 1 the home tracks, any other the mini-game track. Ids from 100 up play one
 * sound. GameSettings' switches and volumes decide what is heard.
 */
public class MusicManager {
	public static final MusicManager INSTANCE = new MusicManager();
	private Music music;

	public static void playSoundForEvent(final int event) {
		// Negative ids also land here and get the mini-game track.
		if (event < 100) {
			final Assets.MusicSet tracks = Assets.instance.music;
			final Music next = event == 0 ? tracks.music1 : event == 1 ? tracks.music2 : tracks.music3;
			// The old track is stopped only when it differs, so asking for the playing track again
			// keeps it going instead of restarting it.
			if (INSTANCE.music != null && INSTANCE.music != next) {
				INSTANCE.music.stop();
			}
			INSTANCE.music = next;
			next.setLooping(true);
			INSTANCE.resumeMusic();
			return;
		}
		final Assets.SoundSet s = Assets.instance.sounds;
		final Sound sound = switch (event) {
			case 102 -> s.sound1;
			case 106 -> s.sound2;
			case 107 -> s.sound3;
			case 115 -> s.sound4;
			case 116 -> s.sound5;
			case 118 -> s.sound6;
			case 120 -> s.sound7;
			case 127 -> s.sound8;
			case 128, 131 -> s.sound9; // an eight-card chop: 128 in Tien len, 131 in Sam
			case 129 -> s.sound10;
			case 130 -> s.sound11;
			case 132 -> s.sound12;
			case 133 -> s.sound13;
			case 134 -> s.sound14;
			case 136 -> s.sound15;
			case 137 -> s.sound16;
			case 138 -> s.sound17;
			case 140 -> s.sound18;
			case 141 -> s.sound19;
			case 142 -> s.sound20;
			case 143 -> s.sound21;
			// Ids from 100 up that are not listed, such as 100 or 101, play nothing.
			default -> null;
		};
		// The sound switch is checked only here; the track branch above uses the music switch
		// through resumeMusic.
		if (sound != null && GameSettings.instance.soundEnabled) {
			sound.play(GameSettings.instance.soundVolume);
		}
	}

	/** Plays the current track at the music volume when music is on, else pauses it. */
	public void resumeMusic() {
		if (music == null) {
			return;
		}
		if (GameSettings.instance.musicEnabled) {
			music.setVolume(GameSettings.instance.musicVolume);
			music.play();
		} else {
			music.pause();
		}
	}

	public Music getMusic() {
		return music;
	}
}
