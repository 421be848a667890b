/*
 * Robolectric tests of the app framework: the title bar that NavigationHelper builds in
 * WebActivity, the call order of LifeCycleComponentManager, lifecycle callbacks forwarded from
 * activities, EventCenter registration that follows a fragment's view, the progress dialog's
 * message and AppMaterial's colours and drawables. Callbacks are recorded as strings in calls and
 * compared at the end. EventCenter is process-wide, so event effects are counted as differences
 * from before a post rather than as totals.
 */
package com.rentalor.appframework;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.rentalor.appframework.app.AppContext;
import com.rentalor.appframework.app.LifeCycleFragment;
import com.rentalor.appframework.app.ProgressFragmentDialog;
import com.rentalor.appframework.event.DemoSimpleEventHandler;
import com.rentalor.appframework.event.EventCenter;
import com.rentalor.appframework.event.EventRegisterComponent;
import com.rentalor.appframework.event.FinishBaseActivityEvent;
import com.rentalor.appframework.lifecycle.LifeCycleAdapter;
import com.rentalor.appframework.lifecycle.LifeCycleComponentManager;
import com.rentalor.fonticon.IcomoonIcon;
import com.rentalor.views.NavigationHelper;
import com.syvafen.information.ErrorMessageDataEvent;
import com.syvafen.information.FindFragment;
import com.syvafen.information.MainActivity;
import com.syvafen.information.RestStandIn;
import com.syvafen.information.WebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppFrameworkTest {
    /**
     * JUnit runs this rule around every test.
     */
    @Rule public RestStandIn server = new RestStandIn();
    private final List<String> calls = new ArrayList<String>();

    /**
     * Each call gives a new controller with title "T" and a target URL; the caller decides how far
     * the lifecycle runs.
     */
    private static ActivityController<WebActivity> web() {
        return Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra(WebActivity.TITLE, "T").putExtra(WebActivity.TAGERURL, "http://w.example/"));
    }

    /** The bar's child placed by this RelativeLayout rule. */
    private static View slot(ViewGroup bar, int rule) {
        // NavigationBar gives each slot one horizontal rule plus CENTER_VERTICAL, so the
        // horizontal rule alone picks the slot; getRule returns 0 when a rule is unset.
        for (int i = 0; i < bar.getChildCount(); i++) {
            View v = bar.getChildAt(i);
            if (((RelativeLayout.LayoutParams) v.getLayoutParams()).getRule(rule) != 0) return v;
        }
        // No child carries the rule, so the slot is empty.
        return null;
    }

    /**
     * A component that logs each lifecycle call as the name, a dot and the event.
     */
    private LifeCycleAdapter recorder(final String name) {
        return new LifeCycleAdapter() {
            @Override public void onStarted(AppContext c) { calls.add(name + ".start"); }
            @Override public void onResumed(AppContext c) { calls.add(name + ".resume"); }
            @Override public void onPaused(AppContext c) { calls.add(name + ".pause"); }
            @Override public void onStopped(AppContext c) { calls.add(name + ".stop"); }
            @Override public void onRestart(AppContext c) { calls.add(name + ".restart"); }
            @Override public void onDestroyed(AppContext c) { calls.add(name + ".destroy"); }
        };
    }

    // WebActivity's title and back button, rows built with begin/add/end, click target.
    @Test
    public void titleBar() {
        WebActivity act = web().setup().get();
        ViewGroup bar = (ViewGroup) act.findViewById(R.id.navigation_bar);
        // setBackgroundColor in the bar's constructor leaves a ColorDrawable of the primary
        // colour.
        assertEquals(AppMaterial.COLOR_PRIMARY, ((ColorDrawable) bar.getBackground()).getColor());
        assertEquals("T", ((TextView) slot(bar, RelativeLayout.CENTER_HORIZONTAL)).getText().toString());
        NavigationHelper nav = act.getNavigationHelper();
        View.OnClickListener l = new View.OnClickListener() {
            public void onClick(View v) { calls.add("b"); }
        };
        // "a" is added before the listener is set, "b" after; the bar's right slot then holds
        // three children.
        nav.beginBuildRight().addText("a").addText("b").setClickListener(l).addView(new View(act)).endBuildRight();
        ViewGroup right = (ViewGroup) slot(bar, RelativeLayout.ALIGN_PARENT_RIGHT);
        assertEquals(3, right.getChildCount());
        // performClick returns true only when a listener ran, so "a" has none and "b" has l.
        assertFalse(right.getChildAt(0).performClick());
        assertTrue(right.getChildAt(1).performClick());
        assertEquals("[b]", calls.toString());
        nav.hideNavigation();
        assertEquals(View.GONE, bar.getVisibility());
        nav.showNavigation();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertFalse(act.isFinishing());
        ((ViewGroup) slot(bar, RelativeLayout.ALIGN_PARENT_LEFT)).getChildAt(0).performClick();
        assertTrue(act.isFinishing());
    }

    // Newest first, duplicates once, a component removed mid-pass still gets that pass.
    @Test
    public void componentManagerOrder() {
        // Trace: a, then b, then a again (kept once) and null (ignored); the first pass runs b,
        // which removes a, and a still runs in that pass; the second pass runs only b.
        final LifeCycleComponentManager m = new LifeCycleComponentManager();
        final LifeCycleAdapter a = recorder("a");
        m.addComponent(a);
        m.addComponent(new LifeCycleAdapter() {
            @Override public void onStarted(AppContext c) { calls.add("b.start"); m.removeComponent(a); }
        });
        m.addComponent(a);
        m.addComponent(null);
        m.onStarted(null);
        m.onStarted(null);
        assertEquals("[b.start, a.start, b.start]", calls.toString());
    }

    // A LifeCycleActivity forwards its callbacks; FinishBaseActivityEvent finishes the live ones.
    @Test
    public void activityComponentsAndFinishEvent() {
        // Only created, so the component added next sees start onward; restart is followed by a
        // second start before destroy.
        ActivityController<WebActivity> c = web().create();
        c.get().addComponent(recorder("x"));
        c.start().resume().pause().stop().restart().destroy();
        assertEquals("[x.start, x.resume, x.pause, x.stop, x.restart, x.start, x.destroy]", calls.toString());
        // Both activities are live when the event is posted, so both must finish.
        WebActivity a = web().setup().get(), b = web().setup().get();
        EventCenter.getInstance().post(new FinishBaseActivityEvent());
        assertTrue(a.isFinishing() && b.isFinishing());
        // c was destroyed above, so its registration is gone and the event must not reach it.
        assertFalse("destroyed activity still registered", c.get().isFinishing());
    }

    // An anonymous handler bound to the find tab's LifeCycleFragment gets each event once
    // and none once the view is gone; the tab's own handler is back, once, on re-entry. Toasts are
    // counted relative to other live screens' handlers (EventCenter is process-wide).
    @Test
    public void eventHandlersFollowFragmentView() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        TabHost tabs = (TabHost) c.get().findViewById(android.R.id.tabhost);
        // Tab 2 holds FindFragment; idling the main looper runs the fragment transactions the
        // switch posted.
        tabs.setCurrentTab(2);
        shadowOf(getMainLooper()).idle();
        FindFragment find = null;
        for (Fragment f : c.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof FindFragment) find = (FindFragment) f;
        }
        // The handler is tied to find, and registering twice leaves one registration, so a post
        // appends exactly one 'x'.
        DemoSimpleEventHandler h = EventCenter.bindContainerAndHandler(find, new DemoSimpleEventHandler() {
            public void onEvent(StringBuilder e) { e.append('x'); }
        });
        h.tryToRegisterIfNot();
        h.tryToRegisterIfNot();
        StringBuilder got = new StringBuilder();
        EventCenter.getInstance().post(got);
        assertEquals("x", got.toString());
        // Leaving the tab removes find's view, which unregisters the handler, so the next post
        // leaves got unchanged.
        tabs.setCurrentTab(0);
        shadowOf(getMainLooper()).idle();
        EventCenter.getInstance().post(got);
        assertEquals("x", got.toString());
        // While find is off-screen only other live screens answer; after re-entry exactly one more
        // toast proves find's own handler is back once.
        int others = toastsFor(new ErrorMessageDataEvent(-1, "e", true));
        tabs.setCurrentTab(2);
        shadowOf(getMainLooper()).idle();
        assertEquals(others + 1, toastsFor(new ErrorMessageDataEvent(-1, "e", true)));
        // Ends the activity so its handlers do not stay live in the shared EventCenter.
        c.destroy();
    }

    /**
     * Public and static so the fragment manager can build it again; its onEvent appends 'f'.
     */
    public static class EventFragment extends LifeCycleFragment {
        @Override public View onCreateView(LayoutInflater i, ViewGroup c, Bundle b) { return new View(getActivity()); }
        public void onEvent(StringBuilder e) { e.append('f'); }
    }

    // An EventRegisterComponent registers its fragment again when the view is rebuilt.
    @Test
    public void eventComponentFollowsFragmentView() {
        FragmentManager fm = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        EventFragment f = new EventFragment();
        f.addComponent(new EventRegisterComponent());
        fm.beginTransaction().add(android.R.id.content, f).commitNow();
        // Detaching destroys the view, so the post below finds no registered fragment and appends
        // nothing.
        fm.beginTransaction().detach(f).commitNow();
        StringBuilder got = new StringBuilder();
        EventCenter.getInstance().post(got);
        // Attaching rebuilds the view and the component registers again; got ends as one "f", not
        // two or none.
        fm.beginTransaction().attach(f).commitNow();
        EventCenter.getInstance().post(got);
        assertEquals("f", got.toString());
    }

    /**
     * The count is taken as a difference because toasts from earlier posts stay in ShadowToast's
     * total.
     */
    private static int toastsFor(Object event) {
        int before = ShadowToast.shownToastCount();
        EventCenter.getInstance().post(event);
        return ShadowToast.shownToastCount() - before;
    }

    // Message shown, hidden without one, updated after show.
    @Test
    public void progressDialogMessage() {
        FragmentActivity act = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProgressFragmentDialog with = new ProgressFragmentDialog(), without = new ProgressFragmentDialog();
        // Set before show, the message is applied when the view is built; without shows none, so
        // its text is hidden.
        with.setMessage("m");
        with.show(act.getSupportFragmentManager(), "w");
        without.show(act.getSupportFragmentManager(), "o");
        act.getSupportFragmentManager().executePendingTransactions();
        TextView t1 = (TextView) with.getView().findViewById(R.id.emptyText);
        TextView t2 = (TextView) without.getView().findViewById(R.id.emptyText);
        assertEquals(View.VISIBLE, t1.getVisibility());
        assertEquals("m", t1.getText().toString());
        assertEquals(View.GONE, t2.getVisibility());
        // Set after show, the message reaches the existing view and makes it visible; a null
        // message hides it again.
        without.setMessage("n");
        assertEquals(View.VISIBLE, t2.getVisibility());
        assertEquals("n", t2.getText().toString());
        with.setMessage(null);
        assertEquals(View.GONE, t1.getVisibility());
    }

    // Theme colours, state colours and drawables, icon sizes in px.
    @Test
    @Config(qualifiers = "xhdpi")
    public void materials() {
        assertTrue(AppMaterial.COLOR_PRIMARY != 0 && AppMaterial.COLOR_HINT_2 != 0);
        assertNotEquals(AppMaterial.COLOR_PRIMARY, AppMaterial.COLOR_HINT_2);
        int en = android.R.attr.state_enabled;
        // Colour 1 for the plain enabled state and 2 when pressed.
        ColorStateList cs = AppMaterial.getColorStateList(1, 2);
        assertEquals(2, cs.getColorForState(new int[]{en, android.R.attr.state_pressed}, 0));
        assertEquals(1, cs.getColorForState(new int[]{en}, 0));
        // Normal and selected use the same glyph in colours 1 and 2 at 21 by 17; at xhdpi, density
        // 2, that is 42 by 34 px.
        StateListDrawable d = (StateListDrawable) AppMaterial.getIconStateDrawable(
                IcomoonIcon.ICON_ARROWL, 1, IcomoonIcon.ICON_ARROWL, 2, 21, 17);
        int normal = d.findStateDrawableIndex(new int[]{en});
        int selected = d.findStateDrawableIndex(new int[]{en, android.R.attr.state_selected});
        assertNotEquals(d.getStateDrawable(normal), d.getStateDrawable(selected));
        // Pressed shares the selected drawable, selected also matches without enabled, and an
        // empty state falls back to normal.
        assertSame(d.getStateDrawable(selected), d.getStateDrawable(d.findStateDrawableIndex(new int[]{en, android.R.attr.state_pressed})));
        assertSame(d.getStateDrawable(selected), d.getStateDrawable(d.findStateDrawableIndex(new int[]{android.R.attr.state_selected})));
        assertSame(d.getStateDrawable(normal), d.getStateDrawable(d.findStateDrawableIndex(new int[]{})));
        assertEquals(42, d.getStateDrawable(normal).getIntrinsicWidth());
        assertEquals(34, d.getStateDrawable(normal).getIntrinsicHeight());
    }
}
