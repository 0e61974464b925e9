/*
 * Keeps I18NBundle objects under names and remembers the one last fetched, so getCurrentBundle
 * answers whatever getBundle selected most recently.
 */
package callavo.gamedoithuong.online;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.ObjectMap;

import java.util.Locale;

/**
 * The strings bundles by name. getBundle also makes the named bundle the current one.
 */
public class LocaleBundles {
	private final ObjectMap<String, I18NBundle> bundles = new ObjectMap<String, I18NBundle>();
	private I18NBundle current;

	public void addBundle(final String name, final FileHandle file, final Locale locale) {
		// Adding under a name already in use replaces that bundle, but the current bundle is not
		// changed.
		bundles.put(name, I18NBundle.createBundle(file, locale));
	}

	public I18NBundle getBundle(final String name) {
		// An unknown name returns null and also makes the current bundle null.
		current = bundles.get(name);
		return current;
	}

	public I18NBundle getCurrentBundle() {
		return current;
	}
}
