package com.rentalor.util;

import android.content.Context;

/**
 * Dimension conversions.
 */
public class DimenUtlis {

    /**
     * Converts dp to pixels by the display density, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
