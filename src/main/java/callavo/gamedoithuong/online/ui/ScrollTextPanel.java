/*
 * Shows word-wrapped text in a scroll pane inside a 920x467 table placed at (637, 225). setMessage
 * replaces the text with the invite-info response's description.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.response.GetInviteInfoResponse;

public class ScrollTextPanel extends Group {
    private Label textLabel;
    public ScrollTextPanel(){
        textLabel = new Label("", Assets.instance.skin, "roboto-font", new Color(0xA195B2FF));
        textLabel.setWrap(true);
        Table t = new Table();
        t.defaults().expandX();
        // The label cell is fixed at 920 pixels, so lines wrap at that width and longer text grows
        // downward for the scroll pane.
        t.add(textLabel).width(920);
        ScrollPane scrollPane = new ScrollPane(t, Assets.instance.skin);
        Table con = new Table();
        con .setWidth(920);
        con.setHeight(467);
        con.setPosition(637, 225);
        con.add(scrollPane).expand().align(Align.top);
        addActor(con);
    }

    public void setMessage(GetInviteInfoResponse model){
        textLabel.setText(model.getDescription());
    }
}
