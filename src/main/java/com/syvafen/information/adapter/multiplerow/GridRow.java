/*
 * Binds a grid of tiles from a list of HomeResultItem into row_grid_layout, with a fresh
 * QuickAdapter on the inner GridView at each bind. Each tile gets a title and subtitle with their
 * colors, a rounded background behind the title, an optional picture, an optional block color on a
 * foreground view, and a tap that opens WebActivity with the tile's URL.
 */
package com.syvafen.information.adapter.multiplerow;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

public class GridRow implements Row {
    List<HomeResultItem> items;

    public GridRow(List<HomeResultItem> items) {
        this.items = items;
    }

    @Override
    public void onBindData(Context ctx, int position, ViewHelper helper) {
        GridView gridView = helper.getView(R.id.grid_view);
        gridView.setAdapter(new QuickAdapter<HomeResultItem>(R.layout.row_grid_item_layout, items) {
            @Override
            protected void onBindData(final Context context, int position, ViewHelper helper, int itemLayoutId, final HomeResultItem item) {
                helper.setText(R.id.title_text, item.getTitleText());
                helper.setText(R.id.subtitle_text, item.getSubTitle());
                helper.setTextColor(R.id.title_text, ColorUtils.parseColor(item.getTitleTextColor()));
                helper.setTextColor(R.id.subtitle_text, ColorUtils.parseColor(item.getSubTitleColor()));
                // The title background is a corner drawable built from this color with a corner
                // value of 5; it is set as a drawable, not as a plain color.
                int titleBgColor = ColorUtils.parseColor(item.getTitleBgColor());
                Drawable drawable = ColorUtils.createCornerDrawable(context, titleBgColor, 5);
                helper.setBackgroundDrawable(R.id.title_text, drawable);
                // A tile without a picture URL gets no image call at all.
                if (!TextUtils.isEmpty(item.getPicUrl())) {
                    helper.setImageUrl(R.id.image_view, item.getPicUrl(), new ViewHelper.IImageLoader() {
                        @Override
                        public void load(String url, ImageView iv) {
                            MasaApp.imageLoader().displayImage(url, iv, MasaApp.SIMPLE_OPTION);
                        }
                    });
                }
                // The block color goes on a separate foreground view, whether or not a picture was
                // loaded.
                if (!TextUtils.isEmpty(item.getBlockColor())) {
                    int blockColor = ColorUtils.parseColor(item.getBlockColor());
                    helper.setBackgroundColor(R.id.foreground_view, blockColor);
                }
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
        return R.layout.row_grid_layout;
    }
}
