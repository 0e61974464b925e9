/*
 * Builds a chat backdrop: three images are layered in a Table, which is wrapped in an 800 by 800
 * ScrollPane using the shared skin, and that pane is the group's only child.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import callavo.gamedoithuong.online.Assets;

public class ChatPanel extends Group {
	public ChatPanel(){		
		// The images are added with addActor rather than as cells, so the Table does not lay them
		// out and their setPosition and setScale values apply as given.
		Table chattable = new Table();
		Image bg1 = new Image(Assets.instance.skin.getDrawable("db-anchatimg2"));
		bg1.setScale(2f);
		chattable.addActor(bg1);
		
		Image bg2 = new Image(Assets.instance.textures.sidePanel);
		bg2.setScale(0.75f);
		bg2.setPosition(214, -60);
		chattable.addActor(bg2);
		
		Image bg3 = new Image(Assets.instance.skin.getDrawable("db-anchatimg1"));
		bg3.setPosition(192, 187);
		bg3.setScale(2f);
		chattable.addActor(bg3);		
		
		ScrollPane xscroll1 = new ScrollPane(chattable,Assets.instance.skin);
		xscroll1.setWidth(800);
		xscroll1.setHeight(800);
		
		addActor(xscroll1);
	}
}
