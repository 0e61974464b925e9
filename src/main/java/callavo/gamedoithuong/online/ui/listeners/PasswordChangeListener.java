/*
 * Validates a password change from three fields and sends it as a card request. The new password
 * is checked first: it must be non-blank, longer than five characters and match panel.wordPattern.
 * The confirmation must then be non-empty. When GameConfig.pendingIndex is 0 and tickCount is 1, a
 * matching new password is sent on its own. Otherwise the current password must be non-blank and
 * differ from the new one. Each failed check shows its own toast.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameConfig;
import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;
import callavo.gamedoithuong.online.model.RequestFactory;

//change password
class PasswordChangeListener extends ClickListener {
    final AccountScreen panel;
    final TextField currentField;
    final TextField newField;
    final TextField confirmField;
    
    PasswordChangeListener(final AccountScreen panel, final TextField currentField, final TextField newField, final TextField confirmField) {
        this.panel = panel;
        this.currentField = currentField;
        this.newField = newField;
        this.confirmField = confirmField;
    }
    
    @Override
    public void clicked(InputEvent event, float x, float y) {
        String currentPassword = currentField.getText();
        String newPassword = newField.getText();
        String confirmPassword = confirmField.getText();
        if (newPassword != null && !newPassword.trim().isEmpty()) {
            // A length of 5 or less fails, so "abc12" is rejected; a six-character value still has
            // to match the pattern.
            if (newPassword.length() <= 5 || !newPassword.matches(panel.wordPattern)) {
                panel.session.showToast(Assets.getString("wdp-mes2"), 100, 770, true);
                return;
            }
            if (confirmPassword == null || confirmPassword.equals("")) {
                panel.session.showToast(Assets.getString("wdp-mes3"), 100, 770, true);
                return;
            }
            // This path sends without the current password and without showing the loading
            // indicator.
            if (GameConfig.pendingIndex == 0 && GameConfig.tickCount == 1 && newPassword.equals(confirmPassword)) {
                NetworkSender.send(RequestFactory.buildCardRequest("", "", newPassword, ""));
                return;
            }
            if (!newPassword.equals(confirmPassword)) {
                panel.session.showToast(Assets.getString("wdp-nlmkkd"), 100, 770, true);
            }
            if (currentPassword != null && !currentPassword.trim().isEmpty()) {
                if (newPassword.equals(confirmPassword) && !newPassword.equals(currentPassword)) {
                    // Only this branch sends the current password along with the new one.
                    NetworkSender.send(RequestFactory.buildCardRequest(currentPassword, "", newPassword, ""));
                    panel.setLoadingVisible(true);
                } else if (!newPassword.equals(confirmPassword)) {
                    panel.session.showToast(Assets.getString("wdp-nlmkkd"), 100, 770, true);
                } else if (newPassword.equals(currentPassword)) {
                    // Reached only when the confirmation matches but the new password repeats the
                    // current one.
                    panel.session.showToast(Assets.getString("wdp-mkmvmkcgn"), 100, 770, true);
                }
            } else {
                panel.session.showToast(Assets.getString("wdp-mkckddt"), 100, 770, true);
            }
        } else {
            panel.session.showToast(Assets.getString("wdp-mkmkddt"), 100, 770, true);
        }
    }
}
