/*
 * The rule's fixed-reply server answers every request with state 500, so the menu call fails; the
 * test launches the app through MainActivityTest.launch() and polls the looper until a toast with
 * the reply's msg appears.
 */
package com.syvafen.information;

import android.widget.ListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertNull;

/** A menu reply whose state is not 200 shows its msg and fills no menu. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityMenuErrorTest {
    @Rule
    public RestStandIn server = new RestStandIn("{\"state\":500,\"msg\":\"menu down\"}");

    @Test
    public void menuErrorStateShowsMsg() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        RestStandIn.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.showedToast("menu down");
            }
        });
        // The menu list never received an adapter.
        assertNull(((ListView) activity.findViewById(R.id.menu_item_list)).getAdapter());
    }
}
