package com.khalti.utils;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Stand-in for the Khalti checkout SDK's HandlerUtil (not served): runs a task on the main thread after a delay. */
public final class HandlerUtil {
    public static final HandlerUtil INSTANCE = new HandlerUtil();

    private HandlerUtil() {
    }

    public void delayedTask(long delayMillis, Function0<Unit> task) {
        new Handler(Looper.getMainLooper()).postDelayed(task::invoke, delayMillis);
    }
}
