/*
 * A LoadingPage that passes retry taps on to its owning StackedFragment, so a fragment can
 * override onRetry instead of subclassing LoadingPage.
 */
package cn.zalvovo.pockettranslator.fragment.base;

import android.content.Context;

class FragmentLoadingPage extends LoadingPage {

    final StackedFragment owner;

    FragmentLoadingPage(StackedFragment fragment, Context context) {
        super(context);
        owner=fragment;
    }
    @Override
    protected void onRetry(Context context)
    {
        owner.onRetry(context);
    }
}
