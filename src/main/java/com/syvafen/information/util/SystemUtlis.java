package com.syvafen.information.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * System information helpers.
 */
public class SystemUtlis {

    /**
     * Returns the versionName from the manifest, or an empty string if the package cannot be
     * looked up.
     */
    public static String getAppVersionName(Context context) {
        try {
            // Flags 0 ask for the basic package info, which already carries versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
