package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameConfig;

class TabSelectClickListener extends ClickListener {

    final ChallengeScreen owner;

    TabSelectClickListener(ChallengeScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The origin is the touch point. A tab that is already active ignores clicks.
        owner.tabPrimary.setOrigin(x, y);
        if (!owner.tabPrimary.isActive()) {
            // When allowCardCharge equals "2" nothing switches and a message shows instead.
            // Otherwise the screen enters mode 1 with no type picked, drops stale actors and
            // rebuilds the options and banner.
            if (!GameConfig.allowCardCharge.equals("2")) {
                owner.tabSecondary.setFlipped(false);
                owner.tabPrimary.setFlipped(true);
                owner.tabTertiary.setFlipped(false);
                owner.tabFourth.setFlipped(false);
                owner.tabFifth.setFlipped(false);
                owner.mode = 1;
                owner.selectedType = -1;
                owner.removeStaleActors();
                owner.buildOptions();
                owner.buildBannerSection();
            }
            else owner.subScreen.showToast(Assets.getString("wdlc-mes1"), 100, 700, true);
        }
    }
}
