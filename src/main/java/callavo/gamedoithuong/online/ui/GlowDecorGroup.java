/*
 * Builds a fixed decoration: a green backdrop, two light-ray images spinning forever in opposite
 * directions, and a gift box, all placed in a Table inside an 865 by 850 ScrollPane.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;

public class GlowDecorGroup extends Group {

    public Image innerLightRay;
    public Image outerLightRay;

    public GlowDecorGroup() {
        // Images go in with addActor rather than add, so the Table's cell layout never moves them
        // and the positions set below are used as given.
        Table top = new Table();

        Image greenBack = new Image(Assets.instance.skin.getDrawable("mini/db-back-gc"));
        greenBack.setScale(3f);
        greenBack.setPosition(-250, 50);
        top.addActor(greenBack);

        innerLightRay = new Image(Assets.instance.skin.getDrawable("mini/db-light-ray"));
        innerLightRay.setScale(3f);
        // With the origin at the centre, both the 3x scale and the rotation pivot on the image's
        // middle instead of its lower-left corner.
        innerLightRay.setOrigin(Align.center);
        // Positive rotateBy turns counter-clockwise in scene2d, one full turn every 7 s; the outer
        // ray below turns clockwise, once every 10 s.
        innerLightRay.addAction(Actions.forever(Actions.rotateBy(360f, 7f)));
        innerLightRay.setPosition(266, 299);
        top.addActor(innerLightRay);

        outerLightRay = new Image(Assets.instance.skin.getDrawable("mini/db-light-ray2"));
        outerLightRay.setScale(5.5f);
        outerLightRay.setOrigin(Align.center);
        outerLightRay.addAction(Actions.forever(Actions.rotateBy(-360f, 10f)));
        outerLightRay.setPosition(100, 510);
        top.addActor(outerLightRay);

        Image giftBox = new Image(Assets.instance.skin.getDrawable("db-nt-gbox"));
        giftBox.setScale(2f);
        giftBox.setPosition(-100, 166);
        top.addActor(giftBox);

        // The pane clips its content to 865 by 850, so parts of the scaled images outside that
        // area are not drawn.
        ScrollPane topPane = new ScrollPane(top, Assets.instance.skin);
        topPane.setWidth(865f);
        topPane.setHeight(850f);
        addActor(topPane);
    }
}
