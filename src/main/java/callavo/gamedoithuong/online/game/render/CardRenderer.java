/*
 * Contract for something that draws a card from a back and a front texture and reports a progress
 * value.
 */
package callavo.gamedoithuong.online.game.render;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface CardRenderer {
    float getProgress();
    void draw(SpriteBatch spriteBatch, Texture back, Texture front, float parentAlpha);
}
