package com.syvafen.information;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rentalor.views.swiperefreshlayout.MySwipeRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
// Tall enough for every home row to be laid out.
@Config(qualifiers = "w360dp-h3000dp")
public class HomeFragmentTest {
    @Rule
    public RestStandIn server = new RestStandIn();

    @Test
    public void loadsRowsOpensItemsAndToastsOnFailedRefresh() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycleView);
        // stubs/data.json: 9 blocks, 5 title rows and a second float ad row.
        RestStandIn.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Both conditions: the adapter has all 15 rows and more than six children are
                // attached, so position 6 has a view to click.
                return list.getAdapter().getItemCount() == 15 && list.getChildCount() > 6;
            }
        });
        assertEquals(R.layout.row_banner_layout, list.getAdapter().getItemViewType(0));
        assertEquals(R.layout.row_ad_right_text_layout, list.getAdapter().getItemViewType(6));
        // Each weather block has its own background; an article takes its subtitle colour.
        View weather = row(list, R.layout.row_weather_layout);
        // Two distinct background objects, not one shared drawable.
        assertNotSame(weather.findViewById(R.id.cur_date_layout).getBackground(),
                weather.findViewById(R.id.city_name_layout).getBackground());
        // The article row holds its own RecyclerView under the same id as the outer list.
        RecyclerView articles = (RecyclerView) row(list, R.layout.row_article_layout).findViewById(R.id.recycleView);
        TextView subtitle = (TextView) articles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.subtitle_text);
        // Opaque ARGB colour the test expects on the second article's subtitle.
        assertEquals(0xFF388E3C, subtitle.getCurrentTextColor());
        list.findViewHolderForAdapterPosition(6).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://m.newsapp.example/ad/tv", opened.getStringExtra("weburl"));

        // A pull: the spinner, then the refresh listener.
        server.stop();
        MySwipeRefreshLayout refresh = (MySwipeRefreshLayout) activity.findViewById(R.id.swipe_refresh_layout);
        refresh.setRefreshing(true);
        refresh.setRefreshEntry();
        // Waits for any toast; its text is not compared with a fixed message.
        RestStandIn.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getLatestToast() != null;
            }
        });
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(refresh.isRefreshing());
    }

    /**
     * View types here are layout ids, so the match is by layout; returns null when no attached
     * child has that type.
     */
    private static View row(RecyclerView list, int layoutId) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildViewHolder(list.getChildAt(i)).getItemViewType() == layoutId) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
