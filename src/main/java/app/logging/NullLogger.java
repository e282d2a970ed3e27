/*
 * Logger that discards every message after its null checks; its level is ERROR, the highest.
 */
package app.logging;

import kotlin.jvm.internal.Intrinsics;

public final class NullLogger extends Logger {
    public NullLogger() {
        super(LogLevel.ERROR);
    }

    @Override
    public void log(LogLevel level, String msg) {
        Intrinsics.checkNotNullParameter(level, "level");
        Intrinsics.checkNotNullParameter(msg, "msg");
    }
}
