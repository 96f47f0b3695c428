/*
 * Draws a fixed clock face: an outer ring, an inner ring at 60% of the radius, and the numbers 1
 * to 12 set round a circle at 84% of the radius. Sizes are worked out on the first onDraw, once
 * the view has a width and height, and kept in public fields. Before each ring, configurePaint
 * resets and reconfigures the one shared Paint.
 */
package com.mirivex.koasdappincs.Apoloapps_LocationInfo.OneHowToGetCall_clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.mirivex.koasdappincs.R;

public class AnaLogClock extends View {

    /**
     * Size of the number text in pixels, read on every draw.
     */
    public float textSize = 20;
    public boolean initialized;
    public Paint paint;

    public int margin;
    public int centerX;
    public int centerY;
    public int radius;
    public int viewHeight;

    public int numbers[];

    public Rect textBounds;

    public AnaLogClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Size is read only on the first draw and kept, so a later resize keeps the first values;
        // a 600x800 view gives center (300, 400) and radius 300 - 50 = 250.
        if (!initialized) {
            initialized = true;

            viewHeight = getHeight();
            int viewWidth = getWidth();
            margin = 50;
            centerX = viewWidth / 2;
            centerY = viewHeight / 2;
            radius = Math.min(viewHeight, viewWidth) / 2 - margin;
            paint = new Paint();
            textBounds = new Rect();
            int hrs = radius / 2;
            int min = viewHeight / 3;
            numbers = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};

            initialized = true;
        }

        configurePaint(R.color.colorPrimary, Paint.Style.STROKE, 18);

        canvas.drawCircle(centerX, centerY, radius, paint);

        configurePaint(R.color.ripple_color, Paint.Style.STROKE, 8);

        canvas.drawCircle(centerX, centerY, (radius * 60) / 100, paint);

        TextPaint textPaint = new TextPaint();

        textPaint.setTextSize(textSize);
        textPaint.setColor(getResources().getColor(R.color.white));
        textPaint.setTypeface(Typeface.create("Arial", Typeface.BOLD));

        for (int number : numbers) {
            String tmp = String.valueOf(number);
            textPaint.getTextBounds(tmp, 0, tmp.length(), textBounds);

            // Number 3 gives angle 0, to the right of center, and 12 gives 3π/2, straight up
            // because canvas y grows downward. Half the text width is taken off and half its
            // height added, so each number is centred on its point.
            double angle = Math.PI / 6 * (number - 3);
            canvas.drawText(tmp, (int) (centerX + Math.cos(angle) * radius * 84 / 100 - textBounds.width() / 2),
                    (int) (centerY + Math.sin(angle) * radius * 84 / 100 + textBounds.height() / 2),
                    textPaint);

        }
    }


    /**
     * Resetting first keeps settings from the previous ring from carrying over; color is a
     * resource id.
     */
    public final void configurePaint(int color, Paint.Style style, int width) {
        paint.reset();
        paint.setColor(getResources().getColor(color));
        paint.setStyle(style);
        paint.setStrokeWidth(width);
        paint.setAntiAlias(true);
    }
}
