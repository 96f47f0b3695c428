/*
 * Draws a filled black dot of radius 30 at the middle of the view. It sizes itself on the first
 * draw, the same way as the clock face, so it lands on the face's center when both views have the
 * same size.
 */
package com.mirivex.koasdappincs.Apoloapps_LocationInfo.OneHowToGetCall_clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class ClockCenterPoint extends View {

    public boolean initialized;

    public int margin;
    public int centerX;
    public int centerY;
    public int clockRadius;
    public Paint paint;
    public int viewHeight;

    public int dotRadius;

    public ClockCenterPoint(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The center comes from the size at the first draw and is not recomputed afterwards.
        if (!initialized) {
            initialized = true;
            viewHeight = getHeight();
            int viewWidth = getWidth();
            margin = 50;
            centerX = viewWidth / 2;
            centerY = viewHeight / 2;
            dotRadius = 30;
            clockRadius = Math.min(viewHeight, viewWidth) / 2 - margin;
            paint = new Paint();

            int hrs = clockRadius / 2;
            int min = viewHeight / 3;

            initialized = true;
        }

        Paint.Style style = Paint.Style.FILL;

        // The paint is reset on every draw and then set to an antialiased black fill.
        paint.reset();

        paint.setColor(Color.BLACK);
        paint.setStyle(style);
        paint.setStrokeWidth(0);
        paint.setAntiAlias(true);
        // Logs the stored center x each time the view draws.
        Log.d("TAG", "drawPoint: " + centerX);
        canvas.drawCircle(centerX, centerY, dotRadius, paint);
    }

}
