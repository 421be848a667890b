/*
 * Robolectric tests for four custom views: the empty and loading helper, ScaleRelativeLayout's
 * ratio sizing, AutoScrollViewPager's timed paging and SlidingMenu's touch modes. The shared
 * activity hosts the first three, while each SlidingMenu case builds its own activity through
 * menu() and feeds it a scripted gesture through drag(). Timing comes from idle(), which moves the
 * paused main looper's clock forward, so the pager assertions rest on exact millisecond sums
 * rather than real time. One click listener bumps the clicks field, letting a test count how many
 * views passed their clicks on.
 */
package com.rentalor.views;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentalor.appframework.R;
import com.rentalor.slidingmenu.lib.SlidingMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    /**
     * JUnit builds a new test object for each test method, so every test gets a freshly created
     * and resumed activity.
     */
    private final Activity act = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Starts at zero for each test object; only the count listener changes it.
     */
    private int clicks;
    private final View.OnClickListener count = new View.OnClickListener() {
        public void onClick(View v) { clicks++; }
    };

    /**
     * Advances the main looper's clock by ms and runs every message due in that window, so posted
     * delays elapse without real waiting.
     */
    private static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // Loading, empty view, empty view with button, hide.
    @Test
    public void emptyLoadingView() {
        act.setContentView(R.layout.empty_loading_view);
        DefaultCommonEmptyLoadingView helper = DefaultCommonEmptyLoadingView.with(act);
        ViewGroup holder = (ViewGroup) act.findViewById(R.id.loadable_empty_holder);
        View empty = act.findViewById(R.id.empty_lading_view);
        assertEquals(View.VISIBLE, holder.getChildAt(0).getVisibility());
        // The empty view is added as a second child of the holder while the loading child is
        // hidden; with no button text passed, the action button stays gone.
        helper.setCommonEmptyView(null, "none", count);
        assertEquals(2, holder.getChildCount());
        assertEquals(View.GONE, holder.getChildAt(0).getVisibility());
        assertEquals("none", ((TextView) holder.findViewById(R.id.content)).getText().toString());
        assertEquals(View.GONE, holder.findViewById(R.id.action_btn).getVisibility());
        // First counted click, from the empty view itself.
        holder.getChildAt(1).performClick();
        helper.setCommonEmptyViewWithBtn(null, "x", "retry", count);
        // Still two children, so a second setter call reuses the existing empty view instead of
        // stacking another.
        assertEquals(2, holder.getChildCount());
        TextView btn = (TextView) holder.findViewById(R.id.action_btn);
        assertEquals(View.VISIBLE, btn.getVisibility());
        assertEquals("retry", btn.getText().toString());
        btn.performClick();
        // Two clicks: one from the plain empty view, one from the button.
        assertEquals(2, clicks);
        // A null listener hides the button even when button text is given.
        helper.setCommonEmptyViewWithBtn(null, "x", "retry", null);
        assertEquals(View.GONE, holder.findViewById(R.id.action_btn).getVisibility());
        helper.showLoadingView();
        // Showing loading again leaves only the loading child.
        assertEquals(1, holder.getChildCount());
        assertEquals(View.VISIBLE, holder.getChildAt(0).getVisibility());
        // A down event at x 5 is reported as handled while loading is shown, and as not handled
        // once the holder is hidden.
        assertTrue("loading view lets touches through", empty.onTouchEvent(down(5)));
        helper.hideLoadingView();
        assertEquals(View.GONE, holder.getVisibility());
        assertFalse(empty.onTouchEvent(down(5)));
    }

    // Height = width / w * h, from code and from the XML attributes; 1:1 by default.
    @Test
    public void scaleRelativeLayout() {
        ScaleRelativeLayout row = (ScaleRelativeLayout) View.inflate(act,
                com.syvafen.information.R.layout.row_article_item_layout, null).findViewById(R.id.scale_image_container);
        // No ratio set, so 1:1 gives height 720 for width 720.
        assertEquals(720, measure(row));
        row.setWidthHeightScale(16, 9);
        // 720 / 16 * 9 = 405.
        assertEquals(405, measure(row));
        // width_scale 4 and height_scale 3 read from XML attributes: 720 / 4 * 3 = 540.
        assertEquals(540, measure(new ScaleRelativeLayout(act, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.width_scale, "4").addAttribute(R.attr.height_scale, "3").build())));
    }

    private static int measure(View v) {
        // Exact width 720 and an unspecified height, so the returned height comes only from the
        // view's ratio.
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return v.getMeasuredHeight();
    }

    // AutoScrollViewPager: first move after the delay, one timer even if started twice, stops at
    // the last page unless cycling.
    @Test
    public void autoScrollViewPager() {
        AutoScrollViewPager pager = new AutoScrollViewPager(act);
        pager.setAdapter(new PagerAdapter() {
            public int getCount() { return 3; }
            public boolean isViewFromObject(View v, Object o) { return v == o; }
        });
        pager.setInterval(1000);
        // Started twice on purpose; with two timers running, the later assertions would see extra
        // page moves.
        pager.startAutoScroll(500);
        pager.startAutoScroll(500);
        // At 400 ms the 500 ms start delay has not yet passed.
        idle(400);
        assertEquals(0, pager.getCurrentItem());
        idle(200);
        // At 600 ms the first move has fired: page 1.
        assertEquals(1, pager.getCurrentItem());
        idle(1000);
        // At 1600 ms, one interval later: page 2, the last of three.
        assertEquals(2, pager.getCurrentItem());
        idle(2500);
        // Without cycling, the pager stays on the last page.
        assertEquals(2, pager.getCurrentItem());
        pager.setCycle(true);
        // With cycling on and no delay, the next move wraps from page 2 to page 0.
        pager.startAutoScroll(0);
        idle(10);
        assertEquals(0, pager.getCurrentItem());
        idle(1000);
        assertEquals(1, pager.getCurrentItem());
    }

    // SlidingMenu: mode 0 opens only from the left margin, mode 1 anywhere, disabled never.
    @Test
    public void slidingMenuTouchModes() {
        assertTrue(drag(menu(0), 10));
        // From x 100, outside the left margin, mode 0 does not open.
        assertFalse(drag(menu(0), 100));
        assertTrue(drag(menu(1), 100));
        SlidingMenu off = menu(1);
        off.setSlidingEnabled(false);
        // Disabled sliding blocks even a drag from the margin.
        assertFalse(drag(off, 10));
    }

    private SlidingMenu menu(int mode) {
        // A fresh activity per menu, so each gesture runs on its own menu, untouched by other
        // cases.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        SlidingMenu m = new SlidingMenu(a);
        m.setMenu(new View(a));
        m.setContent(new View(a));
        m.setTouchModeAbove(mode);
        a.setContentView(m);
        // Runs the layout pass posted by setContentView, so drag() can read a real width.
        idle(10);
        return m;
    }

    private static MotionEvent down(float x) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are equal; y is fixed at 100 and meta state is 0.
        return MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 100, 0);
    }

    /** Drags from x to the right across most of the width; tells whether the menu is then open. */
    private static boolean drag(SlidingMenu m, float x) {
        long t = SystemClock.uptimeMillis();
        // End point 10 px inside the right edge.
        float to = m.getWidth() - 10;
        m.dispatchTouchEvent(down(x));
        // A short first move of 30 px comes before the long one, with event times 10 ms apart
        // after the shared down time.
        m.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + 30, 100, 0));
        m.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, to, 100, 0));
        m.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, to, 100, 0));
        return m.isMenuShowing();
    }
}
