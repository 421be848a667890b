/*
 * Binds a horizontally scrolling strip of article cards from a list of HomeResultItem into
 * row_article_layout. Each bind installs a new horizontal LinearLayoutManager and a fresh adapter
 * on the inner RecyclerView. That adapter fills in the picture, the texts and the optional colors
 * of every card, and opens WebActivity with the card's URL on tap. When more than two items exist,
 * the strip starts scrolled toward its middle item.
 */
package com.syvafen.information.adapter.multiplerow;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.rentalor.adapter.QuickRecycleViewAdapter;
import com.rentalor.util.DimenUtlis;
import com.rentalor.viewhelper.ViewHelper;
import com.syvafen.information.MasaApp;
import com.syvafen.information.R;
import com.syvafen.information.WebActivity;
import com.syvafen.information.entity.HomeResultItem;
import com.syvafen.information.util.ColorUtils;

import java.util.List;

public class ArticleRow implements Row {
    List<HomeResultItem> items;

    public ArticleRow(List<HomeResultItem> items) {
        this.items = items;
    }

    @Override
    public void onBindData(Context ctx, int position, ViewHelper helper) {
        RecyclerView hlv = helper.getView(R.id.recycleView);
        // Kept in a local so the initial scroll at the end can reach it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(ctx,LinearLayoutManager.HORIZONTAL,false);
        hlv.setLayoutManager(layoutManager);
        hlv.setAdapter(new QuickRecycleViewAdapter<HomeResultItem>(R.layout.row_article_item_fix_layout, items) {
            @Override
            protected void onBindData(final Context context, int position, final HomeResultItem item, ViewHelper helper) {
                helper.setImageUrl(R.id.image_view, item.getPicUrl(), new ViewHelper.IImageLoader() {
                    @Override
                    public void load(String url, ImageView iv) {
                        MasaApp.imageLoader().displayImage(url, iv, MasaApp.SIMPLE_OPTION);
                    }
                });
                helper.setText(R.id.title_text, item.getTitleText());
                helper.setText(R.id.subtitle_text, item.getSubTitle());
                helper.setText(R.id.articl_intro, item.getArticlIntro());
                // Colors are set only when present, so a recycled card without one keeps earlier
                // colors.
                if (!TextUtils.isEmpty(item.getTitleTextColor())) {
                    helper.setTextColor(R.id.title_text, ColorUtils.parseColor(item.getTitleTextColor()));
                }
                if (!TextUtils.isEmpty(item.getSubTitleColor())) {
                    helper.setTextColor(R.id.subtitle_text, ColorUtils.parseColor(item.getSubTitleColor()));
                }
                if (!TextUtils.isEmpty(item.getTitleBgColor())) {
                    helper.setBackgroundColor(R.id.title_text, ColorUtils.parseColor(item.getTitleBgColor()));
                }
                helper.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, WebActivity.class);
                        intent.putExtra("weburl",item.getOpenUrl());
                        context.startActivity(intent);
                    }
                });
            }
        });
        // Example: 5 items give postin 2 and offsize half of 190 dp in pixels, so item 2 is placed
        // that far from the start edge. With null, one or two items the strip stays at its start.
        if(items != null && items.size() > 2)
        {
            int postin = items.size() / 2;
            int offsize = DimenUtlis.dp2px(ctx,190) /2;
            layoutManager.scrollToPositionWithOffset(postin,offsize);
        }
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.row_article_layout;
    }
}
