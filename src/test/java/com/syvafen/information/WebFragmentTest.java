package com.syvafen.information;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TabHost;

import com.rentalor.slidingmenu.lib.SlidingMenu;
import com.rentalor.appframework.R.id;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebFragmentTest {
    @Rule
    public RestStandIn server = new RestStandIn();

    private MainActivity activity;
    private TabHost tabs;

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tabs = (TabHost) activity.findViewById(android.R.id.tabhost);
    }

    private void show(int tab) {
        tabs.setCurrentTab(tab);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags from the left edge across; true if that opened the menu, which is then closed. */
    private boolean swipeOpensMenu() {
        SlidingMenu menu = activity.getSlidingMenu();
        long t = SystemClock.uptimeMillis();
        menu.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, 300, 0));
        menu.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 300, 0));
        menu.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, menu.getWidth(), 300, 0));
        menu.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, menu.getWidth(), 300, 0));
        boolean open = menu.isMenuShowing();
        if (open) {
            menu.toggle();
        }
        return open;
    }

    @Test
    public void webTabsLoadHideTitleBarAndReloadOnlyCartAndMine() {
        start();
        View titleBar = activity.findViewById(id.navigation_bar);
        assertTrue(swipeOpensMenu());
        String[] urls = {null, "http://m.shop.example/?c=category&a=index&id=7145", null,
                "http://order.shop.example/?c=wapCart", "http://m.shop.example/?c=customer&a=index"};
        for (int tab : new int[]{1, 3, 4}) {
            show(tab);
            WebView web = (WebView) activity.findViewById(R.id.htmlWebView);
            ShadowWebView shadow = shadowOf(web);
            assertEquals(urls[tab], shadow.getLastLoadedUrl());
            assertEquals(View.GONE, titleBar.getVisibility());
            assertFalse(swipeOpensMenu());
            // Marks the last load, so a reload on re-entry shows.
            web.loadUrl("about:blank");
            show(0);
            assertEquals(View.VISIBLE, titleBar.getVisibility());
            assertTrue(swipeOpensMenu());
            show(tab);
            assertEquals(tab == 1 ? "about:blank" : urls[tab], shadow.getLastLoadedUrl());
        }
    }

    @Test
    public void progressWheelFollowsOnlyTheTargetUrl() {
        start();
        show(1);
        WebView web = (WebView) activity.findViewById(R.id.htmlWebView);
        View wheel = activity.findViewById(R.id.progressBar);
        WebViewClient client = shadowOf(web).getWebViewClient();
        String target = shadowOf(web).getLastLoadedUrl();
        String other = "http://m.shop.example/other";
        client.onPageStarted(web, target, null);
        client.onPageFinished(web, target);
        assertEquals(View.VISIBLE, wheel.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, wheel.getVisibility());
        client.onPageStarted(web, other, null);
        assertEquals(View.GONE, wheel.getVisibility());
        client.onPageStarted(web, target, null);
        assertEquals(View.VISIBLE, wheel.getVisibility());
        // Progress of another page hides a wheel left showing.
        client.onPageStarted(web, other, null);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 50);
        assertEquals(View.GONE, wheel.getVisibility());
    }
}
