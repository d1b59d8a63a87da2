/*
 * Scroller that ignores requested durations: both startScroll overloads use the stored duration,
 * which is 2000 ms unless setDuration changes it, so every page change animates for the same time.
 */
package org.quatetix.library.views.banner;

import android.content.Context;
import android.widget.Scroller;

public class FlingScroller extends Scroller
{
    private int duration=2000;

	public FlingScroller(Context context) {
		super(context);
	}

	public void setDuration(int duration){
		this.duration=duration;
	}
 
    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy,duration); 
    }
 
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
