/*
 * Click handler for the failure section: it switches the page back to loading first, then asks it
 * to retry.
 */
package cn.zalvovo.pockettranslator.fragment.base;

import android.view.View;

class RetryClickListener implements android.view.View.OnClickListener {
    final LoadingPage page;
    RetryClickListener(LoadingPage loading)
    {
        page=loading;
    }
    @Override
    public void onClick(View view) {
        page.showLoading();
        page.onRetry(view.getContext());
    }
}
