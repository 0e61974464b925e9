/*
 * Handles a tap on one desk in the lobby list. It bounces the desk view, then uses
 * GameConfig.pendingCount and GameConfig.seatIndex to pick one outcome: a toast, entering the
 * desk's room, or opening the section for the desk's minimum bet.
 */
package callavo.gamedoithuong.online.lobby;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.ui.PlayerSeat2;

class DeskJoinClick extends ClickListener {
	    final LobbyScreen owner;
		final PlayerSeat2 deskView;
		final DeskInfo deskSlot;

	    DeskJoinClick(LobbyScreen owner, PlayerSeat2 deskView, DeskInfo deskSlot) {
	        this.owner = owner;
	        this.deskView = deskView;
	        this.deskSlot = deskSlot;
	    }


		@Override
		public void clicked(final InputEvent event, final float x, final float y) {
			deskView.addAction(Actions.sequence(
					Actions.scaleTo(0.88f, 0.88f, 0.05f),
					Actions.scaleTo(0.9f, 0.9f, 0.05f)));
			// The owner check comes first, so an owned desk with pendingCount 1 gets the bs-mes1
			// toast even in the direct-entry modes.
			if (deskView.isOwner() && GameConfig.pendingCount == 1) {
				owner.showToast(Assets.getString("bs-mes1"), 100, 500, true);
			} else if (GameConfig.seatIndex == 3 || GameConfig.seatIndex == 2 || GameConfig.seatIndex == 13) {
				// these modes enter the desk directly instead of opening its section
				if (GameConfig.pendingCount == 1) {
					owner.enterRoom(deskSlot);
				} else if (GameConfig.pendingCount == 0) {
					// With pendingCount 0 a locked desk only shows bs-mes2; any pendingCount other
					// than 0 or 1 does nothing.
					if (deskView.isUnlocked()) {
						owner.enterRoom(deskSlot);
					} else {
						owner.showToast(Assets.getString("bs-mes2"), 100, 500, true);
					}
				}
			} else if (GameConfig.pendingCount == 1) {
				// Example: seatIndex 5 and pendingCount 1 open the section for deskSlot.minBet
				// whether or not the desk is unlocked.
				owner.showSection(deskSlot.minBet);
			} else if (GameConfig.pendingCount == 0) {
				if (deskView.isUnlocked()) {
					owner.showSection(deskSlot.minBet);
				} else {
					owner.showToast(Assets.getString("bs-mes2"), 100, 500, true);
				}
			}
		}

	}
