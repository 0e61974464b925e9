/*
 * Singleton wrapper over the platform clipboard: setText writes straight through to it, while this
 * class's own Clipboard methods store nothing and read back nothing.
 */
package callavo.gamedoithuong.online;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Clipboard;

public class AppClipboard implements Clipboard {
	public static final String TAG;
	public static final AppClipboard instance;
	private Clipboard systemClipboard;

	static {
		TAG = GameSettings.class.getName();
		instance = new AppClipboard();
	}

	private AppClipboard() {
		this.systemClipboard = Gdx.app.getClipboard();
	}

	public void setText(final String copy) {
		this.systemClipboard.setContents(copy);
	}

	@Override
	public boolean hasContents() {
		// Always false, because getContents below always returns null whatever setText wrote.
		return getContents() != null;
	}

	@Override
	public String getContents() {
		return null;
	}

	@Override
	public void setContents(final String contents) {
	}
}
