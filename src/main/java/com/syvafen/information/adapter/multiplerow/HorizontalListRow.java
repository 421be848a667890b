/*
 * Binds a horizontal strip of images from a list of HomeResultItem into
 * row_horizontal_list_layout. Each bind installs a horizontal LinearLayoutManager and a new
 * adapter on the inner RecyclerView. Each card shows only a picture and opens WebActivity with its
 * URL.
 */
package com.syvafen.information.adapter.multiplerow;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.rentalor.adapter.QuickRecycleViewAdapter;
import com.rentalor.viewhelper.ViewHelper;
import com.syvafen.information.MasaApp;
import com.syvafen.information.R;
import com.syvafen.information.WebActivity;
import com.syvafen.information.entity.HomeResultItem;

import java.util.List;

public class HorizontalListRow implements Row {
    List<HomeResultItem> items;

    public HorizontalListRow(List<HomeResultItem> items) {
        this.items = items;
    }

    @Override
    public void onBindData(Context ctx, int position, ViewHelper helper) {
        RecyclerView hlv = helper.getView(R.id.recycleView);
        hlv.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false));
        hlv.setAdapter(new QuickRecycleViewAdapter<HomeResultItem>(R.layout.row_horizontal_list_item_layout, items) {
            @Override
            protected void onBindData(final Context context, int position, final HomeResultItem item, ViewHelper helper) {
                helper.setImageUrl(R.id.image_view, item.getPicUrl(), new ViewHelper.IImageLoader() {
                    @Override
                    public void load(String url, ImageView iv) {
                        // Uses ROUND_OPTION, where the other rows use SIMPLE_OPTION; both display
                        // options are defined on MasaApp.
                        MasaApp.imageLoader().displayImage(url, iv, MasaApp.ROUND_OPTION);
                    }
                });
                // Only the image view takes the click, not the whole card root as in the other
                // rows.
                helper.setOnClickListener(R.id.image_view, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, WebActivity.class);
                        intent.putExtra("weburl", item.getOpenUrl());
                        context.startActivity(intent);
                    }
                });
            }
        });
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.row_horizontal_list_layout;
    }
}
