package com.rentalor.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Device display information.
 */
public class DeviceConfiger {
    /**
     * Kept from application start; nothing reads it yet.
     */
    private static DisplayMetrics sDisplayMetrics;

    public static void init(Context context) {
        sDisplayMetrics = context.getResources().getDisplayMetrics();
    }
}
