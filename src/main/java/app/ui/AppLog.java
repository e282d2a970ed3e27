/*
 * Static logging helpers that reject null arguments through Kotlin's Intrinsics checks, then pass
 * the message and its format arguments to Logger at debug or error level.
 */
package app.ui;

import app.logging.Logger;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class AppLog {

    public static final void noOp() {
    }

    public static final void logDebug(@NotNull String msg, @NotNull Object... args) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(args, "args");
        Logger.debug(msg, args);
    }

    public static final void log(@NotNull String msg) {
        // Forwards with an empty argument array.
        logDebug(msg);
    }

        public static final void logError(String msg, Object... args) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(args, "args");
        Logger.error(msg, args);
    }

}
