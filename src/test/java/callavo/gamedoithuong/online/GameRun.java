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

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.math.Vector2;

import callavo.gamedoithuong.online.desktop.DesktopLauncher;
import callavo.gamedoithuong.online.listeners.BaseGameScreen;
import callavo.gamedoithuong.online.listeners.HomeScreen;
import callavo.gamedoithuong.online.listeners.LoadingScreen;
import callavo.gamedoithuong.online.listeners.LoginScreen;
import callavo.gamedoithuong.online.listeners.SignUpScreen;
import callavo.gamedoithuong.online.stub.GameServerStub;

/**
 * Test helper: starts the game-server stand-in and the game through its desktop start once for
 * all job tests (on the X display of $DISPLAY, an Xvfb started here if none runs there), and acts
 * on the screens as a user does: finds a widget by the text it shows or the region it draws and
 * clicks it, types into a field. Everything that touches the game runs on the game's thread.
 */
public final class GameRun {

    private static ScreenTransitionGame game;

    private GameRun() {
    }

    public static synchronized ScreenTransitionGame start() throws Exception {
        if (game != null) {
            return game;
        }
        startDisplay();
        // the game's saved settings and screenshots go under user.home: a fresh one for each run
        System.setProperty("user.home", java.nio.file.Files.createTempDirectory("gamedoithuong").toString());
        AppConfig.graphUrlBase = "http://localhost:" + freePort() + "/config/";
        AppConfig.buildNumber = freePort();
        System.setProperty("stub.txSeconds", "10,1,2,4"); // the stand-in's Tài xỉu round: 17 s, not 70 s
        GameServerStub.main(new String[0]);
        Thread thread = new Thread(() -> DesktopLauncher.main(new String[0]), "game");
        thread.setDaemon(true);
        thread.start();
        for (int i = 0; i < 300 && Gdx.app == null; i++) {
            Thread.sleep(100);
        }
        game = onGame(() -> (ScreenTransitionGame) Gdx.app.getApplicationListener());
        return game;
    }

    private static int accounts;

    /**
     * Signs up a new account from the login screen, as a user does, and waits for the home screen;
     * from any other screen it goes back to the login screen first, as the logout does.
     */
    public static HomeScreen signUpNewAccount() throws Exception {
        start();
        await("the end of loading", () -> screen() != null && !(screen() instanceof LoadingScreen), 60);
        run(() -> {
            if (!(screen() instanceof LoginScreen)) {
                game.showScreen(new LoginScreen(game));
            }
        });
        awaitScreen(LoginScreen.class);
        click("btn-regis");
        awaitScreen(SignUpScreen.class);
        String name = "player" + ProcessHandle.current().pid() % 1000 + "x" + ++accounts;
        type("login-name", name);
        type("su-mk", "secret12");
        type("su-nlmk", "secret12");
        click("btn-regis");
        return awaitScreen(HomeScreen.class);
    }

    private static void startDisplay() throws Exception {
        String display = System.getenv("DISPLAY");
        if (display == null || !display.startsWith(":")) {
            return;
        }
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
        for (int i = 0; i < 200 && !socket.exists(); i++) {
            Thread.sleep(100);
        }
    }

    /** Whether the X server whose process the lock file names still runs. */
    private static boolean serverRuns(File lock) {
        try {
            long pid = Long.parseLong(new String(java.nio.file.Files.readAllBytes(lock.toPath())).trim());
            return ProcessHandle.of(pid).flatMap(process -> process.info().command())
                    .map(command -> new File(command).getName().startsWith("X")).orElse(false);
        } catch (Exception e) {
            return false;
        }
    }

    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Runs the step on the game's thread and gives back its result. */
    public static <T> T onGame(Callable<T> step) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<>();
        Gdx.app.postRunnable(() -> {
            try {
                result.complete(step.call());
            } catch (Throwable e) {
                result.completeExceptionally(e);
            }
        });
        return result.get(30, TimeUnit.SECONDS);
    }

    public static void run(Runnable step) throws Exception {
        onGame(() -> {
            step.run();
            return null;
        });
    }

    /** Waits, checking on the game's thread, until the condition holds. */
    public static void await(String what, BooleanSupplier condition, int seconds) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            if (onGame(condition::getAsBoolean)) {
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The screen shown now (ScreenTransitionGame keeps it private: a transition swaps it in). */
    public static BaseGameScreen screen() {
        try {
            java.lang.reflect.Field current = ScreenTransitionGame.class.getDeclaredField("currentScreen");
            current.setAccessible(true);
            return (BaseGameScreen) current.get(game);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends BaseGameScreen> T awaitScreen(Class<T> type) throws Exception {
        await("screen " + type.getSimpleName(), () -> type.isInstance(screen()), 30);
        return type.cast(screen());
    }

    /** Waits for a visible widget that shows this text or draws this region on the current screen. */
    public static Actor find(String textOrRegion) throws Exception {
        Actor[] found = new Actor[1];
        await("a widget showing " + textOrRegion, () -> (found[0] = findNow(textOrRegion)) != null, 20);
        return found[0];
    }

    public static Actor findNow(String textOrRegion) {
        for (Stage stage : stages(screen())) {
            List<Actor> matches = new ArrayList<>();
            collect(stage.getRoot(), a -> textOrRegion.equals(shown(a)), matches);
            if (!matches.isEmpty()) {
                return matches.get(matches.size() - 1);
            }
        }
        return null;
    }

    /** The visible widgets of this type on the current screen (call it on the game's thread). */
    public static <T extends Actor> List<T> findAll(Class<T> type) {
        List<Actor> found = new ArrayList<>();
        for (Stage stage : stages(screen())) {
            collect(stage.getRoot(), a -> type.isInstance(a) && visibleUp(a), found);
        }
        List<T> all = new ArrayList<>();
        found.forEach(a -> all.add(type.cast(a)));
        return all;
    }

    /** Clicks the widget that shows this text or draws this region, as a finger would. */
    public static void click(String textOrRegion) throws Exception {
        Actor actor = find(textOrRegion);
        run(() -> click(actor));
    }

    public static void click(Actor actor) {
        Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        for (InputEvent.Type type : new InputEvent.Type[] {InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
            InputEvent event = new InputEvent();
            event.setType(type);
            event.setStage(actor.getStage());
            event.setStageX(at.x);
            event.setStageY(at.y);
            event.setPointer(0);
            event.setButton(0);
            actor.fire(event);
        }
    }

    /**
     * Another player on a connection of its own to the stand-in (the game holds one): signs up and
     * logs in the name, then sends the requests, each its JSON, which the stand-in answers in turn.
     */
    public static com.neovisionaries.ws.client.WebSocket otherPlayer(String name, String... requests) throws Exception {
        com.neovisionaries.ws.client.WebSocket ws = new com.neovisionaries.ws.client.WebSocketFactory()
                .createSocket("ws://" + AppConfig.secondaryDomain + ":" + AppConfig.buildNumber + "/websocket").connect();
        String login = "{\"h1\":\"" + name + "\",\"f2\":\"secret12\",\"mid\":";
        List<String> all = new ArrayList<>(List.of(login + "1115}", login + "1000}"));
        all.addAll(List.of(requests));
        for (String r : all)
            ws.sendText(callavo.gamedoithuong.online.network.SocketClient.encodeRequest(new callavo.gamedoithuong.online.json.ServerMessage(r)));
        return ws;
    }

    /** Types into the field whose hint shows this text. */
    public static void type(String hint, String text) throws Exception {
        Actor field = find(hint);
        run(() -> ((TextField) field).setText(text));
    }

    private static String shown(Actor actor) {
        if (!actor.isVisible() || actor.getStage() == null || !visibleUp(actor)) {
            return null;
        }
        if (actor instanceof Label) {
            return ((Label) actor).getText().toString();
        }
        if (actor instanceof TextField) {
            return ((TextField) actor).getMessageText();
        }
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

    private static boolean visibleUp(Actor actor) {
        for (Actor a = actor; a != null; a = a.getParent()) {
            if (!a.isVisible()) {
                return false;
            }
        }
        return true;
    }

    private static String name(Drawable drawable) {
        if (drawable instanceof TextureRegionDrawable
                && ((TextureRegionDrawable) drawable).getRegion() instanceof AtlasRegion) {
            return ((AtlasRegion) ((TextureRegionDrawable) drawable).getRegion()).name;
        }
        return drawable instanceof BaseDrawable ? ((BaseDrawable) drawable).getName() : null;
    }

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
        stages.add(screen.overlayStage);
        stages.add(screen.mainStage);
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
        stages.remove(null);
        return stages;
    }
}
