/*
 * Binds a single title line into R.layout.row_column_title_layout: the constructor keeps three raw
 * strings, and onBindData writes the text and applies the two colors through ColorUtils.parseColor
 * only when each is set.
 */
package com.syvafen.information.adapter.multiplerow;

import android.content.Context;
import android.text.TextUtils;

import com.rentalor.viewhelper.ViewHelper;
import com.syvafen.information.R;
import com.syvafen.information.util.ColorUtils;

public class TitleRow implements Row {
    String titleText;
    String titleTextColor;
    String bgColor;

    public TitleRow(String titleText, String titleTextColor, String bgColor) {
        this.titleText = titleText;
        this.titleTextColor = titleTextColor;
        this.bgColor = bgColor;
    }

    @Override
    public void onBindData(final Context ctx, final int position, final ViewHelper helper) {
        helper.setText(R.id.title_text, titleText);
        // TextUtils.isEmpty is true for both null and "", so a missing text or background color is
        // never parsed and leaves the view with the color it already has.
        if (!TextUtils.isEmpty(titleTextColor)) {
            helper.setTextColor(R.id.title_text, ColorUtils.parseColor(titleTextColor));
        }
        if (!TextUtils.isEmpty(bgColor)) {
            helper.setBackgroundColor(R.id.title_text, ColorUtils.parseColor(bgColor));
        }
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.row_column_title_layout;
    }
}
