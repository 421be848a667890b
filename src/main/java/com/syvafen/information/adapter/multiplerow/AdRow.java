/*
 * Binds one row from a single HomeResultItem into the layout id chosen at construction. Title and
 * subtitle appear only when their text is present, each with optional text and background colors.
 * The image comes from the picture URL or, failing that, from a solid block color. Tapping
 * anywhere on the row opens WebActivity with the item's open URL.
 */
package com.syvafen.information.adapter.multiplerow;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.rentalor.viewhelper.ViewHelper;
import com.syvafen.information.MasaApp;
import com.syvafen.information.R;
import com.syvafen.information.WebActivity;
import com.syvafen.information.entity.HomeResultItem;
import com.syvafen.information.util.ColorUtils;

public class AdRow implements Row {
    HomeResultItem item;
    int viewLayoutId;

    /**
     * The caller picks the layout, which must contain title_text, title_text_layout, subtitle_text
     * and image_view.
     */
    public AdRow(@LayoutRes int viewLayoutId, HomeResultItem item) {
        this.viewLayoutId = viewLayoutId;
        this.item = item;
    }

    @Override
    public void onBindData(final Context ctx, int position, ViewHelper helper) {
        // Visibility is set in both branches, so a recycled view never keeps the previous item's
        // shown or hidden state.
        if (!TextUtils.isEmpty(item.getTitleText())) {
            helper.setVisibility(R.id.title_text, true);
            helper.setText(R.id.title_text, item.getTitleText());
            if (!TextUtils.isEmpty(item.getTitleTextColor()))
                helper.setTextColor(R.id.title_text, ColorUtils.parseColor(item.getTitleTextColor()));
            // The block color paints the title's container here and also serves as the image
            // fallback further down.
            if (!TextUtils.isEmpty(item.getBlockColor()))
            {
                helper.setBackgroundColor(R.id.title_text_layout, ColorUtils.parseColor(item.getBlockColor()));
            }
        } else {
            helper.setVisibility(R.id.title_text, false);
        }
        if (!TextUtils.isEmpty(item.getSubTitle())) {
            helper.setVisibility(R.id.subtitle_text, true);
            helper.setText(R.id.subtitle_text, item.getSubTitle());
            if (!TextUtils.isEmpty(item.getSubTitleColor()))
                helper.setTextColor(R.id.subtitle_text, ColorUtils.parseColor(item.getSubTitleColor()));
            if (!TextUtils.isEmpty(item.getSubTitleBgColor()))
                helper.setBackgroundColor(R.id.subtitle_text, ColorUtils.parseColor(item.getSubTitleBgColor()));
        } else {
            helper.setVisibility(R.id.subtitle_text, false);
        }
        // Applied even when the title is hidden.
        if (!TextUtils.isEmpty(item.getTitleBgColor())) {
            helper.setBackgroundColor(R.id.title_text, ColorUtils.parseColor(item.getTitleBgColor()));
        }
        if (!TextUtils.isEmpty(item.getPicUrl())) {
            helper.setImageUrl(R.id.image_view, item.getPicUrl(), new ViewHelper.IImageLoader() {
                @Override
                public void load(String url, ImageView iv) {
                    MasaApp.imageLoader().displayImage(url, iv, MasaApp.SIMPLE_OPTION);
                }
            });
        } else {
            // With neither a picture URL nor a block color, the image view gets no call and keeps
            // what it had.
            if (!TextUtils.isEmpty(item.getBlockColor()))
            {
                helper.setImageDrawable(R.id.image_view,new ColorDrawable(ColorUtils.parseColor(item.getBlockColor())));
            }
        }
        // Replaced on every bind, so a tap always opens the URL of the item bound last.
        helper.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ctx, WebActivity.class);
                intent.putExtra("weburl",item.getOpenUrl());
                ctx.startActivity(intent);
            }
        });
    }

    @Override
    public int getViewLayoutId() {
        return viewLayoutId;
    }
}
