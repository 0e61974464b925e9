/*
 * Shows one modal dialog on an overlay stage, paired with a TopBanner on the main stage. show
 * first removes every TopBanner from the main stage and every Window from the overlay stage. It
 * then either builds a fresh dialog with buildDialog and scales it in, or calls hide. The public
 * window field holds the current dialog between show and hide. The dialog's close icon routes back
 * through show to dismiss it.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import callavo.gamedoithuong.online.Assets;
import com.badlogic.gdx.utils.Align;

public class DialogManager {

	/**
	 * Current dialog: set by show when showClose is true, nulled by hide.
	 */
	public Window window;

	/**
	 * stage receives the TopBanner, while overlayStage receives the dialog Window.
	 */
	private Stage stage, overlayStage;

	/**
	 * Banner made by the latest buildDialog; each call replaces this reference, and show removes
	 * older banners by scanning stage's actors.
	 */
	private callavo.gamedoithuong.online.ui.TopBanner popup;

	public DialogManager(Stage stage, Stage overlayStage) {
		this.stage = stage;
		this.overlayStage = overlayStage;
	}

	/**
	 * Lays out a dialog in 1920x1080 design coordinates: a frame, a glass image, a centered
	 * message, a confirm button carrying the caller's listener, and a close icon.
	 */
	private Window buildDialog(String msg, ClickListener listener) {
		Window window = new Window("", Assets.instance.skin);
		window.setWidth(1920);
		window.setHeight(1080);
		window.setBackground(new TextureRegionDrawable(Assets.instance.textures.dimBackground));

		// The banner goes on the main stage, not inside the window, so removing the window leaves
		// it in place; show's TopBanner scan is what removes it.
		popup = new callavo.gamedoithuong.online.ui.TopBanner();
		popup.setPosition(-300, -100);
		popup.addListener(new DialogKeyboardClickListener(this));
		stage.addActor(popup);

		window.setWidth(1920);
		window.setHeight(1080);
		window.setBackground(new TextureRegionDrawable(Assets.instance.textures.dimBackground));

		Image dialogFrame = new Image(Assets.getPatchDrawable("db-pp-xn1"));

		dialogFrame.setWidth(696);
		dialogFrame.setHeight(286);
		dialogFrame.setPosition(625, 420);
		window.addActor(dialogFrame);

		Image img = new Image(Assets.instance.skin.getDrawable("db-tx-glass"));
		img.setScale(1.1f);
		img.setPosition(643, 510);
		window.addActor(img);

		Label messageLabel = new Label(msg, Assets.instance.skin, "roboto-font", new Color(0xe3cfffff));

		messageLabel.setAlignment(Align.center);

		messageLabel.setWidth(595);
		messageLabel.setHeight(114);
		messageLabel.setPosition(673, 548);
		window.addActor(messageLabel);

		// The confirm button runs the listener passed to show, so what it does depends entirely on
		// the caller.
		callavo.gamedoithuong.online.ui.LabeledButton btnDongY = new callavo.gamedoithuong.online.ui.LabeledButton(Assets.getString("str-dx"), "db-btn-2", 1, -1);
		btnDongY.addListener(listener);
		btnDongY.setPosition(810, 460);
		window.addActor(btnDongY);

		Image btn_close4 = callavo.gamedoithuong.online.ui.ImageFactory.createImage("db-ic-close");
		btn_close4.addListener(new DialogCloseClickListener(this));
		btn_close4.setScale(0.9f);
		btn_close4.setPosition(1267, 647);
		window.addActor(btn_close4);
		window.addActor(btn_close4);
		window.pack();
		// Centers the packed window within AppConfig's design width and height.
		window.setPosition(
				(callavo.gamedoithuong.online.AppConfig.designWidth - window.getWidth()) / 2f,
				(callavo.gamedoithuong.online.AppConfig.designHeight - window.getHeight()) / 2f);

		return window;
	}

	public void show(String msg, ClickListener listener, boolean showClose, boolean animated) {

		// Banners are hidden at once and queued for removal by an action. Removal then happens on
		// a later act instead of changing the actor array during this loop.
		for (Actor actor : stage.getActors())
			if (actor instanceof callavo.gamedoithuong.online.ui.TopBanner) {
				actor.setVisible(false);
				actor.addAction(Actions.removeActor(actor));
			}

		// Loops over a toArray copy so removeValue can shrink the live actor array without
		// disturbing the iteration; true means match by identity.
		for (Actor actor : overlayStage.getActors().toArray())
			if (actor instanceof Window) {
				overlayStage.getActors().removeValue(actor, true);
			}

		// showClose picks between building a new dialog and hiding the current one; the close icon
		// passes false.
		if (showClose) {
			window = buildDialog(msg, listener);
			window.setVisible(true);
			overlayStage.addActor(window);

			// With animated false, the duration is 0, so the window jumps from 0.8 to full scale
			// on its next act instead of easing over 0.2 s.
			float duration = animated ? 0.2f : 0;
			Touchable touchable = showClose ? Touchable.enabled : Touchable.disabled;
			Interpolation interpolation = Interpolation.swingOut;
			// 960,540 is the middle of the 1920x1080 window, so the swing-out scale grows from the
			// center.
			window.setOrigin(960, 540);
			window.setScale(0.8f);
			ScaleToAction scaleTo = Actions.scaleTo(1, 1, duration, interpolation);
			// The touchable action runs first in the sequence, then the scale from 0.8 to 1.
			window.addAction(Actions.sequence(Actions.touchable(touchable), scaleTo));
		} else {
			hide();
		}
	}

	/**
	 * Strips children, listeners and actions from the current dialog, then drops the reference.
	 * window must be non-null here, so hide relies on an earlier show having built one.
	 */
	public void hide() {
		window.clear();
		window.clearChildren();
		window.clearActions();
		window = null;
		System.gc();
	}
}
