/*
 * Wraps Lwjgl3Files and changes only internal lookups; every other kind of path and the storage
 * queries pass straight through. getFileHandle sends Internal handles through internal as well, so
 * both ways of asking for an internal file get the same fallback.
 */
package callavo.gamedoithuong.online.desktop;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Files;
import com.badlogic.gdx.files.FileHandle;

/**
 * The desktop Files: an internal path that does not exist is answered with the placeholder of
 * its kind, chosen by the file's extension. A path without one gets placeholder/blank, which is
 * the blank image and, as a bundle's base name, finds the strings in placeholder/blank.properties.
 */
public class PlaceholderFiles implements Files {
	private final Lwjgl3Files files = new Lwjgl3Files();

	@Override
	public FileHandle internal(String path) {
		FileHandle file = files.internal(path);
		// A file that exists is always returned as is; the fallback applies only to missing ones.
		if (file.exists()) return file;
		// Compared in lower case, so LOGO.PNG and logo.png both fall back to the blank image.
		switch (file.extension().toLowerCase()) {
		// Fallbacks are looked up on the wrapped files, not through this method, so a missing
		// fallback comes back missing instead of being mapped again.
		case "png": case "jpg": case "jpeg": return files.internal("placeholder/blank.png");
		case "atlas": return files.internal("data/images/agamedb");
		case "json": return files.internal("placeholder/skin.json");
		case "fnt": return files.internal("com/badlogic/gdx/utils/lsans-15.fnt");
		case "mp3": case "ogg": case "wav": return files.internal("placeholder/silent.wav");
		case "p": return files.internal("placeholder/effect.p");
		case "": return files.internal("placeholder/blank");
		// Other extensions return the missing handle itself, so reading it fails as it would with
		// plain Lwjgl3Files.
		default: return file;
		}
	}

	@Override
	public FileHandle getFileHandle(String path, FileType type) {
		return type == FileType.Internal ? internal(path) : files.getFileHandle(path, type);
	}

	@Override
	public FileHandle classpath(String path) {
		return files.classpath(path);
	}

	@Override
	public FileHandle external(String path) {
		return files.external(path);
	}

	@Override
	public FileHandle absolute(String path) {
		return files.absolute(path);
	}

	@Override
	public FileHandle local(String path) {
		return files.local(path);
	}

	@Override
	public String getExternalStoragePath() {
		return files.getExternalStoragePath();
	}

	@Override
	public boolean isExternalStorageAvailable() {
		return files.isExternalStorageAvailable();
	}

	@Override
	public String getLocalStoragePath() {
		return files.getLocalStoragePath();
	}

	@Override
	public boolean isLocalStorageAvailable() {
		return files.isLocalStorageAvailable();
	}
}
