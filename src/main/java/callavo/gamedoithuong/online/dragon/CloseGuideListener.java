/*
 * Click handler for the guide's close button; it calls the static DragonGuide.close, which queues
 * removal of the open guide and clears the singleton.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseGuideListener extends ClickListener {
    final DragonGuide guide;

    CloseGuideListener(DragonGuide guide) {
        this.guide = guide;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        DragonGuide.close();
    }
}
