package com.rentalor.views.swiperefreshlayout;

import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * Tells MySwipeRefreshLayout whether its content can still scroll up; a pull starts a refresh
 * only when it cannot. Override canChildScrollUp to check another view.
 */
public class DefaultChildScrollUpHandler {

    /**
     * Subclasses may check a view inside target instead.
     */
    public boolean canChildScrollUp(View target) {
        return checkChildCanScrollUp(target);
    }

    /**
     * True when the view is not yet at its top.
     */
    public static boolean checkChildCanScrollUp(View view) {
        // Direction -1 means toward the top. The result is false once the view is at its top,
        // which lets a pull refresh.
        return ViewCompat.canScrollVertically(view, -1);
    }
}
