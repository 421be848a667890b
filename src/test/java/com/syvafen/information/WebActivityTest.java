package com.syvafen.information;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** WebActivity shows a URL under a title with a back button. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    private static WebActivity start(String title, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra(WebActivity.TITLE, title).putExtra(WebActivity.TAGERURL, url);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    private static View bar(WebActivity activity) {
        return activity.findViewById(com.rentalor.appframework.R.id.navigation_bar);
    }

    @Test
    public void showsUrlUnderTitleAndBackFinishes() {
        WebActivity activity = start("News", "http://m.newsapp.example/article/1");
        WebView web = (WebView) activity.findViewById(R.id.htmlWebView);
        assertEquals("http://m.newsapp.example/article/1", shadowOf(web).getLastLoadedUrl());
        // The page must not hide the bar here, only in MainActivity's tabs.
        assertEquals(View.VISIBLE, bar(activity).getVisibility());
        assertEquals("News", MainActivityTest.find(bar(activity), TextView.class).getText().toString());
        MainActivityTest.find(bar(activity), ImageView.class).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void titleFallsBackToAppNameAndNoUrlFinishes() {
        WebActivity activity = start(null, "http://m.newsapp.example/article/1");
        assertEquals(activity.getString(R.string.app_name),
                MainActivityTest.find(bar(activity), TextView.class).getText().toString());
        assertFalse(activity.isFinishing());
        assertTrue(start("News", null).isFinishing());
    }
}
