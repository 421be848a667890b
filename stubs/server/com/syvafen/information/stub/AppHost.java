// The start of the app on this machine, where Robolectric stands in for the device that hosts it.
// Not a test: stubs/run runs it through Surefire. It starts the REST stand-in, points the app's HTTP
// at it with the JVM's proxy settings, launches the manifest's launcher activity, selects the tab
// named by -Dapp.tab (home, shop, find, cart, mine) or opens the side menu (menu), and prints what
// the screen shows as text.
package com.syvafen.information.stub;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
// A tall screen, so that every home row is laid out and printed.
@Config(qualifiers = "w360dp-h3000dp")
public class AppHost {
    private static final String[] TABS = {"home", "shop", "find", "cart", "mine"};

    @Test
    public void run() throws Exception {
        String tab = System.getProperty("app.tab", "home");
        RestServer server = new RestServer().start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        try {
            // The application from the manifest is already made; its push registration lands here.
            Application app = RuntimeEnvironment.getApplication();
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> main = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(main, launcher).setup().get();
            settle(activity);
            if ("menu".equals(tab)) {
                View bar = activity.findViewById(com.rentalor.appframework.R.id.navigation_bar);
                findClickableImage(bar).performClick();
            } else {
                // The host's tab bar: Robolectric keeps the tab indicators in the TabHost itself.
                TabHost tabHost = (TabHost) activity.findViewById(android.R.id.tabhost);
                tabHost.setCurrentTab(Arrays.asList(TABS).indexOf(tab));
            }
            System.out.println(settle(activity));
        } finally {
            server.stop();
        }
    }

    /**
     * Lets the main looper run, replies and layout passes included, until the screen has stayed
     * the same for half a second, or ten seconds have gone.
     */
    private static String settle(Activity activity) throws InterruptedException {
        String last = null;
        int same = 0;
        for (int i = 0; i < 100 && same < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            StringBuilder screen = new StringBuilder();
            print(activity.getWindow().getDecorView(), 0, screen);
            same = screen.toString().equals(last) ? same + 1 : 0;
            last = screen.toString();
        }
        return last;
    }

    private static void print(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        out.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                out.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    private static View findClickableImage(View view) {
        if (view instanceof ImageView && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findClickableImage(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
