/*
 * Click handler attached to each banner card. A subtitle that starts like a web address is opened
 * outside the app, and any other subtitle is shown as text in the dialog's detail mode.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ui.ItemCard;

class BannerClickListener extends ClickListener {
    final EventDialog owner;
    final ItemCard banner;

    BannerClickListener(EventDialog eventsWindow, ItemCard banner) {
        owner = eventsWindow;
        this.banner = banner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        String subtitle = banner.getSubtitle().trim();
        if (subtitle.substring(0, Math.min(5, subtitle.length())).contains("http")) {
            Gdx.net.openURI(banner.getSubtitle());
        } else {
            try {
                owner.bannerPane.setVisible(false);
                owner.indicatorPane.setVisible(false);
                owner.divider.setVisible(false);
                owner.innerBackground.setVisible(true);
                owner.backButton.setVisible(true);
                owner.emptyImage.setVisible(false);
                owner.showDetail(banner);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
