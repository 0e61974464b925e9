package callavo.gamedoithuong.online.table;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TableClickListener extends ClickListener {
    final BacayTableScreen screen;

    TableClickListener(BacayTableScreen bacaytablescreen) {
        this.screen = bacaytablescreen;
    }

    @Override
    public void clicked(InputEvent inputevent, float f, float f1) {
        // ClickListener's own handling runs first; after that, any click shows the screen's
        // resultPanel.
        super.clicked(inputevent, f, f1);
        screen.resultPanel.show(true, true, 0);
    }
}
