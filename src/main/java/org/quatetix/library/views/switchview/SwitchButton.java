/*
 * Bitmap-drawn on/off switch built on CheckBox that keeps its own checked flag and thumb position.
 * A touch either counts as a tap, which posts a click, or as a drag that moves the thumb, after
 * which startAnimation slides the thumb toward the chosen end. Each animation step is driven by
 * AnimationTask reposting itself through MainThreadPoster; reaching an end posts setChecked, which
 * snaps the thumb and notifies listeners. Drawing masks the bottom bitmap with the mask bitmap and
 * then lays the frame and thumb on top, inside a layer whose alpha reflects the enabled state.
 */
package org.quatetix.library.views.switchview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.CheckBox;

import org.quatetix.library.DrawableIds;

public class SwitchButton extends CheckBox {
    private OnCheckedChangeListener internalCheckedChangeListener;
    private OnCheckedChangeListener checkedChangeListener;
    private final int opaqueAlpha = 255;
    /**
     * Guards against re-entry: a listener that changes the state while it is being notified does
     * not start a nested round of callbacks.
     */
    private boolean notifying;
    /**
     * The overrides of isChecked and setChecked use this field and never call the CheckBox's own
     * setChecked.
     */
    private boolean checked = false;
    private int alpha = opaqueAlpha;
    private PorterDuffXfermode xfermode;
    private ClickTask pendingClick;
    /**
     * Package-visible so AnimationTask stops reposting once stepAnimation clears it.
     */
    boolean animating;
    /**
     * Set during a drag when the thumb is past the midpoint, that is nearer maxPos; on release the
     * new checked state is its negation.
     */
    private boolean draggedToOn;
    private Bitmap maskBitmap;
    private Bitmap bottomBitmap;
    private Bitmap thumbBitmap;
    private Bitmap thumbPressedBitmap;
    private Bitmap thumbUnpressedBitmap;
    private Bitmap frameBitmap;
    private ViewParent parent;
    private Paint paint;
    private RectF clipRect;
    private float downX;
    private float downY;
    /**
     * Thumb center during an animation, in pixels, advanced by stepAnimation.
     */
    private float animationPos;
    /**
     * Pixels per second; the sign picks the direction.
     */
    private float animationVelocity;
    /**
     * Left edge of the thumb bitmap, derived from thumbPos by toThumbX.
     */
    private float thumbX;
    /**
     * Center of the thumb in pixels from the view's left edge.
     */
    private float thumbPos;
    private float thumbWidth;
    /**
     * minPos is the left end (checked) and maxPos the right end (unchecked).
     */
    private float minPos;
    private float maxPos;
    /**
     * Thumb center at ACTION_DOWN, taken from the checked state rather than from the current
     * thumbPos.
     */
    private float dragStartPos;
    private float viewWidth;
    private float viewHeight;
    /**
     * Blank space above and below the bitmaps; onMeasure adds it twice to the height.
     */
    private float verticalMarginPx;
    private float animationSpeedPx;
    private final float animationSpeedDp = 350;
    private final float marginDp = 15;
    private int touchSlop;
    /**
     * A release that comes within this many milliseconds and stays inside touchSlop counts as a
     * tap.
     */
    private int tapTimeout;

    public SwitchButton(Context context) {

        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {

        this(context, attrs, android.R.attr.checkboxStyle);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

        init(context);
    }

    /**
     * Converts a thumb center to its left edge; for example, a 40 px wide thumb centered at 20
     * starts at 0.
     */
    private float toThumbX(float thumbPos) {
        return thumbPos - thumbWidth / 2.0f;
    }

    /**
     * Asks the parent not to intercept the rest of this gesture, so a dragged thumb keeps
     * receiving moves.
     */
    private void disallowParentIntercept() {
        parent = getParent();
        if (parent == null) {
            return;
        }

        parent.requestDisallowInterceptTouchEvent(true);
    }

    /**
     * Loads the bitmaps and derives the geometry from them. The view size comes from the mask, and
     * the thumb center travels between half a thumb width from each edge; with a 100 px mask and a
     * 40 px thumb, minPos is 20 and maxPos is 80.
     */
    private void init(Context context) {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        tapTimeout = ViewConfiguration.getPressedStateDuration() + ViewConfiguration.getTapTimeout();
        ViewConfiguration conf = ViewConfiguration.get(context);
        touchSlop = conf.getScaledTouchSlop();
        Resources res = context.getResources();
        bottomBitmap = BitmapFactory.decodeResource(res, DrawableIds.switch_bottom);
        thumbPressedBitmap = BitmapFactory.decodeResource(res, DrawableIds.switch_btn_pressed);
        thumbUnpressedBitmap = BitmapFactory.decodeResource(res, DrawableIds.switch_btn_unpressed);
        frameBitmap = BitmapFactory.decodeResource(res, DrawableIds.switch_frame);
        maskBitmap = BitmapFactory.decodeResource(res, DrawableIds.switch_mask);
        thumbBitmap = thumbUnpressedBitmap;

        thumbWidth = thumbPressedBitmap.getWidth();
        viewWidth = maskBitmap.getWidth();
        viewHeight = maskBitmap.getHeight();

        minPos = thumbWidth / 2.0f;
        maxPos = viewWidth - thumbWidth / 2.0f;
        thumbPos = checked ? minPos : maxPos;
        thumbX = toThumbX(thumbPos);

        final float scale = getResources().getDisplayMetrics().density;
        // Converts dp to px, rounded to nearest: at density 2, 350 dp/s becomes 700 px/s and the
        // 15 dp margin becomes 30 px.
        animationSpeedPx = (int) (animationSpeedDp * scale + 0.5f);
        verticalMarginPx = (int) (marginDp * scale + 0.5f);
        // Layer bounds cover exactly the mask area shifted down by the margin, so anything drawn
        // outside that box is clipped.
        clipRect = new RectF(0, verticalMarginPx,
                maskBitmap.getWidth(), maskBitmap.getHeight() + verticalMarginPx);
        // SRC_IN keeps the source only where the already drawn mask has alpha, which cuts the
        // bottom bitmap to the mask's shape.
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    /**
     * Defers setChecked by 10 ms instead of calling it from inside the animation step.
     */
    private void postSetChecked(boolean checked) {
        postDelayed(new SetCheckedTask(this, checked), 10);
    }

    private void stopAnimation() {
        animating = false;
    }

    /**
     * Starts from the current thumbPos and runs the first step at once; AnimationTask then reposts
     * the further steps.
     */
    private void startAnimation(boolean checked) {
        animating = true;
        // Checked moves toward minPos, the smaller value, so its velocity is negative.
        animationVelocity = checked ? -this.animationSpeedPx : this.animationSpeedPx;
        animationPos = thumbPos;
        new AnimationTask(this).run();
    }

    private void setThumbPos(float thumbPos) {
        this.thumbPos = thumbPos;
        this.thumbX = toThumbX(this.thumbPos);
        invalidate();
    }

    /**
     * Moves by velocity times 16 ms on each call. At 700 px/s each step is 11.2 px, so going from
     * 80 to 20 takes 6 steps; the last is clamped to 20 and posts setChecked(true).
     */
    final void stepAnimation() {
        animationPos += animationVelocity * 16 / 1000.0f;
        if (animationPos <= minPos) {
            stopAnimation();
            animationPos = minPos;
            postSetChecked(true);

        } else if (animationPos >= maxPos) {
            stopAnimation();
            animationPos = maxPos;
            postSetChecked(false);

        }

        // Runs on every step, so the clamped end position is drawn before the posted setChecked
        // runs.
        setThumbPos(animationPos);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Everything drawn until restoreToCount goes into an offscreen layer that is blended back
        // with alpha, which dims the whole switch when disabled.
        int state = canvas.saveLayerAlpha(clipRect, alpha, Canvas.ALL_SAVE_FLAG);
        // The mask is drawn first so that it serves as the destination for the SRC_IN draw.
        canvas.drawBitmap(maskBitmap, 0, verticalMarginPx, paint);
        paint.setXfermode(xfermode);
        // The bottom bitmap moves with the thumb, so the slice visible under the mask changes with
        // position.
        canvas.drawBitmap(bottomBitmap, thumbX, verticalMarginPx, paint);
        // Cleared so the frame and thumb draw normally over the result.
        paint.setXfermode(null);
        canvas.drawBitmap(frameBitmap, 0, verticalMarginPx, paint);
        canvas.drawBitmap(thumbBitmap, thumbX, verticalMarginPx, paint);
        canvas.restoreToCount(state);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the measure specs: the size is the mask size plus the top and bottom margins.
        setMeasuredDimension((int) viewWidth, (int) (viewHeight + 2 * verticalMarginPx));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        float x = event.getX();
        float y = event.getY();
        // Distances from the last ACTION_DOWN point; they matter only for UP and MOVE.
        float dx = Math.abs(x - downX);
        float dy = Math.abs(y - downY);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                disallowParentIntercept();
                downX = x;
                downY = y;
                thumbBitmap = thumbPressedBitmap;
                dragStartPos = checked ? minPos : maxPos;
                break;

            case MotionEvent.ACTION_UP:
                thumbBitmap = thumbUnpressedBitmap;
                // Milliseconds since touch down, compared with tapTimeout.
                final float time = event.getEventTime() - event.getDownTime();
                // Tap: post a reused ClickTask, or call performClick directly when post returns
                // false.
                if (dy < touchSlop && dx < touchSlop && time < tapTimeout) {
                    if (pendingClick == null)
                        pendingClick = new ClickTask(this);
                    if (!post(pendingClick))
                        performClick();
                } else {
                    // Not a tap: settle toward the end the thumb was nearer; past the midpoint
                    // means unchecked.
                    boolean newState = !draggedToOn;
                    startAnimation(newState);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Follows the finger from dragStartPos; starting at 80 with the finger moved 30 px
                // left gives 50.
                this.thumbPos = dragStartPos + event.getX() - this.downX;
                // Clamped between the two ends.
                if (this.thumbPos >= maxPos) {
                    this.thumbPos = maxPos;
                }
                if (this.thumbPos <= minPos) {
                    this.thumbPos = minPos;
                }

                // Midpoint of the track; with ends at 20 and 80 it is 50, so a thumb at 51 sets
                // draggedToOn.
                this.draggedToOn = this.thumbPos > ((maxPos - minPos) / 2.0f + minPos);
                this.thumbX = toThumbX(this.thumbPos);

                break;

        }

        // Redraws after every event so the pressed or unpressed thumb bitmap shows.
        invalidate();
        // The gesture is consumed only when the view is enabled.
        return isEnabled();
    }

    /**
     * Skips the CheckBox click handling and only animates toward the opposite state; the checked
     * flag changes when the animation reaches the end.
     */
    @Override
    public boolean performClick() {
        final boolean newState = !checked;
        startAnimation(newState);
        return true;
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same value does nothing, so a posted setChecked that matches the current
        // state fires no listener.
        if (this.checked != checked) {
            this.checked = checked;
            // Snaps the thumb to the matching end without animating.
            thumbPos = checked ? minPos : maxPos;
            thumbX = toThumbX(thumbPos);
            invalidate();
            if (!notifying) {
                notifying = true;
                if (checkedChangeListener != null)
                    checkedChangeListener.onCheckedChanged(this, this.checked);
                if (internalCheckedChangeListener != null)
                    internalCheckedChangeListener.onCheckedChanged(this, this.checked);
                notifying = false;

            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Half alpha when disabled; onDraw applies it to the whole layer.
        alpha = enabled ? opaqueAlpha : 127;
        super.setEnabled(enabled);

    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // Kept in a field of its own because setChecked notifies this listener itself.
        checkedChangeListener = listener;
    }

    @Override
    public void toggle() {
        // Changes the state at once, without animation.
        setChecked(!checked);
    }
}
