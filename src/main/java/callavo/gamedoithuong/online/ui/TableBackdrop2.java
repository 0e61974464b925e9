/*
 * Builds one of ten preset backdrop layouts chosen by id. Each layout stacks a sized background
 * under optional glow, glass and star images, and actors draw in the order they are added, so the
 * background always sits underneath. A case fills only some of the image fields and the rest stay
 * null. An id outside 1 to 10 leaves the group empty. setGlowVisible swaps between two states by
 * toggling color against glass and glow against glow_overlay. It touches all four fields, so it
 * relies on a layout that created each of them, as id 1 does.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;

public class TableBackdrop2 extends Group {
	private Image background;
	private Image glow;
	private Image glow_overlay;
	/**
	 * In layouts 2 to 6, 9 and 10 this field holds the db-tx-glass image, and in layout 8 the
	 * second glow patch.
	 */
	private Image color;
	private Image glass;
	private Image star;

	public TableBackdrop2(int id) {
		switch (id) {
		case 1:
			// The background is sized through width and height, while most skin images below are
			// sized through scale.
			background = new Image(Assets.getPatchDrawable("db-pp-bg"));
			background.setWidth(1305);
			background.setHeight(735);
			addActor(background);

			glow = new Image(Assets.getPatchDrawable("db-background-bongmodam"));
			glow.setWidth(1206);
			glow.setHeight(270);
			// 1305 - 1206 = 99, leaving about 50 on each side, so (50, 50) roughly centers the
			// glow horizontally inside the background.
			glow.setPosition(50,50);
			addActor(glow);

			glow_overlay = new Image(Assets.getPatchDrawable("db-background-bongmodam2"));
			glow_overlay.setWidth(1206);
			glow_overlay.setHeight(640);
			glow_overlay.setPosition(50,50);
			addActor(glow_overlay);

			color = new Image(Assets.instance.skin.getDrawable("db-colorful-background"));
			color.setScale(2f);
			color.setPosition(50, 319);
			addActor(color);

			glass = new Image(Assets.instance.skin.getDrawable("db-tx-glass"));
			glass.setScale(2.01f);
			glass.setPosition(50, 364);
			addActor(glass);

			// Both start hidden while glow and glow_overlay both stay visible, a state neither
			// branch of setGlowVisible produces. The first call switches to one of its two
			// pairings.
			color.setVisible(false);
			glass.setVisible(false);

			star = new Image(Assets.instance.skin.getDrawable("db-star-background"));
			star.setScale(1.65f);
			star.setPosition(330, 700);
			addActor(star);
			break;
		case 2:
			background = new Image(Assets.getPatchDrawable("db-pp-bg"));
			background.setWidth(923);
			background.setHeight(669);
			addActor(background);

			color = new Image(Assets.instance.skin.getDrawable("db-tx-glass"));
			color.setScale(1.41f);
			color.setPosition(40, 404);
			addActor(color);
			break;
		case 3:
			background = new Image(Assets.getPatchDrawable("db-pp-bg"));
			background.setWidth(1547);
			background.setHeight(855);
			addActor(background);

			color = new Image(Assets.instance.skin.getDrawable("db-tx-glass"));
			color.setScale(2.45f);
			color.setPosition(40, 420);
			addActor(color);

			star = new Image(Assets.instance.skin.getDrawable("db-star-background"));
			star.setPosition(450, 820);
			star.setScale(1.65f);
			addActor(star);
			break;
		case 4:
			background = new Image(Assets.getPatchDrawable("db-pp-bg"));
			// With touch disabled, hits on the background are not reported to it, so input falls
			// through to whatever lies beneath. Only this layout does this.
			background.setTouchable(Touchable.disabled);
			background.setWidth(1547);
			background.setHeight(892);
			addActor(background);

			color = new Image(Assets.instance.skin.getDrawable("db-tx-glass"));
			color.setScale(2.45f);
			color.setPosition(40, 457);
			addActor(color);

			star = new Image(Assets.instance.skin.getDrawable("db-star-background"));
			star.setPosition(450, 857);
			star.setScale(1.6f);
			addActor(star);
			break;
		case 5:
			background = new Image(Assets.getPatchDrawable("db-pp-bg"));
			background.setWidth(1305);
			background.setHeight(735);
			addActor(background);

			glow = new Image(Assets.getPatchDrawable("db-background-bongmodam2"));
			glow.setWidth(1206);
			glow.setHeight(636);
			glow.setPosition(50,50);
			// Alpha 0.5 on the actor's own color makes the glow draw half transparent.
			glow.getColor().a = 0.5f;
			addActor(glow);

			color = new Image(Assets.instance.skin.getDrawable("db-tx-glass"));
			color.setScale(2.05f);
			color.setPosition(40, 365);
			addActor(color);

			star = new Image(Assets.instance.skin.getDrawable("db-star-background"));
			star.setScale(1.6f);
			star.setPosition(330, 700);
			addActor(star);

			break;
		case 6:
			background = new Image(Assets.getPatchDrawable("db-pp-bg"));
			background.setWidth(1300);
			background.setHeight(900);
			// Here the background is offset, so child positions are relative to the group. The
			// glass at x 345 sits 45 right of the background's left edge.
			background.setPosition(300, 100);
			addActor(background);

			color = new Image(Assets.instance.skin.getDrawable("db-tx-glass"));
			color.setScale(2.02f);
			color.setPosition(345, 628);
			addActor(color);
			break;
		case 7:
			// Layout 7 is a lone chat panel background with no overlays.
			background = new Image(Assets.getPatchDrawable("db-background-chat"));
			background.setWidth(462);
			background.setHeight(685);
			addActor(background);
			break;
		case 8:
			background = new Image(Assets.getPatchDrawable("db-pp-bg"));
			background.setWidth(1418);
			background.setHeight(696);
			background.setPosition(261, 217);
			addActor(background);

			glow = new Image(Assets.getPatchDrawable("db-background-bongmodam"));
			glow.setWidth(1310);
			glow.setHeight(230);
			glow.setPosition(311, 264);
			addActor(glow);

			// Here color holds a glow patch sized like glow. Both sit at (311, 264), which is 50
			// right of and 47 above the background's corner at (261, 217).
			color = new Image(Assets.getPatchDrawable("db-background-bongmodam2"));
			color.setWidth(1310);
			color.setHeight(599);
			color.setPosition(311, 264);
			addActor(color);

			glass = new Image(Assets.instance.skin.getDrawable("db-tx-glass"));
			// In this layout the glass is stretched to an explicit size instead of scaled,
			// matching the 1310 width of the glows.
			glass.setWidth(1310);
			glass.setHeight(349);
			glass.setPosition(311, 517);
			addActor(glass);
			break;
		case 9:
			background = new Image(Assets.getPatchDrawable("db-pp-bg"));
			background.setWidth(923);
			background.setHeight(589);
			addActor(background);

			color = new Image(Assets.instance.skin.getDrawable("db-tx-glass"));
			color.setScale(1.41f);
			color.setPosition(40, 324);
			addActor(color);
			break;
		case 10:
			// Only layout 10 uses the db-pp-xn1 patch. The glass sits 18 right of it, at x 477.
			background = new Image(Assets.getPatchDrawable("db-pp-xn1"));
			background.setWidth(1034);
			background.setHeight(408);
			background.setPosition(459, 324);
			addActor(background);

			color = new Image(Assets.instance.skin.getDrawable("db-tx-glass"));
			color.setScale(1.67f);
			color.setPosition(477, 450);
			addActor(color);
			break;
		default:
			break;
		}

	}

	/**
	 * true shows color and glow and hides glass and glow_overlay; false shows the opposite one of
	 * each pair.
	 */
	public void setGlowVisible(boolean isVisible) {
		if (isVisible) {
			color.setVisible(true);
			glass.setVisible(false);

			glow.setVisible(true);
			glow_overlay.setVisible(false);
		} else {
			color.setVisible(false);
			glass.setVisible(true);

			glow.setVisible(false);
			glow_overlay.setVisible(true);
		}
	}

}
