package com.rentalor.fonticon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws one glyph of an icon font, so an icon scales to any size and takes any colour.
 */
public class IconicFontDrawable extends Drawable {
    private final Context mContext;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mIconText;
    private int mIntrinsicWidth = -1;
    private int mIntrinsicHeight = -1;

    public IconicFontDrawable(Context context) {
        mContext = context;
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIcon(Icon icon) {
        mIconText = new String(Character.toChars(icon.getIconUtfValue()));
        mPaint.setTypeface(icon.getIconicTypeface().getTypeface(mContext));
        invalidateSelf();
    }

    public void setIconColor(int color) {
        mPaint.setColor(color);
        invalidateSelf();
    }

    public void setIntrinsicWidth(int width) {
        mIntrinsicWidth = width;
    }

    public void setIntrinsicHeight(int height) {
        mIntrinsicHeight = height;
    }

    @Override
    public int getIntrinsicWidth() {
        return mIntrinsicWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return mIntrinsicHeight;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Icon glyphs fill a square em box, so the shorter side sets the size; the baseline is
        // moved so the box's middle sits at the bounds' centre.
        mPaint.setTextSize(Math.min(bounds.width(), bounds.height()));
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        float baseline = bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(mIconText, bounds.exactCenterX(), baseline, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
