/*
 * The wipe is drawn as a triangle fan from the region's centre to points on its rectangular edge,
 * so the filled area follows the region's corners rather than a circle. draw() suspends the
 * caller's batch, renders on the separate PolygonSpriteBatch, then begins the caller's batch
 * again, so it must be called while that batch is drawing. The actor's size, scale and rotation
 * are not used; the geometry comes only from the region's pixel size and the actor's position.
 */
package callavo.gamedoithuong.online.ui.widgets;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

import callavo.gamedoithuong.online.Assets;

/**
 * Clock wipe: draws the part of the region swept clockwise from 12 o'clock by the percent (0..100),
 * over the background region when one is named, on the given PolygonSpriteBatch.
 */
public class ClockRing extends Actor {
    private final TextureRegion region, background;
    private final PolygonSpriteBatch polyBatch;
    private float percent;

    public ClockRing(TextureRegion region, PolygonSpriteBatch polyBatch) {
        this(region, polyBatch, null);
    }

    public ClockRing(TextureRegion region, PolygonSpriteBatch polyBatch, String backgroundName) {
        this.region = region;
        this.polyBatch = polyBatch;
        this.background = backgroundName == null ? null : Assets.instance.skin.getRegion(backgroundName);
    }

    public void setPercent(float percent) {
        // Clamped, so -5 becomes 0 and 150 becomes 100. percent starts at 0, so a new ring draws
        // only its background.
        this.percent = Math.max(0, Math.min(100, percent));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        float w = region.getRegionWidth(), h = region.getRegionHeight();
        // Ending the caller's batch flushes its queued sprites first, so they stay underneath the
        // ring.
        batch.end();
        polyBatch.begin();
        // polyBatch does not share the caller's tint, so the actor colour and parent alpha are
        // applied to it here.
        polyBatch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
        if (background != null)
            polyBatch.draw(background, getX() + (w - background.getRegionWidth()) / 2, getY() + (h - background.getRegionHeight()) / 2);
        // Uses 1.2 steps per percent, one fan triangle each: 50 gives 60 triangles of 3 degrees,
        // and 0.5 rounds up to 1.
        int steps = (int) Math.ceil(percent * 1.2f);
        if (steps > 0) {
            // The centre plus steps+1 edge points: 60 steps need 62 vertices, which is 124 floats.
            float[] vertices = new float[(steps + 2) * 2];
            short[] triangles = new short[steps * 3];
            vertices[0] = w / 2;
            vertices[1] = h / 2;
            for (int i = 0; i <= steps; i++) {
                // Starts at pi/2 (12 o'clock) and decreases, so the sweep runs clockwise; at i ==
                // steps the angle has moved through the full percent of a turn.
                double angle = Math.PI / 2 - 2 * Math.PI * percent / 100 * i / steps;
                float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
                // The ray from the centre ends on the region's edge.
                float k = Math.min(Math.abs(cos) < 1e-6f ? Float.MAX_VALUE : w / 2 / Math.abs(cos),
                        Math.abs(sin) < 1e-6f ? Float.MAX_VALUE : h / 2 / Math.abs(sin));
                vertices[2 + 2 * i] = w / 2 + cos * k;
                vertices[3 + 2 * i] = h / 2 + sin * k;
                if (i > 0) {
                    // Edge point i is stored at vertex index i+1, so triangle i joins the centre
                    // to edge points i-1 and i.
                    triangles[3 * i - 3] = 0;
                    triangles[3 * i - 2] = (short) i;
                    triangles[3 * i - 1] = (short) (i + 1);
                }
            }
            // Vertices are in region pixels, so the fan is placed at the actor's position; a new
            // PolygonRegion is built every frame.
            polyBatch.draw(new PolygonRegion(region, vertices, triangles), getX(), getY());
        }
        polyBatch.end();
        batch.begin();
    }
}
