package com.rentalor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.rentalor.appframework.AppMaterial;

/**
 * 标题栏: a left, a centred middle and a right slot, each holding one view that NavigationHelper
 * builds.
 */
public class NavigationBar extends RelativeLayout {
    private View leftView;
    private View middleView;
    private View rightView;

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // AppMaterial is set up by the application before any activity inflates this bar, and the
        // helper's white text and icons need the primary colour behind them.
        setBackgroundColor(AppMaterial.COLOR_PRIMARY);
    }

    public void setLeftView(View view) {
        leftView = replace(leftView, view, RelativeLayout.ALIGN_PARENT_LEFT);
    }

    public void setMiddleView(View view) {
        middleView = replace(middleView, view, RelativeLayout.CENTER_HORIZONTAL);
    }

    public void setRightView(View view) {
        rightView = replace(rightView, view, RelativeLayout.ALIGN_PARENT_RIGHT);
    }

    /**
     * Swaps the slot's old view for the new one, vertically centred and placed by the given rule.
     */
    private View replace(View oldView, View newView, int rule) {
        // The first call for a slot has no old view to remove.
        if (oldView != null) {
            removeView(oldView);
        }
        // New params each time, so only this slot's rule and the vertical centring place the new
        // view.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(rule);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(newView, params);
        // The caller stores this view in the slot's field, so the next replace removes exactly
        // this view.
        return newView;
    }
}
