/*
 * Draws a dial and two hands for the current time in a chosen zone. A self-reposting runnable
 * invalidates the view once a second between attach and detach, and each draw reads a fresh
 * Calendar in that zone.
 */
package cn.zalvovo.pockettranslator.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * An analog clock (dial, hour and minute hands) showing the time of the zone set with
 * setmTimeZoneStr, e.g. "GMT+9:00"; it redraws every second while attached.
 */
public class MyAnalogClock extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TimeZone timeZone = TimeZone.getDefault();

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            invalidate();
            // Re-posts itself, so ticking continues until onDetachedFromWindow removes it.
            postDelayed(this, 1000);
        }
    };

    public MyAnalogClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmTimeZoneStr(String timeZoneStr) {
        // TimeZone.getTimeZone returns GMT for an ID it does not know.
        timeZone = TimeZone.getTimeZone(timeZoneStr);
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(ticker);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The 2 px margin keeps the dial's stroke inside the view.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) - 2;
        Calendar now = Calendar.getInstance(timeZone);
        float minutes = now.get(Calendar.MINUTE) + now.get(Calendar.SECOND) / 60f;
        // HOUR runs 0..11; for example, 3:30:00 gives minutes 30 and hours 3.5, so the hour hand
        // sits at 3.5/12 of a turn.
        float hours = now.get(Calendar.HOUR) + minutes / 60f;
        paint.setColor(Color.DKGRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 20);
        canvas.drawCircle(cx, cy, r, paint);
        drawHand(canvas, cx, cy, hours / 12f, r * 0.5f);
        drawHand(canvas, cx, cy, minutes / 60f, r * 0.8f);
    }

    private void drawHand(Canvas canvas, float cx, float cy, float turn, float length) {
        double angle = turn * 2 * Math.PI;
        // Turn 0 points up, and y is subtracted because screen y grows downward, so a quarter turn
        // points right.
        canvas.drawLine(cx, cy, cx + (float) (Math.sin(angle) * length), cy - (float) (Math.cos(angle) * length), paint);
    }
}
