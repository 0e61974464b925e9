/*
 * Click listener that checks the ChallengeScreen form and, if every check passes, sends a feedback
 * request built from the selected type and both fields. Each failed check shows its own status
 * message and returns. After sending, the join button is locked until a ten-second action runs
 * ReenableFormRunnable, which calls resetJoinButton.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model.RequestFactory;
import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;

class SubmitFormClickListener extends ClickListener {

    final ChallengeScreen owner;

    SubmitFormClickListener(ChallengeScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // A type of -1 means no option was picked; this is the value ResetFormClickListener and
        // the tab setup leave behind.
        if (owner.selectedType == -1) {
            owner.showStatus(Assets.getString("wdlc-cnm"), 2);
            return;
        }
        // A field whose text still equals its placeholder string counts as empty.
        if (owner.nameField.getText().toString().equals(Assets.getString("wdip-nmt"))) {
            owner.showStatus(Assets.getString("wdlc-mes3"), 2);
            return;
        }
        if (owner.recipientField.getText().toString().equals(Assets.getString("wdip-nsr"))) {
            owner.showStatus(Assets.getString("wdlc-mes4"), 2);
            return;
        }
        // Lengths are checked on trimmed text, while the request below sends the fields' untrimmed
        // text.
        String nameText = owner.nameField.getText().toString().trim();
        String recipientText = owner.recipientField.getText().toString().trim();
        // The name must be 12 to 20 characters after trimming. For example, 11 fails with
        // wdlc-mes5 and 21 fails with wdlc-mes6.
        if (nameText != null && nameText.length() >= 12) {
        } else {
            owner.showStatus(Assets.getString("wdlc-mes5"), 0);
            return;
        }
        if (nameText != null && nameText.length() <= 20) {
        } else {
            owner.showStatus(Assets.getString("wdlc-mes6"), 0);
            return;
        }
        // The recipient must be 4 to 20 characters after trimming. For example, 3 fails with
        // wdlc-mes7 and 21 fails with wdlc-mes8.
        if (recipientText != null && recipientText.length() >= 4) {
        } else {
            owner.showStatus(Assets.getString("wdlc-mes7"), 0);
            return;
        }
        if (recipientText != null && recipientText.length() <= 20) {
        } else {
            owner.showStatus(Assets.getString("wdlc-mes8"), 0);
            return;
        }
        // *waiting 10 seconds on client
        NetworkSender.send(RequestFactory.buildFeedback(owner.selectedType,
                owner.nameField.getText().toString(), owner.recipientField.getText().toString()));
        // This status is shown only once the request has been sent.
        owner.showStatus(Assets.getString("wdlc-mes9"), 2);
        // Touch is disabled so repeat clicks cannot send again while waiting.
        owner.joinButton.setTouchable(Touchable.disabled);
        owner.joinButton.setFlipped(false);
        owner.setPanelVisible(true);
        // The sequence is kept in owner.blinkAction and runs on joinButton, so the ten-second
        // delay counts down only while that button is being acted on a stage.
        owner.blinkAction = Actions.sequence(Actions.delay(10f), Actions.run(new ReenableFormRunnable(this)));
        owner.joinButton.addAction(owner.blinkAction);
    }
}
