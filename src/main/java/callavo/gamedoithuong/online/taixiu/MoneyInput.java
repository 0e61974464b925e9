/*
 * Holds a bet amount as a long and shows it in a label with dots between groups of thousands.
 * appendDigit and cancelInput strip the dots from the label text, add or remove one digit, and
 * write the result back through setAmount, which updates both the field and the label. setActive
 * marks the input as selected, and draw then pulses the group's alpha until it is deselected.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameUtils;

public class MoneyInput extends Group {
    /**
     * Changed only through setAmount. setAmountText updates the label alone, and appendDigit and
     * cancelInput read the label, not this field.
     */
    private long amount = 0;

    private boolean active = false;
    private float pulseAlpha = 1f;
    private boolean pulseFalling = true;

    private Image background = new Image(Assets.getPatchDrawable("db-tx-money-input-background"));
    public Label amountLabel;

    public MoneyInput(TaiXiuDialog taiXiuDialog) {
        background.setWidth(194.0F);
        background.setHeight(50.0F);
        amountLabel = new Label("0", Assets.instance.skin, "basaunang-font", new Color(-304999425));
        background.setOrigin(1);
        amountLabel.setAlignment(Align.center);
        amountLabel.setWidth(170.0F);
        // Centres the label across the background: 194 / 2 - 170 / 2 = 12.
        amountLabel.setPosition(background.getWidth() / 2.0f - amountLabel.getWidth() / 2.0f, background.getY() + 2.0f);
        amountLabel.setFontScale(0.9f);
        addActor(background);
        addActor(amountLabel);

        Image panel = new Image(Assets.getPatchDrawable("tranferent"));
        panel.setWidth(240);
        panel.setHeight(350);

        panel.setPosition(-30, -50);

        // Added last, so this panel draws above both the background and the label.
        addActor(panel);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (isSelected()) {
            if (pulseFalling) pulseAlpha -= 0.05f;
            else pulseAlpha += 0.05f;
            // The alpha is set after the children are drawn, so each change shows from the next
            // frame.
            getColor().a = pulseAlpha;

            // The alpha moves 0.05 per frame. It turns upward once it falls below 0.5 and downward
            // again near 0.95, so it swings between about 0.45 and 1.
            if (pulseAlpha >= 0.95f) pulseFalling = true;
            else if (pulseAlpha < 0.5f) pulseFalling = false;

        } else {
            pulseAlpha = 1.0f;
            pulseFalling = true;
            getColor().a = 1.0f;
        }
    }

    public void cancelInput() {
        try {
            // The shown text uses dots as thousands separators
            String s = amountLabel.getText().toString().trim().replace(".", "");
            // Drops the last digit: "1.234" becomes "1234" and then "123". A single digit becomes
            // "0".
            if (s.length() >= 2) s = s.substring(0, s.length() - 1);
            else s = "0";
            // Text that is not a number throws here and is only printed, so the amount stays as it
            // was.
            setAmount(Long.parseLong(s));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void appendDigit(String digit) {
        try {
            String s = amountLabel.getText().toString().trim().replace(".", "");
            s += digit;

            // A 13th digit is refused with a message instead of being parsed, and 12 digits fit
            // easily in a long. Leading zeros are lost: "0" plus "5" parses to 5.
            if (s.length() <= 12) setAmount(Long.parseLong(s));
            else
                TaiXiuDialog.getInstance().showMessage(Assets.getString("str-sckhl"), 100, 770, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAmountText(String amountStr) {
        amountLabel.setText(amountStr);
    }

    public boolean isSelected() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
        setAmountText(GameUtils.formatWithDots(amount));
    }
}
