/*
 * ViewPager that advances itself on a timer and can use a fixed scroll duration. startAutoFling
 * queues one delayed message on a lazily created FlingHandler. Handling that message advances one
 * page and queues the next, so pages move every flingTime milliseconds until stopAutoFling removes
 * the message. Touching the pager pauses the timer and lifting the finger restarts it.
 */
package org.quatetix.library.views.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.lang.reflect.Field;

public class AutoFlingPager extends ViewPager
{
    private final int whatFling = 0;
    private Handler handler;
    private int flingTime = 4000;

    public AutoFlingPager(Context context,AttributeSet attrs)
    {
        super(context, attrs);
    }

    public AutoFlingPager(Context context)
    {
        super(context);
    }
    /**
     * Needs a non-null BannerAdapter; the step is 1 % realCount, so with three items the pager
     * moves one page and with one item it stays put.
     */
    final void advance()
    {
        @SuppressWarnings("rawtypes")
        BannerAdapter adapter = (BannerAdapter)getAdapter();

        if (adapter.getRealCount()>0)
        {
            int currentItem = getCurrentItem();
            currentItem = currentItem + (1%adapter.getRealCount());
            setCurrentItem(currentItem);
        }
    }

    public void startAutoFling()
    {
        // Removing any pending tick first keeps at most one queued, so repeated calls reset the
        // delay instead of stacking ticks.
        stopAutoFling();

        if (handler==null)
            handler = new FlingHandler(this);

        Message msg = handler.obtainMessage(whatFling);
        handler.sendMessageDelayed(msg, flingTime);
    }

    public void stopAutoFling()
    {
        if (handler!=null)
            handler.removeMessages(whatFling);
    }

    /**
     * The queued tick holds this view, so it is dropped when the view leaves its window.
     */
    @Override
    protected void onDetachedFromWindow()
    {
        stopAutoFling();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        // Any other action, including ACTION_CANCEL, pauses the timer without restarting it.
        if (ev.getAction()==MotionEvent.ACTION_UP)
        {
            startAutoFling();
        }
        else
        {
            stopAutoFling();
        }

        return super.onTouchEvent(ev);
    }

    public void setAutoFlingTime(int flingTime){
        this.flingTime = flingTime;
    }

    /**
     * On any reflection failure the stack trace is printed and the pager keeps its current
     * scroller.
     */
    public void setDuration(int duration){
        // swap the pager's scroller via reflection so the scroll duration can be set
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            FlingScroller mScroller = new FlingScroller(getContext());
            mScroller.setDuration(duration);
            scrollerField.set(this, mScroller);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
