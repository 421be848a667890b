/*
 * RelativeLayout whose height always follows its measured width in a width-to-height ratio. The
 * ratio comes from the width_scale and height_scale XML attributes or from setWidthHeightScale,
 * and defaults to 1:1. onMeasure ignores the incoming height spec and passes both dimensions to
 * RelativeLayout as EXACTLY.
 */
package com.rentalor.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.rentalor.appframework.R;

/**
 * 宽高比例布局，根据宽度按比例自动计算高度
 */
public class ScaleRelativeLayout extends RelativeLayout {

    /**
     * Public so that callers may set the ratio directly; both default to 1, giving a square.
     */
    public float mWScale = 1;
    public float mHScale = 1;

    public ScaleRelativeLayout(Context context) {
        super(context);
    }

    public ScaleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The code-only constructor skips this and keeps the 1:1 default.
        initializerAttr(context, attrs);
    }

    public ScaleRelativeLayout(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
        initializerAttr(context, attrs);
    }

    private void initializerAttr(Context context, AttributeSet attrs) {
        // Without attributes the ratio stays at 1:1.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs,
                    R.styleable.ScaleRelativeLayout);

            mWScale = ta.getFloat(R.styleable.ScaleRelativeLayout_width_scale, 1);
            mHScale = ta.getFloat(R.styleable.ScaleRelativeLayout_height_scale, 1);
            // TypedArray has to be recycled once its values have been read.
            ta.recycle();
        }

    }
    /**
     * 高度按宽高比例由宽度计算
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int specHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        // Height is width / mWScale * mHScale, truncated toward zero. For example, width 1080 at
        // 16:9 gives 1080 / 16 * 9 = 607.5, which becomes 607.
        int height = (int) (((float) specWidth / mWScale) * mHScale);

        // Both specs are forced to EXACTLY, so children are measured against the computed size,
        // whatever mode the parent passed.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(specWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }

    /**
     * 代码中设置宽高比例
     *
     * @param w : 宽比例
     * @param h ：高比例
     */
    public void setWidthHeightScale(int w, int h) {
        // Only the fields change here; the new ratio takes effect on the next measure pass.
        mWScale = w;
        mHScale = h;
    }


}
