/*
 * Builds a fixed help page. It has a translucent cloud backdrop, a character image at the left, a
 * title image near the top and the guide image inside a scroll pane. Every child is placed at
 * fixed coordinates inside the group, and nothing changes after construction.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import callavo.gamedoithuong.online.Assets;

public class GuideView extends Group
{
	private Image guideImage;
	private ScrollPane guideScroll;

	public GuideView()
	{
		CloudBackdrop cloud = new CloudBackdrop();
		cloud.getBackdrop().getColor().a = 0.7F;
		cloud.setPosition(70.0F, 50.0F);
		addActor(cloud);
		Image image = Assets.getImage("dragonball/sogoku");
		image.setPosition(0.0F, 53.0F);
		addActor(image);
		Image title = Assets.getImage("dragonball/db-huongdan");
		title.setPosition(450.0F, 930.0F);
		addActor(title);
		
		this.guideImage = Assets.getImage("dragonball/huongdan");
		Table table = new Table();
		// The cell forces the image to 881 by 800, whatever its texture size.
		table.add(this.guideImage).width(881.0F).height(800.0F);
		this.guideScroll = new ScrollPane(table, Assets.instance.skin);
		this.guideScroll.setWidth(976.0F);
		this.guideScroll.setHeight(800.0F);
		this.guideScroll.setPosition(151.0F, 102.0F);
		addActor(this.guideScroll);
	}
}
