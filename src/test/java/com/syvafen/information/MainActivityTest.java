package com.syvafen.information;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The launcher screen with its title bar, tabs and side menu from the menu API. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public RestStandIn server = new RestStandIn();

    /** Starts the manifest's launcher activity as the device would. */
    static MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        // The launcher intent is passed on, so the activity starts with it as its intent.
        return (MainActivity) Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /** The first view of the given type in the tree, depth first. */
    static <T extends View> T find(View view, Class<T> type) {
        // The root itself counts, so a matching root is returned before its children are searched.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing in the tree matches.
        return null;
    }

    @Test
    public void showsTitleTabsAndMenuThatOpensWebActivity() throws Exception {
        MainActivity activity = launch();
        View bar = activity.findViewById(com.rentalor.appframework.R.id.navigation_bar);
        // The first TextView in the bar is taken as the title and must be non-empty.
        assertTrue(find(bar, TextView.class).getText().length() > 0);
        // The first ImageView in the bar is the menu button.
        ImageView menuButton = find(bar, ImageView.class);

        TabHost tabHost = (TabHost) activity.findViewById(android.R.id.tabhost);
        // Tab order: home, then web, find, web, web.
        Class<?>[] tabs = {HomeFragment.class, WebFragment.class, FindFragment.class, WebFragment.class, WebFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            tabHost.setCurrentTab(i);
            // Lets the fragment transaction commit before the fragment is looked up by the tab's
            // tag.
            shadowOf(activity.getMainLooper()).idle();
            assertEquals(tabs[i], activity.getSupportFragmentManager()
                    .findFragmentByTag(tabHost.getCurrentTabTag()).getClass());
        }

        final ListView menu = (ListView) activity.findViewById(R.id.menu_item_list);
        RestStandIn.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return menu.getAdapter() != null && menu.getAdapter().getCount() == 4;
            }
        });
        // Builds row 1 directly from the adapter with no view to reuse.
        View entry = menu.getAdapter().getView(1, null, menu);
        assertEquals("Local news", ((TextView) entry.findViewById(R.id.text)).getText().toString());
        entry.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://m.newsapp.example/my/local", started.getStringExtra(WebActivity.TAGERURL));

        menuButton.performClick();
        assertTrue(activity.getSlidingMenu().isMenuShowing());
        // A second tap closes the menu again.
        menuButton.performClick();
        assertFalse(activity.getSlidingMenu().isMenuShowing());
    }
}
