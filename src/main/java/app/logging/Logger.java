/*
 * Base logger with a minimum level and one abstract sink, log, that every helper feeds. The static
 * debug and error reach whatever instance is in shared, which discards everything until it is
 * replaced.
 */
package app.logging;

import kotlin.jvm.internal.Intrinsics;

public abstract class Logger {
    /**
     * The logger the static debug and error below write to (AppLog forwards there).
     */
    public static Logger shared = new NullLogger();

    public LogLevel level;

    public Logger(LogLevel level) {
        Intrinsics.checkNotNullParameter(level, "level");
        this.level = level;
    }

    public final LogLevel getLevel() {
        return this.level;
    }

    public abstract void log(LogLevel level, String str);

    /**
     * True when lvl is at or above this logger's level: with level INFO, DEBUG gives
     * INFO.compareTo(DEBUG) = 1, so false, while ERROR gives -1, so true.
     */
    public final boolean isLoggable(LogLevel lvl) {
        Intrinsics.checkNotNullParameter(lvl, "lvl");
        return this.level.compareTo(lvl) <= 0;
    }

    /**
     * Passes every message to log; isLoggable is not consulted here.
     */
    public final void debug(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        log(LogLevel.DEBUG, msg);
    }

    public final void info(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        log(LogLevel.INFO, msg);
    }

    public final void error(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        log(LogLevel.ERROR, msg);
    }

    /**
     * Formats only when arguments are given, so a bare message containing % is logged as is rather
     * than parsed as a format.
     */
    public static void debug(String msg, Object... args) {
        shared.debug(args.length == 0 ? msg : String.format(msg, args));
    }

    public static void error(String msg, Object... args) {
        shared.error(args.length == 0 ? msg : String.format(msg, args));
    }
}
