/*
 * Contract for every row type: give its layout id and bind its data through a view helper.
 */
package com.syvafen.information.adapter.multiplerow;

import android.content.Context;

import com.rentalor.viewhelper.ViewHelper;

public interface Row {

    public void onBindData(Context ctx, int position, ViewHelper helper);

    public int getViewLayoutId();
}
