/*
 * Aligns the feedback content field by focus. While it has focus the text is top-aligned. On
 * losing focus it is centered only when the contact field holds text, and otherwise keeps its
 * current gravity.
 */
package cn.zalvovo.pockettranslator.fragment;

import android.view.Gravity;
import android.view.View;

import cn.zalvovo.pockettranslator.util.BrowserUtil;

class FeedbackFocusListener implements View.OnFocusChangeListener {
    final FeedbackFragment fragment;

    FeedbackFocusListener(FeedbackFragment obj) {
        fragment = obj;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            fragment.contentEdit.setGravity(Gravity.TOP);
        } else {
            if (BrowserUtil.isNotEmpty(fragment.contactEdit.getText().toString())) {
                fragment.contentEdit.setGravity(Gravity.CENTER);
            }
        }
    }

}
