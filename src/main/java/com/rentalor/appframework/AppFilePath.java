package com.rentalor.appframework;

import android.content.Context;

import java.io.File;

/**
 * The app's file locations; init must run at application start, before any folder is asked for.
 */
public class AppFilePath {
    private static File sCacheDir;

    public static void init(Context context) {
        sCacheDir = context.getCacheDir();
    }

    /**
     * A folder of that name in the app's cache dir, made when missing. The system may clear it
     * when storage runs low.
     */
    public static File getDiskCacheDir(String name) {
        File dir = new File(sCacheDir, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
