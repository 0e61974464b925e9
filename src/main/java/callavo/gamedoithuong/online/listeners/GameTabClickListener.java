/*
 * Handles a click on one game tab in the lobby's tab column. If the tab is not already active, it
 * stores the tab's game id in the screen's selectedGameId and resends the request for the current
 * mode (requestModeA for 0, requestModeB for 1, nothing for 2). It then walks tabList in order:
 * the clicked tab is flipped, kept at full alpha and scrolled into view, and every other tab is
 * unflipped and dimmed to 0.25.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ui.FlipButton;

import java.util.Iterator;

class GameTabClickListener extends ClickListener
{
    final LobbyScreen screen;
    final FlipButton button;
    final int gameId;

    GameTabClickListener(LobbyScreen screen, FlipButton button, int gameId)
    {
        super();
        this.screen = screen;
        this.button = button;
        this.gameId = gameId;
    }

    @Override
    public void clicked(InputEvent event, float x, float y)
    {
        super.clicked(event, x, y);
        // A click on the already-active tab changes nothing and sends no request.
        if (!this.button.isActive())
        {
            this.screen.selectedGameId = this.gameId;
            if (this.screen.currentMode == 0)
            {
                this.screen.requestModeA();
            }

            if (this.screen.currentMode == 1)
            {
                this.screen.requestModeB();
            }

            int index = 0;
            Iterator tabIterator = this.screen.tabList.iterator();

            while (tabIterator.hasNext())
            {
                FlipButton tab = (FlipButton) tabIterator.next();
                tab.getFrontImage().getColor().a = 1.0F;
                if (tab == this.button)
                {
                    // scroll the tab list so the selected tab stays in view
                    if (tab == this.screen.tabXito)
                    {
                        this.screen.gameTabScrollPane.setScrollPercentY((float) index * 0.062F);
                    } else if (tab == this.screen.tabMauBinh)
                    {
                        this.screen.gameTabScrollPane.setScrollPercentY(0.93F);
                    } else
                    {
                        // index is the tab's position in tabList; e.g. tabSamLoc, third in the
                        // list, gives (2*2-1)*0.062 = 0.186.
                        this.screen.gameTabScrollPane.setScrollPercentY((float) (index * 2 - 1) * 0.062F);
                    }

                    tab.setImagesFlipped(true);
                } else
                {
                    tab.setImagesFlipped(false);
                    tab.getFrontImage().getColor().a = 0.25F;
                }

                ++index;
            }

        }
    }
}
