/*
 * Draws a corner hub of mini-game icons with animated dice, a ring of 20 flashing lights and a
 * countdown badge, running all per-frame logic from draw. Each frame updateCountdown turns value
 * into a remaining count and picks the flash mode, update steps one light along the ring, and
 * while active the icons and badge are placed on arcs derived from the group's x. Click listeners
 * call the open methods with the stored stage, and toggleIcon flips an icon between home and an
 * arc spot.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.dragon.DragonScene;
import callavo.gamedoithuong.online.listeners.BaseGameScreen;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model2.ElapsedTimer;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.minipoker.MiniPokerScreen;
import callavo.gamedoithuong.online.taixiu.TaiXiuDialog;

import java.util.ArrayList;

public class TaiXiuWidget extends Group {
    /**
     * One entry per ring light in build order, so flashIndex 0 to 19 walks the ring clockwise from
     * the top.
     */
    private ArrayList<CrossFadeImages> lights;

    public AnimatedIconGroup taiXiuIcon;

    /**
     * Stamped from ElapsedTimer when a round starts; updateCountdown measures elapsed time against
     * it.
     */
    private long startTime = 0;
    public int value;
    private long duration = 0;
    /**
     * One-shot flag set from outside to start a countdown of value; updateCountdown consumes and
     * clears it.
     */
    public boolean started = false;
    private int frameCounter = 0;
    Stage stage;
    private Image dice2;
    private Image dice1;
    /**
     * fadedOut makes the sound-off shutdown run once and is cleared on the next light step after
     * sound returns; active makes draw keep re-placing icons by x.
     */
    private boolean active = false, fadedOut = false;
    public AnimatedIconGroup pokerIcon;
    private Image timerIcon;
    /**
     * Last elapsed value shown; resetting it to -1 forces the first tick to draw at once.
     */
    private float lastSecond = 0;
    public Label timerLabel;
    private int flashIndex = 0;
    private boolean pending = false;
    /**
     * Set by setResult so the past-deadline path stops overwriting the result with "...".
     */
    private boolean resultSet = false;
    /**
     * flashInterval is how many frames are skipped between light steps (3 means every fourth
     * frame, 0 every frame); flashMode 1 pulses each light, 2 fills then empties the ring.
     */
    private int flashInterval = 3, flashMode = 1;
    private boolean flashPhase = true;

    public AnimatedIconGroup dragonIcon;
    private Image icon;
    private Interpolation swing;

    public TaiXiuWidget(Stage stage, BaseGameScreen minigameScreen) {
        this.stage = stage;
        swing = Interpolation.swingOut;
        lights = new ArrayList<>();
        icon = new Image(Assets.instance.skin.getDrawable("db-minigame-icon"));
        icon.setOrigin(Align.center);
        dice1 = new Image(Assets.instance.skin.getDrawable("db-xucxac"));
        dice1.setPosition(84, 65);
        dice2 = new Image(Assets.instance.skin.getDrawable("db-xucxac2"));
        dice2.setOrigin(Align.center);
        dice2.setPosition(140, 65);
        timerIcon = new Image(Assets.instance.skin.getDrawable("db-tx-time-count"));
        // timer badge starts at 240 degrees on a 120px circle around the centre
        timerIcon.setPosition((float) (120 * Math.sin(240 * Math.PI / 180) + 90),
                (float) (120 * Math.cos(240 * Math.PI / 180)) + 90);
        timerLabel = new Label(value + "", Assets.instance.skin, "basaunang-font", new Color(0xFFEA00FF));
        timerLabel.setWidth(55);
        timerLabel.setHeight(32);
        timerLabel.setAlignment(Align.center);
        timerLabel.setPosition(timerIcon.getX() + 10, timerIcon.getY() + 21);
        timerLabel.setFontScale(1f);
        timerIcon.setVisible(false);
        timerLabel.setVisible(false);

        // Entry 30 of GameConfig.dealtCards drives this icon; only a value of 1 adds the click
        // listener, so other values leave it inert. Entry 31 plays the same role for the poker
        // icon below.
        taiXiuIcon = new AnimatedIconGroup("db-taixiu-icon", "mini/db-taixiu-round", GameConfig.dealtCards.get(30).getName());
        taiXiuIcon.setOrigin(Align.center);
        if (GameConfig.dealtCards.get(30).getName() == 1) {
            taiXiuIcon.addListener(new TaiXiuClickListener(this));
        }
        taiXiuIcon.setPosition(30, 30);
        taiXiuIcon.getMaintenanceIcon().setPosition(-1, -10);
        taiXiuIcon.getSapramatIcon().setPosition(-1, -10);
        addActor(taiXiuIcon);

        pokerIcon = new AnimatedIconGroup("db-poker-icon", "mini/db-poker-round", GameConfig.dealtCards.get(31).getName());
        pokerIcon.setOrigin(Align.center);
        pokerIcon.getSecondaryIcon().setPosition(35, 47);
        pokerIcon.setPosition(30, 30);
        if (GameConfig.dealtCards.get(31).getName() == 1) {
            pokerIcon.addListener(new PokerClickListener(this));
        }
        addActor(pokerIcon);

        dragonIcon = new AnimatedIconGroup("dragon/db-dragon-icon", "mini/db-poker-round", 1);
        dragonIcon.setOrigin(Align.center);
        dragonIcon.getSecondaryIcon().setPosition(30, 35);
        dragonIcon.getMaintenanceIcon().setPosition(-1, -10);
        dragonIcon.getSapramatIcon().setPosition(-1, -10);
        dragonIcon.setPosition(30, 30);
        dragonIcon.addListener(new DragonClickListener(this));
        addActor(dragonIcon);

        // Added after the three game icons, so the hub image and dice draw on top of them.
        addActor(icon);
        addActor(dice1);
        addActor(dice2);

        // 20 lights spaced 18 degrees apart on a 94px circle
        for (int i = 0; i < 20; i++) {
            final CrossFadeImages light = new CrossFadeImages("mini/db-light-circle-taixiu", 15, 15, "mini/db-light-active-taixiu-circle", 0, 0);
            light.setPosition(
                    (float) (94 * Math.sin(i * 18 * (Math.PI / 180)) + 97),
                    (float) (94 * Math.cos(i * 18 * (Math.PI / 180))) + 102);
            light.setOrigin(Align.center);
            light.crossFade(false);
            addActor(light);
            lights.add(light);
        }

        // The badge joins the group only when dealtCards is non-empty and entry 30 equals 1; an
        // exception here is swallowed and leaves the badge out.
        try {
            if (GameConfig.dealtCards.size() > 0 && GameConfig.dealtCards.get(30).getName() == 1) {
                addActor(timerIcon);
                addActor(timerLabel);
            }
        } catch (Exception e) {

        }

        setAnimating(true);
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setAnimating(boolean b) {
        if (b) {
            // Dice one bobs between two points every 0.4 s and dice two rocks 30 degrees each way,
            // both forever; the false branch clears every dice action and stops the icon spins.
            dice1.addAction(Actions.forever(Actions.sequence(Actions.moveTo(77, 69, .4f), Actions.moveTo(80, 62, .4f))));
            dice2.addAction(Actions.forever(Actions.sequence(Actions.rotateBy(30, .2f), Actions.rotateBy(-30, .2f))));
            pokerIcon.updateSpin(true);
            taiXiuIcon.updateSpin(true);
            dragonIcon.updateSpin(true);

        } else {
            dice1.clearActions();
            dice2.clearActions();
            dragonIcon.updateSpin(false);
            pokerIcon.updateSpin(false);
            taiXiuIcon.updateSpin(false);


        }
    }

    /**
     * While GameConfig.soundOn holds, advances the chase one light every flashInterval plus one
     * frames; with sound off it stops the animations and fades all lights once.
     */
    public void update() {
        if (GameConfig.soundOn) {
            frameCounter++;

            if (frameCounter > flashInterval) {
                frameCounter = 0;

                // After the 20th light the index wraps and flashPhase flips, so mode 2 alternates
                // a lighting lap and a clearing lap.
                if (flashIndex == 20) {
                    flashIndex = 0;
                    flashPhase = !flashPhase;
                }
                lights.get(flashIndex).clearActions();
                if (fadedOut) {
                    setAnimating(true);
                    fadedOut = false;
                }
                // Mode 1 pulses the light: in over 0.1 s, hold 0.2 s, out over 0.3 s, giving a
                // moving spark.
                if (flashMode == 1)
                    lights.get(flashIndex).getRightImage().addAction(Actions.sequence(Actions.alpha(1, .1f), Actions.delay(.2f), Actions.alpha(0, .3f)));

                else if (flashMode == 2) {
                    if (flashPhase)
                        lights.get(flashIndex).getRightImage().addAction(Actions.alpha(1, .1f));
                    else lights.get(flashIndex).getRightImage().addAction(Actions.alpha(0, .3f));
                }
                flashIndex++;
            }
        } else {
            if (!fadedOut) {
                setAnimating(false);
                for (final CrossFadeImages img : lights) {
                    img.getRightImage().addAction(Actions.alpha(0, .3f));
                }
                fadedOut = true;
            }
        }
    }

    /**
     * Sends the bet-detail request, then shows the shared TaiXiuDialog on the given stage above
     * other actors and marks it active.
     */
    public void openPanel(Stage stage) {
        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildBetDetail(2, 0, 0L, 1, 0L, 0));
        stage.addActor(TaiXiuDialog.getInstance());
        TaiXiuDialog.getInstance().toFront();
        TaiXiuDialog.getInstance().setVisible(true);
        TaiXiuDialog.active = true;
        // The status request is sent only when allowChat is exactly the string "1".
        if (GameConfig.allowChat.equals("1")) {
            ScreenTransitionGame.NetworkSender.send(RequestFactory.buildUserStatus(30L));
        }
    }


    /**
     * Called every draw. A start stamps the time and shows the full value; afterwards the label
     * refreshes only when elapsed time passes a new step. With value 30: at 26 elapsed it reads 4
     * and flashInterval drops to 0, at 30 it reads 0, at 31 it shows "..." unless a result is set,
     * and the lights switch to mode 2 at interval 3.
     */
    public void updateCountdown() {
        if (started) {
            startTime = ElapsedTimer.nowSeconds();
            lastSecond = -1;
            started = false;
            timerIcon.setVisible(true);
            timerLabel.setVisible(true);
            timerLabel.setText(value + "");
        } else {
            long currentTime = ElapsedTimer.secondsSince(startTime);
            if (currentTime > value) {
                if (!resultSet) {
                    timerLabel.setText("...");
                }
                flashMode = 2;
                flashInterval = 3;
            } else if (currentTime > lastSecond) {
                resultSet = false;
                flashMode = 1;
                if ((int)(value - currentTime) <= 5)
                    flashInterval = 0;
                GameConfig.tableIndex =  (int)(value - currentTime);
                timerLabel.setText((int)(value - currentTime) + "");
                lastSecond = currentTime;
            }
        }
    }

    /**
     * A result of 1 shows Tài and any other value Xỉu; resultSet keeps the past-deadline path from
     * replacing it until the next tick.
     */
    public void setResult(int result) {
        resultSet = true;
        if (result == 1) {
            timerLabel.setText("Tài");
        } else timerLabel.setText("Xỉu");

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Children draw first, then countdown and lights run, so all of this advances only while
        // the widget is drawn.
        super.draw(batch, parentAlpha);
        updateCountdown();
        update();
        // While active, each step of about 9.67 in x turns all three icons by one degree, keeping
        // them 60 degrees apart; reaching x 0 or 1700 switches this off.
        if (active) {
            if (!taiXiuIcon.isSpinning())
                positionTimer((int) (getX() / 14.5f) + 150);
            else
                positionTimer((int) (-getX() / 8.7f) + 100);
            moveIconToAngle(dragonIcon, (int) (-getX() / 9.67f) + 150);
            moveIconToAngle(taiXiuIcon, (int) (-getX() / 9.67f) + 90);
            moveIconToAngle(pokerIcon, (int) (-getX() / 9.67f) + 30);
            if (getX() <= 0 || getX() >= 1700)
                setActive(false);

        }
    }

    /**
     * Raises this widget, then adds the shared MiniPokerScreen after it so the screen sits on top,
     * flags it active and requests room details; an exception is printed and the remaining steps
     * skipped.
     */
    public void openWallet(Stage stage) {
        try {
            toFront();
            MiniPokerScreen.getInstance().attachToStage(stage);
            stage.addActor(MiniPokerScreen.getInstance());
            MiniPokerScreen.active = true;
            ScreenTransitionGame.NetworkSender.send(RequestFactory.buildRoomDetail(1L, 2, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Places the badge on a circle around (90, 90), angle clockwise from straight up, so 0 gives
     * (90, 210) at radius 120; radius 330 is used while the Tai Xiu icon spins.
     */
    public void positionTimer(int customAngle) {
        if (!taiXiuIcon.isSpinning()) {
            timerIcon.setPosition((float) (120 * Math.sin(customAngle * (Math.PI / 180)) + 90),
                    (float) (120 * Math.cos(customAngle * (Math.PI / 180))) + 90);
            timerLabel.setPosition(timerIcon.getX() + 10, timerIcon.getY() + 21);
        } else {
            timerIcon.setPosition((float) (330 * Math.sin(customAngle * (Math.PI / 180)) + 90),
                    (float) (330 * Math.cos(customAngle * (Math.PI / 180))) + 90);
            timerLabel.setPosition(timerIcon.getX() + 10, timerIcon.getY() + 21);
        }

    }

    /**
     * Only spinning icons move; moveTo with no duration snaps the icon to radius 250 around (30,
     * 30) at the given angle in the same frame.
     */
    public void moveIconToAngle(final AnimatedIconGroup icon, int angle) {
        if (icon.isSpinning()) {
            icon.addAction(Actions.moveTo(
                    (float) (250 * Math.sin(angle * (Math.PI / 180)) + 30),
                    (float) (250 * Math.cos(angle * (Math.PI / 180))) + 30));
        }
    }


    /**
     * Clearing first drops half-finished tweens. Collapsing returns the icon to (30, 30) in 0.1 s;
     * expanding swings it to radius 250 at angle cardX. The badge shifts 240 in opposite
     * directions in the two branches, so expanding then collapsing with the same cardX puts it
     * back.
     */
    public void toggleIcon(final AnimatedIconGroup icon, int cardX) {
        icon.clearActions();
        timerIcon.clearActions();
        timerLabel.clearActions();
        if (icon.isSpinning()) {
            icon.rotateIcon(360, .2f);
            icon.addAction(Actions.moveTo(30, 30, .1f));
            if (cardX > 180) {
                timerIcon.addAction(Actions.moveTo(timerIcon.getX() + 240, timerIcon.getY(), .2f));
                timerLabel.addAction(Actions.moveTo(timerLabel.getX() + 240, timerLabel.getY(), .2f));
            } else {
                timerIcon.addAction(Actions.moveTo(timerIcon.getX() - 240, timerIcon.getY(), .2f));
                timerLabel.addAction(Actions.moveTo(timerLabel.getX() - 240, timerLabel.getY(), .2f));
            }
        } else {
            icon.rotateIcon(360, .2f);
            icon.addAction(Actions.moveTo(
                    (float) (250 * Math.sin(cardX * (Math.PI / 180)) + 30),
                    (float) (250 * Math.cos(cardX * (Math.PI / 180))) + 30, .2f, swing));

            if (cardX > 180) {
                timerIcon.addAction(Actions.moveTo(timerIcon.getX() - 240, timerIcon.getY(), .2f, swing));
                timerLabel.addAction(Actions.moveTo(timerLabel.getX() - 240, timerLabel.getY(), .2f, swing));
            } else {
                timerIcon.addAction(Actions.moveTo(timerIcon.getX() + 240, timerIcon.getY(), .2f, swing));
                timerLabel.addAction(Actions.moveTo(timerLabel.getX() + 240, timerLabel.getY(), .2f, swing));
            }

        }
        icon.setSpinning(!icon.isSpinning());
        setPending(icon.isSpinning());
    }


    public void attachStage(Stage stage) {
        this.stage = stage;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    /**
     * Marks DragonScene active before attaching it and adding it above this widget, then requests
     * room details; an exception is printed and the remaining steps skipped.
     */
    public void openGuide(Stage stage) {
        try {
            toFront();
            DragonScene.isActive = true;
            DragonScene.getInstance().attachStage(stage);
            stage.addActor(DragonScene.getInstance());
            ScreenTransitionGame.NetworkSender.send(RequestFactory.buildRoomDetailThree(10L, 2, 0, ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
