package org.quatetix.library.views.banner;

import android.os.Handler;
import android.os.Message;

/**
 * Each tick moves the pager forward and queues the next tick, so advancing continues until
 * stopAutoFling removes the message or the pager leaves its window.
 */
class FlingHandler extends Handler {
    final AutoFlingPager pager;
    FlingHandler(AutoFlingPager pager)
    {
        this.pager = pager;
    }
    @Override
    public void handleMessage(Message msg)
    {
        pager.advance();
        pager.startAutoFling();
    }
}
