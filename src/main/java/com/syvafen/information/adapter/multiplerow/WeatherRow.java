/*
 * Fills the weather card layout from one HomeWeather. onBindData copies each text field into its
 * TextView and loads the icon through the app-wide image loader. It paints the clothing area and
 * the root view with the clothing color, gives each info block a rounded drawable in the block
 * color, and makes the card open a page in WebActivity when a URL is present. Both constructor
 * values are read again on every bind, so the same row can be bound to a recycled view.
 */
package com.syvafen.information.adapter.multiplerow;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.rentalor.viewhelper.ViewHelper;
import com.syvafen.information.MasaApp;
import com.syvafen.information.R;
import com.syvafen.information.WebActivity;
import com.syvafen.information.entity.HomeWeather;
import com.syvafen.information.util.ColorUtils;

public class WeatherRow implements Row {
    /**
     * A color string parsed on each bind and used only for the small info blocks, not for the card
     * itself.
     */
    String blockBgColor;
    HomeWeather weather;

    public WeatherRow(String blockBgColor, HomeWeather weather) {
        this.blockBgColor = blockBgColor;
        this.weather = weather;
    }

    @Override
    public void onBindData(final Context ctx, final int position, final ViewHelper helper) {
        helper.setText(R.id.cur_date, weather.getCurrentDate());
        helper.setText(R.id.city_name, weather.getCityName());
        // ViewHelper hands the URL and ImageView to this callback, which passes them to the shared
        // loader from MasaApp with its SIMPLE_OPTION settings.
        helper.setImageUrl(R.id.weather_logo, weather.getWeatherLogo(), new ViewHelper.IImageLoader() {
            @Override
            public void load(String url, ImageView iv) {
                MasaApp.imageLoader().displayImage(url, iv, MasaApp.SIMPLE_OPTION);
            }
        });

        helper.setText(R.id.temperature_text, weather.getTemperature());
        helper.setText(R.id.ultraviolet_rays_text, weather.getUltravioletRays());
        helper.setText(R.id.air_pollution_text, weather.getAirPollution());
        helper.setText(R.id.other_info, weather.getOtherInfo());
        // The first clothing recommendation is shown after a fixed label prefix.
        helper.setText(R.id.clothing_recommend_1, "今日穿衣指数：" + weather.getClothingRecommend1());

        helper.setBackgroundColor(R.id.clothing_layout, ColorUtils.parseColor(weather.getClothingBgColor()));
        // The same clothing color goes to the clothing block and the row's root view, so the card
        // background matches that block.
        helper.getRootView().setBackgroundColor(ColorUtils.parseColor(weather.getClothingBgColor()));

        // Each block gets its own drawable: a background's bounds and callback belong to one view.
        int bgColor = ColorUtils.parseColor(blockBgColor);

        helper.setBackgroundDrawable(R.id.cur_date_layout, ColorUtils.createCornerDrawable(ctx, bgColor, 2));
        helper.setBackgroundDrawable(R.id.city_name_layout, ColorUtils.createCornerDrawable(ctx, bgColor, 2));
        helper.setBackgroundDrawable(R.id.weather_logo_layout, ColorUtils.createCornerDrawable(ctx, bgColor, 2));
        helper.setBackgroundDrawable(R.id.temperature_layout, ColorUtils.createCornerDrawable(ctx, bgColor, 2));
        helper.setBackgroundDrawable(R.id.ultraviolet_rays_layout, ColorUtils.createCornerDrawable(ctx, bgColor, 2));
        helper.setBackgroundDrawable(R.id.other_info_layout, ColorUtils.createCornerDrawable(ctx, bgColor, 2));
        helper.setBackgroundDrawable(R.id.air_pollution_layout, ColorUtils.createCornerDrawable(ctx, bgColor, 2));

        // A click listener is attached only when open_url is non-empty; it reads getOpenUrl at tap
        // time and starts WebActivity from ctx with that value as the "weburl" extra.
        if (!TextUtils.isEmpty(weather.getOpenUrl())) {
           helper.getRootView().setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   Intent intent = new Intent(ctx, WebActivity.class);
                   intent.putExtra("weburl", weather.getOpenUrl());
                   ctx.startActivity(intent);
               }
           });
        }
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.row_weather_layout;
    }
}
