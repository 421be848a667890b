package com.rentalor.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.rentalor.appframework.AppMaterial;

/**
 * 圆形进度条: an arc over a light rim with a text in the middle. Progress is in degrees, so 360 is
 * a full turn.
 */
public class ProgressWheel extends View {
    /**
     * Used as the sweep angle as given: 90 draws a quarter of the ring and 360 a full one.
     */
    private int progress = 0;
    private String text = "";
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 3dp rings; the bar and text use the app's primary colour.
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(3 * density);
        rimPaint.setColor(Color.LTGRAY);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(3 * density);
        barPaint.setColor(AppMaterial.COLOR_PRIMARY);
        textPaint.setColor(AppMaterial.COLOR_PRIMARY);
        // scaledDensity, so the 12sp text also follows the user's font size setting.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    /**
     * @param progress degrees of the arc, 0 to 360
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * Empties the wheel and its text before a new load.
     */
    public void resetCount() {
        progress = 0;
        text = "";
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The largest centred square, inset by half the stroke so the ring is not clipped.
        float inset = barPaint.getStrokeWidth() / 2;
        // For a 200 x 120 px view with no padding, size is 120, left is (200 - 120) / 2 = 40 and
        // top is 0.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        // A 3dp stroke at density 2 is 6 px, so the inset is 3 px and a 120 px square holds a 114
        // px ring.
        bounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
        // The rim is drawn first so the bar paints over it.
        canvas.drawArc(bounds, 0, 360, false, rimPaint);
        // Starts at twelve o'clock and runs clockwise.
        canvas.drawArc(bounds, -90, progress, false, barPaint);
        // The baseline is moved down by half the glyph height so the text sits in the middle.
        float y = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, bounds.centerX(), y, textPaint);
    }
}
