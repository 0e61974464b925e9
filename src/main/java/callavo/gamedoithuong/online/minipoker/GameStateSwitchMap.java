/*
 * Builds a static table that turns each GameState ordinal into a fixed case number from 1 to 5, so
 * the case numbers do not depend on the order in which the enum declares its constants.
 */
package callavo.gamedoithuong.online.minipoker;

// Ordinal lookup table used when switching over GameState.
class GameStateSwitchMap {
    /**
     * The table is sized to the enum as loaded. Any constant not assigned below keeps the default
     * 0.
     */
    static final int[] $SwitchMap$callavo$gamedoithuong$online$ui$minipoker$GameState = new int[GameState.values().length];

    static {
        // Each entry has its own try block. If one constant is missing and throws
        // NoSuchFieldError, only that entry is skipped and the rest are still filled.
        try {
            $SwitchMap$callavo$gamedoithuong$online$ui$minipoker$GameState[GameState.STATE_ROTATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$callavo$gamedoithuong$online$ui$minipoker$GameState[GameState.STATE_SHOWRESULT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$callavo$gamedoithuong$online$ui$minipoker$GameState[GameState.STATE_SHOWFREEGAME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$callavo$gamedoithuong$online$ui$minipoker$GameState[GameState.STATE_AUTOROTATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$callavo$gamedoithuong$online$ui$minipoker$GameState[GameState.STATE_DONOTHING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
