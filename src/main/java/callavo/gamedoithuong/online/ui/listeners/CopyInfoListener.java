/*
 * Shows a toast with GameConfig.gameId between two localized strings when the owning dialog's
 * label is clicked. Nothing is shown while gameId is empty, and any exception thrown while
 * building or showing the toast is swallowed.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameConfig;

class CopyInfoListener extends ClickListener {
    final TransactionDialog owner;

    CopyInfoListener(TransactionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        {
            try
            {
                if(!GameConfig.gameId.equals(""))
                {

                    owner.toastSender.showToast(Assets.getString("lg-str1") + " " +  GameConfig.gameId + " " + Assets.getString("wdfmcf-str1"), 100, 770 ,true);
                }
            }
            catch (Exception de){}
        }
    }
}
