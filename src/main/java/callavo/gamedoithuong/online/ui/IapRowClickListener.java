package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;

/**
 * On click, sends RequestFactory.buildSetLanguage with the row index through
 * ScreenTransitionGame.NetworkSender. The row reference is kept but not read.
 */
class IapRowClickListener extends ClickListener {
    private final IapPriceRow row;
    private final int index;

    IapRowClickListener(IapPriceRow item, int index) {
        this.row = item;
        this.index = index;

    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildSetLanguage(index));
    }
}
