/*
 * Handles the back button of the message detail view. It returns the mail dialog to the list view
 * by sending a status request, showing the loading overlay, removing the detail-only actors and
 * rebuilding the list layout.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.ui.TopBanner;

class BackListener extends ClickListener {
	final MailDialog dialog;

	BackListener(MailDialog mailDialog) {
		dialog = mailDialog;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// The request is built with 0, while openMessage sends the opened message's count.
		ScreenTransitionGame.NetworkSender.send(RequestFactory.buildSetStatus(0));
		dialog.setOverlayVisible(true);
		dialog.viewState = 1;
		// The actors kept here must match the persistent set that MailDialog.openMessage and
		// goBack keep, or shared chrome would be removed. Removal runs as an action on the next
		// act, so the child array is not changed during this loop.
		for (Actor actor : dialog.window.getChildren()) {
			if (!(actor instanceof TopBanner) && actor != dialog.pager && actor != dialog.closeButton
					&& actor != dialog.background && actor != dialog.titleBar && actor != dialog.titleLabel
					&& actor != dialog.countLabel && actor != dialog.dimmer && actor != dialog.footer) {
				actor.addAction(Actions.removeActor(actor));
			}
		}
		dialog.buildView();
	}
}
