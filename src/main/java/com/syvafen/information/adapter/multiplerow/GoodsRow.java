/*
 * Binds a grid of goods cards from a list of HomeResultItem into row_goods_layout. Each bind sets
 * a new QuickAdapter on the inner GridView. The adapter fills in the title, price and subtitle
 * with their colors, shows the picture or a block color in its place, and opens WebActivity with
 * the card's URL on tap.
 */
package com.syvafen.information.adapter.multiplerow;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.rentalor.adapter.QuickAdapter;
import com.rentalor.viewhelper.ViewHelper;
import com.syvafen.information.MasaApp;
import com.syvafen.information.R;
import com.syvafen.information.WebActivity;
import com.syvafen.information.entity.HomeResultItem;
import com.syvafen.information.util.ColorUtils;

import java.util.List;

public class GoodsRow implements Row {
    List<HomeResultItem> items;

    public GoodsRow(List<HomeResultItem> items) {
        this.items = items;
    }

    @Override
    public void onBindData(Context ctx, int position, ViewHelper helper) {
        GridView gridView = helper.getView(R.id.grid_view);
        gridView.setAdapter(new QuickAdapter<HomeResultItem>(R.layout.row_goods_item_layout, items) {
            @Override
            protected void onBindData(final Context context, int position, ViewHelper helper, int itemLayoutId, final HomeResultItem item) {
                helper.setText(R.id.title_text, item.getTitleText());
                helper.setText(R.id.price_text, item.getPriceText());
                helper.setText(R.id.subtitle_text, item.getSubTitle());
                // Unlike the image, these three text colors go to ColorUtils.parseColor as given,
                // with no emptiness check.
                helper.setTextColor(R.id.title_text, ColorUtils.parseColor(item.getTitleTextColor()));
                helper.setTextColor(R.id.price_text, ColorUtils.parseColor(item.getPriceTextColor()));
                helper.setTextColor(R.id.subtitle_text, ColorUtils.parseColor(item.getSubTitleColor()));

                if (!TextUtils.isEmpty(item.getPicUrl())) {
                    helper.setImageUrl(R.id.image_view, item.getPicUrl(), new ViewHelper.IImageLoader() {
                        @Override
                        public void load(String url, ImageView iv) {
                            MasaApp.imageLoader().displayImage(url, iv, MasaApp.SIMPLE_OPTION);
                        }
                    });
                } else {
                    // Fallback where a solid block color fills the image slot; with neither a
                    // picture nor a block color the slot gets no call.
                    if (!TextUtils.isEmpty(item.getBlockColor())) {
                        helper.setImageDrawable(R.id.image_view, new ColorDrawable(ColorUtils.parseColor(item.getBlockColor())));
                    }
                }
                // A tap anywhere on the card sends this item's open URL as the weburl extra.
                helper.getRootView().setOnClickListener(new View.OnClickListener() {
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
        return R.layout.row_goods_layout;
    }
}
