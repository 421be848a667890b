package com.rentalor.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 自动滚动的ViewPager: moves to the next page every interval; at the end it starts over when
 * cycling, else it stops.
 */
public class AutoScrollViewPager extends ViewPager {
    /**
     * Milliseconds. Each run reads it when it re-posts, so a new value takes effect from the next
     * page on.
     */
    private long interval = 3000;
    private boolean cycle = false;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // At the last page without cycling, the task returns without re-posting. Scrolling
            // then stays stopped until startAutoScroll is called again.
            int next = getCurrentItem() + 1;
            if (next >= getAdapter().getCount()) {
                if (!cycle) {
                    return;
                }
                next = 0;
            }
            setCurrentItem(next);
            // Each run schedules the next one, so a single start keeps the pager moving.
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param interval milliseconds between two pages
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    /**
     * Starts scrolling after the delay. A pending start is dropped first, so a rebound row does
     * not run two timers.
     */
    public void startAutoScroll(int delayMs) {
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, delayMs);
    }
}
