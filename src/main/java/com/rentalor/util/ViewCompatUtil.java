package com.rentalor.util;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

/**
 * View calls that differ between API levels.
 */
public class ViewCompatUtil {

    /**
     * setBackground exists from API 16 only; older versions still need setBackgroundDrawable.
     */
    @SuppressWarnings("deprecation")
    public static void setBackgroundCompatible(View view, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }
}
