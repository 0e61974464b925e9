/*
 * Validates the two contact inputs and sends them in a card request. An input that still equals
 * its localized placeholder text counts as empty, so an untouched field is sent as "". The second
 * value must be empty or 10 to 12 characters long. The first value is checked as an email and sent
 * only while the stored account email is empty. Each rejection shows a toast instead of sending.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.GameUtils;
import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;
import callavo.gamedoithuong.online.model.RequestFactory;

//update profile
class ContactUpdateListener extends ClickListener {
    final AccountScreen panel;
    final TextField firstField;
    final TextField secondField;
    ContactUpdateListener(final AccountScreen panel, final TextField firstField, final TextField secondField) {
        this.panel = panel;
        this.firstField = firstField;
        this.secondField = secondField;
    }
    
    @Override
    public void clicked(InputEvent event, float x, float y) {
        String firstText = firstField.getText().toString();
        String secondText = secondField.getText().toString();
        if (secondText.equals(Assets.getString("wdip-nsdt"))) {
            secondText = "";
        }
        if (firstText.equals(Assets.getString("wdip-ndcem"))) {
            firstText = "";
        }
        // Whitespace-only input counts as blank here, so at least one field must hold real text.
        if (firstText.trim().isEmpty() && secondText.trim().isEmpty()) {
            panel.session.showToast(Assets.getString("wdp-mes5"), 100, 770, true);
        }
        else {
            // Length is measured untrimmed: "0912345678" (10 characters) passes, while "12345" (5)
            // falls through to the toast below.
            if (secondText == null || secondText.length() == 0 || (secondText.length() >= 10 && secondText.length() <= 12)) {
                // A first value of two characters or fewer skips the email check.
                if (GameConfig.roomDetails.email.length() == 0 && firstText != null && firstText.length() > 2 && !GameUtils.isValidEmail(firstText)) {
                    panel.session.showToast(Assets.getString("wdp-mes7"), 100, 770, true);
                }
                else if (GameConfig.roomDetails.email.equals("")) {
                    NetworkSender.send(RequestFactory.buildCardRequest("", firstText, "", secondText));
                    panel.setLoadingVisible(true);
                }
                else {
                    // With an email already stored, the first value is dropped and only the second
                    // one is sent.
                    NetworkSender.send(RequestFactory.buildCardRequest("", "", "", secondText));
                    panel.setLoadingVisible(true);
                }
            }
            else {
                panel.session.showToast(Assets.getString("wdp-mes6"), 100, 770, true);
            }
        }
    }
}
