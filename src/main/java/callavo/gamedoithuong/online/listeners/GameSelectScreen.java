/*
 * Builds and runs the card-game selection screen. show lays out a background and three game tiles
 * (Samloc, Tienlen, Phom) on the main stage, and each tile's listener sets mode and then calls
 * refreshMode. refreshMode opens a GameGuideDialog, built on first use, with the room id for that
 * mode: 4 for Phom, 7 for Tienlen and 12 for Samloc. render draws the main stage and then the
 * overlay stage each frame, and getInputProcessor sends input to the overlay first.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.input.ExitAppKeyListener;
import callavo.gamedoithuong.online.ui.LoadingBanner;
import callavo.gamedoithuong.online.ui.listeners.GameGuideDialog;

public class GameSelectScreen extends BaseGameScreen {
     /**
      * Room ids handed to the dialog for each mode; refreshMode reads them every time it runs.
      */
     private String samlocRoomId;
     private String tienlenRoomId;
     private String phomRoomId;
     private GameGuideDialog table;
     /**
      * Set to 4, 7 or 12 by the tile listeners, which write it directly; refreshMode reads it to
      * pick the room id.
      */
     int mode;

     protected GameSelectScreen() {
          super(null);
     }

     @Override
     public InputProcessor getInputProcessor() {
          ExitAppKeyListener exitAppKeyListener = new ExitAppKeyListener(gameApp);
          // An InputMultiplexer offers each event to its processors in order and stops at the
          // first that handles it, so overlay actors win over main-stage actors, and keys reach
          // the exit listener only if neither stage takes them.
          return new InputMultiplexer(overlayStage, mainStage, exitAppKeyListener);
     }

     @Override
     public void dispose() {
          mainStage.dispose();
          overlayStage.dispose();
          super.dispose();
     }

     @Override
     public void show() {
          Table table = new Table();
          table.setBackground(Assets.instance.skin.getDrawable("mini/background"));
          table.setWidth(3130.0f);
          table.setHeight(AppConfig.designHeight);
          Image backgroundImage = new Image(Assets.instance.textures.background);
          backgroundImage.setPosition(0.0f, 0.0f);
          mainStage.addActor(backgroundImage);
          Image samlocSelect = new Image(Assets.instance.skin.getDrawable("samloc-game"));
          // Origin 1 is the center alignment, so the 0.8 scale and the listeners' press animation
          // shrink the tile around its middle.
          samlocSelect.setOrigin(1);
          samlocSelect.addListener(new SamlocSelectClick(this, samlocSelect));
          samlocSelect.setScale(0.8f);
          samlocSelect.setPosition(692.0f, 413.0f);
          mainStage.addActor(samlocSelect);
          Image tienlenSelect = new Image(Assets.instance.skin.getDrawable("tienlen-game"));
          tienlenSelect.setOrigin(1);
          tienlenSelect.addListener(new TienlenSelectClick(this, tienlenSelect));
          tienlenSelect.setScale(0.8f);
          tienlenSelect.setPosition(1035.0f, 413.0f);
          mainStage.addActor(tienlenSelect);
          Image phomSelect = new Image(Assets.instance.skin.getDrawable("phom-game"));
          phomSelect.setOrigin(1);
          phomSelect.addListener(new PhomSelectClick(this, phomSelect));
          phomSelect.setScale(0.8f);
          phomSelect.setPosition(1370.0f, 413.0f);
          mainStage.addActor(phomSelect);
          // Added last, the hidden banner draws above the three tiles once it is made visible.
          resultView = new LoadingBanner(this, false);
          resultView.setVisible(false);
          mainStage.addActor(resultView);
     }

     @Override
     public void render(float f) {
          Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
          Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
          mainStage.act(f);
          // Each stage applies its own viewport before drawing, since the two stages may use
          // different viewports; drawing the overlay second keeps it on top.
          mainStage.getViewport().apply();
          mainStage.draw();
          overlayStage.act(f);
          overlayStage.getViewport().apply();
          overlayStage.draw();
     }

     /**
      * The dialog is built once, on the first call, with the room id for the current mode, and
      * reused afterwards. A hidden dialog is shown; either way its message switches to the new
      * mode's room id.
      */
     public void refreshMode() {
          if (table == null) {
               switch (mode) {
                    case 4:
                         table = new GameGuideDialog(mainStage, overlayStage, phomRoomId, this);
                         break;
                    case 7:
                         table = new GameGuideDialog(mainStage, overlayStage, tienlenRoomId, this);
                         break;
                    case 12:
                         table = new GameGuideDialog(mainStage, overlayStage, samlocRoomId, this);
                         break;
               }
          }
          if (!table.isVisible()) {
               table.setShown(true, true);
               table.setVisible(true);
          }
          switch (mode) {
               case 4:
                    table.setMessage(phomRoomId);
                    break;
               case 7:
                    table.setMessage(tienlenRoomId);
                    break;
               case 12:
                    table.setMessage(samlocRoomId);
                    break;
          }
     }

     public void setMode(int i) {
          mode = i;
     }
}
