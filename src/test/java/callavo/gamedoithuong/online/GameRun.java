package callavo.gamedoithuong.online;

import java.io.File;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import callavo.gamedoithuong.online.desktop.DesktopLauncher;
import callavo.gamedoithuong.online.dragon.DragonScene;
import callavo.gamedoithuong.online.listeners.BaseGameScreen;
import callavo.gamedoithuong.online.listeners.HomeScreen;
import callavo.gamedoithuong.online.listeners.LoadingScreen;
import callavo.gamedoithuong.online.listeners.LoginScreen;
import callavo.gamedoithuong.online.listeners.SignUpScreen;
import callavo.gamedoithuong.online.minipoker.MiniPokerScreen;
import callavo.gamedoithuong.online.stub.GameServerStub;
import callavo.gamedoithuong.online.taixiu.TaiXiuDialog;

/**
 * Test helper: starts the game-server stand-in and the game through its desktop start once for
 * all job tests (on the X display of $DISPLAY, an Xvfb started here if none runs there), and acts
 * on the screens as a user does: finds a widget by the text it shows or the region it draws and
 * clicks it, types into a field. Everything that touches the game runs on the game's thread.
 */
public final class GameRun {

    /**
     * Set once by start under its lock and never cleared; screen() reads the current screen from
     * it, so start must have run before any lookup.
     */
    private static ScreenTransitionGame game;

    private GameRun() {
    }

    /**
     * Only the first call does the setup; later calls return the stored game. It is synchronized
     * so that tests cannot start two games at once.
     */
    public static synchronized ScreenTransitionGame start() throws Exception {
        if (game != null) {
            return game;
        }
        // The display comes first, because the game thread opens its window on it.
        startDisplay();
        // the game's saved settings and screenshots go under user.home: a fresh one for each run
        System.setProperty("user.home", java.nio.file.Files.createTempDirectory("gamedoithuong").toString());
        // Each freePort call takes a port that is free at that moment, so graphUrlBase and
        // buildNumber get separate ones; otherPlayer later builds its socket address from
        // buildNumber.
        AppConfig.graphUrlBase = "http://localhost:" + freePort() + "/config/";
        AppConfig.buildNumber = freePort();
        System.setProperty("stub.txSeconds", "10,1,2,4"); // the stand-in's Tài xỉu round: 17 s, not 70 s
        GameServerStub.main(new String[0]);
        // A daemon thread lets the JVM exit when the tests end without closing the game window.
        Thread thread = new Thread(() -> DesktopLauncher.main(new String[0]), "game");
        thread.setDaemon(true);
        thread.start();
        // Gdx.app is set once the application is built on the game thread; this polls for it for
        // up to 30 s (300 × 100 ms).
        for (int i = 0; i < 300 && Gdx.app == null; i++) {
            Thread.sleep(100);
        }
        // The listener is read on the game thread through onGame, which needs the Gdx.app that the
        // loop above waited for.
        game = onGame(() -> (ScreenTransitionGame) Gdx.app.getApplicationListener());
        return game;
    }

    /**
     * Counts the accounts this JVM signed up, which keeps each name unique within the run;
     * newPlayer reuses its current value for the matching nickname.
     */
    private static int accounts;

    /**
     * Signs up a new account from the login screen, as a user does, and waits for the home screen;
     * from any other screen it goes back to the login screen first, as the logout does.
     */
    public static HomeScreen signUpNewAccount() throws Exception {
        // After the first test start only returns the game, so every test can begin here.
        start();
        // Waits up to 60 s, which covers the loading screen on the first run; a null screen means
        // nothing is shown yet.
        await("the end of loading", () -> screen() != null && !(screen() instanceof LoadingScreen), 60);
        // Mini games left by an earlier test are closed while their screen is still up, before the
        // switch.
        closeMiniGames();
        // Showing the login screen directly stands in for a logout; if the login screen is already
        // shown, it is left as it is.
        run(() -> {
            if (!(screen() instanceof LoginScreen)) {
                game.showScreen(new LoginScreen(game));
            }
        });
        awaitScreen(LoginScreen.class);
        click("btn-regis");
        awaitScreen(SignUpScreen.class);
        // With pid 12345 and the first account, this gives player345x1.
        String name = "player" + ProcessHandle.current().pid() % 1000 + "x" + ++accounts;
        type("login-name", name);
        type("su-mk", "secret12");
        type("su-nlmk", "secret12");
        click("btn-regis");
        HomeScreen home = awaitScreen(HomeScreen.class);
        closeMiniGames(); // one that an earlier login opened comes back on the new home screen
        return home;
    }

    /**
     * A new account on the home screen as a user leaves it after the first login: signed up, its
     * nickname chosen in the name dialog that covers the screen until then, and the Tài xỉu window
     * and the activation notice that then open closed.
     */
    public static HomeScreen newPlayer() throws Exception {
        HomeScreen home = signUpNewAccount();
        // The nickname takes the same pid digits and account number as the name, e.g. nick345x1.
        type("ac-ntnv", "nick" + ProcessHandle.current().pid() % 1000 + "x" + accounts);
        click("wdst-x");
        closeLoginWindows("wdp-ds");
        return home;
    }

    /**
     * Closes the Tài xỉu window that the home screen opens after a login, then the notice that the
     * account is not activated yet with one of its buttons.
     */
    public static void closeLoginWindows(String noticeButton) throws Exception {
        // Waits up to 10 s for the window to open after the login.
        await("Tài xỉu at login", () -> TaiXiuDialog.active, 10);
        closeTaiXiu();
        click(noticeButton);
        // The notice counts as closed once no visible widget shows its button; findNow runs on the
        // game thread inside await.
        await("the notice closed", () -> findNow(noticeButton) == null, 5);
    }

    /** Closes the Tài xỉu window, which stays open from screen to screen and from one login to the next. */
    public static void closeTaiXiu() throws Exception {
        fireTap(find("db-ic-close")); // blank art: the xỉu panel's touch area lies over the close button
        await("Tài xỉu closed", () -> !TaiXiuDialog.active, 5);
    }

    /**
     * Only a local display such as :99 or :99.0 is handled; an unset or remote DISPLAY leaves the
     * run to whatever display is there.
     */
    private static void startDisplay() throws Exception {
        String display = System.getenv("DISPLAY");
        if (display == null || !display.startsWith(":")) {
            return;
        }
        // The display number is the part before any screen suffix: :99.0 gives 99, the socket
        // /tmp/.X11-unix/X99 and the lock /tmp/.X99-lock.
        String number = display.substring(1).split("\\.")[0];
        File socket = new File("/tmp/.X11-unix/X" + number);
        File lock = new File("/tmp/.X" + number + "-lock");
        if (serverRuns(lock)) {
            return;
        }
        // an X server that was killed leaves its socket and lock behind
        socket.delete();
        lock.delete();
        // -terminate: the server ends when its last client, the game, closes its connection
        new ProcessBuilder("Xvfb", display, "-screen", "0", "1920x1080x24", "-ac", "-nolisten", "tcp", "-terminate")
                .redirectErrorStream(true).redirectOutput(new File("target/xvfb.log")).start();
        // Waits up to 20 s for the new server's socket; the caller goes on whether or not it
        // appeared.
        for (int i = 0; i < 200 && !socket.exists(); i++) {
            Thread.sleep(100);
        }
    }

    /** Whether the X server whose process the lock file names still runs. */
    private static boolean serverRuns(File lock) {
        try {
            // The lock holds the server's pid as text. A missing or unreadable file, a bad number,
            // an ended process or an unknown command all give false, and the caller then starts a
            // new server.
            long pid = Long.parseLong(new String(java.nio.file.Files.readAllBytes(lock.toPath())).trim());
            // The command's file name must start with X, as Xvfb and Xorg do, so a pid that
            // another kind of process now holds does not count.
            return ProcessHandle.of(pid).flatMap(process -> process.info().command())
                    .map(command -> new File(command).getName().startsWith("X")).orElse(false);
        } catch (Exception e) {
            return false;
        }
    }

    private static int freePort() throws Exception {
        // Port 0 lets the OS choose a free port; the socket closes on return, so the port is only
        // known to be free at that moment.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Runs the step on the game's thread and gives back its result. */
    public static <T> T onGame(Callable<T> step) throws Exception {
        // The future carries the step's result or its exception back to the calling thread.
        CompletableFuture<T> result = new CompletableFuture<>();
        Gdx.app.postRunnable(() -> {
            try {
                result.complete(step.call());
            } catch (Throwable e) {
                result.completeExceptionally(e);
            }
        });
        // Waits up to 30 s, and a stuck game thread gives a TimeoutException. Called on the game
        // thread itself, it waits for a runnable that only that thread could run, so it always
        // times out there.
        return result.get(30, TimeUnit.SECONDS);
    }

    /**
     * For steps with no result: the null only completes the future, so the caller still waits
     * until the step has run on the game thread.
     */
    public static void run(Runnable step) throws Exception {
        onGame(() -> {
            step.run();
            return null;
        });
    }

    /** Waits, checking on the game's thread, until the condition holds. */
    public static void await(String what, BooleanSupplier condition, int seconds) throws Exception {
        // Each check is one round trip to the game thread followed by a 100 ms sleep; a check that
        // starts just before the deadline can run a little past it.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            if (onGame(condition::getAsBoolean)) {
                return;
            }
            Thread.sleep(100);
        }
        // An AssertionError makes the timeout read as a failed test; awaitReachable catches it to
        // say what covered the widget.
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The screen shown now (ScreenTransitionGame keeps it private: a transition swaps it in). */
    public static BaseGameScreen screen() {
        try {
            // The field is read by reflection on every call, and the cast assumes that whatever
            // the game shows is a BaseGameScreen.
            java.lang.reflect.Field current = ScreenTransitionGame.class.getDeclaredField("currentScreen");
            current.setAccessible(true);
            return (BaseGameScreen) current.get(game);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends BaseGameScreen> T awaitScreen(Class<T> type) throws Exception {
        await("screen " + type.getSimpleName(), () -> type.isInstance(screen()), 30);
        // The screen is read again on the test thread after the wait; it is the awaited type as
        // long as nothing switched screens in between.
        return type.cast(screen());
    }

    /** Waits for a visible widget that shows this text or draws this region on the current screen. */
    public static Actor find(String textOrRegion) throws Exception {
        // A one-element array lets the lambda, which can capture only effectively final locals,
        // pass the match out of await.
        Actor[] found = new Actor[1];
        await("a widget showing " + textOrRegion, () -> (found[0] = findNow(textOrRegion)) != null, 20);
        return found[0];
    }

    /**
     * Stages are searched in the order stages() gives, so a match on the overlay wins over one on
     * the main stage. Within a stage the last match of the depth-first walk is taken; children are
     * drawn in order, so that match is the one drawn on top. Call it on the game thread.
     */
    public static Actor findNow(String textOrRegion) {
        for (Stage stage : stages(screen())) {
            List<Actor> matches = new ArrayList<>();
            // shown gives null for hidden or detached actors, so equals never matches them.
            collect(stage.getRoot(), a -> textOrRegion.equals(shown(a)), matches);
            if (!matches.isEmpty()) {
                return matches.get(matches.size() - 1);
            }
        }
        return null;
    }

    /** The last widget inside this group that shows this text or draws this region, or null (call it on the game's thread). */
    public static Actor findIn(Group group, String textOrRegion) {
        List<Actor> matches = new ArrayList<>();
        collect(group, a -> textOrRegion.equals(shown(a)), matches);
        return matches.isEmpty() ? null : matches.get(matches.size() - 1);
    }

    /** The visible widgets of this type on the current screen (call it on the game's thread). */
    public static <T extends Actor> List<T> findAll(Class<T> type) {
        List<Actor> found = new ArrayList<>();
        for (Stage stage : stages(screen())) {
            // The type test alone would also take hidden widgets, so visibility up the parent
            // chain is checked here as well.
            collect(stage.getRoot(), a -> type.isInstance(a) && visibleUp(a), found);
        }
        List<T> all = new ArrayList<>();
        found.forEach(a -> all.add(type.cast(a)));
        return all;
    }

    /** Clicks the widget that shows this text or draws this region, as a finger would. */
    public static void click(String textOrRegion) throws Exception {
        tapAtRest(textOrRegion);
    }

    /** Finds the widget, waits until it is at rest and taps it; a widget that a screen rebuilt meanwhile is found again. */
    private static Actor tapAtRest(String textOrRegion) throws Exception {
        for (int tries = 0;; tries++) {
            Actor actor = find(textOrRegion);
            // tries runs from 0 to 5, so there are six finds at most; after the sixth the actor is
            // returned whether or not it was tapped.
            if (tapped(actor) || tries == 5) {
                return actor;
            }
        }
    }

    /** Taps the widget once it is at rest, in its list's view and reachable; false where a screen rebuilt it meanwhile. */
    private static boolean tapped(Actor actor) throws Exception {
        // The order matters: the widget must stop moving before its centre is used to scroll, and
        // must be in view before the hit test can reach it.
        awaitRest(actor);
        scrollIntoView(actor);
        awaitReachable(actor);
        return onGame(() -> {
            // Checked on the game thread just before the touch, so that a widget taken off its
            // stage during the waits is reported and found again by the caller.
            if (actor.getStage() == null) {
                return false;
            }
            click(actor);
            return true;
        });
    }

    /**
     * Scrolls the lists that hold the widget as a finger does, until its centre lies inside each of
     * them. A drag that starts on a list inside the list scrolls that one, so where the list does
     * not move the next drag starts elsewhere on it.
     */
    private static void scrollIntoView(Actor actor) throws Exception {
        // Drag start points as fractions of the list's width and height: the centre, then near the
        // left, right, bottom and top. The start moves on each time a drag leaves the widget where
        // it was.
        float[][] starts = {{0.5f, 0.5f}, {0.15f, 0.5f}, {0.85f, 0.5f}, {0.5f, 0.15f}, {0.5f, 0.85f}};
        int start = 0;
        // At most 30 drags. It gives up once all five start points have failed, and returns early
        // once no list needs scrolling.
        for (int i = 0; i < 30 && start < starts.length; i++) {
            float[] from = starts[start];
            Vector2[] drag = onGame(() -> {
                // The widget's tap point in stage coordinates is tested against each ScrollPane
                // ancestor, innermost first.
                Vector2 at = actor.localToStageCoordinates(centre(actor));
                for (Actor pane = actor.getParent(); pane != null; pane = pane.getParent()) {
                    if (!(pane instanceof ScrollPane)) {
                        continue;
                    }
                    Vector2 low = pane.localToStageCoordinates(new Vector2(0, 0));
                    Vector2 high = pane.localToStageCoordinates(new Vector2(pane.getWidth(), pane.getHeight()));
                    // A list whose stage rectangle already holds the point needs nothing; the
                    // first list that does not is the one dragged.
                    if (at.x >= low.x && at.x <= high.x && at.y >= low.y && at.y <= high.y) {
                        continue;
                    }
                    Vector2 down = pane.localToStageCoordinates(new Vector2(pane.getWidth() * from[0], pane.getHeight() * from[1]));
                    // The drag moves the content by the offset from the point to the list's
                    // centre, capped at a third of the list's size on each axis. In a list 300
                    // wide with the point 200 right of centre, by.x is clamped from -200 to -100,
                    // so the content moves 100 to the left.
                    Vector2 by = new Vector2(low).add(high).scl(0.5f).sub(at);
                    by.x = MathUtils.clamp(by.x, (low.x - high.x) / 3, (high.x - low.x) / 3);
                    by.y = MathUtils.clamp(by.y, (low.y - high.y) / 3, (high.y - low.y) / 3);
                    Vector2 up = new Vector2(down).add(by);
                    // Screen coordinates for the touch events, plus the stage point from before
                    // the drag, to tell afterwards whether the widget moved.
                    return new Vector2[] {pane.getStage().stageToScreenCoordinates(down), pane.getStage().stageToScreenCoordinates(up), at};
                }
                return null;
            });
            if (drag == null) {
                return;
            }
            // Each event goes through the screen's input processor on the game thread, as a
            // finger's touch would.
            run(() -> Gdx.input.getInputProcessor().touchDown(Math.round(drag[0].x), Math.round(drag[0].y), 0, Input.Buttons.LEFT));
            // Two drag events, at half and at the full distance.
            for (float step = 0.5f; step <= 1; step += 0.5f) {
                Vector2 to = new Vector2(drag[0]).lerp(drag[1], step);
                run(() -> Gdx.input.getInputProcessor().touchDragged(Math.round(to.x), Math.round(to.y), 0));
            }
            Thread.sleep(250); // the finger rests before it lifts, so the list does not fling on
            run(() -> Gdx.input.getInputProcessor().touchUp(Math.round(drag[1].x), Math.round(drag[1].y), 0, Input.Buttons.LEFT));
            // The list may still ease after the lift, so the position is compared only once the
            // widget is at rest.
            awaitRest(actor);
            // A point unmoved within 0.5 means this start did not scroll the list, since another
            // list under it may have taken the drag, so the next start is tried.
            if (onGame(() -> actor.localToStageCoordinates(centre(actor)).epsilonEquals(drag[2], 0.5f))) {
                start++;
            }
        }
    }

    /** Closes the mini games that a test left open: they stay from one screen and one login to the next. */
    private static void closeMiniGames() throws Exception {
        // The close buttons are gathered in one step on the game thread and tapped afterwards from
        // the test thread, because tapping has to wait.
        List<Actor> closes = onGame(() -> {
            List<Actor> found = new ArrayList<>();
            // getInstance builds a game that is not there yet, so it is called only for an open one
            if (TaiXiuDialog.active) {
                found.add(findIn(TaiXiuDialog.getInstance(), "db-ic-close"));
            }
            if (MiniPokerScreen.active) {
                found.add(findIn(MiniPokerScreen.getInstance(), "db-ic-close"));
            }
            if (DragonScene.isActive) {
                found.add(findIn(DragonScene.getInstance(), "dragon/close"));
            }
            // Drops a null that findIn gives where an open window shows no close button.
            found.remove(null);
            return found;
        });
        for (Actor close : closes) {
            // Decided per button on the game thread, since the Tài xỉu window may have closed
            // after the list was built.
            if (onGame(() -> TaiXiuDialog.active && close.isDescendantOf(TaiXiuDialog.getInstance()))) {
                fireTap(close); // blank art: the xỉu panel's touch area lies over the close button
            } else {
                tap(close);
            }
        }
    }

    /**
     * Waits, as a user does, until a tap at the widget's place reaches it: until the hit test there
     * finds the widget or another part of a group around it that listens for taps (a window aside).
     * Whatever covers it for a while (a window on its way out, a busy overlay) is waited out; what
     * covers it for good fails the test.
     */
    private static void awaitReachable(Actor actor) throws Exception {
        // Holds a description of what the last check found at the tap point, for the failure
        // message.
        String[] cover = {null};
        try {
            await("a tap to reach the widget", () -> {
                if (actor.getStage() == null) {
                    return true; // a screen rebuilt it: the caller finds it again
                }
                // The tap point is turned into screen pixels and rounded as click rounds it, then
                // mapped into each stage, so the hit test sees the same pixel a tap would.
                Vector2 at = actor.getStage().stageToScreenCoordinates(actor.localToStageCoordinates(centre(actor)));
                for (Stage stage : stages(screen())) {
                    Vector2 on = stage.screenToStageCoordinates(new Vector2(Math.round(at.x), Math.round(at.y)));
                    // A hit test of touchable actors only, as a real touch uses; the stages are
                    // asked in input order.
                    Actor hit = stage.hit(on.x, on.y, true);
                    // The tap reaches the widget when the hit lies inside the widget, or inside an
                    // ancestor below the root that has listeners. A Window ancestor does not
                    // count, so a hit elsewhere in the same window is not taken for the widget.
                    for (Actor listening = actor; hit != null && listening.getParent() != null; listening = listening.getParent()) {
                        if (!(listening instanceof Window) && !listening.getListeners().isEmpty() && hit.isDescendantOf(listening)) {
                            return true;
                        }
                    }
                    // Otherwise, the first listener up the hit's chain means something else takes
                    // the tap, and that ends the check for every stage.
                    for (Actor a = hit; a != null; a = a.getParent()) {
                        if (!a.getListeners().isEmpty() || !a.getCaptureListeners().isEmpty()) {
                            cover[0] = hit.getClass().getSimpleName() + " " + shown(hit);
                            // a twin that a screen laid over it (the same text or image) takes the tap as well
                            return shown(actor) != null && shown(actor).equals(shown(hit));
                        }
                    }
                    // what lies there takes no touch, so the next stage gets it
                }
                // No stage has an actor that listens at the point, so a tap would reach nothing.
                cover[0] = "nothing";
                return false;
            }, 15);
        } catch (AssertionError e) {
            throw new AssertionError("a tap on the widget showing " + shown(actor) + " lands on " + cover[0]);
        }
    }

    /** Waits until the widget has come to rest where a finger would tap it, as a window that opens slides or scales it in. */
    public static void awaitRest(Actor actor) throws Exception {
        // The NaN in last makes the first comparison fail, so rest needs two readings one check
        // apart (about 100 ms) that lie within 0.5 of each other.
        Vector2 last = new Vector2(Float.NaN, 0);
        await("the widget at rest", () -> {
            Vector2 now = actor.localToStageCoordinates(centre(actor));
            // epsilonEquals compares x and y separately, each within 0.5 units.
            boolean rest = now.epsilonEquals(last, 0.5f);
            last.set(now);
            return rest;
        }, 10);
    }

    /** Taps the widget as a finger does, once it is at rest and scrolled into its list's view. */
    public static void tap(Actor actor) throws Exception {
        // Unlike click(String), this does not look the widget up again, so an actor that left its
        // stage fails the test.
        if (!tapped(actor)) {
            throw new AssertionError("the widget left the screen before the tap");
        }
    }

    /**
     * Where a finger taps the widget, in its own coordinates: its centre, or for a group of no size
     * (a FlipButton, a LabeledButton) the centre of the first thing it shows.
     */
    private static Vector2 centre(Actor actor) {
        // Only a group of zero width or height is looked into; an actor of no size that is not a
        // group gets its own origin.
        if ((actor.getWidth() == 0 || actor.getHeight() == 0) && actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                if (child.isVisible() && child.getTouchable() != Touchable.disabled) {
                    // Takes the first visible child that accepts touches, in child order, and maps
                    // its point into the group's coordinates; the recursion follows nested groups
                    // of no size.
                    return child.localToParentCoordinates(centre(child));
                }
            }
        }
        return new Vector2(actor.getWidth() / 2, actor.getHeight() / 2);
    }

    /**
     * Taps the widget's centre as a finger does: a touch down and up at that place on the screen,
     * through the screen's own input processor, so that whatever lies on top there takes the tap.
     */
    public static void click(Actor actor) {
        // Stage coordinates go to screen coordinates so that the input processor maps them back as
        // it does for real touches, hit test included.
        Vector2 at = actor.getStage().stageToScreenCoordinates(
                actor.localToStageCoordinates(centre(actor)));
        InputProcessor input = Gdx.input.getInputProcessor();
        // Down and up at the same pixel, with no drag and no pause between; it runs on the calling
        // thread, so callers run it on the game thread.
        input.touchDown(Math.round(at.x), Math.round(at.y), 0, Input.Buttons.LEFT);
        input.touchUp(Math.round(at.x), Math.round(at.y), 0, Input.Buttons.LEFT);
    }

    /** What the game logs from now on whose message starts so (the desktop start logs the SMS that a phone would send). */
    public static List<String> logged(String start) throws Exception {
        // Copy-on-write, because the game thread adds lines while the test reads the list.
        List<String> lines = new java.util.concurrent.CopyOnWriteArrayList<>();
        run(() -> {
            ApplicationLogger log = Gdx.app.getApplicationLogger();
            // Wraps the logger in use in a proxy on the game thread; a later call wraps this proxy
            // in turn, so earlier lists keep filling.
            Gdx.app.setApplicationLogger((ApplicationLogger) java.lang.reflect.Proxy.newProxyInstance(
                    ApplicationLogger.class.getClassLoader(), new Class<?>[] {ApplicationLogger.class}, (p, m, a) -> {
                        // Only two-argument calls (tag and message) are matched, on the message's
                        // prefix; every call is passed on unchanged to the wrapped logger.
                        if (a.length == 2 && String.valueOf(a[1]).startsWith(start))
                            lines.add(String.valueOf(a[1]));
                        return m.invoke(log, a);
                    }));
        });
        return lines;
    }

    /**
     * Another player on a connection of its own to the stand-in (the game holds one): signs up and
     * logs in the name, then sends the requests, each its JSON, which the stand-in answers in turn.
     */
    public static com.neovisionaries.ws.client.WebSocket otherPlayer(String name, String... requests) throws Exception {
        // The address is AppConfig.secondaryDomain, with AppConfig.buildNumber, set in start, as
        // the port.
        com.neovisionaries.ws.client.WebSocket ws = new com.neovisionaries.ws.client.WebSocketFactory()
                .createSocket("ws://" + AppConfig.secondaryDomain + ":" + AppConfig.buildNumber + "/websocket").connect();
        // Both login messages carry the name and the same password that signUpNewAccount uses;
        // only mid differs.
        String login = "{\"h1\":\"" + name + "\",\"f2\":\"secret12\",\"mid\":";
        List<String> all = new ArrayList<>(List.of(login + "1115}", login + "1000}"));
        all.addAll(List.of(requests));
        // Sent in order without waiting for any answer; closing the returned socket is left to the
        // caller.
        for (String r : all)
            ws.sendText(callavo.gamedoithuong.online.network.SocketClient.encodeRequest(new callavo.gamedoithuong.online.json.ServerMessage(r)));
        return ws;
    }

    /**
     * Fires a tap on the widget itself, past the stage's hit test: only for a control that blank
     * art covers or moves where real art would leave it clear (the README lists them).
     */
    public static void fireTap(Actor actor) throws Exception {
        // Runs on the game thread; fire hands the events to the actor and its ancestors, with the
        // widget's centre as the stage point.
        run(() -> {
            Vector2 at = actor.localToStageCoordinates(centre(actor));
            // A down and then an up at the same point, which a ClickListener counts as a click.
            for (InputEvent.Type type : new InputEvent.Type[] {InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
                InputEvent event = new InputEvent();
                event.setType(type);
                event.setStage(actor.getStage());
                event.setStageX(at.x);
                event.setStageY(at.y);
                event.setPointer(0);
                // Pointer 0 and button 0, the left button, match what click sends.
                event.setButton(0);
                actor.fire(event);
            }
        });
    }

    /**
     * Types into the field whose hint shows this text as a user does: taps it and, where that opens
     * the text-entry overlay, types into the overlay's field and taps its confirm button (its cancel
     * button for no text). The text already there is deleted first.
     */
    public static void type(String hint, String text) throws Exception {
        // The widgets focused before the tap, so that a field which only the tap focused can be
        // told apart.
        List<Actor> before = onGame(GameRun::focused);
        TextField field = (TextField) tapAtRest(hint);
        TextField entry = onGame(() -> {
            for (Actor focus : focused()) {
                // A newly focused field other than the tapped one is the field of the text-entry
                // overlay.
                if (focus instanceof TextField && focus != field && !before.contains(focus)) {
                    return (TextField) focus;
                }
            }
            // Without an overlay, the tapped field itself must hold the focus.
            return field.hasKeyboardFocus() ? field : null;
        });
        if (entry == null) {
            throw new AssertionError("the tap on the field " + hint + " did not reach it");
        }
        run(() -> {
            InputProcessor input = Gdx.input.getInputProcessor();
            // END puts the cursor after the text, then one backspace per character clears it; a
            // field holding abc gets three backspaces before the new text.
            input.keyDown(Input.Keys.END);
            input.keyUp(Input.Keys.END);
            for (int i = entry.getText().length(); i > 0; i--) {
                input.keyTyped('\b');
            }
            for (char c : text.toCharArray()) {
                input.keyTyped(c);
            }
        });
        // Only the overlay needs its confirm or cancel button; text made only of spaces counts as
        // no text.
        if (entry != field) {
            click(text.trim().isEmpty() ? "btn-cancel-input" : "btn-enter-input");
        }
    }

    /** The widgets that have the keyboard on the current screen's stages. */
    private static List<Actor> focused() {
        // One entry per stage, null where that stage has nothing focused.
        List<Actor> focused = new ArrayList<>();
        for (Stage stage : stages(screen())) {
            focused.add(stage.getKeyboardFocus());
        }
        return focused;
    }

    /**
     * Gives the text a widget is matched by: a Label's text, a TextField's hint, an ImageButton's
     * picture, an Image's drawable or a Button's up background. It gives null for anything hidden,
     * detached or of another kind.
     */
    private static String shown(Actor actor) {
        // Any hidden ancestor hides the widget too, so the widget never matches.
        if (!actor.isVisible() || actor.getStage() == null || !visibleUp(actor)) {
            return null;
        }
        if (actor instanceof Label) {
            return ((Label) actor).getText().toString();
        }
        if (actor instanceof TextField) {
            return ((TextField) actor).getMessageText();
        }
        // ImageButton is a Button, so it is checked before Button to give its picture rather than
        // its background.
        if (actor instanceof ImageButton) {
            return name(((ImageButton) actor).getStyle().imageUp);
        }
        if (actor instanceof Image) {
            return name(((Image) actor).getDrawable());
        }
        if (actor instanceof Button) {
            return name(((Button) actor).getStyle().up);
        }
        return null;
    }

    /**
     * True only when the actor and every ancestor up to the root are visible.
     */
    private static boolean visibleUp(Actor actor) {
        for (Actor a = actor; a != null; a = a.getParent()) {
            if (!a.isVisible()) {
                return false;
            }
        }
        return true;
    }

    /**
     * An atlas region gives its atlas name; any other drawable gives the name set on it, which may
     * be null.
     */
    private static String name(Drawable drawable) {
        if (drawable instanceof TextureRegionDrawable
                && ((TextureRegionDrawable) drawable).getRegion() instanceof AtlasRegion) {
            return ((AtlasRegion) ((TextureRegionDrawable) drawable).getRegion()).name;
        }
        return drawable instanceof BaseDrawable ? ((BaseDrawable) drawable).getName() : null;
    }

    /**
     * Depth-first, parent before children and children in order, starting with the actor itself;
     * findNow's choice of the last match relies on this order.
     */
    private static void collect(Actor actor, Predicate<Actor> match, List<Actor> into) {
        if (match.test(actor)) {
            into.add(actor);
        }
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                collect(child, match, into);
            }
        }
    }

    /** The screen's stages, the overlay first as the screen's input gets them. */
    private static List<Stage> stages(BaseGameScreen screen) {
        List<Stage> stages = new ArrayList<>();
        // The overlay goes first, so that findNow and the hit test ask it before the main stage.
        stages.add(screen.overlayStage);
        stages.add(screen.mainStage);
        // Any other non-static Stage field in the screen's class chain, subclass first, is added
        // after those two; a stage already in the list is skipped.
        for (Class<?> c = screen.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (Stage.class.isAssignableFrom(f.getType()) && !java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                    try {
                        f.setAccessible(true);
                        Stage s = (Stage) f.get(screen);
                        if (s != null && !stages.contains(s)) {
                            stages.add(s);
                        }
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        // Drops the first null, such as a screen without an overlay stage leaves.
        stages.remove(null);
        return stages;
    }
}
