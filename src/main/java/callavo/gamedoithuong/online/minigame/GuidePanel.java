/*
 * Builds a static guide tab: the shared tab header, a half-transparent border frame scaled to
 * double size, a title image and a scroll pane holding the guide picture at 876 by 770. Everything
 * is laid out once in the constructor and nothing changes afterwards.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import callavo.gamedoithuong.online.Assets;

public class GuidePanel extends Group {

   private Image guideImage;
   private ScrollPane guideScroll;

   public GuidePanel() {
      Image header = Assets.getImage("minigame/tab-header");
      // Centres the header on x = 604; a 400-wide header would sit at 404.
      header.setPosition(604.0F - header.getWidth() / 2.0F, 941.0F);
      this.addActor(header);
      BorderFrame frame = new BorderFrame();
      frame.getBackground().getColor().a = 0.5F;
      frame.setScale(2.0F);
      frame.setPosition(75.0F, 26.0F);
      this.addActor(frame);
      Image title = Assets.getImage("minigame/db-huongdan");
      title.setPosition(400.0F, 930.0F);
      this.addActor(title);
      this.guideImage = Assets.getImage("minigame/huongdan");
      Table content = new Table();
      content.add(this.guideImage).width(876.0F).height(770.0F);
      this.guideScroll = new ScrollPane(content, Assets.instance.skin);
      this.guideScroll.setWidth(876.0F);
      this.guideScroll.setHeight(770.0F);
      this.guideScroll.setPosition(165.0F, 115.0F);
      this.addActor(this.guideScroll);
   }
}
