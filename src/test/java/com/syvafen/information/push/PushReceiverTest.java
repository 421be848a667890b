package com.syvafen.information.push;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.syvafen.information.WebActivity;
import com.syvafen.information.util.SharedPreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Push broadcasts reach PushReceiver through the manifest. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Lets the app's own register result land first.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void send(String action, String extraKey, String extraValue, int code) {
        Intent intent = new Intent(action).setPackage(app.getPackageName())
                .putExtra("com.ixintui.COMMAND", "register")
                .putExtra("com.ixintui.CODE", code)
                .putExtra(extraKey, extraValue);
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String token() {
        return SharedPreferenceHelper.getInstance(app).getValue("push_addition");
    }

    @Test
    public void registerResultStoresTokenOnlyOnSuccess() {
        send("com.ixintui.action.RESULT", "com.ixintui.ADDITION", "token-1", 0);
        assertEquals("token-1", token());
        send("com.ixintui.action.RESULT", "com.ixintui.ADDITION", "token-2", 1);
        assertEquals("token-1", token());
    }

    @Test
    public void notificationClickOpensOpenUrlOnly() {
        String click = "com.ixintui.action.notification.CLICK";
        send(click, "com.ixintui.MESSAGE", "{\"extra\":\"{\\\"open_url\\\":\\\"http://m.newsapp.example/p/1\\\"}\"}", 0);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://m.newsapp.example/p/1", started.getStringExtra(WebActivity.TAGERURL));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        send(click, "com.ixintui.MESSAGE", "{\"extra\":\"{\\\"title\\\":\\\"t\\\"}\"}", 0);
        send(click, "com.ixintui.MESSAGE", "{\"title\":\"t\"}", 0);
        send(click, "com.ixintui.MESSAGE", "not json", 0);
        send("com.ixintui.action.MESSAGE", "com.ixintui.MESSAGE", "{\"extra\":\"{\\\"open_url\\\":\\\"http://m.newsapp.example/p/2\\\"}\"}", 0);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
