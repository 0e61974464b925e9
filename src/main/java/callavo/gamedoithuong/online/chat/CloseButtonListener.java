/*
 * Click handler for the lucky-box close button: after the base ClickListener handling, it calls
 * close() on the LuckyBoxGroup it was given.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseButtonListener extends ClickListener {
    final LuckyBoxGroup luckyBox;

    CloseButtonListener(LuckyBoxGroup luckyBox) {
        this.luckyBox = luckyBox;
    }


    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        luckyBox.close();


    }
}
