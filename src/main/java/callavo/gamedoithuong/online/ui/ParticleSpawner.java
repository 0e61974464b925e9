/*
 * Runs particle effects in batches. Call start to store the effect type, area and counts, then
 * setActive(true) to begin. While active, each draw renders every effect in the shared static
 * array using the delta saved by act, and frees the effects that have finished. When the array is
 * empty, draw spawns a new batch, until maxSpawns batches have run, and then deactivates. Because
 * the array is static, every ParticleSpawner instance draws, frees and refills the same set of
 * effects.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;
import java.util.Random;

import callavo.gamedoithuong.online.effects.ParticleEffects;

public class ParticleSpawner extends Actor {
    /**
     * Shared by every instance and by any other code that touches it. Entries are pooled effects
     * that are freed back to their pools when complete.
     */
    public static Array<ParticleEffectPool.PooledEffect> pool = new Array<>();
    private int effectType;
    private float spawnX;
    private float spawnY;
    private int rangeX;
    private int rangeY;
    private int spawnCount;
    private boolean continuous;
    /**
     * Delta from the latest act call. Batch.draw receives no delta, so draw advances the effects
     * by this value.
     */
    private float deltaTime = 0.0f;
    /**
     * Batches spawned since the last start or setActive call.
     */
    private int spawnedCount = 0;
    private boolean active = false;
    /**
     * Starts at 1 and is changed only by a start call with continuous false. A continuous start
     * keeps whatever value was there before.
     */
    private int maxSpawns = 1;

    @Override
    public void act(float delta) {
        super.act(delta);
        this.deltaTime = delta;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (this.active) {
            Iterator<ParticleEffectPool.PooledEffect> iterator = pool.iterator();
            while (iterator.hasNext()) {
                ParticleEffectPool.PooledEffect pooledEffect = iterator.next();
                // PooledEffect.draw with a delta both updates and renders the effect, so effects
                // advance only while the spawner is active and being drawn.
                pooledEffect.draw(batch, this.deltaTime);
                // A finished effect leaves the shared array, is reset, and is freed back to the
                // ParticleEffectPool it came from.
                if (pooledEffect.isComplete()) {
                    pool.removeValue(pooledEffect, true);
                    pooledEffect.reset();
                    pooledEffect.free();
                }
            }
            // Refills happen only when the array is empty. With maxSpawns 3, batches are spawned
            // at spawnedCount 0, 1 and 2; at the next empty frame 3 < 3 fails and the spawner
            // turns off. A batch of zero effects still counts, and the next frame tries again.
            if (pool.size == 0) {
                if (this.spawnedCount < this.maxSpawns) {
                    spawnEffects(this.effectType, this.spawnX, this.spawnY, this.rangeX, this.rangeY, this.spawnCount,
                            this.continuous);
                    this.spawnedCount++;
                } else {
                    this.active = false;
                }
            }
        }
    }

    /**
     * Stores the settings and resets the batch count but does not activate; setActive(true) is
     * still needed.
     */
    public void start(int effectType, float spawnX, float spawnY, int rangeX, int rangeY, int spawnCount, int maxSpawns, boolean continuous) {
        if (!continuous) {
            this.maxSpawns = maxSpawns;
        }
        this.effectType = effectType;
        this.spawnX = spawnX;
        this.spawnY = spawnY;
        this.rangeX = rangeX;
        this.rangeY = rangeY;
        this.spawnCount = spawnCount;
        this.continuous = continuous;
        this.spawnedCount = 0;
    }

    private void spawnEffects(int effectType, float spawnX, float spawnY, int rangeX, int rangeY, int spawnCount, boolean continuous) {
        int i;
        Random random = new Random();
        // nextInt gives a value from 0 to spawnCount - 1, so spawnCount 5 yields 0 to 4 effects. A
        // spawnCount of 0 or less makes nextInt throw IllegalArgumentException.
        int effectCount = random.nextInt(spawnCount);
        if (!continuous) {
            for (int added = 0; added < effectCount; added++) {
                if (ParticleEffects.obtainEffect(effectType) != null) {
                    pool.add(ParticleEffects.obtainEffect(effectType));
                }
                // Sets continuous to false on every emitter of the last entry in the array, but
                // only when the array holds more than one effect.
                if (pool.size > 1) {
                    for (int emitter = 0; emitter < pool.get(pool.size - 1).getEmitters().size; emitter++) {
                        ((ParticleEmitter) pool.get(pool.size - 1).getEmitters().get(emitter)).setContinuous(false);
                    }
                }
            }
        } else if (continuous) {
            for (int added = 0; added < effectCount; added++) {
                if (ParticleEffects.obtainEffect(effectType) != null) {
                    pool.add(ParticleEffects.obtainEffect(effectType));
                }
                if (pool.size > 1) {
                    // The same emitter loop as above, but it sets the emitters to continuous.
                    for (int emitter = 0; emitter < pool.get(pool.size - 1).getEmitters().size; emitter++) {
                        ((ParticleEmitter) pool.get(pool.size - 1).getEmitters().get(emitter)).setContinuous(true);
                    }
                }
            }
        }
        // Positions the first effectCount entries at random points in the area. With spawnX 100
        // and rangeX 50, x falls between 100 and 149. rangeX and rangeY must be positive or
        // nextInt throws.
        if (pool.size > 0) {
            for (i = 0; i < effectCount; i++) {
                pool.get(i).setPosition(random.nextInt(rangeX) + spawnX, random.nextInt(rangeY) + spawnY);
            }
        }
    }

    /**
     * Resets the batch count so a restart gets a full set of maxSpawns batches. Passing false
     * stops draw from rendering, freeing or spawning anything.
     */
    public void setActive(boolean active) {
        this.spawnedCount = 0;
        this.active = active;
    }
}
