/*
 * Turns the home feed's list of typed blocks into one flat list of Row objects, keeping input
 * order. Each block is matched on its type string. Most types add a TitleRow first when the block
 * has a title, then either one content row or one row per item. A block whose type matches none of
 * the strings adds nothing.
 */
package com.syvafen.information;

import android.text.TextUtils;

import com.syvafen.information.adapter.multiplerow.AdRow;
import com.syvafen.information.adapter.multiplerow.ArticleRow;
import com.syvafen.information.adapter.multiplerow.BannerRow;
import com.syvafen.information.adapter.multiplerow.GoodsRow;
import com.syvafen.information.adapter.multiplerow.GridRow;
import com.syvafen.information.adapter.multiplerow.HorizontalListRow;
import com.syvafen.information.adapter.multiplerow.Row;
import com.syvafen.information.adapter.multiplerow.TitleRow;
import com.syvafen.information.adapter.multiplerow.WeatherRow;
import com.syvafen.information.entity.HomeResultData;
import com.syvafen.information.entity.HomeResultItem;

import java.util.ArrayList;
import java.util.List;

public class RowConvertFactory {
    /**
     * Returns a new list, empty when the input is null or empty; for example, a scroll block
     * followed by a titled goods block yields BannerRow, TitleRow, GoodsRow.
     */
    public static List<Row> convertDataToRow(List<HomeResultData> resultDatas) {
        List<Row> rows = new ArrayList<Row>();

        if(resultDatas != null && !resultDatas.isEmpty()) {
            for (int i = 0; i < resultDatas.size(); i++) {
                addConvertData(rows, resultDatas.get(i));
            }
        }
        return rows;
    }

    /**
     * Appends to rows in place. resultData must be non-null, and each type check puts the constant
     * first, so a null type adds nothing.
     */
    public static void addConvertData(List<Row> rows, HomeResultData resultData) {
        // A scroll block becomes one BannerRow carrying the block's speed and all its items, with
        // no title row.
        if("scroll".equals(resultData.getType())){
            rows.add(new BannerRow(resultData.getSpeed(),resultData.getData()));
        } else if("queue".equals(resultData.getType())) {
            // The title row is added only for a non-empty title, using the block's title colour
            // and background colour.
            if(!TextUtils.isEmpty(resultData.getBlockTitle()))
            rows.add(new TitleRow(resultData.getBlockTitle(),resultData.getBlockTitleColor(),resultData.getBlockBgColor()));
            rows.add(new HorizontalListRow(resultData.getData()));
        } else if("weather".equals(resultData.getType())){
            // Weather blocks use only the background colour and weather data, and never get a
            // title row.
            rows.add(new WeatherRow(resultData.getBlockBgColor(),resultData.getWeather()));
        } else if("left_right_pic".equals(resultData.getType())){
            if(!TextUtils.isEmpty(resultData.getBlockTitle()))
            rows.add(new TitleRow(resultData.getBlockTitle(), resultData.getBlockTitleColor(), resultData.getBlockBgColor()));
            rows.add(new GridRow(resultData.getData()));
        } else if("pic_right_ad".equals(resultData.getType())) {
            if (!TextUtils.isEmpty(resultData.getBlockTitle())) {
                rows.add(new TitleRow(resultData.getBlockTitle(), resultData.getBlockTitleColor(), resultData.getBlockBgColor()));
            }
            // One AdRow per item, each using the right-text layout; a titled block with two items
            // gives three rows. getData must be non-null here because it is iterated.
            List<HomeResultItem> items = resultData.getData();
            for(HomeResultItem item : items){
                rows.add(new AdRow(R.layout.row_ad_right_text_layout,item));
            }
        } else if("pic_under_ad".equals(resultData.getType())) {
            if (!TextUtils.isEmpty(resultData.getBlockTitle())) {
                rows.add(new TitleRow(resultData.getBlockTitle(), resultData.getBlockTitleColor(), resultData.getBlockBgColor()));
            }
            // Same as pic_right_ad, but each item uses the under-text layout.
            List<HomeResultItem> items = resultData.getData();
            for(HomeResultItem item : items){
                rows.add(new AdRow(R.layout.row_ad_under_text_layout,item));
            }
        } else if("pic_float_ad".equals(resultData.getType())) {
            if (!TextUtils.isEmpty(resultData.getBlockTitle())) {
                rows.add(new TitleRow(resultData.getBlockTitle(), resultData.getBlockTitleColor(), resultData.getBlockBgColor()));
            }
            List<HomeResultItem> items = resultData.getData();
            for(HomeResultItem item : items){
                // Left and right pick different float layouts; items with any other position,
                // including null, add no row.
                if("left".equals(item.getFloatPositiion())) {
                    rows.add(new AdRow(R.layout.row_ad_float_text_layout, item));
                } else if("right".equals(item.getFloatPositiion())) {
                    rows.add(new AdRow(R.layout.row_ad_float_right_text_layout, item));
                }
            }
        } else if("article".equals(resultData.getType())) {
            if (!TextUtils.isEmpty(resultData.getBlockTitle())) {
                rows.add(new TitleRow(resultData.getBlockTitle(), resultData.getBlockTitleColor(), resultData.getBlockBgColor()));
            }
            // Article and goods blocks pass all their items to a single row.
            rows.add(new ArticleRow(resultData.getData()));
        } else if("goods".equals(resultData.getType())){
            if (!TextUtils.isEmpty(resultData.getBlockTitle())) {
                rows.add(new TitleRow(resultData.getBlockTitle(), resultData.getBlockTitleColor(), resultData.getBlockBgColor()));
            }
            rows.add(new GoodsRow(resultData.getData()));
        }
    }
}
