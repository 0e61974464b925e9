/*
 * When an invite seat is clicked, shows a fixed confirmation toast on the stage; the listener
 * changes nothing else.
 */
package callavo.gamedoithuong.online.lobby;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.toast.Toast;

class InviteClickListener extends ClickListener {
    final PlayerSeat seat;
    final Stage stage;

    InviteClickListener(PlayerSeat seat, Stage stage) {
        this.seat = seat;
        this.stage = stage;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        Toast toast = new Toast("Lời mời của bạn đã được gửi đi.");
        toast.setOrigin(1);
        // Centers the toast horizontally within the design width, 500 units up.
        toast.setPosition(AppConfig.designWidth / 2.0F - toast.getWidth() / 2.0F, 500.0F);
        // The first sizeTo has no duration, so the height drops to 75% at once and then bounces
        // back to full over 0.2 s. After 3 s more the toast removes itself, about 3.2 s in all.
        toast.addAction(Actions.sequence(Actions.sizeTo(toast.getWidth(), toast.getHeight() * 0.75F), Actions.sizeTo(toast.getWidth(), toast.getHeight(), 0.2F, Interpolation.bounceOut), Actions.delay(3.0F), Actions.removeActor()));
        this.stage.addActor(toast);
    }
}
