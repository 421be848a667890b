/*
 * Builds the app's main screen: a sliding side menu filled from a server call, and a bottom tab
 * bar of five fragment tabs. onCreate sets the content and behind-menu layouts, binds views, sets
 * up the title bar and the menu, requests the menu items asynchronously and then adds the tabs.
 * Tapping a menu entry opens WebActivity with that entry's URL. WebFragment tabs call
 * setMenuEnabled to turn menu swiping off.
 */
package com.syvafen.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rentalor.adapter.QuickAdapter;
import com.rentalor.appframework.app.SlidingMenuTitleActivity;
import com.rentalor.slidingmenu.lib.SlidingMenu;
import com.rentalor.util.Toaster;
import com.rentalor.viewhelper.ViewHelper;
import com.syvafen.information.api.DefaultRestApiClientProxy;
import com.syvafen.information.entity.MenuItem;
import com.syvafen.information.entity.MenuResult;
import com.syvafen.information.util.ColorUtils;
import com.syvafen.information.util.SharedPreferenceHelper;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Sliding-menu activity with a title bar from its framework base class; the bound fields below are
 * filled by ButterKnife.bind in onCreate.
 */
public class MainActivity extends SlidingMenuTitleActivity {
    @Bind(R.id.realtabcontent)
    FrameLayout realtabcontent;
    @Bind(android.R.id.tabhost)
    FragmentTabHost mTabHost;
    @Bind(R.id.menu_title)
    TextView menuTitle;

    @Bind(R.id.menu_item_list)
    ListView menuItemList;

    /**
     * Kept from onCreate so setMenuEnabled can reach the menu later; it is null until onCreate has
     * run.
     */
    SlidingMenu mMenu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind runs only after both layouts are set, because its required-view lookups
        // fail on any id that is not yet present.
        setContentView(R.layout.activity_main);
        setBehindContentView(R.layout.activity_main_menu);
        ButterKnife.bind(this);
        // The left title-bar button toggles the sliding menu open or closed, and endBuildLeft
        // closes the builder chain.
        getNavigationHelper().setTitle("\u793a\u4f8b\u54c1\u724c \u7537\u4eba\u8863\u6a71")
                .beginBuildLeft().addBitmap(R.drawable.icon_menu).setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        }).endBuildLeft();

        mMenu = getSlidingMenu();
        mMenu.setShadowWidthRes(R.dimen.shadow_width);
        mMenu.setShadowDrawable(R.drawable.left_shadow);
        mMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        mMenu.setFadeDegree(0.25f);
        // Drags open the menu from the content's left edge; the title bar button uses toggle().
        mMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);

        // The stored push_addition value is passed to the menu request and may be empty; the log
        // prints only whether it is empty, never the value itself.
        String pushaddition = SharedPreferenceHelper.getInstance(this).getValue("push_addition");
        Log.e("AppDebug","token = "+(TextUtils.isEmpty(pushaddition) ? "empty" : "***"));
        DefaultRestApiClientProxy.getInstance()
                .menu(pushaddition,new Callback<MenuResult>() {
                    @Override
                    public void success(final MenuResult menuResult, Response response) {
                        // Only a state of 200 fills the list; any other state shows the server's
                        // message in a toast.
                        if(200 == menuResult.getState()){
                            List<MenuItem> menuItems = menuResult.getData().getData();
                            // A new QuickAdapter is built for each response, and onBindData binds
                            // each MenuItem to a menu_item_view row.
                            menuItemList.setAdapter(new QuickAdapter<MenuItem>(R.layout.menu_item_view, menuItems) {

                                @Override
                                protected void onBindData(final Context context, int position, ViewHelper helper, int itemLayoutId,
                                                          final MenuItem item) {
                                    helper.setText(R.id.text, item.getTitleText());
                                    // A colour is applied only when the item supplies a non-empty
                                    // value, which ColorUtils parses.
                                    if (!TextUtils.isEmpty(item.getTitleTextColor()))
                                        helper.setTextColor(R.id.text, ColorUtils.parseColor(item.getTitleTextColor()));
                                    // The click listener is set again on every bind, so a reused
                                    // row opens the URL of the item it currently shows.
                                    helper.getRootView().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(context,WebActivity.class);
                                            // WebActivity finishes straight away if this URL is
                                            // empty.
                                            intent.putExtra(WebActivity.TAGERURL,item.getOpenUrl());
                                            context.startActivity(intent);
                                        }
                                    });
                                }
                            });
                        } else {
                            Toaster.show(getActivity(), menuResult.getMsg());
                        }

                    }

                    @Override
                    public void failure(RetrofitError error) {

                    }
                });

        // setup must run before any addTab; each tab's fragment is placed into realtabcontent.
        mTabHost.setup(this, getSupportFragmentManager(),R.id.realtabcontent);
        // createTabSpec also uses the label as the tab tag.
        mTabHost.addTab(createTabSpec("\u9996\u9875",R.drawable.bottom_icon_home), HomeFragment.class, null);

        // Each WebFragment tab gets its own Bundle with the page URL under TAGERURL, which
        // WebFragment reads in onAttach; this tab sets no ENTRY_RELOAD, so it defaults to false.
        Bundle args = new Bundle();
        args.putString(WebFragment.TAGERURL,"http://m.shop.example/?c=category&a=index&id=7145");
        mTabHost.addTab(createTabSpec("\u8d2d\u7269",R.drawable.bottom_icon_buy), WebFragment.class, args);
        mTabHost.addTab(createTabSpec("\u53d1\u73b0",R.drawable.bottom_icon_find), FindFragment.class, null);
        Bundle carArgs = new Bundle();
        carArgs.putString(WebFragment.TAGERURL, "http://order.shop.example/?c=wapCart");
        // ENTRY_RELOAD makes the fragment reload its URL whenever its kept view is shown again on
        // return to this tab, instead of keeping the last page.
        carArgs.putBoolean(WebFragment.ENTRY_RELOAD,true);
        mTabHost.addTab(createTabSpec("\u8d2d\u7269\u8f66",R.drawable.bottom_icon_shopping_trolley), WebFragment.class, carArgs);

        Bundle myArgs = new Bundle();
        myArgs.putString(WebFragment.TAGERURL, "http://m.shop.example/?c=customer&a=index");
        myArgs.putBoolean(WebFragment.ENTRY_RELOAD,true);
        mTabHost.addTab(createTabSpec("\u6211\u7684",R.drawable.bottom_icon_my), WebFragment.class, myArgs);
    }

    /**
     * Returns a tab spec whose indicator is an inflated tab_item_view showing the given icon and
     * label; the label also becomes the tab's tag.
     */
    private TabHost.TabSpec createTabSpec(String name, int iconRes) {
        View view = View.inflate(this,R.layout.tab_item_view,null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
        TextView textView = (TextView) view.findViewById(R.id.textview);
        imageView.setImageResource(iconRes);
        textView.setText(name);
        return mTabHost.newTabSpec(name).setIndicator(view);
    }

    /**
     * Turns swipe-opening of the side menu on or off; WebFragment calls this with false. It needs
     * onCreate to have run, since mMenu is set there.
     */
    public void setMenuEnabled(boolean enabled){
        mMenu.setSlidingEnabled(enabled);
    }

}
