/*
 * Clears AbstractGameScreen.sceneReady, reopening the gate that ShotEffectStarter checks before
 * starting another shot effect.
 */
package callavo.gamedoithuong.online.lobby;

class ShotCooldownReset implements Runnable {
    final ShotEffectStarter starter;

    ShotCooldownReset(ShotEffectStarter starter) {
        this.starter = starter;
    }

    @Override
    public void run() {
        AbstractGameScreen.sceneReady = false;
    }
}
