/*
 * Draws a round menu icon whose ring fills clockwise with the progress given to setProgress,
 * redrawing on each update; its sizes scale with screen density.
 */
package cn.zalvovo.pockettranslator.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The round slide-button icon: three menu bars in a ring whose arc fills as the drawer opens
 * (progress 0..1).
 */
public class CircleProgressDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float progress;

    public CircleProgressDrawable(Activity activity, Context context) {
        density = activity.getResources().getDisplayMetrics().density;
        paint.setColor(Color.DKGRAY);
        paint.setStyle(Paint.Style.STROKE);
        // A 2 dp stroke; draw also uses it as the inset so the ring is not clipped at the bounds.
        paint.setStrokeWidth(2 * density);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float inset = paint.getStrokeWidth();
        RectF oval = new RectF(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
        // The full ring is drawn faint first, and the progress arc is then drawn over it at full
        // opacity.
        paint.setAlpha(90);
        canvas.drawOval(oval, paint);
        paint.setAlpha(255);
        // The arc starts at 12 o'clock; for example, progress 0.25 sweeps 90 degrees to 3 o'clock,
        // and 1 closes the ring.
        canvas.drawArc(oval, -90, 360 * progress, false, paint);
        // Example at density 2: 48 px bounds, 4 px inset and a 40 px oval give half 10, so three
        // 20 px bars 6 px apart.
        float cx = oval.centerX(), cy = oval.centerY(), half = oval.width() / 4;
        for (int i = -1; i <= 1; i++) {
            canvas.drawLine(cx - half, cy + i * half * 0.6f, cx + half, cy + i * half * 0.6f, paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) (24 * density);
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) (24 * density);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
