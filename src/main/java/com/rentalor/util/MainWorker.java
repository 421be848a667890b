package com.rentalor.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public class MainWorker {
    /**
     * Bound to the main looper, so posts from any thread run on the UI thread.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void postDelay(long ms, Runnable runnable) {
        sHandler.postDelayed(runnable, ms);
    }
}
