/*
 * Central singleton that queues every skin, texture, sound and music file on a libGDX
 * AssetManager, then, once loading finishes, pulls them into typed holder objects and static
 * lookups used across the game. loadAssets must run first and only queues files. initAssets must
 * run after the manager reports everything loaded, because it fetches each asset with
 * AssetManager.get, which fails for unloaded entries. The skin and the localized string bundle are
 * static, so getString, getImage and the patch getters work only after initAssets. dispose
 * releases the manager and with it every asset the holders reference.
 */
package callavo.gamedoithuong.online;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.SkinLoader;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.ObjectMap;

import java.util.Iterator;
import java.util.Locale;

public class Assets implements AssetErrorListener, Disposable {

	public MusicSet music;
	public SoundSet sounds;
	public TextureSet textures;
	public static Skin skin;
	public AssetManager assetManager;
	public static final Assets instance;
	private FileHandle localeFile;
	public static I18NBundle bundle;
	/**
	 * Shared load parameters for every queued texture; loadAssets fills them with linear filtering
	 * before any texture is queued.
	 */
	TextureLoader.TextureParameter textureParams;
	public static LocaleBundles localeManager;

	static {
		instance = new Assets();
	}

	/**
	 * Private: the only instance is the static one, created when the class is first touched and
	 * before any AssetManager is attached.
	 */
	private Assets() {
		textureParams = new TextureLoader.TextureParameter();

	}

	/**
	 * Queues the files without loading them; AssetManager.update or finishLoading must drive the
	 * actual load before initAssets is called.
	 */
	public void loadAssets(final AssetManager am) {
		textureParams.minFilter = TextureFilter.Linear;
		textureParams.magFilter = TextureFilter.Linear;
		assetManager = am;
		// Registered before queueing, so load failures go to error below, which ignores them; a
		// missing file then shows up only when initAssets asks for it.
		assetManager.setErrorListener(this);
		
		
		// The skin is queued with ResourceNames.getImageDirectory() as its atlas path; initAssets
		// later reads both its fonts and its atlas textures.
		assetManager.load(ResourceNames.getValueB(), Skin.class, new SkinLoader.SkinParameter(ResourceNames.getImageDirectory()));
		assetManager.load(ResourceNames.getValueU(), Texture.class, textureParams);
		assetManager.load(ResourceNames.getValueX(), Texture.class, textureParams);
		assetManager.load(ResourceNames.getValueUpperQ(), Texture.class, textureParams);
		assetManager.load(ResourceNames.getValueUpperR(), Texture.class, textureParams);
		assetManager.load(ResourceNames.getValueW(), Texture.class, textureParams);
		assetManager.load(ResourceNames.getValueV(), Texture.class, textureParams);
		assetManager.load(ResourceNames.getValueY(), Texture.class, textureParams);
		assetManager.load(ResourceNames.getValueUpperA(), Texture.class, textureParams);
		assetManager.load(ResourceNames.getValueUpperB(), Texture.class, textureParams);
		assetManager.load(ResourceNames.getValueUpperC(), Texture.class, textureParams);
		assetManager.load(ResourceNames.getValueZ(), Texture.class, textureParams);
		assetManager.load(ResourceNames.getValueUpperD(), Texture.class, textureParams);
		
		// Every key queued here as Sound or Music must match a key read by SoundSet or MusicSet,
		// or their constructors fail.
		assetManager.load(ResourceNames.getValueC(), Sound.class);
		assetManager.load(ResourceNames.getValueD(), Sound.class);
		assetManager.load(ResourceNames.getValueE(), Sound.class);
		assetManager.load(ResourceNames.getValueF(), Sound.class);
		assetManager.load(ResourceNames.getValueG(), Sound.class);
		assetManager.load(ResourceNames.getValueH(), Sound.class);
		assetManager.load(ResourceNames.getValueI(), Sound.class);
		assetManager.load(ResourceNames.getValueJ(), Sound.class);
		assetManager.load(ResourceNames.getValueK(), Sound.class);
		assetManager.load(ResourceNames.getValueL(), Sound.class);
		assetManager.load(ResourceNames.getValueM(), Sound.class);
		assetManager.load(ResourceNames.getValueN(), Sound.class);
		assetManager.load(ResourceNames.getValueO(), Sound.class);
		assetManager.load(ResourceNames.getValueP(), Sound.class);
		assetManager.load(ResourceNames.getValueQ(), Sound.class);
		assetManager.load(ResourceNames.getValueR(), Sound.class);
		assetManager.load(ResourceNames.getValueS(), Sound.class);
		assetManager.load(ResourceNames.getValueT(), Sound.class);
		assetManager.load(ResourceNames.getValueAa(), Sound.class);
		assetManager.load(ResourceNames.getValueUpperZ(), Sound.class);
		assetManager.load(ResourceNames.getValueUpperY(), Sound.class);
		assetManager.load(ResourceNames.getValueUpperO(), Music.class);
		assetManager.load(ResourceNames.getValueUpperX(), Music.class);
		assetManager.load(ResourceNames.getValueUpperW(), Music.class);
	}

	/**
	 * Builds the runtime lookups from the loaded assets; the skin is assigned first because the
	 * font filtering, the atlas loop and getFont all read it.
	 */
	public void initAssets() {
		skin = assetManager.get(ResourceNames.getValueB());
		// Each named font must exist in the skin: ObjectMap.get returns null for a missing name,
		// and the chained getRegion call would then throw.
		final ObjectMap<String, BitmapFont> data = this.skin.getAll(BitmapFont.class);
		((BitmapFont)data.get("default-font")).getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		((BitmapFont)data.get("basaunang-font")).getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		((BitmapFont)data.get("roboto-font")).getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		((BitmapFont)data.get("helvet-font")).getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		((BitmapFont)data.get("avobold-font")).getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		((BitmapFont)data.get("roboto-lightfont")).getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		this.textures = new TextureSet();
		// Switches every page of the skin's atlas to linear filtering, so drawables scaled to
		// other screen sizes are smoothed rather than blocky.
		final Iterator<Texture> iterator = this.skin.getAtlas().getTextures()
				.iterator();
		while (iterator.hasNext()) {
			iterator.next().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}
		this.sounds = new SoundSet(this.assetManager);
		this.music = new MusicSet(this.assetManager);
		// Load localized strings bundle
		localeManager = new LocaleBundles();
		// Only one bundle, registered as vietnam with locale vi_VN, is added; the static bundle
		// ends up as that bundle after the second assignment.
		this.localeFile = Gdx.files.internal(ResourceNames.getValueUpperE());
		localeManager.addBundle("vietnam", this.localeFile, new Locale("vi", "VN"));
		localeManager.getBundle("vietnam");
		bundle = localeManager.getCurrentBundle();
		bundle = localeManager.getBundle("vietnam");
	}

	/**
	 * Returns null when the skin has no font of that name.
	 */
	public BitmapFont getFont(final String name) {
		return (BitmapFont) this.skin.getAll(BitmapFont.class).get(name);
	}

	/**
	 * Reads from the static bundle, so it throws a NullPointerException if called before
	 * initAssets has set it.
	 */
	public static String getString(final String key) {
		final String string = Assets.bundle.get(key);
		return string;
	}

	/**
	 * Skin.getDrawable resolves the name among the skin's drawables and atlas regions and throws
	 * when none matches.
	 */
	public static Image getImage(final String path) {
		return new Image(Assets.instance.skin.getDrawable(path));
	}

	/**
	 * Looks up a nine-patch under the mini/ prefix, so a name of btn resolves to mini/btn in the
	 * skin.
	 */
	public static NinePatchDrawable getPatchDrawable(final String path) {
		final NinePatch no = Assets.instance.skin.getPatch("mini/" + path);
		final NinePatchDrawable patchDrawable = new NinePatchDrawable(no);
		return patchDrawable;
	}

	/**
	 * Same lookup as getPatchDrawable, wrapped directly into a new Image actor.
	 */
	public static Image getPatchImage(final String path) {
		final NinePatch no = Assets.instance.skin.getPatch("mini/" + path);
		final Image image = new Image(new NinePatchDrawable(no));
		return image;
	}

	@Override
	public void error(final AssetDescriptor asset, final Throwable throwable) {
	}

	/**
	 * Unloads everything the manager holds, so the SoundSet, MusicSet and TextureSet fields and
	 * the static skin must not be used afterwards.
	 */
	@Override
	public void dispose() {
		this.assetManager.dispose();
	}

	/**
	 * Holds the loaded sounds as fixed fields and is built in initAssets after loading, so each
	 * get succeeds. Field numbers follow construction order, not the queueing order in loadAssets;
	 * for example, sound1 is the getValueS file.
	 */
	public class SoundSet {
		public final Sound sound1;
		public final Sound sound2;
		public final Sound sound3;
		public final Sound sound4;
		public final Sound sound5;
		public final Sound sound6;
		public final Sound sound7;
		public final Sound sound8;
		public final Sound sound9;
		public final Sound sound10;
		public final Sound sound11;
		public final Sound sound12;
		public final Sound sound13;
		public final Sound sound14;
		public final Sound sound15;
		public final Sound sound16;
		public final Sound sound17;
		public final Sound sound18;
		public final Sound sound19;
		public final Sound sound20;
		public final Sound sound21;

		public SoundSet(final AssetManager am) {
			this.sound1 = (Sound) am.get(ResourceNames.getValueS(),
					Sound.class);
			this.sound2 = (Sound) am.get(ResourceNames.getValueT(),
					Sound.class);
			this.sound3 = (Sound) am.get(ResourceNames.getValueC(),
					Sound.class);
			this.sound4 = am.get(ResourceNames.getValueD(), Sound.class);
			this.sound5 = am.get(ResourceNames.getValueE(), Sound.class);
			this.sound6 = am.get(ResourceNames.getValueF(), Sound.class);
			this.sound7 = am.get(ResourceNames.getValueG(), Sound.class);
			this.sound8 = am.get(ResourceNames.getValueH(), Sound.class);
			this.sound9 = am.get(ResourceNames.getValueI(), Sound.class);
			this.sound10 = am.get(ResourceNames.getValueJ(), Sound.class);
			this.sound11 = am.get(ResourceNames.getValueK(), Sound.class);
			this.sound12 = am.get(ResourceNames.getValueL(), Sound.class);
			this.sound13 = am.get(ResourceNames.getValueM(), Sound.class);
			this.sound14 = am.get(ResourceNames.getValueN(),
					Sound.class);
			this.sound15 = am.get(ResourceNames.getValueO(),
					Sound.class);
			this.sound16 = am.get(ResourceNames.getValueP(), Sound.class);
			this.sound17 = am.get(ResourceNames.getValueQ(), Sound.class);
			this.sound18 = am.get(ResourceNames.getValueR(), Sound.class);
			this.sound19 = am.get(ResourceNames.getValueAa(),
					Sound.class);
			this.sound20 = am.get(ResourceNames.getValueUpperZ(), Sound.class);
			this.sound21 = am.get(ResourceNames.getValueUpperY(),
					Sound.class);
			
		}
	}

	/**
	 * Wraps each loaded texture in a TextureRegion covering the whole texture. It reads through
	 * the enclosing instance's assetManager, so loadAssets must have set that manager and the
	 * textures must have finished loading.
	 */
	public class TextureSet {
		public final TextureRegion background;
		public final TextureRegion windowBackground;
		public final TextureRegion popupBackground;
		public final TextureRegion dimBackground;
		public final TextureRegion dialogBackground;
		public final TextureRegion topBanner;
		public final TextureRegion bottomBanner;
		public final TextureRegion tableFrame;
		public final TextureRegion cardTableFrame;
		public final TextureRegion sidePanel;
		public final TextureRegion loginArt;

		public TextureSet() {
			this.background = new TextureRegion((Texture) Assets.this.assetManager.get(ResourceNames.getValueUpperA(), Texture.class));
			this.windowBackground = new TextureRegion((Texture) Assets.this.assetManager.get(ResourceNames.getValueY(), Texture.class));
			this.popupBackground = new TextureRegion((Texture) Assets.this.assetManager.get(ResourceNames.getValueX(), Texture.class));
			this.dimBackground = new TextureRegion((Texture) Assets.this.assetManager.get(ResourceNames.getValueU(), Texture.class));
			this.dialogBackground = new TextureRegion((Texture) Assets.this.assetManager.get(ResourceNames.getValueUpperC(), Texture.class));
			this.topBanner = new TextureRegion((Texture) Assets.this.assetManager.get(ResourceNames.getValueUpperD(), Texture.class));
			this.bottomBanner = new TextureRegion((Texture) Assets.this.assetManager.get(ResourceNames.getValueUpperQ(), Texture.class));
			this.tableFrame = new TextureRegion((Texture) Assets.this.assetManager.get(ResourceNames.getValueUpperR(), Texture.class));
			this.cardTableFrame = new TextureRegion((Texture) Assets.this.assetManager.get(ResourceNames.getValueZ(), Texture.class));
			this.sidePanel = new TextureRegion((Texture) Assets.this.assetManager.get(ResourceNames.getValueW(), Texture.class));
			this.loginArt = new TextureRegion((Texture) Assets.this.assetManager.get(ResourceNames.getValueUpperB(), Texture.class));
		}
	}

	/**
	 * Holds the three music tracks; the manager hands out the same Music objects, so state set on
	 * a track through any reference is seen everywhere.
	 */
	public class MusicSet {
		public final Music music1;
		public final Music music2;
		public final Music music3;

		public MusicSet(final AssetManager am) {
			this.music1 = (Music) am.get(ResourceNames.getValueUpperO(),
					Music.class);
			this.music2 = (Music) am.get(ResourceNames.getValueUpperX(),
					Music.class);
			this.music3 = (Music) am.get(ResourceNames.getValueUpperW(),
					Music.class);
		}
	}
}
