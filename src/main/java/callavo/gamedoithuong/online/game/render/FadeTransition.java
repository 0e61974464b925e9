/*
 * Draws one frame of a cross-fade between two textures. The caller passes alpha for each frame,
 * and getProgress answers the duration given to create.
 */
package callavo.gamedoithuong.online.game.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Screen transition: the next screen fades in over the current one for the given seconds.
 */
public class FadeTransition implements CardRenderer {
    private final float duration;

    private FadeTransition(float duration) {
        this.duration = duration;
    }

    public static FadeTransition create(float duration) {
        return new FadeTransition(duration);
    }

    @Override
    public float getProgress() {
        return duration;
    }

    @Override
    public void draw(SpriteBatch batch, Texture from, Texture to, float alpha) {
        // from's size is used for both the drawn area and the source region of both textures.
        int w = from.getWidth(), h = from.getHeight();
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        batch.setColor(1, 1, 1, 1);
        // flipY is true for both draws, so each texture is drawn upside down relative to its
        // stored rows.
        batch.draw(from, 0, 0, w, h, 0, 0, w, h, false, true);
        batch.setColor(1, 1, 1, alpha);
        // Drawn second with alpha over the opaque from: 0 shows only from, 1 only to, 0.5 an even
        // mix.
        batch.draw(to, 0, 0, w, h, 0, 0, w, h, false, true);
        batch.end();
    }
}
