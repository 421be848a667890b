/*
 * Binds an auto-scrolling banner made of a cyclic image pager, a line indicator and a title block
 * that follows the selected page. onBindData builds a pager adapter that creates one ImageView per
 * item and starts auto scrolling at an interval derived from speed. It also attaches the indicator
 * and listens for page selection through it. setItemViewInfo runs both at the first bind and on
 * each page change, so the texts track the current page's item.
 */
package com.syvafen.information.adapter.multiplerow;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.rentalor.viewhelper.ViewHelper;
import com.rentalor.views.AutoScrollViewPager;
import com.syvafen.information.MasaApp;
import com.syvafen.information.R;
import com.syvafen.information.WebActivity;
import com.syvafen.information.adapter.AbstractViewPagerAdapter;
import com.syvafen.information.entity.HomeResultItem;
import com.syvafen.information.util.ColorUtils;
import com.viewpagerindicator.LinePageIndicator;

import java.util.List;

public class BannerRow implements Row {
    /**
     * Must be non-empty, because the first item is read unconditionally at the end of onBindData.
     */
    List<HomeResultItem> items;
    /**
     * Scaled by 1000 for the auto scroll interval; speed 3 gives an interval of 3000.
     */
    int speed;

    public BannerRow(int speed, List<HomeResultItem> items) {
        this.speed = speed;
        this.items = items;
    }

    @Override
    public void onBindData(final Context ctx, int position, final ViewHelper helper) {
        AutoScrollViewPager autoScrollViewPager = helper.getView(R.id.auto_scroll_viewpager);
        autoScrollViewPager.setAdapter(new AbstractViewPagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public View newView(int position) {
                // A new ImageView for each page; FIT_XY stretches the picture to the page size
                // whatever its ratio.
                ImageView imageView = new ImageView(ctx);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                final HomeResultItem item = items.get(position);
                MasaApp.imageLoader().displayImage(item.getPicUrl(), imageView, MasaApp.SIMPLE_OPTION);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ctx, WebActivity.class);
                        intent.putExtra("weburl",item.getOpenUrl());
                        ctx.startActivity(intent);
                    }
                });
                return imageView;
            }
        });
        autoScrollViewPager.setCycle(true);
        autoScrollViewPager.setInterval(speed * 1000);
        // Starts auto scrolling after a delay of 1000.
        autoScrollViewPager.startAutoScroll(1000);
        LinePageIndicator indicator = helper.getView(R.id.indicator);
        indicator.setViewPager(autoScrollViewPager);
        // Set on the indicator rather than the pager: once setViewPager is called, the indicator
        // holds the pager's page change callback and forwards events to this listener.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                HomeResultItem item = items.get(position);
                setItemViewInfo(item,helper);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Fills in the first item's texts before any page selection event arrives.
        HomeResultItem item = items.get(0);
        setItemViewInfo(item,helper);
    }

    /**
     * Colors are set only when present, so a page without its own color keeps the one left by the
     * previous page.
     */
    private void setItemViewInfo(HomeResultItem item,ViewHelper helper)
    {
        helper.setText(R.id.title_text,item.getTitleText());
        helper.setText(R.id.subtitle_text,item.getSubTitle());
        if(!TextUtils.isEmpty(item.getTitleTextColor()))
        {
            int titleColor = ColorUtils.parseColor(item.getTitleTextColor());
            helper.setTextColor(R.id.title_text,titleColor);
        }
        if(!TextUtils.isEmpty(item.getSubTitleColor()))
        {
            int subTitleColor = ColorUtils.parseColor(item.getSubTitleColor());
            helper.setTextColor(R.id.subtitle_text,subTitleColor);
        }
        if(!TextUtils.isEmpty(item.getBlockColor()))
        {
            int blockColor = ColorUtils.parseColor(item.getBlockColor());
            helper.setBackgroundColor(R.id.info_layout, blockColor);
        }
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.row_banner_layout;
    }
}
