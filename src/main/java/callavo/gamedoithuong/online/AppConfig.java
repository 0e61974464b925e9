/*
 * Static values that other code reads without an instance. The design width and height give a 16:9
 * layout of 1920 by 1080.
 */
package callavo.gamedoithuong.online;

/**
 * Build constants: the design size every screen lays out in, the package ids and revision the
 * server checks, and the addresses. The addresses are settings: by default they point at this
 * machine (localhost), where the game-server stand-in listens.
 */
public class AppConfig {

    public static final float designWidth = 1920f;

    public static final float designHeight = 1080f;

    public static final String appPackageName = "callavo.gamedoithuong.online";

    public static final String appPackageId = "callavo.gamedoithuong.online.ios";

    public static final String versionName = "1.0";

    public static final int configRevision = 1;

    /**
     * Unlike the fields above, the hosts, the config base and buildNumber are not final, so code
     * can reassign them while the game runs.
     */
    public static String primaryDomain = "localhost";

    public static String secondaryDomain = "localhost";

    public static String graphUrlBase = "http://localhost:3100/config/";

    public static int buildNumber = 3110;
}
